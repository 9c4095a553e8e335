/*
 * Lets the bots kept by BotUtils appear next to real players in the player list, the tab list and
 * chat. Command preprocessing catches the player-list commands and replies with counts and names
 * that include every bot, in a plain or Essentials-style layout depending on whether that plugin
 * is loaded, and it cancels a /tpa aimed at a bot. On join, the bots are added to the newcomer's
 * tab list if the config allows it. Each chat line is lower-cased, stripped of punctuation and
 * split into words, then tested against fixed phrases. The first match picks one or more bots to
 * answer, and some branches first evaluate an arithmetic expression with a shared JavaScript
 * engine.
 */
package com.renrovia.minkizz.listeners;

import com.renrovia.minkizz.PluginMain;
import com.renrovia.minkizz.bots.Bot;
import com.renrovia.minkizz.bots.BotUtils;

import java.util.ArrayList;

import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;
import javax.script.ScriptException;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;

/**
 * Registered as a Bukkit listener. Only the chat handler touches the script engine and
 * tempBotNames, and it is the only synchronized method, so those two fields are only used while
 * the listener's monitor is held.
 */
public class MainListeners implements Listener {

	/**
	 * Created once per listener; the engine below is taken from it at construction and never
	 * looked up again.
	 */
	private ScriptEngineManager sem = new ScriptEngineManager();
	/**
	 * Looked up by the name "javascript" and shared by every calculation branch of onPlayerChat,
	 * so each evaluation uses this one engine instance.
	 */
	private ScriptEngine javascript = sem.getEngineByName("javascript");
	/**
	 * Names of bots that have already answered the chat line being handled. The pick loops redraw
	 * while a drawn name is in this list. That only ends if bot names are distinct and a loop asks
	 * for no more bots than exist.
	 */
	private ArrayList<String> tempBotNames = new ArrayList<String>();

	/**
	 * Copied from the static PluginMain.botUtils when the listener is constructed. That static
	 * must therefore be set before the listener is created, and a later replacement of it is not
	 * seen here.
	 */
	private BotUtils botUtils = PluginMain.botUtils;

	/**
	 * True when the player's current world name is in the config list "exclude.worlds".
	 * List.contains is used, so the comparison is exact and case-sensitive. Being static, it can
	 * be called without a listener instance.
	 */
	public static boolean isInExcludedWorld(Player p) {
		// Bukkit's config gives an empty list rather than null for a missing path, so with no list
		// configured the contains check fails and false is returned.
		if (PluginMain.instance.getConfig().getStringList("exclude.worlds") != null) {
			if (PluginMain.instance.getConfig().getStringList("exclude.worlds").contains(p.getWorld().getName())) {
				return true;
			}
			return false;
		}
		return false;
	}

	/**
	 * Runs before the command executes and sees the raw line, leading slash included. Only exact,
	 * case-insensitive matches are taken over, so "/list" with arguments or a trailing space runs
	 * the normal command.
	 */
	@EventHandler
	public void onCommandPreprocess(PlayerCommandPreprocessEvent e) {
		String msg = e.getMessage();
		// Split on single spaces. Only the /tpa branch reads args: args[0] is the command word and
		// args[1] the target.
		String[] args = msg.split(" ");
		Player p = e.getPlayer();
		// The namespaced vanilla command is taken over whether or not any other plugin is loaded.
		if (msg.equalsIgnoreCase("/minecraft:list")) {
			// Cancelling stops the real command from also sending its own list.
			e.setCancelled(true);
			int playerCount = 0;
			int botCount = botUtils.getBots().size();
			// Real players are counted only when the online collection is non-empty; otherwise
			// playerCount stays 0 and only bots are counted.
			if (!Bukkit.getOnlinePlayers().isEmpty()) {
				playerCount = Bukkit.getOnlinePlayers().size();
			}
			// Bots are added to the real count. With 3 players, 2 bots and a limit of 20, the
			// header reads "There are 5 of a max 20 players online: ".
			String message = "There are " + (playerCount + botCount) + " of a max "
					+ PluginMain.instance.getServer().getMaxPlayers() + " players online: ";
			if (!Bukkit.getOnlinePlayers().isEmpty()) {
				// Each real name is followed by "§r, ", which resets formatting after the name, so
				// a coloured name does not tint the entries after it.
				for (Player p2 : Bukkit.getOnlinePlayers()) {
					message = message + p2.getName() + "§r, ";
				}
			} else {
				message = null;
			}
			// Bots follow the players, separated only by ", ".
			for (Bot bot : botUtils.getBots()) {
				message = message + bot.getName() + ", ";
			}
			// Players end with "§r, ", bots only with ", "
			if (message.endsWith("§r, ")) {
				// With no bots, "...online: P1§r, " loses four characters and becomes "...online:
				// P1". With one bot, "...P1§r, B1, " ends in ", " only, loses two characters and
				// becomes "...P1§r, B1".
				message = message.substring(0, message.length() - 4);
			} else if (message.endsWith(", ")) {
				message = message.substring(0, message.length() - 2);
			}
			// The list goes only to the sender; the return skips every other command check.
			p.sendMessage(message);
			return;
		} else {
			// When a plugin registered as "Essentials" is loaded, /list and /essentials:list get a
			// coloured two-line layout instead of the vanilla one, and /tpa to a bot is also
			// handled.
			if (PluginMain.instance.getServer().getPluginManager().getPlugin("Essentials") != null) {
				if (msg.equalsIgnoreCase("/list") || msg.equalsIgnoreCase("/essentials:list")) {
					// Cancelled so the command's own output does not follow this one.
					e.setCancelled(true);
					int playerCount = 0;
					int botCount = botUtils.getBots().size();
					if (!Bukkit.getOnlinePlayers().isEmpty()) {
						playerCount = Bukkit.getOnlinePlayers().size();
					}
					// The first of two messages is a header with the combined player and bot
					// count.
					p.sendMessage("§6There are §c" + (playerCount + botCount) + " §6out of maximum §c"
							+ PluginMain.instance.getServer().getMaxPlayers() + " §6players online.");
					// The group label is lower-case here and capitalised in the "/list default"
					// branch below; otherwise the two branches build the same text.
					String message = "§6default§f: ";
					if (!Bukkit.getOnlinePlayers().isEmpty()) {
						for (Player p2 : Bukkit.getOnlinePlayers()) {
							// getDisplayName is used here rather than getName, and each entry is
							// followed by "§6, ".
							message = message + p2.getDisplayName() + "§6, ";
						}
					} else {
						message = null;
					}
					for (Bot bot : botUtils.getBots()) {
						// Bot entries are wrapped as "§6" + name + "§r§6, ", so every entry,
						// player or bot, ends in the same four characters "§6, ".
						message = message + "§6" + bot.getName() + "§r§6, ";
					}
					// Cutting four characters therefore removes the final separator. For example,
					// "§6default§f: P1§6, B1§r§6, " becomes "§6default§f: P1§6, B1§r".
					message = message.substring(0, message.length() - 4);
					p.sendMessage(message);
					return;
				} else if (msg.equalsIgnoreCase("/list default")
						|| msg.equalsIgnoreCase("/essentials:list default")) {
					// Same two messages as the branch above, apart from the capitalised "Default"
					// label.
					e.setCancelled(true);
					int playerCount = 0;
					int botCount = botUtils.getBots().size();
					if (!Bukkit.getOnlinePlayers().isEmpty()) {
						playerCount = Bukkit.getOnlinePlayers().size();
					}
					p.sendMessage("§6There are §c" + (playerCount + botCount) + " §6out of maximum §c"
							+ PluginMain.instance.getServer().getMaxPlayers() + " §6players online.");
					String message = "§6Default§f: ";
					if (!Bukkit.getOnlinePlayers().isEmpty()) {
						for (Player p2 : Bukkit.getOnlinePlayers()) {
							message = message + p2.getDisplayName() + "§6, ";
						}
					} else {
						message = null;
					}
					for (Bot bot : botUtils.getBots()) {
						message = message + "§6" + bot.getName() + "§r§6, ";
					}
					// The cut only happens when the text ends in ", ", which every entry's "§6, "
					// ending satisfies.
					if (message.endsWith(", ")) {
						message = message.substring(0, message.length() - 4);
					}
					p.sendMessage(message);
					return;
				} else if (args[0].equalsIgnoreCase("/tpa") || args[0].equalsIgnoreCase("/essentials:tpa")) {
					// A bare "/tpa" gives a one-element array, so this check guards the read of
					// args[1].
					if (args.length > 1) {
						if (botUtils.getBotByName(args[1]) != null) {
							e.setCancelled(true);
							// Echoes args[1] as typed, not the bot's stored name.
							p.sendMessage("§6Request sent to " + args[1] + "§6.");
						}
					}
				}
			} else {
				// Without that plugin, only the bare /list is taken over, in the same vanilla
				// layout as /minecraft:list; /tpa and "/list default" pass through untouched.
				if (msg.equalsIgnoreCase("/list")) {
					e.setCancelled(true);
					int playerCount = 0;
					int botCount = botUtils.getBots().size();
					if (!Bukkit.getOnlinePlayers().isEmpty()) {
						playerCount = Bukkit.getOnlinePlayers().size();
					}
					String message = "There are " + (playerCount + botCount) + " of a max "
							+ PluginMain.instance.getServer().getMaxPlayers() + " players online: ";
					if (!Bukkit.getOnlinePlayers().isEmpty()) {
						for (Player p2 : Bukkit.getOnlinePlayers()) {
							message = message + p2.getName() + "§r, ";
						}
					} else {
						message = null;
					}
					for (Bot bot : botUtils.getBots()) {
						message = message + bot.getName() + ", ";
					}
					// Players end with "§r, ", bots only with ", "
					if (message.endsWith("§r, ")) {
						// Same trimming as in the /minecraft:list branch: four characters after a
						// player entry, two after a bot entry.
						message = message.substring(0, message.length() - 4);
					} else if (message.endsWith(", ")) {
						message = message.substring(0, message.length() - 2);
					}
					p.sendMessage(message);
					return;
				}
			}
		}
	}

	/**
	 * Only the joining player is sent the bots, one addBotToTabList call per bot with that player
	 * as the second argument; players already online get no call here.
	 */
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		// When "ai.visible-in-tablist" is false or missing, getBoolean yields false and nothing is
		// added.
		if (PluginMain.instance.getConfig().getBoolean("ai.visible-in-tablist") == true) {
			for (Bot bot : botUtils.getBots()) {
				botUtils.addBotToTabList(bot, p);
			}
			return;
		}
	}

	/**
	 * Matches a chat line against fixed phrases and lets one or more bots reply. The branches are
	 * tried in order and the first match wins, so the more specific bot-name patterns must stay
	 * above the general greetings. Chat events come on their own threads, so one line is handled
	 * at a time.
	 */
	@EventHandler
	public synchronized void onPlayerChat(AsyncPlayerChatEvent e) {
		Player p = e.getPlayer();
		// The whole matcher is off unless "ai.can-answer-player-questions" is true. The chat event
		// is never cancelled or changed, so the player's own line is still broadcast.
		if (PluginMain.instance.getConfig().getBoolean("ai.can-answer-player-questions") == true) {
			// Nothing is answered in worlds listed under "exclude.worlds", nor while there is no
			// bot to answer.
			if (isInExcludedWorld(p) == false && !botUtils.getBots().isEmpty()) {
				// Only the lower-cased copy s is matched, so every phrase and every bot-name
				// lookup below works on lower-case words.
				String msg = e.getMessage();
				String s = msg.toLowerCase();
				// Cleared for each new line, so bots that answered the previous message may be
				// picked again.
				tempBotNames.clear();
				// w holds the first word and w1 to w7 the next seven. Slots for words the message
				// lacks keep this initial value. Word patterns see at most eight words, while
				// whole-line checks on s still see all of the text.
				String w = "";
				String w1 = "";
				String w2 = "";
				String w3 = "";
				String w4 = "";
				String w5 = "";
				String w6 = "";
				String w7 = "";
				// Strip trailing spaces and punctuation before matching
				while (s.endsWith(" ")) {
					s = s.substring(0, s.length() - 1);
				}
				while (s.endsWith("?")) {
					s = s.substring(0, s.length() - 1);
				}
				while (s.endsWith("!")) {
					s = s.substring(0, s.length() - 1);
				}
				while (s.endsWith(".")) {
					s = s.substring(0, s.length() - 1);
				}
				while (s.endsWith(",")) {
					s = s.substring(0, s.length() - 1);
				}
				while (s.endsWith(" ")) {
					s = s.substring(0, s.length() - 1);
				}
				// Every remaining ?, !, . and , anywhere in the line is removed as well, including
				// decimal points. "what's 1.5 plus 2" is therefore matched and calculated as
				// "what's 15 plus 2", giving 17.
				s = s.replaceAll("\\?", "");
				s = s.replaceAll("\\!", "");
				s = s.replaceAll("\\.", "");
				s = s.replaceAll(",", "");
				// Two spaces in a row give an empty word and shift each later word one slot right.
				// For example, "hi  guys" does not equal the exact phrase "hi guys", and its
				// "guys" lands in w2.
				String[] words = s.split(" ");
				// String.split always returns at least one element, even for an empty line, so
				// words[0] can be read without a check.
				w = words[0];
				if (words.length > 1) {
					w1 = words[1];
				}
				if (words.length > 2) {
					w2 = words[2];
				}
				if (words.length > 3) {
					w3 = words[3];
				}
				if (words.length > 4) {
					w4 = words[4];
				}
				if (words.length > 5) {
					w5 = words[5];
				}
				if (words.length > 6) {
					w6 = words[6];
				}
				if (words.length > 7) {
					w7 = words[7];
				}
				// The branches are ordered and the first true condition answers and returns. A
				// line that is nothing but a bot's name is handed to that bot's answerWhat with
				// the player.
				if (botUtils.getBotByName(s) != null) {
					Bot bot = botUtils.getBotByName(s);
					bot.answerWhat(p);
					return;
				} else if ((w.equals("what's") && w1.equals("your") && (w2.equals("favorite") || w2.equals("favourite"))
						&& (w3.equals("color") || w3.equals("colour")))) {
					// These favourite-colour branches must stay above the calculation branches
					// that test startsWith "what's" and "what is". Otherwise the question would be
					// sent to the arithmetic check, fail it and be answered as a calculation with
					// a null result. The fifth word picks the target, and a bot name means only
					// that bot answers.
					if (botUtils.getBotByName(w4) != null) {
						Bot bot = botUtils.getBotByName(w4);
						bot.answerFavoriteColor(p.getName());
						return;
					} else if (w4.equals("guys") || w4.equals("people") || w4.equals("world")) {
						// A group word ("guys", "people" or "world") fans the question out to
						// several distinct bots. Each size branch passes an upper bound no larger
						// than the bot count (6 for six or more, then 5, 4, 3, 2), so the redraw
						// loop can always find an unused name.
						if (botUtils.getBots().size() >= 6) {
							for (int i = 0; i < PluginMain.getRandomNumberInRange(1, 6); i++) {
								Bot bot = botUtils.getRandomBot();
								// Redraws until a bot that has not answered this line comes up.
								// Each answering name is recorded right after its answer.
								while (tempBotNames.contains(bot.getName())) {
									bot = botUtils.getRandomBot();
								}
								bot.answerFavoriteColor(p.getName());
								tempBotNames.add(bot.getName());
							}
							return;
						} else if (botUtils.getBots().size() == 5) {
							for (int i = 0; i < PluginMain.getRandomNumberInRange(1, 5); i++) {
								Bot bot = botUtils.getRandomBot();
								while (tempBotNames.contains(bot.getName())) {
									bot = botUtils.getRandomBot();
								}
								bot.answerFavoriteColor(p.getName());
								tempBotNames.add(bot.getName());
							}
							return;
						} else if (botUtils.getBots().size() == 4) {
							for (int i = 0; i < PluginMain.getRandomNumberInRange(1, 4); i++) {
								Bot bot = botUtils.getRandomBot();
								while (tempBotNames.contains(bot.getName())) {
									bot = botUtils.getRandomBot();
								}
								bot.answerFavoriteColor(p.getName());
								tempBotNames.add(bot.getName());
							}
							return;
						} else if (botUtils.getBots().size() == 3) {
							for (int i = 0; i < PluginMain.getRandomNumberInRange(1, 3); i++) {
								Bot bot = botUtils.getRandomBot();
								while (tempBotNames.contains(bot.getName())) {
									bot = botUtils.getRandomBot();
								}
								bot.answerFavoriteColor(p.getName());
								tempBotNames.add(bot.getName());
							}
							return;
						} else if (botUtils.getBots().size() == 2) {
							for (int i = 0; i < PluginMain.getRandomNumberInRange(1, 2); i++) {
								Bot bot = botUtils.getRandomBot();
								while (tempBotNames.contains(bot.getName())) {
									bot = botUtils.getRandomBot();
								}
								bot.answerFavoriteColor(p.getName());
								tempBotNames.add(bot.getName());
							}
							return;
						} else {
							// A single bot answers alone. getBots() is not empty here because the
							// handler returned early when the list was empty.
							botUtils.getBots().get(0).answerFavoriteColor(p.getName());
							return;
						}
					}
					// Any other fifth word, including none, falls through to a reply from distinct
					// bots using the range 1 to 3, or fewer when fewer bots exist.
					if (botUtils.getBots().size() >= 3) {
						for (int i = 0; i < PluginMain.getRandomNumberInRange(1, 3); i++) {
							Bot bot = botUtils.getRandomBot();
							while (tempBotNames.contains(bot.getName())) {
								bot = botUtils.getRandomBot();
							}
							bot.answerFavoriteColor(p.getName());
							tempBotNames.add(bot.getName());
						}
						return;
					} else if (botUtils.getBots().size() == 2) {
						for (int i = 0; i < PluginMain.getRandomNumberInRange(1, 2); i++) {
							Bot bot = botUtils.getRandomBot();
							while (tempBotNames.contains(bot.getName())) {
								bot = botUtils.getRandomBot();
							}
							bot.answerFavoriteColor(p.getName());
							tempBotNames.add(bot.getName());
						}
						return;
					} else {
						botUtils.getBots().get(0).answerFavoriteColor(p.getName());
						return;
					}
				} else if (w.equals("what") && w1.equals("is") && w2.equals("your")
						&& (w3.equals("favorite") || w3.equals("favourite"))
						&& (w4.equals("color") || w4.equals("colour"))) {
					// The same question in the "what is" form, so the target moves one slot to w5.
					// For a group, the ranges start at 3 instead of 1.
					if (botUtils.getBotByName(w5) != null) {
						Bot bot = botUtils.getBotByName(w5);
						bot.answerFavoriteColor(p.getName());
						return;
					} else if (w5.equals("guys") || w5.equals("people") || w5.equals("world")) {
						// With six or more bots the range is 3 to 6. With three or two bots, the
						// fixed counts further down make every bot answer once.
						if (botUtils.getBots().size() >= 6) {
							for (int i = 0; i < PluginMain.getRandomNumberInRange(3, 6); i++) {
								Bot bot = botUtils.getRandomBot();
								while (tempBotNames.contains(bot.getName())) {
									bot = botUtils.getRandomBot();
								}
								bot.answerFavoriteColor(p.getName());
								tempBotNames.add(bot.getName());
							}
							return;
						} else if (botUtils.getBots().size() == 5) {
							for (int i = 0; i < PluginMain.getRandomNumberInRange(3, 5); i++) {
								Bot bot = botUtils.getRandomBot();
								while (tempBotNames.contains(bot.getName())) {
									bot = botUtils.getRandomBot();
								}
								bot.answerFavoriteColor(p.getName());
								tempBotNames.add(bot.getName());
							}
							return;
						} else if (botUtils.getBots().size() == 4) {
							for (int i = 0; i < PluginMain.getRandomNumberInRange(3, 4); i++) {
								Bot bot = botUtils.getRandomBot();
								while (tempBotNames.contains(bot.getName())) {
									bot = botUtils.getRandomBot();
								}
								bot.answerFavoriteColor(p.getName());
								tempBotNames.add(bot.getName());
							}
							return;
						} else if (botUtils.getBots().size() == 3) {
							// With exactly three bots, three passes and the no-repeat redraw make
							// each bot answer once in random order; the two-bot branch does the
							// same with two passes.
							for (int i = 0; i < 3; i++) {
								Bot bot = botUtils.getRandomBot();
								while (tempBotNames.contains(bot.getName())) {
									bot = botUtils.getRandomBot();
								}
								bot.answerFavoriteColor(p.getName());
								tempBotNames.add(bot.getName());
							}
							return;
						} else if (botUtils.getBots().size() == 2) {
							for (int i = 0; i < 2; i++) {
								Bot bot = botUtils.getRandomBot();
								while (tempBotNames.contains(bot.getName())) {
									bot = botUtils.getRandomBot();
								}
								bot.answerFavoriteColor(p.getName());
								tempBotNames.add(bot.getName());
							}
							return;
						} else {
							botUtils.getBots().get(0).answerFavoriteColor(p.getName());
							return;
						}
					}
					// An unrecognised sixth word gets the same 1 to 3 fallback as the "what's"
					// form.
					if (botUtils.getBots().size() >= 3) {
						for (int i = 0; i < PluginMain.getRandomNumberInRange(1, 3); i++) {
							Bot bot = botUtils.getRandomBot();
							while (tempBotNames.contains(bot.getName())) {
								bot = botUtils.getRandomBot();
							}
							bot.answerFavoriteColor(p.getName());
							tempBotNames.add(bot.getName());
						}
						return;
					} else if (botUtils.getBots().size() == 2) {
						for (int i = 0; i < PluginMain.getRandomNumberInRange(1, 2); i++) {
							Bot bot = botUtils.getRandomBot();
							while (tempBotNames.contains(bot.getName())) {
								bot = botUtils.getRandomBot();
							}
							bot.answerFavoriteColor(p.getName());
							tempBotNames.add(bot.getName());
						}
						return;
					} else {
						botUtils.getBots().get(0).answerFavoriteColor(p.getName());
						return;
					}
				} else if (s.startsWith("what's") && s.length() > (7)) {
					// Seven is the length of "what's " including its space, and the length test
					// ensures something follows it. Any such line lands here, even "what's up":
					// its toEval "up" contains none of the replaced words, fails the character
					// check and gives a null answer.
					String toEval = s.substring(7, s.length());
					// Spaces are removed before the number words are replaced, so the words are
					// matched without them: "2 times 3" becomes "2times3", then "2*3", and
					// "divided by" is matched as "dividedby".
					toEval = toEval.replaceAll(" ", "");
					toEval = toEval.replaceAll("(?i)times", "*");
					toEval = toEval.replaceAll("(?i)multipliedby", "*");
					// Example: "10 divided by 4" becomes "10dividedby4", then "10/4".
					toEval = toEval.replaceAll("(?i)dividedby", "/");
					toEval = toEval.replaceAll("(?i)plus", "+");
					toEval = toEval.replaceAll("(?i)minus", "-");
					// Pi is replaced before e, and the words containing the letter e ("times",
					// "dividedby", "minus") are replaced before the single letter. Reordering
					// these lines would break those words up.
					toEval = toEval.replaceAll("(?i)pi", "3.141592653589793");
					toEval = toEval.replaceAll("(?i)e", "2.718281828459045");
					// null means "no result"; it is passed unchanged to answerCalculation, which
					// receives the question text separately.
					String answer = null;
					try {
						// Only plain arithmetic is handed to the script engine
						answer = toEval.matches("[0-9.+\\-*/%()]*") ? "" + javascript.eval(toEval) : null;
					} catch (ScriptException e1) {
						// An expression that passes the character check but does not parse, such
						// as "2+*3", throws ScriptException and also ends as a null answer.
						// Successful results are turned into text with "" +.
						answer = null;
					}
					// Bots are picked by random index with no tempBotNames check, so the same bot
					// can answer on more than one pass. nextInt(3) + 1 gives 1 to 3 each time the
					// loop condition is tested.
					for (int i = 0; i < PluginMain.random.nextInt(3) + 1; i++) {
						botUtils.getBots().get(PluginMain.random.nextInt(botUtils.getBots().size()))
								.answerCalculation(s.substring(7, s.length()), answer, p.getName());
					}
					return;
				} else if (s.startsWith("what is") && s.length() > (8)) {
					// Eight is the length of "what is ". This branch differs from the one above
					// only in the prefix it strips; the "what is your favourite colour" question
					// was already taken earlier.
					String toEval = s.substring(8, s.length());
					toEval = toEval.replaceAll(" ", "");
					toEval = toEval.replaceAll("(?i)times", "*");
					toEval = toEval.replaceAll("(?i)multipliedby", "*");
					toEval = toEval.replaceAll("(?i)dividedby", "/");
					toEval = toEval.replaceAll("(?i)plus", "+");
					toEval = toEval.replaceAll("(?i)minus", "-");
					toEval = toEval.replaceAll("(?i)pi", "3.141592653589793");
					toEval = toEval.replaceAll("(?i)e", "2.718281828459045");
					String answer = null;
					try {
						answer = toEval.matches("[0-9.+\\-*/%()]*") ? "" + javascript.eval(toEval) : null;
					} catch (ScriptException e1) {
						answer = null;
					}
					for (int i = 0; i < PluginMain.random.nextInt(3) + 1; i++) {
						botUtils.getBots().get(PluginMain.random.nextInt(botUtils.getBots().size()))
								.answerCalculation(s.substring(8, s.length()), answer, p.getName());
					}
					return;
				} else if (s.startsWith("calculate") && s.length() > (10)) {
					// Ten is the length of "calculate ". Unlike the two "what" forms, the reply
					// goes to distinct bots chosen through tempBotNames.
					String toEval = s.substring(10, s.length());
					toEval = toEval.replaceAll(" ", "");
					toEval = toEval.replaceAll("(?i)times", "*");
					toEval = toEval.replaceAll("(?i)multipliedby", "*");
					toEval = toEval.replaceAll("(?i)dividedby", "/");
					toEval = toEval.replaceAll("(?i)plus", "+");
					toEval = toEval.replaceAll("(?i)minus", "-");
					toEval = toEval.replaceAll("(?i)pi", "3.141592653589793");
					toEval = toEval.replaceAll("(?i)e", "2.718281828459045");
					String answer = null;
					try {
						answer = toEval.matches("[0-9.+\\-*/%()]*") ? "" + javascript.eval(toEval) : null;
					} catch (ScriptException e1) {
						answer = null;
					}
					// The text after the prefix is passed as typed (lower-cased and without
					// punctuation), not the rewritten toEval, so the bot sees "2 times 3" rather
					// than "2*3".
					if (botUtils.getBots().size() >= 3) {
						for (int i = 0; i < PluginMain.getRandomNumberInRange(1, 3); i++) {
							Bot bot = botUtils.getRandomBot();
							while (tempBotNames.contains(bot.getName())) {
								bot = botUtils.getRandomBot();
							}
							bot.answerCalculation(s.substring(10, s.length()), answer, p.getName());
							tempBotNames.add(bot.getName());
						}
						return;
					} else if (botUtils.getBots().size() == 2) {
						for (int i = 0; i < PluginMain.getRandomNumberInRange(1, 2); i++) {
							Bot bot = botUtils.getRandomBot();
							while (tempBotNames.contains(bot.getName())) {
								bot = botUtils.getRandomBot();
							}
							bot.answerCalculation(s.substring(10, s.length()), answer, p.getName());
							tempBotNames.add(bot.getName());
						}
						return;
					} else {
						botUtils.getBots().get(0).answerCalculation(s.substring(10, s.length()), answer, p.getName());
						return;
					}
				} else if (s.equals("hi") || s.equals("hello") || s.equals("yo") || s.equals("sup")) {
					// Only exact one-word greetings match here; "hi <name>" and other longer
					// greetings are left to later branches.
					if (botUtils.getBots().size() >= 3) {
						for (int i = 0; i < PluginMain.getRandomNumberInRange(1, 3); i++) {
							Bot bot = botUtils.getRandomBot();
							while (tempBotNames.contains(bot.getName())) {
								bot = botUtils.getRandomBot();
							}
							bot.sayHello(p.getName());
							tempBotNames.add(bot.getName());
						}
						return;
					} else if (botUtils.getBots().size() == 2) {
						for (int i = 0; i < PluginMain.getRandomNumberInRange(1, 2); i++) {
							Bot bot = botUtils.getRandomBot();
							while (tempBotNames.contains(bot.getName())) {
								bot = botUtils.getRandomBot();
							}
							bot.sayHello(p.getName());
							tempBotNames.add(bot.getName());
						}
						return;
					} else {
						botUtils.getBots().get(0).sayHello(p.getName());
						return;
					}
				} else if (s.equals("hi guys") || s.equals("hello guys") || s.equals("yo guys") || s.equals("sup guys")) {
					// A greeting to "guys": with three or two bots every bot greets once, and with
					// more bots the range starts at 3.
					if (botUtils.getBots().size() >= 6) {
						for (int i = 0; i < PluginMain.getRandomNumberInRange(3, 6); i++) {
							Bot bot = botUtils.getRandomBot();
							while (tempBotNames.contains(bot.getName())) {
								bot = botUtils.getRandomBot();
							}
							bot.sayHello(p.getName());
							tempBotNames.add(bot.getName());
						}
						return;
					} else if (botUtils.getBots().size() == 5) {
						for (int i = 0; i < PluginMain.getRandomNumberInRange(3, 5); i++) {
							Bot bot = botUtils.getRandomBot();
							while (tempBotNames.contains(bot.getName())) {
								bot = botUtils.getRandomBot();
							}
							bot.sayHello(p.getName());
							tempBotNames.add(bot.getName());
						}
						return;
					} else if (botUtils.getBots().size() == 4) {
						for (int i = 0; i < PluginMain.getRandomNumberInRange(3, 4); i++) {
							Bot bot = botUtils.getRandomBot();
							while (tempBotNames.contains(bot.getName())) {
								bot = botUtils.getRandomBot();
							}
							bot.sayHello(p.getName());
							tempBotNames.add(bot.getName());
						}
						return;
					} else if (botUtils.getBots().size() == 3) {
						// Fixed three passes over exactly three bots, so each bot greets once.
						for (int i = 0; i < 3; i++) {
							Bot bot = botUtils.getRandomBot();
							while (tempBotNames.contains(bot.getName())) {
								bot = botUtils.getRandomBot();
							}
							bot.sayHello(p.getName());
							tempBotNames.add(bot.getName());
						}
						return;
					} else if (botUtils.getBots().size() == 2) {
						for (int i = 0; i < 2; i++) {
							Bot bot = botUtils.getRandomBot();
							while (tempBotNames.contains(bot.getName())) {
								bot = botUtils.getRandomBot();
							}
							bot.sayHello(p.getName());
							tempBotNames.add(bot.getName());
						}
						return;
					} else {
						botUtils.getBots().get(0).sayHello(p.getName());
						return;
					}
				} else if (s.equals("hi everyone") || s.equals("hello everyone") || s.equals("yo everyone")
						|| s.equals("sup everyone") || s.equals("hi everybody") || s.equals("hello everybody")
						|| s.equals("yo everybody") || s.equals("sup everybody") || s.equals("hi world")
						|| s.equals("hello world") || s.equals("yo world") || s.equals("sup world")
						|| s.equals("hi people") || s.equals("hello people") || s.equals("yo people")
						|| s.equals("sup people")) {
					// Sixteen exact phrases (four greetings times "everyone", "everybody", "world"
					// and "people") are answered by drawing bots by index with replacement over
					// the range 5 to 11. The number of greetings is therefore not capped by the
					// bot count, and a bot may greet more than once.
					for (int i = 0; i < PluginMain.getRandomNumberInRange(5, 11); i++) {
						botUtils.getBots().get(PluginMain.random.nextInt(botUtils.getBots().size())).sayHello(p.getName());
					}
					return;
				} else if (botUtils.getBotByName(w) != null) {
					// A first word that names a bot addresses that bot. The rest of the line
					// selects the answer, and anything unrecognised goes to answerWhat.
					Bot bot = botUtils.getBotByName(w);
					// The greeting comes after the name here, as in "<name> hi"; the reverse order
					// is the branch after this block.
					if (w1.equals("hi") || w1.equals("hello") || w1.equals("yo") || w1.equals("sup")) {
						bot.sayHello(p.getName());
						return;
					} else if ((w1.equals("are") && w2.equals("you") && w3.equals("real"))
							|| (w1.equals("are") && w2.equals("you") && w3.equals("even") && w4.equals("real"))) {
						bot.answerAreYouReal();
						return;
					} else if (w1.equals("are") && w2.equals("you")
							&& (w3.equals("stupid") || w3.equals("idiot") || w3.equals("dumb"))) {
						bot.answerAreYouStupid();
						return;
					} else if ((w1.equals("who") && w2.equals("is") && (w3.equals("owner") || w3.equals("founder") || w3.equals("admin")))
							|| (w1.equals("who") && w2.equals("is") && w3.equals("the") && (w4.equals("owner") || w4.equals("founder") || w4.equals("admin")))) {
						bot.answerWhoIsTheFounder(p.getName());
						return;
					} else if ((w1.equals("you") && w2.equals("are") && w3.equals("smart"))
							|| (w1.equals("you") && w2.equals("are") && w3.equals("very") && w4.equals("smart"))
							|| (w1.equals("you're") && w2.equals("smart"))
							|| (w1.equals("you're") && w2.equals("very") && w3.equals("smart"))) {
						bot.thankPlayer(p.getName());
						return;
					} else if ((w1.equals("what's") && w2.equals("your") && (w3.equals("favorite") || w3.equals("favourite"))
							&& (w4.equals("color") || w4.equals("colour")))
							|| (w1.equals("what") && w2.equals("is") && w3.equals("your") && (w4.equals("favorite") || w4.equals("favourite"))
									&& (w5.equals("color") || w5.equals("colour")))) {
						bot.answerFavoriteColor(p.getName());
						return;
					} else if (w1.equals("are") && w2.equals("you") && w3.equals("a")
							&& (w4.equals("boy") || w4.equals("male")) && w5.equals("or") && w6.equals("a")
							&& (w7.equals("girl") || w7.equals("female"))) {
						bot.answerAreYouBoyOrGirl(p.getName());
						return;
					} else if (w1.equals("calculate") && s.length() > (w.length() + w1.length() + 2)) {
						// The offset skips the bot name, "calculate" and the two spaces after
						// them. For a five-letter name it is 5 + 9 + 2 = 16, which leaves "4 minus
						// 1"; that becomes "4-1" and evaluates to 3.
						String toEval = s.substring(w.length() + w1.length() + 2, s.length());
						toEval = toEval.replaceAll(" ", "");
						toEval = toEval.replaceAll("(?i)times", "*");
						toEval = toEval.replaceAll("(?i)multipliedby", "*");
						toEval = toEval.replaceAll("(?i)dividedby", "/");
						toEval = toEval.replaceAll("(?i)plus", "+");
						toEval = toEval.replaceAll("(?i)minus", "-");
						toEval = toEval.replaceAll("(?i)pi", "3.141592653589793");
						toEval = toEval.replaceAll("(?i)e", "2.718281828459045");
						String answer = null;
						try {
							answer = toEval.matches("[0-9.+\\-*/%()]*") ? "" + javascript.eval(toEval) : null;
						} catch (ScriptException e1) {
							answer = null;
						}
						bot.answerCalculation(s.substring(w.length() + w1.length() + 2, s.length()), answer,
								p.getName());
						return;
					} else if (w1.equals("what's") && s.length() > (w.length() + w1.length() + 2)) {
						// Same offset rule with "what's" (six characters): a five-letter name
						// gives 5 + 6 + 2 = 13.
						String toEval = s.substring(w.length() + w1.length() + 2, s.length());
						toEval = toEval.replaceAll(" ", "");
						toEval = toEval.replaceAll("(?i)times", "*");
						toEval = toEval.replaceAll("(?i)multipliedby", "*");
						toEval = toEval.replaceAll("(?i)dividedby", "/");
						toEval = toEval.replaceAll("(?i)plus", "+");
						toEval = toEval.replaceAll("(?i)minus", "-");
						toEval = toEval.replaceAll("(?i)pi", "3.141592653589793");
						toEval = toEval.replaceAll("(?i)e", "2.718281828459045");
						String answer = null;
						try {
							answer = toEval.matches("[0-9.+\\-*/%()]*") ? "" + javascript.eval(toEval) : null;
						} catch (ScriptException e1) {
							answer = null;
						}
						bot.answerCalculation(s.substring(w.length() + w1.length() + 2, s.length()), answer,
								p.getName());
						return;
					} else {
						// Any other text after a bot's name is answered by that bot alone.
						bot.answerWhat(p);
						return;
					}
				} else if ((w.equals("hi") || w.equals("hello") || w.equals("yo") || w.equals("sup"))
						&& (botUtils.getBotByName(w1) != null)) {
					// A greeting word followed by a bot name greets from that bot. A greeting
					// followed by anything else reaches the general greeting branch further down.
					Bot bot = botUtils.getBotByName(w1);
					bot.sayHello(p.getName());
					return;
				} else if (w.equals("are") && w1.equals("you") && w2.equals("real")) {
					// After "are you real", w3 decides the target: "guys" asks several bots with
					// repeats allowed, a bot name asks that bot, and anything else falls to the
					// distinct-bot reply below.
					if (w3.equals("guys")) {
						// Bots are drawn by index with replacement, so one bot can answer more
						// than once.
						for (int i = 0; i < PluginMain.getRandomNumberInRange(3, 6); i++) {
							botUtils.getBots().get(PluginMain.random.nextInt(botUtils.getBots().size()))
									.answerAreYouReal();
						}
						return;
					} else if (botUtils.getBotByName(w3) != null) {
						Bot bot = botUtils.getBotByName(w3);
						bot.answerAreYouReal();
						return;
					}
					// No group word and no bot name, including a bare "are you real".
					if (botUtils.getBots().size() >= 3) {
						for (int i = 0; i < PluginMain.getRandomNumberInRange(1, 3); i++) {
							Bot bot = botUtils.getRandomBot();
							while (tempBotNames.contains(bot.getName())) {
								bot = botUtils.getRandomBot();
							}
							bot.answerAreYouReal();
							tempBotNames.add(bot.getName());
						}
						return;
					} else if (botUtils.getBots().size() == 2) {
						for (int i = 0; i < PluginMain.getRandomNumberInRange(1, 2); i++) {
							Bot bot = botUtils.getRandomBot();
							while (tempBotNames.contains(bot.getName())) {
								bot = botUtils.getRandomBot();
							}
							bot.answerAreYouReal();
							tempBotNames.add(bot.getName());
						}
						return;
					} else {
						botUtils.getBots().get(0).answerAreYouReal();
						return;
					}
				} else if (w.equals("guys") && !(w1.equals("are") && w2.equals("you")
						&& (w3.equals("stupid") || w3.equals("idiot") || w3.equals("dumb")))) {
					// The guard on this else-if sends "guys are you stupid/idiot/dumb" past this
					// branch to its own handler below. Every other line opening with "guys" ends
					// inside this branch, with answerWhat as the fallback.
					if ((w1.equals("are") && w2.equals("you") && w3.equals("real"))
							|| (w1.equals("are") && w2.equals("you") && w3.equals("even") && w4.equals("real"))) {
						for (int i = 0; i < PluginMain.getRandomNumberInRange(3, 6); i++) {
							// getRandomBot is called with no tempBotNames check, so repeats are
							// possible here.
							botUtils.getRandomBot().answerAreYouReal();
						}
						return;
					} else if (w1.equals("calculate") && s.length() > 15) {
						// Fifteen is the length of "guys calculate ". "guys calculate 6 times 7"
						// leaves "6 times 7", which evaluates to 42.
						String toEval = s.substring(15, s.length());
						toEval = toEval.replaceAll(" ", "");
						toEval = toEval.replaceAll("(?i)times", "*");
						toEval = toEval.replaceAll("(?i)multipliedby", "*");
						toEval = toEval.replaceAll("(?i)dividedby", "/");
						toEval = toEval.replaceAll("(?i)plus", "+");
						toEval = toEval.replaceAll("(?i)minus", "-");
						toEval = toEval.replaceAll("(?i)pi", "3.141592653589793");
						toEval = toEval.replaceAll("(?i)e", "2.718281828459045");
						String answer = null;
						try {
							answer = toEval.matches("[0-9.+\\-*/%()]*") ? "" + javascript.eval(toEval) : null;
						} catch (ScriptException e1) {
							answer = null;
						}
						// Distinct bots answer, using the same size ladder as the group
						// favourite-colour replies.
						if (botUtils.getBots().size() >= 6) {
							for (int i = 0; i < PluginMain.getRandomNumberInRange(3, 6); i++) {
								Bot bot = botUtils.getRandomBot();
								while (tempBotNames.contains(bot.getName())) {
									bot = botUtils.getRandomBot();
								}
								bot.answerCalculation(s.substring(15, s.length()), answer, p.getName());
								tempBotNames.add(bot.getName());
							}
							return;
						} else if (botUtils.getBots().size() == 5) {
							for (int i = 0; i < PluginMain.getRandomNumberInRange(3, 5); i++) {
								Bot bot = botUtils.getRandomBot();
								while (tempBotNames.contains(bot.getName())) {
									bot = botUtils.getRandomBot();
								}
								bot.answerCalculation(s.substring(15, s.length()), answer, p.getName());
								tempBotNames.add(bot.getName());
							}
							return;
						} else if (botUtils.getBots().size() == 4) {
							for (int i = 0; i < PluginMain.getRandomNumberInRange(3, 4); i++) {
								Bot bot = botUtils.getRandomBot();
								while (tempBotNames.contains(bot.getName())) {
									bot = botUtils.getRandomBot();
								}
								bot.answerCalculation(s.substring(15, s.length()), answer, p.getName());
								tempBotNames.add(bot.getName());
							}
							return;
						} else if (botUtils.getBots().size() == 3) {
							for (int i = 0; i < 3; i++) {
								Bot bot = botUtils.getRandomBot();
								while (tempBotNames.contains(bot.getName())) {
									bot = botUtils.getRandomBot();
								}
								bot.answerCalculation(s.substring(15, s.length()), answer, p.getName());
								tempBotNames.add(bot.getName());
							}
							return;
						} else if (botUtils.getBots().size() == 2) {
							for (int i = 0; i < 2; i++) {
								Bot bot = botUtils.getRandomBot();
								while (tempBotNames.contains(bot.getName())) {
									bot = botUtils.getRandomBot();
								}
								bot.answerCalculation(s.substring(15, s.length()), answer, p.getName());
								tempBotNames.add(bot.getName());
							}
							return;
						} else {
							botUtils.getBots().get(0).answerCalculation(s.substring(15, s.length()), answer,
									p.getName());
							return;
						}
					} else if ((w1.equals("what's") || w1.equals("whats")) && (w2.equals("your"))
							&& (w3.equals("favorite") || w3.equals("favourite"))
							&& (w4.equals("color") || w4.equals("colour"))
							|| (w1.equals("what")) && (w2.equals("is")) && (w3.equals("your"))
							&& (w4.equals("favorite") || w4.equals("favourite"))
							&& (w5.equals("color") || w5.equals("colour"))) {
						// By Java precedence, && binds tighter than ||, so the condition is either
						// the "what's"/"whats" form or the "what is" form, never a mix of the two.
						if (botUtils.getBots().size() >= 6) {
							for (int i = 0; i < PluginMain.getRandomNumberInRange(3, 6); i++) {
								Bot bot = botUtils.getRandomBot();
								while (tempBotNames.contains(bot.getName())) {
									bot = botUtils.getRandomBot();
								}
								bot.answerFavoriteColor(p.getName());
								tempBotNames.add(bot.getName());
							}
							return;
						} else if (botUtils.getBots().size() == 5) {
							for (int i = 0; i < PluginMain.getRandomNumberInRange(3, 5); i++) {
								Bot bot = botUtils.getRandomBot();
								while (tempBotNames.contains(bot.getName())) {
									bot = botUtils.getRandomBot();
								}
								bot.answerFavoriteColor(p.getName());
								tempBotNames.add(bot.getName());
							}
							return;
						} else if (botUtils.getBots().size() == 4) {
							for (int i = 0; i < PluginMain.getRandomNumberInRange(3, 4); i++) {
								Bot bot = botUtils.getRandomBot();
								while (tempBotNames.contains(bot.getName())) {
									bot = botUtils.getRandomBot();
								}
								bot.answerFavoriteColor(p.getName());
								tempBotNames.add(bot.getName());
							}
							return;
						} else if (botUtils.getBots().size() == 3) {
							for (int i = 0; i < 3; i++) {
								Bot bot = botUtils.getRandomBot();
								while (tempBotNames.contains(bot.getName())) {
									bot = botUtils.getRandomBot();
								}
								bot.answerFavoriteColor(p.getName());
								tempBotNames.add(bot.getName());
							}
							return;
						} else if (botUtils.getBots().size() == 2) {
							for (int i = 0; i < 2; i++) {
								Bot bot = botUtils.getRandomBot();
								while (tempBotNames.contains(bot.getName())) {
									bot = botUtils.getRandomBot();
								}
								bot.answerFavoriteColor(p.getName());
								tempBotNames.add(bot.getName());
							}
							return;
						} else {
							botUtils.getBots().get(0).answerFavoriteColor(p.getName());
							return;
						}
					} else if (w1.equals("are") && w2.equals("you") && w3.equals("a")
							&& (w4.equals("boy") || w4.equals("male")) && w5.equals("or") && w6.equals("a")
							&& (w7.equals("girl") || w7.equals("female"))) {
						// A group boy-or-girl question follows the same size ladder, with distinct
						// bots.
						if (botUtils.getBots().size() >= 6) {
							for (int i = 0; i < PluginMain.getRandomNumberInRange(3, 6); i++) {
								Bot bot = botUtils.getRandomBot();
								while (tempBotNames.contains(bot.getName())) {
									bot = botUtils.getRandomBot();
								}
								bot.answerAreYouBoyOrGirl(p.getName());
								tempBotNames.add(bot.getName());
							}
							return;
						} else if (botUtils.getBots().size() == 5) {
							for (int i = 0; i < PluginMain.getRandomNumberInRange(3, 5); i++) {
								Bot bot = botUtils.getRandomBot();
								while (tempBotNames.contains(bot.getName())) {
									bot = botUtils.getRandomBot();
								}
								bot.answerAreYouBoyOrGirl(p.getName());
								tempBotNames.add(bot.getName());
							}
							return;
						} else if (botUtils.getBots().size() == 4) {
							for (int i = 0; i < PluginMain.getRandomNumberInRange(3, 4); i++) {
								Bot bot = botUtils.getRandomBot();
								while (tempBotNames.contains(bot.getName())) {
									bot = botUtils.getRandomBot();
								}
								bot.answerAreYouBoyOrGirl(p.getName());
								tempBotNames.add(bot.getName());
							}
							return;
						} else if (botUtils.getBots().size() == 3) {
							for (int i = 0; i < 3; i++) {
								Bot bot = botUtils.getRandomBot();
								while (tempBotNames.contains(bot.getName())) {
									bot = botUtils.getRandomBot();
								}
								bot.answerAreYouBoyOrGirl(p.getName());
								tempBotNames.add(bot.getName());
							}
							return;
						} else if (botUtils.getBots().size() == 2) {
							for (int i = 0; i < 2; i++) {
								Bot bot = botUtils.getRandomBot();
								while (tempBotNames.contains(bot.getName())) {
									bot = botUtils.getRandomBot();
								}
								bot.answerAreYouBoyOrGirl(p.getName());
								tempBotNames.add(bot.getName());
							}
							return;
						} else {
							botUtils.getBots().get(0).answerAreYouBoyOrGirl(p.getName());
							return;
						}
					}
					// Any other line starting with "guys" gets answerWhat from several distinct
					// bots.
					if (botUtils.getBots().size() >= 6) {
						for (int i = 0; i < PluginMain.getRandomNumberInRange(3, 6); i++) {
							Bot bot = botUtils.getRandomBot();
							while (tempBotNames.contains(bot.getName())) {
								bot = botUtils.getRandomBot();
							}
							bot.answerWhat(p);
							tempBotNames.add(bot.getName());
						}
						return;
					} else if (botUtils.getBots().size() == 5) {
						for (int i = 0; i < PluginMain.getRandomNumberInRange(3, 5); i++) {
							Bot bot = botUtils.getRandomBot();
							while (tempBotNames.contains(bot.getName())) {
								bot = botUtils.getRandomBot();
							}
							bot.answerWhat(p);
							tempBotNames.add(bot.getName());
						}
						return;
					} else if (botUtils.getBots().size() == 4) {
						for (int i = 0; i < PluginMain.getRandomNumberInRange(3, 4); i++) {
							Bot bot = botUtils.getRandomBot();
							while (tempBotNames.contains(bot.getName())) {
								bot = botUtils.getRandomBot();
							}
							bot.answerWhat(p);
							tempBotNames.add(bot.getName());
						}
						return;
					} else if (botUtils.getBots().size() == 3) {
						for (int i = 0; i < 3; i++) {
							Bot bot = botUtils.getRandomBot();
							while (tempBotNames.contains(bot.getName())) {
								bot = botUtils.getRandomBot();
							}
							bot.answerWhat(p);
							tempBotNames.add(bot.getName());
						}
						return;
					} else if (botUtils.getBots().size() == 2) {
						for (int i = 0; i < 2; i++) {
							Bot bot = botUtils.getRandomBot();
							while (tempBotNames.contains(bot.getName())) {
								bot = botUtils.getRandomBot();
							}
							bot.answerWhat(p);
							tempBotNames.add(bot.getName());
						}
						return;
					} else {
						botUtils.getBots().get(0).answerWhat(p);
						return;
					}
				} else if (w.equals("fake")) {
					// Only "fake bot", "fake bots", "fake player" or "fake players" is answered
					// with answerFakePlayers.
					if (w1.equals("bot") || w1.equals("bots") || w1.equals("player") || w1.equals("players")) {
						if (botUtils.getBots().size() >= 3) {
							for (int i = 0; i < PluginMain.getRandomNumberInRange(1, 3); i++) {
								Bot bot = botUtils.getRandomBot();
								while (tempBotNames.contains(bot.getName())) {
									bot = botUtils.getRandomBot();
								}
								bot.answerFakePlayers();
								tempBotNames.add(bot.getName());
							}
							return;
						} else if (botUtils.getBots().size() == 2) {
							for (int i = 0; i < PluginMain.getRandomNumberInRange(1, 2); i++) {
								Bot bot = botUtils.getRandomBot();
								while (tempBotNames.contains(bot.getName())) {
									bot = botUtils.getRandomBot();
								}
								bot.answerFakePlayers();
								tempBotNames.add(bot.getName());
							}
							return;
						} else {
							botUtils.getBots().get(0).answerFakePlayers();
							return;
						}
					} else {
						// Any other line starting with "fake" returns with no reply and never
						// reaches the branches below.
						return;
					}
				} else if (w.equals("hi") || w.equals("hello") || w.equals("yo") || w.equals("sup")) {
					// Catches any line whose first word is a greeting that no earlier branch took,
					// such as "hi there".
					if (botUtils.getBots().size() >= 3) {
						for (int i = 0; i < PluginMain.getRandomNumberInRange(1, 3); i++) {
							Bot bot = botUtils.getRandomBot();
							while (tempBotNames.contains(bot.getName())) {
								bot = botUtils.getRandomBot();
							}
							bot.sayHello(p.getName());
							tempBotNames.add(bot.getName());
						}
						return;
					} else if (botUtils.getBots().size() == 2) {
						for (int i = 0; i < PluginMain.getRandomNumberInRange(1, 2); i++) {
							Bot bot = botUtils.getRandomBot();
							while (tempBotNames.contains(bot.getName())) {
								bot = botUtils.getRandomBot();
							}
							bot.sayHello(p.getName());
							tempBotNames.add(bot.getName());
						}
						return;
					} else {
						botUtils.getBots().get(0).sayHello(p.getName());
						return;
					}
				} else if (w.equals("are") && w1.equals("you")
						&& (w2.equals("stupid") || w2.equals("idiot") || w2.equals("dumb"))
						&& botUtils.getBotByName(w3) != null) {
					// The three "are you stupid" forms are split by w3: a bot name, then anything
					// except "guys", then "guys". The bot-name test must come first because the
					// second form would also accept a name.
					Bot bot = botUtils.getBotByName(w3);
					bot.answerAreYouStupid();
					return;
				} else if (w.equals("are") && w1.equals("you")
						&& (w2.equals("stupid") || w2.equals("idiot") || w2.equals("dumb")) && !w3.equals("guys")) {
					// Covers the bare question and any fourth word that is neither a bot name nor
					// "guys".
					if (botUtils.getBots().size() >= 3) {
						for (int i = 0; i < PluginMain.getRandomNumberInRange(1, 3); i++) {
							Bot bot = botUtils.getRandomBot();
							while (tempBotNames.contains(bot.getName())) {
								bot = botUtils.getRandomBot();
							}
							bot.answerAreYouStupid();
							tempBotNames.add(bot.getName());
						}
						return;
					} else if (botUtils.getBots().size() == 2) {
						for (int i = 0; i < PluginMain.getRandomNumberInRange(1, 2); i++) {
							Bot bot = botUtils.getRandomBot();
							while (tempBotNames.contains(bot.getName())) {
								bot = botUtils.getRandomBot();
							}
							bot.answerAreYouStupid();
							tempBotNames.add(bot.getName());
						}
						return;
					} else {
						botUtils.getBots().get(0).answerAreYouStupid();
						return;
					}
				} else if (w.equals("are") && w1.equals("you")
						&& (w2.equals("stupid") || w2.equals("idiot") || w2.equals("dumb")) && w3.equals("guys")) {
					// Answers with replacement, using the range 3 to 6.
					for (int i = 0; i < PluginMain.getRandomNumberInRange(3, 6); i++) {
						botUtils.getBots().get(PluginMain.random.nextInt(botUtils.getBots().size())).answerAreYouStupid();
					}
					return;
				} else if ((w.equals("guys") && w1.equals("are") && w2.equals("you")
						&& (w3.equals("stupid") || w3.equals("idiot") || w3.equals("dumb")))) {
					// Reached only because the general "guys" branch above excludes this phrasing;
					// replies are drawn with replacement.
					for (int i = 0; i < PluginMain.getRandomNumberInRange(3, 6); i++) {
						botUtils.getBots().get(PluginMain.random.nextInt(botUtils.getBots().size())).answerAreYouStupid();
					}
					return;
				} else if ((w.equals("who") && w1.equals("is")
						&& (w2.equals("owner") || w2.equals("founder") || w2.equals("admin")))
						|| (w.equals("who") && w1.equals("is") && w2.equals("the") && (w3.equals("owner")
								|| w3.equals("founder") || w3.equals("admin")))
						|| (w3.equals("server") && (w4.equals("owner") || w4.equals("founder") || w4.equals("admin")))) {
					// The third alternative checks only w3 and w4, so any line whose fourth and
					// fifth words are "server owner", "server founder" or "server admin" matches,
					// such as "who is the server owner" or "where is the server admin".
					if (botUtils.getBots().size() >= 3) {
						for (int i = 0; i < PluginMain.getRandomNumberInRange(1, 3); i++) {
							Bot bot = botUtils.getRandomBot();
							while (tempBotNames.contains(bot.getName())) {
								bot = botUtils.getRandomBot();
							}
							bot.answerWhoIsTheFounder(p.getName());
							tempBotNames.add(bot.getName());
						}
						return;
					} else if (botUtils.getBots().size() == 2) {
						for (int i = 0; i < PluginMain.getRandomNumberInRange(1, 2); i++) {
							Bot bot = botUtils.getRandomBot();
							while (tempBotNames.contains(bot.getName())) {
								bot = botUtils.getRandomBot();
							}
							bot.answerWhoIsTheFounder(p.getName());
							tempBotNames.add(bot.getName());
						}
						return;
					} else {
						botUtils.getBots().get(0).answerWhoIsTheFounder(p.getName());
						return;
					}
				} else if (w.equals("you") && w1.equals("are") && w2.equals("very") && w3.equals("smart")
						&& botUtils.getBotByName(w4) != null) {
					// The "very smart" forms put the bot name one word later than the plain forms,
					// so each form needs its own branch with its own slot.
					Bot bot = botUtils.getBotByName(w4);
					bot.thankPlayer(p.getName());
					return;
				} else if (w.equals("you") && w1.equals("are") && w2.equals("smart") && botUtils.getBotByName(w3) != null) {
					Bot bot = botUtils.getBotByName(w3);
					bot.thankPlayer(p.getName());
					return;
				} else if (w.equals("you're") && w1.equals("very") && w2.equals("smart")
						&& botUtils.getBotByName(w3) != null) {
					Bot bot = botUtils.getBotByName(w3);
					bot.thankPlayer(p.getName());
					return;
				} else if (w.equals("you're") && w1.equals("smart") && botUtils.getBotByName(w2) != null) {
					Bot bot = botUtils.getBotByName(w2);
					bot.thankPlayer(p.getName());
					return;
				} else if (w.equals("are") && w1.equals("you") && w2.equals("a") && (w3.equals("boy") || w3.equals("male"))
						&& w4.equals("or") && w5.equals("a") && (w6.equals("girl") || w6.equals("female"))
						&& botUtils.getBotByName(w7) != null) {
					// The bot-name form and the "guys" form must come before the general form at
					// the end. That one ignores w7, so if it came earlier it would take these
					// lines too.
					Bot bot = botUtils.getBotByName(w7);
					bot.answerAreYouBoyOrGirl(p.getName());
					return;
				} else if (w.equals("are") && w1.equals("you") && w2.equals("a") && (w3.equals("boy") || w3.equals("male"))
						&& w4.equals("or") && w5.equals("a") && (w6.equals("girl") || w6.equals("female"))
						&& w7.equals("guys")) {
					// Seven words followed by "guys" ask the group, using the same size ladder as
					// the other group replies.
					if (botUtils.getBots().size() >= 6) {
						for (int i = 0; i < PluginMain.getRandomNumberInRange(3, 6); i++) {
							Bot bot = botUtils.getRandomBot();
							while (tempBotNames.contains(bot.getName())) {
								bot = botUtils.getRandomBot();
							}
							bot.answerAreYouBoyOrGirl(p.getName());
							tempBotNames.add(bot.getName());
						}
						return;
					} else if (botUtils.getBots().size() == 5) {
						for (int i = 0; i < PluginMain.getRandomNumberInRange(3, 5); i++) {
							Bot bot = botUtils.getRandomBot();
							while (tempBotNames.contains(bot.getName())) {
								bot = botUtils.getRandomBot();
							}
							bot.answerAreYouBoyOrGirl(p.getName());
							tempBotNames.add(bot.getName());
						}
						return;
					} else if (botUtils.getBots().size() == 4) {
						for (int i = 0; i < PluginMain.getRandomNumberInRange(3, 4); i++) {
							Bot bot = botUtils.getRandomBot();
							while (tempBotNames.contains(bot.getName())) {
								bot = botUtils.getRandomBot();
							}
							bot.answerAreYouBoyOrGirl(p.getName());
							tempBotNames.add(bot.getName());
						}
						return;
					} else if (botUtils.getBots().size() == 3) {
						for (int i = 0; i < 3; i++) {
							Bot bot = botUtils.getRandomBot();
							while (tempBotNames.contains(bot.getName())) {
								bot = botUtils.getRandomBot();
							}
							bot.answerAreYouBoyOrGirl(p.getName());
							tempBotNames.add(bot.getName());
						}
						return;
					} else if (botUtils.getBots().size() == 2) {
						for (int i = 0; i < 2; i++) {
							Bot bot = botUtils.getRandomBot();
							while (tempBotNames.contains(bot.getName())) {
								bot = botUtils.getRandomBot();
							}
							bot.answerAreYouBoyOrGirl(p.getName());
							tempBotNames.add(bot.getName());
						}
						return;
					} else {
						botUtils.getBots().get(0).answerAreYouBoyOrGirl(p.getName());
						return;
					}
				} else if (w.equals("are") && w1.equals("you") && w2.equals("a") && (w3.equals("boy") || w3.equals("male"))
						&& w4.equals("or") && w5.equals("a") && (w6.equals("girl") || w6.equals("female"))) {
					// Reached when the eighth word is missing or is neither a bot name nor "guys".
					if (botUtils.getBots().size() >= 3) {
						for (int i = 0; i < PluginMain.getRandomNumberInRange(1, 3); i++) {
							Bot bot = botUtils.getRandomBot();
							while (tempBotNames.contains(bot.getName())) {
								bot = botUtils.getRandomBot();
							}
							bot.answerAreYouBoyOrGirl(p.getName());
							tempBotNames.add(bot.getName());
						}
						return;
					} else if (botUtils.getBots().size() == 2) {
						for (int i = 0; i < PluginMain.getRandomNumberInRange(1, 2); i++) {
							Bot bot = botUtils.getRandomBot();
							while (tempBotNames.contains(bot.getName())) {
								bot = botUtils.getRandomBot();
							}
							bot.answerAreYouBoyOrGirl(p.getName());
							tempBotNames.add(bot.getName());
						}
						return;
					} else {
						botUtils.getBots().get(0).answerAreYouBoyOrGirl(p.getName());
						return;
					}
				} else {
					// Lines that match no phrase get no reply.
					return;
				}
			} else {
				// Reached in an excluded world, or when there is no bot to answer.
				return;
			}
		} else {
			// Reached when "ai.can-answer-player-questions" is false or missing.
			return;
		}
	}
}
