package org.bukkit.plugin;

/**
 * Stand-in for a Bukkit plugin, as other plugins and the server see it.
 */
public interface Plugin {
	
	PluginDescriptionFile getDescription();
	
	boolean isEnabled();
}
