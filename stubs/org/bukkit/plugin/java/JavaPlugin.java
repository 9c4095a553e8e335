package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginLoader;

/**
 * Stand-in for Bukkit's JavaPlugin: the server, description, data folder, commands and config.yml
 * of one plugin, and its enabling and disabling.
 */
public class JavaPlugin implements Plugin {
	
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final PluginLoader pluginLoader = new PluginLoader();
	private Server server;
	private PluginDescriptionFile description;
	private File dataFolder;
	private FileConfiguration config;
	private boolean enabled;
	
	/**
	 * The server's part when it loads the plugin.
	 */
	public final void init(Server server, PluginDescriptionFile description, File dataFolder) {
		this.server = server;
		this.description = description;
		this.dataFolder = dataFolder;
		for (String name : description.getCommands()) {
			commands.put(name, new PluginCommand(name));
		}
	}
	
	public void onEnable() {
	}
	
	public void onDisable() {
	}
	
	public final void setEnabled(boolean enabled) {
		if (this.enabled != enabled) {
			this.enabled = enabled;
			if (enabled) {
				onEnable();
			} else {
				onDisable();
			}
		}
	}
	
	@Override
	public final boolean isEnabled() {
		return enabled;
	}
	
	@Override
	public final PluginDescriptionFile getDescription() {
		return description;
	}
	
	public final Server getServer() {
		return server;
	}
	
	public final PluginLoader getPluginLoader() {
		return pluginLoader;
	}
	
	public final File getDataFolder() {
		return dataFolder;
	}
	
	public final PluginCommand getCommand(String name) {
		return commands.get(name);
	}
	
	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}
	
	public void reloadConfig() {
		// Bukkit also sets the jar's config.yml as defaults here, but this stub loads only the
		// file in the data folder.
		config = FileConfiguration.load(new File(dataFolder, "config.yml"));
	}
	
	public void saveConfig() {
		try {
			getConfig().save(new File(dataFolder, "config.yml"));
		} catch (IOException e) {
			// Bukkit logs a failed save, but this stub throws it.
			throw new UncheckedIOException(e);
		}
	}
	
	/**
	 * Copies the config.yml of the plugin's jar into the data folder when it is not there yet.
	 */
	public void saveDefaultConfig() {
		File file = new File(dataFolder, "config.yml");
		if (!file.exists()) {
			try (InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")) {
				dataFolder.mkdirs();
				Files.copy(in, file.toPath());
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}
}
