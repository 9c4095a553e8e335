package me.clip.placeholderapi.external;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

/**
 * Stand-in for PlaceholderAPI's hook: once hooked, it answers the placeholders of its identifier.
 */
public abstract class EZPlaceholderHook {
	
	private final String identifier;
	
	public EZPlaceholderHook(Plugin plugin, String identifier) {
		this.identifier = identifier;
	}
	
	public abstract String onPlaceholderRequest(Player player, String params);
	
	public void hook() {
		((PlaceholderAPI) Bukkit.getPluginManager().getPlugin("PlaceholderAPI")).hooks.put(identifier, this);
	}
}
