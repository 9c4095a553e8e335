package com.comphenix.protocol;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for the ProtocolLib plugin, which holds the protocol manager of the running server.
 */
public class ProtocolLibrary extends JavaPlugin {
	
	private final ProtocolManager protocolManager = new ProtocolManager();
	
	public static ProtocolManager getProtocolManager() {
		return ((ProtocolLibrary) Bukkit.getPluginManager().getPlugin("ProtocolLib")).protocolManager;
	}
}
