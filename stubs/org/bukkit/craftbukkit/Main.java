package org.bukkit.craftbukkit;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.wrappers.WrappedServerPing;

import hu.montlikadani.tablist.TabList;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.entity.CraftPlayer;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for the server's own part, run from the server folder: it loads the plugin that
 * plugin.yml names, enables it, lets one player join and hands the plugin what that player or the
 * console types, while the scheduler ticks 20 times a second.
 * Arguments: the player's name, and the other plugins present (Essentials, TabList,
 * PlaceholderAPI); ProtocolLib is always present.
 */
public class Main {
	
	private static final CommandSender CONSOLE = System.out::println;
	
	public final Server server;
	public final JavaPlugin plugin;
	public final CraftPlayer player;
	
	public Main(Server server, File folder, String... args) throws Exception {
		this.server = server;
		Bukkit.setServer(server);
		addPlugin("ProtocolLib", new ProtocolLibrary());
		String playerName = null;
		for (String arg : args) {
			if (arg.equals("Essentials")) {
				addPlugin(arg, new JavaPlugin());
			} else if (arg.equals("TabList")) {
				addPlugin(arg, new TabList());
			} else if (arg.equals("PlaceholderAPI")) {
				addPlugin(arg, new PlaceholderAPI());
			} else if (playerName == null) {
				playerName = arg;
			}
		}
		URL yaml = Main.class.getClassLoader().getResource("plugin.yml");
		PluginDescriptionFile description;
		try (InputStream in = yaml.openStream()) {
			description = new PluginDescriptionFile(new Yaml().<Map<String, Object>>load(in));
		}
		String main = description.getMain();
		ClassLoader loader = new PluginClassLoader(new URL(yaml, "."), main.substring(0, main.lastIndexOf('.') + 1));
		plugin = (JavaPlugin) loader.loadClass(main).getConstructor().newInstance();
		plugin.init(server, description, new File(folder, "plugins/" + description.getName()));
		server.getPluginManager().addPlugin(plugin);
		plugin.setEnabled(true);
		player = join(playerName);
	}
	
	private void addPlugin(String name, JavaPlugin other) {
		Map<String, Object> yaml = new HashMap<>();
		yaml.put("name", name);
		yaml.put("main", other.getClass().getName());
		other.init(server, new PluginDescriptionFile(yaml), null);
		server.getPluginManager().addPlugin(other);
		other.setEnabled(true);
	}
	
	/**
	 * A player joins, not an operator, as the player of this server's version.
	 */
	public CraftPlayer join(String name) throws ReflectiveOperationException {
		String playerClass = server.getClass().getPackage().getName() + ".entity.CraftPlayer";
		CraftPlayer joined = (CraftPlayer) Class.forName(playerClass).getConstructor(String.class).newInstance(name);
		server.getOnlinePlayers().add(joined);
		// The event's join message is not broadcast here, as a server would do.
		server.getPluginManager().callEvent(new PlayerJoinEvent(joined));
		return joined;
	}
	
	/**
	 * One line typed by the player; see the README for what each kind of line does.
	 */
	public void type(String line) {
		if (line.startsWith("/")) {
			PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(player, line);
			server.getPluginManager().callEvent(event);
			// The line as typed is dispatched here; a server dispatches the event's message, which
			// a listener may have changed.
			if (!event.isCancelled()) {
				dispatch(player, line.substring(1));
			}
		} else if (line.startsWith("console ")) {
			dispatch(CONSOLE, line.substring(8));
		} else if (line.startsWith("tab ")) {
			player.show("tab: " + String.join(", ", tab(line.substring(4))));
		} else if (line.equals("ping")) {
			WrappedServerPing ping = ping();
			System.out.println("ping: " + ping.getPlayersOnline() + " of " + ping.getPlayersMaximum() + " players online");
		} else if (line.startsWith("papi ")) {
			player.show(PlaceholderAPI.setPlaceholders(player, line.substring(5)));
		} else {
			// Fired on this thread, and its cancel, format and message are ignored here; a server
			// fires it off the main thread and honours them.
			server.getPluginManager().callEvent(new AsyncPlayerChatEvent(player, line));
			server.broadcastMessage("<" + player.getDisplayName() + "> " + line);
		}
	}
	
	private void dispatch(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		PluginCommand command = getCommand(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
		} else {
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}
	
	/**
	 * The player's Tab press at the end of the command line; the last word may be empty.
	 */
	public List<String> tab(String commandLine) {
		String[] words = commandLine.split(" ", -1);
		PluginCommand command = getCommand(words[0]);
		if (command == null) {
			return new ArrayList<>();
		}
		return command.tabComplete(player, words[0], Arrays.copyOfRange(words, 1, words.length));
	}
	
	private PluginCommand getCommand(String label) {
		// Only the loaded plugin's commands are found here; a server also has its own and other
		// plugins' commands.
		return plugin.isEnabled() ? plugin.getCommand(label) : null;
	}
	
	/**
	 * A client's server-list ping: the answer counts the players online, then goes through the
	 * packet listeners.
	 */
	public WrappedServerPing ping() {
		WrappedServerPing ping = new WrappedServerPing(server.getOnlinePlayers().size(), server.getMaxPlayers());
		ProtocolLibrary.getProtocolManager().sendServerPacket(new PacketContainer(PacketType.Status.Server.OUT_SERVER_INFO, ping));
		return ping;
	}
	
	public static void main(String[] args) throws Exception {
		Main main = new Main(new org.bukkit.craftbukkit.v1_13_R2.CraftServer(), new File("."), args);
		BlockingQueue<String> lines = new LinkedBlockingQueue<>();
		AtomicBoolean inputEnded = new AtomicBoolean();
		Thread reader = new Thread(() -> {
			try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
				for (String line = in.readLine(); line != null; line = in.readLine()) {
					lines.add(line);
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			inputEnded.set(true);
		});
		reader.setDaemon(true);
		reader.start();
		long nextTick = System.nanoTime();
		while (!inputEnded.get() || !lines.isEmpty()) {
			String line = lines.poll(Math.max(0, nextTick - System.nanoTime()), TimeUnit.NANOSECONDS);
			try {
				if (line != null) {
					main.type(line);
				}
				if (System.nanoTime() >= nextTick) {
					nextTick += TimeUnit.MILLISECONDS.toNanos(50);
					main.server.getScheduler().tick();
				}
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}
		main.plugin.setEnabled(false);
	}
	
	/**
	 * Loads the plugin's own classes from where its plugin.yml is, afresh for each server, as a
	 * server gives each plugin a class loader of its own; all other classes are the server's.
	 */
	private static class PluginClassLoader extends URLClassLoader {
		
		private final String pluginPackage;
		
		private PluginClassLoader(URL url, String pluginPackage) {
			super(new URL[] {url}, Main.class.getClassLoader());
			this.pluginPackage = pluginPackage;
		}
		
		@Override
		protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
			if (!name.startsWith(pluginPackage)) {
				return super.loadClass(name, resolve);
			}
			synchronized (getClassLoadingLock(name)) {
				Class<?> loaded = findLoadedClass(name);
				return loaded != null ? loaded : findClass(name);
			}
		}
	}
}
