package org.bukkit;

import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * Stand-in for Bukkit's static entry point: it hands each call on to the running server.
 */
public final class Bukkit {
	
	private static Server server;
	
	/**
	 * Replaces any server set before, unlike Bukkit, which throws once a server is set.
	 */
	public static void setServer(Server server) {
		Bukkit.server = server;
	}
	
	public static List<Player> getOnlinePlayers() {
		return server.getOnlinePlayers();
	}
	
	public static Player getPlayerExact(String name) {
		for (Player player : server.getOnlinePlayers()) {
			if (player.getName().equalsIgnoreCase(name)) {
				return player;
			}
		}
		return null;
	}
	
	public static BukkitScheduler getScheduler() {
		return server.getScheduler();
	}
	
	public static PluginManager getPluginManager() {
		return server.getPluginManager();
	}
	
	public static void broadcastMessage(String message) {
		server.broadcastMessage(message);
	}
}
