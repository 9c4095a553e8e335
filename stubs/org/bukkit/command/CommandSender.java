package org.bukkit.command;

/**
 * Stand-in for Bukkit's CommandSender: a player or the server console.
 */
public interface CommandSender {
	
	void sendMessage(String message);
}
