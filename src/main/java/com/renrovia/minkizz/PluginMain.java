/*
 * Enables the plugin by choosing a version-specific BotUtils from the server's package name, then
 * registering metrics, listeners, commands and a ProtocolLib hook that adds bots to the
 * server-list player count. It then generates bots and, 5 ticks later, starts three repeating
 * tasks that randomly kill bots, make them talk, and make them join or leave. The static fields
 * instance, random and botUtils are shared by these tasks and the static format helpers, so the
 * helpers rely on onEnable having set instance and botUtils. The helpers read config strings,
 * translate '&' colour codes and substitute tokens such as %bot_name%.
 */
package com.renrovia.minkizz;

import com.renrovia.minkizz.bots.Bot;
import com.renrovia.minkizz.bots.BotUtils;
import com.renrovia.minkizz.bots.BotUtils_1_10_R1;
import com.renrovia.minkizz.bots.BotUtils_1_11_R1;
import com.renrovia.minkizz.bots.BotUtils_1_12_R1;
import com.renrovia.minkizz.bots.BotUtils_1_13_R1;
import com.renrovia.minkizz.bots.BotUtils_1_13_R2;
import com.renrovia.minkizz.bots.BotUtils_1_8_R1;
import com.renrovia.minkizz.bots.BotUtils_1_8_R2;
import com.renrovia.minkizz.bots.BotUtils_1_8_R3;
import com.renrovia.minkizz.bots.BotUtils_1_9_R1;
import com.renrovia.minkizz.bots.BotUtils_1_9_R2;
import com.renrovia.minkizz.commands.MainCommands;
import com.renrovia.minkizz.commands.TabCompleter;
import com.renrovia.minkizz.listeners.MainListeners;
import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketEvent;
import com.comphenix.protocol.wrappers.WrappedServerPing;

import hu.montlikadani.tablist.API.TabListAPI;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginMain extends JavaPlugin {
	
	public static PluginMain instance;
	
	public static Random random = new Random();
	
	public static BotUtils botUtils;
	
	@Override
	public void onEnable() {
		super.onEnable();
		instance = this;
		
		String version;
        
        // NMS package version of the running server, e.g. v1_13_R1
        try {
            // The fourth dot-separated segment is the version, e.g.
            // "org.bukkit.craftbukkit.v1_13_R1" gives "v1_13_R1".
            version = getServer().getClass().getPackage().getName().split("\\.")[3];
        }
        catch (ArrayIndexOutOfBoundsException whatVersionAreYouUsingException) {
            // A package name with fewer than four segments has no version part, so the 1.13 R1
            // utilities are assumed.
            version = "v1_13_R1";
        }

        if (version.equals("v1_13_R2")) {
        	botUtils = new BotUtils_1_13_R2();
        } else if (version.equals("v1_13_R1")) {
        	botUtils = new BotUtils_1_13_R1();
        } else if (version.equals("v1_12_R1")) {
        	botUtils = new BotUtils_1_12_R1();
        } else if (version.equals("v1_11_R1")) {
        	botUtils = new BotUtils_1_11_R1();
        } else if (version.equals("v1_10_R1")) {
        	botUtils = new BotUtils_1_10_R1();
        } else if (version.equals("v1_9_R2")) {
        	botUtils = new BotUtils_1_9_R2();
        } else if (version.equals("v1_9_R1")) {
        	botUtils = new BotUtils_1_9_R1();
        } else if (version.equals("v1_8_R3")) {
        	botUtils = new BotUtils_1_8_R3();
        } else if (version.equals("v1_8_R2")) {
        	botUtils = new BotUtils_1_8_R2();
        } else if (version.equals("v1_8_R1")) {
        	botUtils = new BotUtils_1_8_R1();
        } else {
        	// Returning right after disabling keeps anything below from running while botUtils is
        	// still null.
        	this.getPluginLoader().disablePlugin(this);
        	System.out.println(new MainCommands().getPrefix()+" Incompatible version ! Please use 1.13x, 1.12x, 1.11x, 1.10x, 1.9x or 1.8x Minecraft versions !");
        	return;
        }
		
		// metrics stays null if the constructor throws, and start is only called on an instance
		// that was built.
		Metrics metrics = null;
		
		try {
			metrics = new Metrics(this);
		} catch (IOException e1) {
			System.out.println(new MainCommands().getPrefix()+"An error was detected while sending stats to bStats and MCStats ! Did you enabled bStats ?");
		}
		if (metrics != null) {
			metrics.start();
		}
		
		getServer().getPluginManager().registerEvents(new MainListeners(), this);
		
		getCommand("createbot").setExecutor(new MainCommands());
		getCommand("deletebot").setExecutor(new MainCommands());
		getCommand("renrovia").setExecutor(new MainCommands());
		getCommand("sudobot").setExecutor(new MainCommands());
		getCommand("sudobot").setTabCompleter(new TabCompleter());
		
		// optionAsync lets this listener run off the main server thread for each status-ping
		// reply.
		ProtocolLibrary.getProtocolManager().addPacketListener(
				new PacketAdapter(
						PacketAdapter.params(this, PacketType.Status.Server.OUT_SERVER_INFO).optionAsync()) {
					@Override
					public void onPacketSending(PacketEvent event) {
						
					  // The flag is read on every ping, so the setting is checked per request
					  // rather than once at start-up.
					  if (getConfig().getBoolean("startup.fake-slots")) {
						  WrappedServerPing serverPing = event.getPacket().getServerPings().read(0);

			                // The reported online count is bots plus real players, e.g. 4 bots and
			                // 3 players show 7.
			                serverPing.setPlayersOnline(botUtils.getBots().size() + (Bukkit.getOnlinePlayers() == null || Bukkit.getOnlinePlayers().isEmpty() || Bukkit.getOnlinePlayers().size() < 0?0:Bukkit.getOnlinePlayers().size()));
					  }
		            }
				});
		
		// saveDefaultConfig writes the default config file if none exists, and copyDefaults fills
		// in missing keys, before any config value below is read.
		saveDefaultConfig();
		getConfig().options().copyDefaults(true);
		
		// init is called before generateBots, and the bot list is read only after both have run.
		botUtils.init();
		
		botUtils.generateBots();
		
		// fBots is a snapshot of the bots at start-up and serves as the join/leave pool, so a bot
		// removed later stays in it and can rejoin.
		ArrayList<Bot> fBots = new ArrayList<>();
		
		for (Bot bot : botUtils.getBots()) {
			fBots.add(bot);
		}
		
		int messageFrequency = getConfig().getInt("chat.message-frequency-bots");
		int joinQuitFrequency = getConfig().getInt("chat.join-leave-frequency-bots");
		int deathFrequency = getConfig().getInt("chat.death-frequency-bots");
		
		int botSize = botUtils.getBots().size();
		// Clamping to 1 keeps the period formulas below from dividing by zero when no bot was
		// generated.
		if (botSize == 0) botSize = 1;
		
		final int fBotSize = botSize;
		
		// The three repeating tasks are registered only after a 5-tick delay.
		Bukkit.getScheduler().runTaskLater(this, new Runnable() {
			
			@Override
			public void run() {
				
				// Each period is 1000/fBotSize*frequency ticks, with integer division done first,
				// e.g. 40 bots and frequency 3 give 25*3 = 75 ticks, so more bots mean more
				// frequent events.
				Bukkit.getScheduler().scheduleSyncRepeatingTask(instance, new Runnable() {
					
					@Override
					public void run() {
						// With no bot left, nobody dies.
						if (botUtils.getBots().isEmpty()) {
							return;
						}
						
						// getRandomBot is only reached after the emptiness check above.
						Bot bot = botUtils.getRandomBot();
						
						bot.die();
					}
				}, 1000/fBotSize*deathFrequency, 1000/fBotSize*deathFrequency);
				
				Bukkit.getScheduler().scheduleSyncRepeatingTask(instance, new Runnable() {
					
					@Override
					public void run() {
						// can-talk is read on every run, and the emptiness check keeps
						// getRandomBot from being called with no bots.
						if (getConfig().getBoolean("ai.can-talk") && !botUtils.getBots().isEmpty()) {
							Bot bot = botUtils.getRandomBot();
							bot.discuss();
						}
						
					}
				}, 1000/fBotSize*messageFrequency, 1000/fBotSize*messageFrequency);
				
				Bukkit.getScheduler().scheduleSyncRepeatingTask(instance, new Runnable() {
					
					@Override
					public void run() {
						// With the option off, or no bot at start-up, no bot joins or leaves.
						if (!getConfig().getBoolean("ai.can-join-and-leave-server") || fBots.isEmpty()) {
							return;
						}
						
						// The pick comes from the start-up snapshot, not the live list, so a bot
						// that has left can be chosen to rejoin.
						Bot bot = fBots.get(random.nextInt(fBots.size()));
						
						// There is a 90% chance the picked bot joins if absent. Otherwise it leaves
						// if present.
						boolean canJoinAndQuit = random.nextInt(100) < 90;
						
						if (canJoinAndQuit) {
							//ADD A BOT
							
							if (!botUtils.getBots().contains(bot)) {
								
								// The join message is broadcast before the bot is added, and the
								// bot is then shown in the tab list of each player online at that
								// moment.
								Bukkit.broadcastMessage(getJoinMessageFormat(bot.getName()));
								botUtils.addBot(bot);
								
								for (Player p : Bukkit.getOnlinePlayers()) {
									
									botUtils.addBotToTabList(bot, p);
								}
								
								if (getServer().getPluginManager().getPlugin("TabList") != null) {
									// The TabList API is called only when the plugin named TabList
									// also has the expected main class, so an unrelated plugin
									// with that name is ignored.
									if (getServer().getPluginManager().getPlugin("TabList").getDescription().getMain().equals("hu.montlikadani.tablist.TabList")) {
										
										TabListAPI.createFakePlayer(bot.getName());
									}
								}
							}
						} else {
							//REMOVE A BOT
							
							if (botUtils.getBots().contains(bot)) {
								// Leaving mirrors joining: broadcast, remove from the bot list,
								// then remove from each online player's tab list.
								Bukkit.broadcastMessage(getQuitMessageFormat(bot.getName()));
								botUtils.removeBot(bot);
								
								for (Player p : Bukkit.getOnlinePlayers()) {
									
									botUtils.removeBotToTabList(bot, p);
								}
								
								if (getServer().getPluginManager().getPlugin("TabList") != null) {
									if (getServer().getPluginManager().getPlugin("TabList").getDescription().getMain().equals("hu.montlikadani.tablist.TabList")) {
										
										TabListAPI.removeFakePlayer(bot.getName());
									}
								}
							}
						}
					}
				}, 1000/fBotSize*joinQuitFrequency, 1000/fBotSize*joinQuitFrequency);
				
			}
		}, 5l);
		
		Bukkit.broadcastMessage(MainCommands.instance.getPrefix()+"§r §fCopyright (C) 2019 SampleDev (Or SampleUser42 on spigotmc.org)");
		System.out.println(ChatColor.stripColor(MainCommands.instance.getPrefix()+" Copyright (C) 2019 SampleDev (Or SampleUser42 on spigotmc.org)"));
		
		if (Bukkit.getPluginManager().isPluginEnabled("PlaceholderAPI")) {
     		new CustomPlaceholders(this, "renrovia").hook();
     		System.out.println(ChatColor.stripColor(MainCommands.instance.getPrefix())+" Successfully hooked into PlaceholderAPI !");
     	}
	}
	
	@Override
	public void onDisable() {
		super.onDisable();
	}

	/**
	 * Falls back to a built-in format when the key is absent. replaceAll treats the bot name as a
	 * regex replacement, so a '$' or '\' in a name has special meaning.
	 */
	public static String getJoinMessageFormat(String botName) {
		String format = instance.getConfig().getString("chat.join-message-format");
		if (format == null) format = "§7[§a+§7] §f%bot_name%";
		
		format = ChatColor.translateAlternateColorCodes('&', format);
		
		format = format.replaceAll("%bot_name%", botName);
		
		return format;
	}
	
	public static String getQuitMessageFormat(String botName) {
		String format = instance.getConfig().getString("chat.quit-message-format");
		if (format == null) format = "§7[§c-§7] §f%bot_name%";
		
		format = ChatColor.translateAlternateColorCodes('&', format);
		
		format = format.replaceAll("%bot_name%", botName);
		
		return format;
	}
	
	/**
	 * Reads the console-logging flag from the loaded config.
	 */
	public static boolean getLogToConsole() {
		return instance.getConfig().getBoolean("general.log-to-console");
	}
	
	/**
	 * x is 0 or 1 with equal chance and decides who fills %random%. With 0, it is a random online
	 * player, or a random bot if nobody is online. With 1, it is a bot other than the victim,
	 * rerolled until it differs. After 3 rerolls, a random online player is used instead. If
	 * nobody is online, the format becomes "null" and the method returns null. For example, with a
	 * single bot and no players, every x == 1 roll ends in null, so callers must handle it.
	 */
	public static String getDeathMessageFormat(String botName) {
		
		String format = instance.getConfig().getString("chat.death-message-format");
		if (format == null) format = "§7[§a+§7] §f%bot_name%";
		
		format = ChatColor.translateAlternateColorCodes('&', format);
		
		format = format.replaceAll("%bot_name%", botName);
		
		String random = "";
		
		int x = PluginMain.random.nextInt(2);
		
		int rerolls = 0;
		
		if (x == 0) {
			
			if (!Bukkit.getOnlinePlayers().isEmpty()) {
				random = ((Player)Bukkit.getOnlinePlayers().toArray()[PluginMain.random.nextInt(Bukkit.getOnlinePlayers().size())]).getName();
			} else {
				random = botUtils.getRandomBot().getName();
			}
			
		} else if (x == 1) {
			
			random = botUtils.getRandomBot().getName();
			
			while (random.equals(botName)) {
				random = botUtils.getRandomBot().getName();
				rerolls++;
				
				if (rerolls >= 3) {
					
					if (!Bukkit.getOnlinePlayers().isEmpty()) {
						random = ((Player)Bukkit.getOnlinePlayers().toArray()[PluginMain.random.nextInt(Bukkit.getOnlinePlayers().size())]).getName();
						continue;
					}
					
					format = "null";
					break;
				}
			}
		}
		
		format = format.replaceAll("%random%", random);
		// %random_bot% gets its own independent pick, which may be the dying bot itself.
		format = format.replaceAll("%random_bot%", botUtils.getRandomBot().getName());
		
		if (format.equals("null")) {
			format = null;
		}
		
		return format;
	}
	
	/**
	 * Builds the tab-list entry from general.tablist-format, substituting the bot's name,
	 * personality and typing speed after translating colour codes.
	 */
	public static String getTablistFormat(Bot bot) {
		String format = instance.getConfig().getString("general.tablist-format");
		
		if (format == null) format = "§f%bot_name%";
		
		format = ChatColor.translateAlternateColorCodes('&', format);
		
		format = format.replaceAll("%bot_name%", bot.getName());
		format = format.replaceAll("%bot_personality%", bot.getPersonality());
		format = format.replaceAll("%bot_typing_speed%", bot.getTypingSpeed()+"");
		
		return format;
	}
	
	/**
	 * Both bounds are inclusive and may come in either order: (3, 7) and (7, 3) both call
	 * nextInt(5) + 3, giving 3 to 7, and equal bounds return that value.
	 */
	public static int getRandomNumberInRange(int min, int max) {
		
		if(min >= max)
			return random.nextInt((min - max) + 1) + max;
		
	    return random.nextInt((max - min) + 1) + min;
	}
}
