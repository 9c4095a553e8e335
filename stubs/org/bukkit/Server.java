package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * Stand-in for the Bukkit server: its players, scheduler and plugins. The server's version is the
 * package of the class that extends this one, org.bukkit.craftbukkit.<version>.CraftServer.
 */
public class Server {
	
	private final List<Player> onlinePlayers = new ArrayList<>();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final PluginManager pluginManager = new PluginManager();
	/**
	 * Fixed at 20 here; Bukkit's comes from server.properties.
	 */
	private final int maxPlayers = 20;
	
	public List<Player> getOnlinePlayers() {
		return onlinePlayers;
	}
	
	public BukkitScheduler getScheduler() {
		return scheduler;
	}
	
	public PluginManager getPluginManager() {
		return pluginManager;
	}
	
	public int getMaxPlayers() {
		return maxPlayers;
	}
	
	public void broadcastMessage(String message) {
		for (Player player : onlinePlayers) {
			player.sendMessage(message);
		}
	}
}
