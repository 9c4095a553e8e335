package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for a command that a plugin.yml declares: the server hands it to the executor and the
 * tab completer that the plugin sets.
 */
public class PluginCommand extends Command {
	
	private CommandExecutor executor;
	private TabCompleter tabCompleter;
	
	public PluginCommand(String name) {
		super(name);
	}
	
	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}
	
	public void setTabCompleter(TabCompleter tabCompleter) {
		this.tabCompleter = tabCompleter;
	}
	
	public void execute(CommandSender sender, String label, String[] args) {
		executor.onCommand(sender, this, label, args);
	}
	
	public List<String> tabComplete(CommandSender sender, String label, String[] args) {
		// Empty here; Bukkit falls back to matching online player names.
		if (tabCompleter == null) {
			return new ArrayList<>();
		}
		return tabCompleter.onTabComplete(sender, this, label, args);
	}
}
