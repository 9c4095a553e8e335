/*
 * Supplies tab completions only for players: for /sudobot, while the first argument is being
 * typed, it offers the name of every bot registered in PluginMain.botUtils. Other commands, later
 * arguments and console senders get an empty list.
 */
package com.renrovia.minkizz.commands;

import com.renrovia.minkizz.PluginMain;
import com.renrovia.minkizz.bots.Bot;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class TabCompleter implements org.bukkit.command.TabCompleter {

	@Override
	public List<String> onTabComplete(CommandSender sender, Command cmd, String msg, String[] args) {
		ArrayList<String> tabCompletions = new ArrayList<>();
		
		if (sender instanceof Player) {
			
			if (cmd.getName().equals("sudobot")) {
				if (args.length == 1) {
					for (Bot bot : PluginMain.botUtils.getBots()) {
						tabCompletions.add(bot.getName());
					}
				}
				
			}
			
		}
		
		return tabCompletions;
	}
	
}
