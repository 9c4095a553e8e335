/*
 * Answers PlaceholderAPI requests for the identifier given at construction: "all" yields the bot
 * count plus online players, "bots" the bot count alone, and any other parameter null.
 */
package com.renrovia.minkizz;

import me.clip.placeholderapi.external.EZPlaceholderHook;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class CustomPlaceholders extends EZPlaceholderHook {
	
	public CustomPlaceholders(Plugin p, String identifier) {
		super(p, identifier);
	}

	@Override
	public String onPlaceholderRequest(Player p, String params) {
		
		if (params.equals("all")) {
			int total = PluginMain.botUtils.getBots().size();
			
			if (Bukkit.getOnlinePlayers() != null && !Bukkit.getOnlinePlayers().isEmpty()) {
				total += Bukkit.getOnlinePlayers().size();
			}
			
			// Appending an empty string turns the count into text, e.g. 3 bots and 2 players give
			// "5".
			return total + "";
			
		} else if (params.equals("bots")) {
			return PluginMain.botUtils.getBots().size() + "";
		}
		
		return null;
	}

}
