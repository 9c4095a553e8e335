package com.renrovia.minkizz;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.craftbukkit.Main;
import org.bukkit.craftbukkit.v1_13_R2.CraftServer;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts the plugin as the runner does, on a 1.13.2 server in a folder of its own, and drives it.
 */
abstract class ServerTest {
	
	static final String[] STEVE = {"Steve"};
	
	@TempDir
	File folder;
	
	/**
	 * Settings are path, value pairs, written into the default config.yml before the start.
	 */
	Main start(String[] args, Object... settings) throws Exception {
		// Each call gets a fresh server.
		return start(new CraftServer(), args, settings);
	}
	
	Main start(Server server, String[] args, Object... settings) throws Exception {
		// The default config.yml is copied only when there are settings; otherwise the plugin
		// writes its own on start.
		if (settings.length > 0) {
			File config = dataFile("config.yml");
			config.getParentFile().mkdirs();
			Files.copy(ServerTest.class.getResourceAsStream("/config.yml"), config.toPath(), StandardCopyOption.REPLACE_EXISTING);
			set(settings);
		}
		return new Main(server, folder, args);
	}
	
	/**
	 * No start-up bots and no bot talking, joining, leaving or dying on its own; the bots given as
	 * "name personality" are created by command.
	 */
	Main startWithBots(String[] args, List<Object> settings, String... bots) throws Exception {
		// The quiet settings go first so that the caller's, written later over the same paths,
		// win.
		List<Object> quiet = new ArrayList<>(Arrays.<Object>asList("startup.bot-amount", 0, "chat.message-frequency-bots", 100,
				"chat.join-leave-frequency-bots", 100, "chat.death-frequency-bots", 100));
		quiet.addAll(settings);
		Main main = start(args, quiet.toArray());
		for (String bot : bots) {
			main.type("/createbot " + bot);
		}
		return main;
	}
	
	File dataFile(String name) {
		return new File(folder, "plugins/Renrovia/" + name);
	}
	
	void set(Object... settings) throws Exception {
		FileConfiguration config = FileConfiguration.load(dataFile("config.yml"));
		// Pairs are applied in order, so a later pair for the same path overwrites an earlier one;
		// an odd count throws at the last path.
		for (int i = 0; i < settings.length; i += 2) {
			config.set((String) settings[i], settings[i + 1]);
		}
		config.save(dataFile("config.yml"));
	}
	
	/**
	 * The server owner edits config.yml and reloads it.
	 */
	void edit(Main main, Object... settings) throws Exception {
		set(settings);
		main.type("/renrovia config reload");
	}
	
	static void tick(Main main, int ticks) {
		for (int i = 0; i < ticks; i++) {
			main.server.getScheduler().tick();
		}
	}
	
	/**
	 * What reaches the player in the ticks after the line, if any, but the player's own chat.
	 */
	static List<String> after(Main main, String line, int ticks) {
		// Counted before the line is typed, so only what follows is returned.
		int seen = main.player.messages.size();
		if (line != null) {
			main.type(line);
		}
		tick(main, ticks);
		List<String> messages = new ArrayList<>(main.player.messages.subList(seen, main.player.messages.size()));
		// The player's own chat lines are dropped.
		messages.removeIf(message -> message.startsWith("<Steve> "));
		return messages;
	}
	
	static String last(Main main, String line) {
		List<String> messages = after(main, line, 0);
		// Null when nothing reached the player.
		return messages.isEmpty() ? null : messages.get(messages.size() - 1);
	}
	
	/**
	 * A static method of the plugin's main class, as loaded for this server.
	 */
	static Object call(Main main, String name, Object... args) throws Exception {
		// The first method with the name is taken, whatever its parameters; invoking with null
		// works only for static methods and throws NullPointerException for others.
		for (Method method : main.plugin.getClass().getMethods()) {
			if (method.getName().equals(name)) {
				return method.invoke(null, args);
			}
		}
		throw new NoSuchMethodException(name);
	}
}
