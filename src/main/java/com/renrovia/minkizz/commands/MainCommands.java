/*
 * Handles the plugin's chat commands: creating and deleting bots through the shared BotUtils
 * registry, reloading and editing the plugin configuration, and broadcasting a message as if a bot
 * had said it. Each command branches on the argument count and replies with the configurable
 * prefix from getPrefix. Bot changes are mirrored to online players' tab lists only while
 * ai.visible-in-tablist is true. Config edits are applied with set, then saveConfig and
 * reloadConfig, so they are written to disk and take effect at once.
 */
package com.renrovia.minkizz.commands;

import com.renrovia.minkizz.PluginMain;
import com.renrovia.minkizz.bots.Bot;
import com.renrovia.minkizz.bots.BotUtils;
import com.renrovia.minkizz.listeners.MainListeners;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MainCommands implements CommandExecutor {

	/**
	 * Overwritten by each constructor call, so it holds the most recently created executor for
	 * static access from elsewhere.
	 */
	public static MainCommands instance;
	
	/**
	 * Reads general.prefix from the live config on every call, so a reload or a config set of the
	 * prefix shows up in the next reply. When the key is absent it falls back to the built-in
	 * prefix, then turns &-codes into section-sign colour codes, e.g. &7 becomes §7.
	 */
	public String getPrefix() {
		String prefix = PluginMain.instance.getConfig().getString("general.prefix");
		if (prefix == null) {
			prefix = "§8[§7BotMaker§8]";
		}
		prefix = ChatColor.translateAlternateColorCodes('&', prefix);
		return prefix;
	}
	
	public MainCommands() {
		instance = this;
	}
	
	/**
	 * Captured once when the class is initialised, so PluginMain.botUtils must already be set
	 * before MainCommands is first loaded; a later reassignment of PluginMain.botUtils is not seen
	 * here.
	 */
	private static BotUtils botUtils = PluginMain.botUtils;
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String msg, String[] args) {
		
		// Players can use all four commands. Console senders get only /renrovia; other commands
		// from the console do nothing.
		if (sender instanceof Player) {
			Player p = (Player) sender;
			
			// createbot takes a name and an optional personality; with one argument the Bot is
			// built from the name alone.
			if (cmd.getName().equals("createbot")) {
				if (args.length == 0) {
					p.sendMessage(getPrefix()+"§r §cNot enough arguments !");
				}
				else if (args.length == 1) {
					// Uniqueness is checked before the Bot is built, so a duplicate name leaves
					// the registry unchanged.
					if (!botUtils.nameIsTaken(args[0])) {
						Bot bot = new Bot(args[0]);
						botUtils.addBot(bot);
						
						// Only players online right now get the new tab entry from this method.
						if (PluginMain.instance.getConfig().getBoolean("ai.visible-in-tablist")) {
							for (Player p2 : Bukkit.getOnlinePlayers()) {
								botUtils.addBotToTabList(bot, p2);
							}
						}
						p.sendMessage(getPrefix()+"§r §fYou successfully created the bot §a§l"+args[0]+"§r §f!");
					}
					else {
						p.sendMessage(getPrefix()+"§r §cThis bot already exist !");
					}
				}
				else if (args.length == 2) {
					if (!botUtils.nameIsTaken(args[0])) {
						
						
						String personality = args[1];
						// Upper-casing means the argument is compared against getPersonalities in
						// upper case, so 'calm' and 'Calm' both become 'CALM'.
						personality = personality.toUpperCase();
						
						if (botUtils.getPersonalities().contains(personality)) {
							Bot bot = new Bot(args[0], personality);
							botUtils.addBot(bot);
							
							if (PluginMain.instance.getConfig().getBoolean("ai.visible-in-tablist")) {
								for (Player p2 : Bukkit.getOnlinePlayers()) {
									botUtils.addBotToTabList(bot, p2);
								}
							}
							p.sendMessage(getPrefix()+"§r §fYou successfully created the bot §a§l"+args[0]+"§r §f!");
						}
						else {
							p.sendMessage(getPrefix()+"§r §cInvalid bot personality !");
						}
						
					}
					else {
						p.sendMessage(getPrefix()+"§r §cThis bot already exist !");
					}
				}
				else if (args.length > 2) {
					p.sendMessage(getPrefix()+"§r §cToo many arguments !");
				}
			}
			else if (cmd.getName().equals("deletebot")) {
				if (args.length == 0) {
					p.sendMessage(getPrefix()+"§r §cNot enough arguments !");
				}
				else if (args.length == 1) {
					// A null result means no bot with that name is registered; the same lookup is
					// then repeated to get the bot itself.
					if (botUtils.getBotByName(args[0]) != null) {
						Bot bot = botUtils.getBotByName(args[0]);
						botUtils.removeBot(bot);
						
						// Tab entries are removed under the same config flag used at creation, so
						// changing the flag between creating and deleting a bot decides whether
						// the entries are cleared.
						if (PluginMain.instance.getConfig().getBoolean("ai.visible-in-tablist")) {
							for (Player p2 : Bukkit.getOnlinePlayers()) {
								botUtils.removeBotToTabList(bot, p2);
							}
						}
						p.sendMessage(getPrefix()+"§r §fYou successfully removed the bot §a§l"+args[0]+"§r §f!");
					}
					else {
						p.sendMessage(getPrefix()+"§r §cThe bot §a§l"+args[0]+"§r §cdoes not exist !");
					}
				}
				else if (args.length > 1) {
					p.sendMessage(getPrefix()+"§r §cToo many arguments !");
				}
			}
			else if (cmd.getName().equals("renrovia")) {
				if (args.length == 0) {
					p.sendMessage(getPrefix()+"§r §cNot enough arguments !");
				}
				else if (args.length == 1) {
					// Subcommand names are matched case-sensitively, so 'Reload' falls through to
					// the usage message.
					if (args[0].equals("reload")) {
						p.sendMessage(getPrefix()+"§r §aReloading the plugin...");
						// Both 'reload' and 'config reload' call the same reloadConfig and differ
						// only in the messages they send.
						PluginMain.instance.reloadConfig();
						p.sendMessage(getPrefix()+"§r §aThe plugin has been successfully reloaded !");
					}
					else if (args[0].equals("config")) {
						p.sendMessage(getPrefix()+"§r §cSubcommands: §9§lconfig set (setting) (value)§c, §9§lconfig reload");
					}
					else {
						p.sendMessage(getPrefix()+"§r §cSubcommands: §9§lreload§c, §9§lconfig");
					}
				}
				else if (args.length > 1) {
					// With two or three arguments only 'config reload' does anything; every other
					// two- or three-argument form gets a usage or error line.
					if (args.length <= 3) {
						if (args.length == 2) {
							if (args[0].equals("config")) {
								if (args[1].equals("reload")) {
									p.sendMessage(getPrefix()+"§r §aReloading the config...");
									PluginMain.instance.reloadConfig();
									p.sendMessage(getPrefix()+"§r §aThe config has been successfully reloaded !");
								}
								else {
									p.sendMessage(getPrefix()+"§r §cSubcommands: §9§lconfig set (setting) (value)§c, §9§lconfig reload");
								}
							}
							else {
								p.sendMessage(getPrefix()+"§r §cToo many arguments !");
							}
						}
						else {
							p.sendMessage(getPrefix()+"§r §cToo many arguments !");
						}
					}
					else {
						// Four or more arguments form 'config set <setting> <value...>', where
						// every word after the setting name belongs to the value.
						if (args[0].equals("config")) {
							if (args[1].equals("set")) {
								
								// Unknown settings are stored under the normalized name
								String setting = args[2];
								// Lower-casing and dropping hyphens lets several spellings reach
								// the same case, e.g. 'Fake-Slots' becomes 'fakeslots' and then
								// 'startup.fake-slots'.
								setting = setting.toLowerCase();
								setting = setting.replace("-", "");
								switch(setting) {
									case "botamount":
										setting = "startup.bot-amount";
										break;
									case "fakeslots":
										setting = "startup.fake-slots";
										break;
									case "chatformat":
										setting = "chat.chat-format";
										break;
									case "messagefrequencybots":
										setting = "chat.message-frequency-bots";
										break;
									case "canjoinandleaveserver":
										setting = "ai.can-join-and-leave-server";
										break;
									case "cananswerplayerquestions":
										setting = "ai.can-answer-player-questions";
										break;
									case "cantalk":
										setting = "ai.can-talk";
										break;
									case "visibleintablist":
										setting = "ai.visible-in-tablist";
										break;
									case "pluginprefix":
										setting = "general.prefix";
										break;
									case "prefix":
										setting = "general.prefix";
										break;
									case "serverowner":
										setting = "general.server-owner";
										break;
									case "owner":
										setting = "general.server-owner";
										break;
									case "generatematurebots":
										setting = "general.generate-mature-bots";
										break;
									case "generatepolitebots":
										setting = "general.generate-mature-bots";
										break;
									case "numberofclasses":
										setting = "general.number-of-classes";
										break;
									case "joinleavefrequencybots":
										setting = "chat.join-leave-frequency-bots";
										break;
									case "joinleavefrequency":
										setting = "chat.join-leave-frequency-bots";
										break;
									case "joinmessageformat":
										setting = "chat.join-message-format";
										break;
									case "joinmessage":
										setting = "chat.join-message-format";
										break;
									case "quitmessageformat":
										setting = "chat.quit-message-format";
										break;
									case "quitmessage":
										setting = "chat.quit-message-format";
										break;
								}
								
								
								// The value words are rejoined with single spaces: each word gets
								// a trailing space and the last space is cut off, e.g.
								// 'hello','world' give 'hello world ' and then 'hello world'.
								// args[3] always exists here because this branch needs at least
								// four arguments.
								String value = args[3]+" ";
								
								
								for (int i = 4; i < args.length; i++) {
									value = value+args[i];
									value = value+" ";
								}
								value = value.substring(0, value.length() - 1);
								// The stored type is inferred. Exactly 'true' or 'false' become
								// booleans, whole numbers that fit an int become Integer, and
								// anything else, such as 'True', '1.5' or an out-of-range number,
								// is stored as a string.
								if (value.equals("true")) {
									PluginMain.instance.getConfig().set(setting, true);
								}
								else if (value.equals("false")) {
									PluginMain.instance.getConfig().set(setting, false);
								}
								else {
									try {
										PluginMain.instance.getConfig().set(setting, Integer.parseInt(value));
									}
									catch (NumberFormatException e) {
										PluginMain.instance.getConfig().set(setting, value);
									}
								}
								// Saving first writes the in-memory change to disk; the reload
								// that follows re-reads that file, so later getConfig calls see
								// the saved state.
								PluginMain.instance.saveConfig();
								PluginMain.instance.reloadConfig();
								// The reply echoes the setting name as the player typed it, not
								// the resolved config path.
								p.sendMessage(getPrefix()+"§r §aYou successfully set the setting \""+args[2]+"\" to the value \""+value+"\" !");
							}
							else {
								p.sendMessage(getPrefix()+"§r §cSubcommands: §9§lconfig set (setting) (value)§c, §9§lconfig reload");
							}
						}
						else {
							p.sendMessage(getPrefix()+"§r §cToo many arguments !");
						}
					}
				}
			}
			else if (cmd.getName().equals("sudobot")) {
				// sudobot needs a bot name plus at least one word of message; the message words
				// are rejoined with single spaces, as in config set.
				if (args.length >= 2) {
					if (botUtils.getBotByName(args[0]) != null) {
						String s = "";
						
						Bot bot = botUtils.getBotByName(args[0]);
						
						for (int i = 1; i < args.length; i++) {
							s = s+args[i];
							s = s+" ";
						}
						
						s = s.substring(0, s.length() - 1);
						
						// Only players outside excluded worlds who also pass the bot-message
						// permission check receive the formatted line.
						for (Player p2 : Bukkit.getOnlinePlayers()) {
							if (!MainListeners.isInExcludedWorld(p2)) {
								if (Bot.hasPermissionToSeeBotMessages(p2)) {
									p2.sendMessage(BotUtils.getChatFormat(bot, s));
								}
							}
						}
						// The same line, with its colour codes stripped, is written to standard
						// output.
						System.out.println(ChatColor.stripColor(BotUtils.getChatFormat(bot, s)));
					}
					else {
						p.sendMessage(getPrefix()+"§r §cThis bot do not exist !");
					}
				}
				else {
					p.sendMessage(getPrefix()+"§r Usage: /sudobot <bot> <message>");
				}
			}
			
		}
		else {
			// Console handling mirrors the player branch for /renrovia but prints colour-stripped
			// replies to standard output instead of sending chat messages.
			if (cmd.getName().equals("renrovia")) {
				if (args.length == 0) {
					System.out.println(ChatColor.stripColor(getPrefix()+" Not enough arguments !"));
				}
				else if (args.length == 1) {
					if (args[0].equals("reload")) {
						System.out.println(ChatColor.stripColor(getPrefix()+" Reloading the plugin..."));
						PluginMain.instance.reloadConfig();
						System.out.println(ChatColor.stripColor(getPrefix()+" The plugin has been successfully reloaded !"));
					}
					else if (args[0].equals("config")) {
						System.out.println(ChatColor.stripColor(getPrefix()+" Subcommands: config set (setting) (value), config reload"));
					}
					else {
						System.out.println(ChatColor.stripColor(getPrefix()+" Subcommands: config, reload"));
					}
				}
				else if (args.length > 1) {
					if (args.length <= 3) {
						if (args.length == 2) {
							if (args[0].equals("config")) {
								if (args[1].equals("reload")) {
									System.out.println(ChatColor.stripColor(getPrefix()+" Reloading the config..."));
									PluginMain.instance.reloadConfig();
									System.out.println(ChatColor.stripColor(getPrefix()+" The config has been successfully reloaded !"));
								}
								else {
									System.out.println(ChatColor.stripColor(getPrefix()+" Subcommands: config set (setting) (value), config reload"));
								}
							}
							else {
								System.out.println(ChatColor.stripColor(getPrefix()+" Too many arguments !"));
							}
						}
						else {
							System.out.println(ChatColor.stripColor(getPrefix()+" Too many arguments !"));
						}
					}
					else {
						if (args[0].equals("config")) {
							if (args[1].equals("set")) {
								
								String setting = args[2];
								
								// Names are matched here with equalsIgnoreCase against both
								// hyphenated and joined spellings, e.g. 'Can-Talk' and 'cantalk'
								// both map to ai.can-talk; this list also accepts server-theme. An
								// unmatched name is used exactly as typed, with its case and
								// hyphens kept.
								if (setting.equalsIgnoreCase("bot-amount") || setting.equalsIgnoreCase("botamount")) {
									setting = "startup.bot-amount";
								}
								else if (setting.equalsIgnoreCase("fake-slots") || setting.equalsIgnoreCase("fakeslots")) {
									setting = "startup.fake-slots";
								}
								else if (setting.equalsIgnoreCase("chat-format") || setting.equalsIgnoreCase("chatformat")) {
									setting = "chat.chat-format";
								}
								else if (setting.equalsIgnoreCase("message-frequency-bots") || setting.equalsIgnoreCase("messagefrequencybots")) {
									setting = "chat.message-frequency-bots";
								}
								else if (setting.equalsIgnoreCase("can-join-and-leave-server") || setting.equalsIgnoreCase("canjoinandleaveserver")) {
									setting = "ai.can-join-and-leave-server";
								}
								else if (setting.equalsIgnoreCase("can-answer-player-questions") || setting.equalsIgnoreCase("cananswerplayerquestions")) {
									setting = "ai.can-answer-player-questions";
								}
								else if (setting.equalsIgnoreCase("can-talk") || setting.equalsIgnoreCase("cantalk")) {
									setting = "ai.can-talk";
								}
								else if (setting.equalsIgnoreCase("visible-in-tablist") || setting.equalsIgnoreCase("visibleintablist")) {
									setting = "ai.visible-in-tablist";
								}
								else if (setting.equalsIgnoreCase("prefix") || setting.equalsIgnoreCase("pluginprefix") || setting.equalsIgnoreCase("plugin-prefix")) {
									setting = "general.prefix";
								}
								else if (setting.equalsIgnoreCase("serverowner") || setting.equalsIgnoreCase("server-owner") || setting.equalsIgnoreCase("owner")) {
									setting = "general.server-owner";
								}
								else if (setting.equalsIgnoreCase("generate-mature-bots") || setting.equalsIgnoreCase("generatematurebots")) {
									setting = "general.generate-mature-bots";
								}
								else if (setting.equalsIgnoreCase("server-theme") || setting.equalsIgnoreCase("servertheme")) {
									setting = "general.server-theme";
								}
								else if (setting.equalsIgnoreCase("number-of-classes") || setting.equalsIgnoreCase("numberofclasses")) {
									setting = "general.number-of-classes";
								}
								else if (setting.equalsIgnoreCase("join-leave-frequency-bots") || setting.equalsIgnoreCase("joinleavefrequencybots")) {
									setting = "chat.join-leave-frequency-bots";
								}
								else if (setting.equalsIgnoreCase("join-message-format") || setting.equalsIgnoreCase("joinmessageformat")) {
									setting = "chat.join-message-format";
								}
								else if (setting.equalsIgnoreCase("quit-message-format") || setting.equalsIgnoreCase("quitmessageformat")) {
									setting = "chat.quit-message-format";
								}
								
								String value = args[3]+" ";
								
								
								for (int i = 4; i < args.length; i++) {
									value = value+args[i];
									value = value+" ";
								}
								value = value.substring(0, value.length() - 1);
								if (value.equals("true")) {
									PluginMain.instance.getConfig().set(setting, true);
								}
								else if (value.equals("false")) {
									PluginMain.instance.getConfig().set(setting, false);
								}
								else {
									try {
										PluginMain.instance.getConfig().set(setting, Integer.parseInt(value));
									}
									catch (NumberFormatException e) {
										PluginMain.instance.getConfig().set(setting, value);
									}
								}
								PluginMain.instance.saveConfig();
								PluginMain.instance.reloadConfig();
								// Unlike the player reply, this prints the resolved config path
								// rather than the typed name.
								System.out.println(ChatColor.stripColor(getPrefix()+" You successfully set the setting \""+setting+"\" to the value \""+value+"\" !"));
							}
							else {
								System.out.println(ChatColor.stripColor(getPrefix()+" Subcommands: config set (config) (value), config reload"));
							}
						}
						else {
							System.out.println(ChatColor.stripColor(getPrefix()+" Too many arguments !"));
						}
					}
				}
			}
		}
		
		// Returning true in every case means Bukkit never shows the command's usage text from
		// plugin.yml.
		return true;
	}
	
}
