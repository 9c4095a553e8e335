/*
 * Models one chat bot that posts canned chat lines as if a player had typed them. Each Bot takes
 * its name, personality, typing speed, UUID, favorite color and gender from the shared BotUtils
 * when built. Each reply method picks a line by personality and a random index (or from the
 * config, in answer) and hands it to the Bukkit scheduler with a delay of typingSpeed times the
 * text length over 24, plus a reaction time. When the task runs, sendBotMessageToPlayers formats
 * the line with BotUtils.getChatFormat, sends it to players outside excluded worlds who hold the
 * chat permission or are op, and can log it to the console.
 */
package com.renrovia.minkizz.bots;

import com.renrovia.minkizz.PluginMain;
import com.renrovia.minkizz.listeners.MainListeners;

import java.util.List;
import java.util.UUID;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.api.connection.ProxiedPlayer;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class Bot {

	/**
	 * Compared with other bots' names in answerWhat and answerCalculation so that this bot is not
	 * picked for the placeholder, and put as-is into the death message.
	 */
	private String name;
	private String personality;
	/**
	 * Per-character delay weight: each schedule multiplies it by the message length and divides by
	 * 24 with integer division, so at speed 27 a 10-character line adds 270/24 = 11 ticks.
	 */
	private long typingSpeed;
	private UUID uuid;
	/**
	 * Read from PluginMain.botUtils as each Bot is built; field initializers run before the
	 * constructor bodies, so that reference must already be set or the first generate call throws
	 * NullPointerException.
	 */
	private BotUtils botUtils = PluginMain.botUtils;
	private String favoriteColor = "";
	private String gender = "";

	/**
	 * Every attribute comes from botUtils here; the other two constructors differ only in taking
	 * the name, or the name and personality, from the caller.
	 */
	public Bot() {
		this.name = botUtils.generateName();
		this.personality = botUtils.generatePersonality();
		this.typingSpeed = PluginMain.getRandomNumberInRange(27, 42);
		this.uuid = botUtils.generateUUID();
		this.favoriteColor = botUtils.generateColor();
		this.gender = botUtils.generateGender();
	}
	
	public Bot(String name) {
		this.name = name;
		this.personality = botUtils.generatePersonality();
		this.typingSpeed = PluginMain.getRandomNumberInRange(27, 42);
		this.uuid = botUtils.generateUUID();
		this.favoriteColor = botUtils.generateColor();
		this.gender = botUtils.generateGender();
	}

	/**
	 * The personality is stored as given and must not be null, since every reply calls equals on
	 * it; the hard-coded replies match it case-sensitively against SILENT, POLITE,
	 * KING_OF_COMMUNITY, IDIOT, GAMER, RAGEQUITTER and MEDIUM_YOUTUBER.
	 */
	public Bot(String name, String personality) {
		this.name = name;
		this.personality = personality;
		this.typingSpeed = PluginMain.getRandomNumberInRange(27, 42);
		this.uuid = botUtils.generateUUID();
		this.favoriteColor = botUtils.generateColor();
		this.gender = botUtils.generateGender();
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPersonality() {
		return personality;
	}

	public void setPersonality(String personality) {
		this.personality = personality;
	}

	public UUID getUUID() {
		return this.uuid;
	}

	public void setUUID(UUID uuid) {
		this.uuid = uuid;
	}

	public long getTypingSpeed() {
		return typingSpeed;
	}

	public void setTypingSpeed(long typingSpeed) {
		this.typingSpeed = typingSpeed;
	}

	public String getFavoriteColor() {
		return favoriteColor;
	}

	public void setFavoriteColor(String favoriteColor) {
		this.favoriteColor = favoriteColor;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}
	
	/**
	 * The text comes from botUtils.generateDiscussion, which is given this bot, and is fixed
	 * before scheduling, so the delay and the sent text use the same string.
	 */
	public void discuss() {
		
		if (!this.personality.equals("SILENT")) {
			final String msg = botUtils.generateDiscussion(this);
			
			// runTaskLater counts the delay in server ticks, and the task runs later on the main
			// server thread.
			Bukkit.getScheduler().runTaskLater(PluginMain.instance, new Runnable() {
				@Override
				public void run() {
					sendBotMessageToPlayers(msg, false);
				}
				
			}, ((typingSpeed*msg.length())/24)+BotUtils.REACTION_TIME);
		}
		
	}
	
	public void answerFakePlayers() {
		if (!this.personality.equals("SILENT")) {
			// This empty default stays when the personality matches none of the six branches, and
			// that empty text is still scheduled, after REACTION_TIME ticks alone because its
			// length is zero.
			String msg = "";
			// nextInt(2) yields only 0 or 1, one index per canned line, so the else-if on 1
			// matches whenever the first test fails.
			int i = PluginMain.random.nextInt(2);
			
			if (this.personality.equals("POLITE")) {
				if (i == 0) msg = "What let you think that we are fake players ?";
				else if (i == 1) msg = "We can talk, move, we have a Mojang account, I don't understand why we are called \"fake players\".";
			} else if (this.personality.equals("KING_OF_COMMUNITY")) {
				if (i == 0) msg = "Lol we're real players.";
				else if (i == 1) msg = "We're real players and you are fake !";
			} else if (this.personality.equals("IDIOT")) {
				if (i == 0) msg = "No there are no superstars in this server.";
				else if (i == 1) msg = "There are no real players on this server.";
			} else if (this.personality.equals("GAMER")) {
				if (i == 0) msg = "Sure there are real players !";
				else if (i == 1) msg = "... Are you serious ?";
			} else if (this.personality.equals("RAGEQUITTER")) {
				if (i == 0) msg = "Idiot YES I'm real !";
				else if (i == 1) msg = "I'm real and you're hacker !";
			} else if (this.personality.equals("MEDIUM_YOUTUBER")) {
				if (i == 0) msg = "We are all real players.";
				else if (i == 1) msg = "We are smart enough to talk, so yes !";
			}
			
			// A final copy is needed because msg is reassigned above and so cannot be captured by
			// the anonymous Runnable.
			final String s = msg;
			Bukkit.getScheduler().runTaskLater(PluginMain.instance, new Runnable() {
				@Override
				public void run() {
					sendBotMessageToPlayers(s, false);
				}
			}, ((typingSpeed*msg.length())/24)+BotUtils.REACTION_TIME);
		}
	}
	
	/**
	 * botName is only the addressee in some lines; favoriteColor is whatever generateColor
	 * returned at construction or setFavoriteColor stored later, inserted verbatim.
	 */
	public void answerFavoriteColor(String botName) {
		if (!this.personality.equals("SILENT")) {
			String msg = "";
			int i = PluginMain.random.nextInt(2);
			
			if (this.personality.equals("POLITE")) {
				if (i == 0) msg = "My favorite color is " + favoriteColor + ".";
				else if (i == 1) msg = botName + ", my favorite color is " + favoriteColor + " !";
			} else if (this.personality.equals("KING_OF_COMMUNITY")) {
				if (i == 0) msg = botName + " it's " + favoriteColor + ".";
				else if (i == 1) msg = favoriteColor + ".";
			} else if (this.personality.equals("IDIOT")) {
				if (i == 0) msg = "It is " + favoriteColor + " " + botName + ".";
				else if (i == 1) msg = botName + " it is " + favoriteColor + ".";
			} else if (this.personality.equals("GAMER")) {
				if (i == 0) msg = botName + " my favorite color is " + favoriteColor + ".";
				else if (i == 1) msg = "My favorite color is " + favoriteColor + " " + botName + ".";
			} else if (this.personality.equals("RAGEQUITTER")) {
				if (i == 0) msg = "It's " + favoriteColor + " !!!";
				else if (i == 1) msg = favoriteColor + " !!";
			} else if (this.personality.equals("MEDIUM_YOUTUBER")) {
				if (i == 0) msg = "Oh, my favorite color is " + favoriteColor + ".";
				else if (i == 1) msg = "Oh " + botName + ", my favorite color is " + favoriteColor + ".";
			}
			
			
			final String s = msg;
			Bukkit.getScheduler().runTaskLater(PluginMain.instance, new Runnable() {
				@Override
				public void run() {
					sendBotMessageToPlayers(s, false);
				}
			}, ((typingSpeed*msg.length())/24)+BotUtils.REACTION_TIME);
			
		}
	}
	
	/**
	 * Chat from bots is shown only to operators or to players holding "renrovia.chat.basic".
	 */
	public static boolean hasPermissionToSeeBotMessages(Player p) {
		if (p.hasPermission("renrovia.chat.basic") || p.isOp()) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Formats the line once per recipient path and delivers it to each eligible player, then
	 * optionally logs it. Only answer passes a config-driven bungeeCord flag; every other caller
	 * passes false.
	 */
	@SuppressWarnings("deprecation")
	private void sendBotMessageToPlayers(String msg, boolean bungeeCord) {
		if (bungeeCord) {
			// The proxy path wraps the formatted text once and reuses that single component for
			// every recipient.
			TextComponent chatFormat = new TextComponent(BotUtils.getChatFormat(this, msg));
			for (ProxiedPlayer player : ProxyServer.getInstance().getPlayers()) {
				// A ProxiedPlayer is no Bukkit Player: the world and permission checks are made on
				// the Bukkit Player of the same name, and one not on this server is skipped.
				Player bukkitPlayer = Bukkit.getPlayerExact(player.getName());
				if (bukkitPlayer != null && !MainListeners.isInExcludedWorld(bukkitPlayer)) {
					if (hasPermissionToSeeBotMessages(bukkitPlayer)) {
						player.sendMessage(ChatMessageType.CHAT, chatFormat);
					}
				}
			}
		} else {
			if (!Bukkit.getOnlinePlayers().isEmpty()) {
				for (Player player : Bukkit.getOnlinePlayers()) {
					// A player in an excluded world, or without the permission and not op, gets
					// nothing; the console log below is written regardless of how many players
					// received the line.
					if (!MainListeners.isInExcludedWorld(player)) {
						if (hasPermissionToSeeBotMessages(player)) {
							player.sendMessage(BotUtils.getChatFormat(this, msg));
						}
					}
				}
			}
		}
		
		// stripColor removes the color codes so the console line is plain text; it is written once
		// per message, even when no player is online.
		if (PluginMain.getLogToConsole()) {
			System.out.println(ChatColor.stripColor(BotUtils.getChatFormat(this, msg)));
		}
	}
	
	/**
	 * Announces this bot's death at once, without scheduling, to every online player. Unlike
	 * sendBotMessageToPlayers it applies no world or permission filter and ignores personality, so
	 * a SILENT bot still produces it.
	 */
	public void die() {
		final String deathFormat = PluginMain.getDeathMessageFormat(this.name);
		
		if (!Bukkit.getOnlinePlayers().isEmpty()) {
			for (Player player : Bukkit.getOnlinePlayers()) {
				player.sendMessage(deathFormat);
			}
		}
		
		if (PluginMain.getLogToConsole()) {
			System.out.println(ChatColor.stripColor(deathFormat));
		}
	}
	
	/**
	 * Sends the caller's text with no personality check. The delay counts the text twice, once at
	 * the given speed and once at this bot's: with speed 30, this bot at 40 and a 12-character
	 * text, that is 360/24 + 480/24 = 15 + 20 = 35 ticks plus REACTION_TIME.
	 */
	public void say(final String msg, long typingSpeed) {
		Bukkit.getScheduler().runTaskLater(PluginMain.instance, new Runnable() {
			@Override
			public void run() {
				sendBotMessageToPlayers(msg, false);
			}
		}, ((typingSpeed*msg.length())/24)+BotUtils.REACTION_TIME+((this.typingSpeed*msg.length())/24));
	}
	
	public String getServerFounder() {
		// A missing general.server-owner key yields the text Unknown; answerWhoIsTheFounder tests
		// for that exact text, so an owner configured as Unknown is treated as not set.
		String sf = PluginMain.instance.getConfig().getString("general.server-owner");
		if (sf == null) {
			sf = "Unknown";
		}
		return sf;
	}
	
	public void thankPlayer(String playerName) {
		if (!this.personality.equals("SILENT")) {
			String msg = "";
			int i = PluginMain.random.nextInt(2);
			
			if (this.personality.equals("POLITE")) {
				if (i == 0) msg = "Thank you very much, " + playerName + ".";
				else if (i == 1) msg = "Thanks a lot, " +playerName + " !";
			} else if (this.personality.equals("KING_OF_COMMUNITY")) {
				if (i == 0) msg = "Thanks " + playerName + " !";
				else if (i == 1) msg = "Thanks.";
			} else if (this.personality.equals("IDIOT")) {
				if (i == 0) msg = "Thank you.";
				else if (i == 1) msg = "Thanks.";
			} else if (this.personality.equals("GAMER")) {
				if (i == 0) msg = "Thank you " + playerName + ".";
				else if (i == 1) msg = "Thanks !";
			} else if (this.personality.equals("RAGEQUITTER")) {
				if (i == 0) msg = "Thank you a lot you're the best !!!";
				else if (i == 1) msg = "Thank you very much you're the best " + playerName + " !!";
			} else if (this.personality.equals("MEDIUM_YOUTUBER")) {
				if (i == 0) msg = "Thank you...";
				else if (i == 1) msg = "Thanks, " + playerName + ".";
			}
			
			final String s = msg;
			Bukkit.getScheduler().runTaskLater(PluginMain.instance, new Runnable() {
				@Override
				public void run() {
					sendBotMessageToPlayers(s, false);
				}
			}, ((typingSpeed*msg.length())/24)+BotUtils.REACTION_TIME);
		}
	}
	
	/**
	 * The founder's name appears only in both POLITE lines and the first GAMER line; the other
	 * personalities say the same things whether or not an owner is configured.
	 */
	public void answerWhoIsTheFounder(String playerName) {
		String sf = this.getServerFounder();
		
		if (sf.equals("Unknown")) {
			if (!this.personality.equals("SILENT")) {
				String msg = "";
				int i = PluginMain.random.nextInt(2);
				
				if (this.personality.equals("POLITE")) {
					if (i == 0) msg = playerName + ", we don't know the server founder, sorry.";
					else if (i == 1) msg = "I think that I don't know the server owner.";
				} else if (this.personality.equals("KING_OF_COMMUNITY")) {
					if (i == 0) msg = "I don't know and I don't care anyways.";
					else if (i == 1) msg = "Go ask someone else.";
				} else if (this.personality.equals("IDIOT")) {
					// The IDIOT lines name whatever bot botUtils.getRandomBot returns, not the
					// configured owner.
					if (i == 0) msg = "The server owner is " + botUtils.getRandomBot().getName() + ".";
					else if (i == 1) msg = "Server founder is " + botUtils.getRandomBot().getName() + ", he have a legendary sword !";
				} else if (this.personality.equals("GAMER")) {
					if (i == 0) msg = "Hmm... I don't know.";
					else if (i == 1) msg = "Hmm... I don't remember, sorry.";
				} else if (this.personality.equals("RAGEQUITTER")) {
					if (i == 0) msg = "I don't care !!";
					else if (i == 1) msg = "Don't annoy me !!!";
				} else if (this.personality.equals("MEDIUM_YOUTUBER")) {
					if (i == 0) msg = "The server founder is me ;)";
					else if (i == 1) msg = "I created this server !";
				}
				
				final String s = msg;
				Bukkit.getScheduler().runTaskLater(PluginMain.instance, new Runnable() {
					@Override
					public void run() {
						sendBotMessageToPlayers(s, false);
					}
				}, ((typingSpeed*msg.length())/24)+BotUtils.REACTION_TIME);
	
			}
		} else {
			if (!this.personality.equals("SILENT")) {
				String msg = "";
				int i = PluginMain.random.nextInt(2);
				
				if (this.personality.equals("POLITE")) {
					if (i == 0) msg = playerName + ", the founder of this server is " + sf + ".";
					else if (i == 1) msg = "The server founder is " + sf + ".";
				} else if (this.personality.equals("KING_OF_COMMUNITY")) {
					if (i == 0) msg = "I don't know and I don't care anyways.";
					else if (i == 1) msg = "Go ask someone else.";
				} else if (this.personality.equals("IDIOT")) {
					if (i == 0) msg = "The server owner is " + botUtils.getRandomBot().getName() + ".";
					else if (i == 1) msg = "Server founder is " +  botUtils.getRandomBot().getName() + ", he have a legendary sword !";
				} else if (this.personality.equals("GAMER")) {
					if (i == 0) msg = "The server owner is " + sf + ", I think.";
					else if (i == 1) msg = "Hmm... I don't remember, sorry.";
				} else if (this.personality.equals("RAGEQUITTER")) {
					if (i == 0) msg = "I don't care !!";
					else if (i == 1) msg = "Don't annoy me !!!";
				} else if (this.personality.equals("MEDIUM_YOUTUBER")) {
					if (i == 0) msg = "The server founder is me ;)";
					else if (i == 1) msg = "I created this server !";
				}
				
				final String s = msg;
				Bukkit.getScheduler().runTaskLater(PluginMain.instance, new Runnable() {
					@Override
					public void run() {
						sendBotMessageToPlayers(s, false);
					}
				}, ((typingSpeed*msg.length())/24)+BotUtils.REACTION_TIME);
	
			}
		}
		
	}
	
	public void answerAreYouStupid() {
		if (!this.personality.equals("SILENT")) {
			String msg = "";
			int i = PluginMain.random.nextInt(2);
			
			if (this.personality.equals("POLITE")) {
				if (i == 0) msg = "Maybe... It's up to you to decide if I'm stupid or not !";
				else if (i == 1) msg = "I don't think so, but it's up to you to decide.";
			} else if (this.personality.equals("KING_OF_COMMUNITY")) {
				if (i == 0) msg = "I'm not stupid and you're stupid.";
				else if (i == 1) msg = "I'm not stupid.";
			} else if (this.personality.equals("IDIOT")) {
				if (i == 0) msg = "No I'm not stupid idiot.";
				else if (i == 1) msg = "You're dumb or what !! I'm not stupid !!!";
			} else if (this.personality.equals("GAMER")) {
				if (i == 0) msg = "No ! I'm not stupid !";
				else if (i == 1) msg = "You're stupid and not me !";
			} else if (this.personality.equals("RAGEQUITTER")) {
				if (i == 0) msg = "NOOO !!!! I'm NOT stupid !!!";
				else if (i == 1) msg = "I'm NOT stupid !!! Ok !!!";
			} else if (this.personality.equals("MEDIUM_YOUTUBER")) {
				if (i == 0) msg = "A lot of people say that I'm smart. It's because I'm smart ;)";
				else if (i == 1) msg = "Everyone say I'm smart, so I'm smart.";
			}
			
			final String s = msg;
			Bukkit.getScheduler().runTaskLater(PluginMain.instance, new Runnable() {
				@Override
				public void run() {
					sendBotMessageToPlayers(s, false);
				}
			}, ((typingSpeed*msg.length())/24)+BotUtils.REACTION_TIME);

		}
	}
	
	public void answerAreYouReal() {
		if (!this.personality.equals("SILENT")) {
			String msg = "";
			int i = PluginMain.random.nextInt(2);
			
			if (this.personality.equals("POLITE")) {
				if (i == 0) msg = "Sure I am real !";
				else if (i == 1) msg = "Why wouldn't I be real ?";
			} else if (this.personality.equals("KING_OF_COMMUNITY")) {
				if (i == 0) msg = "Me ?! Seriously ?! I'm real !";
				else if (i == 1) msg = "What's this question ?! Sure I'm real !";
			} else if (this.personality.equals("IDIOT")) {
				if (i == 0) msg = "Yes I'm really #real.";
				else if (i == 1) msg = "Yes I am real.";
			} else if (this.personality.equals("GAMER")) {
				if (i == 0) msg = "If I weren't real, I couldn't play Minecraft !";
				else if (i == 1) msg = "If I can understand your question, I'm real. So, I'm real.";
			} else if (this.personality.equals("RAGEQUITTER")) {
				if (i == 0) msg = "No !!! Because of you I lost my iron armor !!! And yes I'm real !";
				else if (i == 1) msg = "Oh no, because of you I lost my golden sword !!! And yes, I'm real, what a stupid question you ask !";
			} else if (this.personality.equals("MEDIUM_YOUTUBER")) {
				if (i == 0) msg = "Check my videos on YouTube, this will answer your question.";
				else if (i == 1) msg = "Are you stupid or what ? Check my videos !";
			}
			
			final String s = msg;
			Bukkit.getScheduler().runTaskLater(PluginMain.instance, new Runnable() {
				@Override
				public void run() {
					sendBotMessageToPlayers(s, false);
				}
			}, ((typingSpeed*msg.length())/24)+BotUtils.REACTION_TIME);

		}
	}
	
	/**
	 * Looks up configured replies instead of hard-coded ones. The typingSpeed parameter shadows
	 * the field, so the delay uses this.typingSpeed for this bot and the bare name for the
	 * caller's speed.
	 */
	public void answer(String answerType, long typingSpeed) {
		//Remove the spaces at the end of the type
		answerType = answerType.toLowerCase();
		// Removes one trailing space per pass; leading spaces and other whitespace stay, so "
		// Hello  " becomes "  hello".
		while (true) {
			if (answerType.endsWith(" ")) {
				answerType = answerType.substring(0, answerType.length()-1);
			} else {
				break;
			}
		}
		
		// An empty type, or "none" or "nothing" in any case, means no reply is wanted, and a
		// SILENT bot gives none.
		if (!this.personality.equals("SILENT") && !answerType.equals("") && !answerType.equalsIgnoreCase("None") && !answerType.equalsIgnoreCase("Nothing")) {
			// The key joins the personality as stored with the lowered type, so POLITE with
			// greeting reads bot-answers.personalities.POLITE.greeting; a period inside answerType
			// adds a further path level in the config.
			List<String> answers = PluginMain.instance.getConfig().getStringList("bot-answers.personalities." + this.personality + "." + answerType);
			
			// With no configured lines, the type text itself becomes the only candidate, so the
			// bot repeats it.
			if (answers == null || answers.isEmpty()) {
				answers.add(answerType);
			}
			
			// Each configured entry is equally likely, so a line listed twice is picked twice as
			// often.
			final String msg = answers.get(PluginMain.random.nextInt(answers.size()));
			
			// Picking none, nothing or a lone period sends nothing, so the config can list these
			// to make a reply optional: with the entries hi and none, the bot stays quiet about
			// half the time.
			if (!msg.equalsIgnoreCase("none") && !msg.equalsIgnoreCase("nothing") && !msg.equals(".")) {
				// The delay adds a fixed 28 ticks rather than REACTION_TIME: this bot at 30, the
				// caller at 36 and an 8-character reply give 240/24 + 28 + 288/24 = 10 + 28 + 12 =
				// 50 ticks.
				Bukkit.getScheduler().runTaskLater(PluginMain.instance, new Runnable() {
					@Override
					public void run() {
						// The bungeecord-enabled flag is read when the task runs, not when it is
						// scheduled, so a config change in between takes effect.
						sendBotMessageToPlayers(msg, PluginMain.instance.getConfig().getBoolean("general.bungeecord-enabled"));
					}
				}, ((this.typingSpeed*msg.length())/24)+28+((typingSpeed*msg.length())/24));
			}
		}
	}
	
	/**
	 * Any gender other than exactly boy, including an empty string, selects the girl lines.
	 */
	public void answerAreYouBoyOrGirl(String playerName) {
		if (!this.personality.equals("SILENT")) {
			String msg = "";
			int i = PluginMain.random.nextInt(2);
			
			if (this.gender.equals("boy")) {
				if (this.personality.equals("POLITE")) {
					if (i == 0) msg = "I am a boy, " + playerName + ".";
					else if (i == 1) msg = "I am a boy.";
				} else if (this.personality.equals("KING_OF_COMMUNITY")) {
					if (i == 0) msg = "I'm a boy !";
					else if (i == 1) msg = playerName + " i'm a boy.";
				} else if (this.personality.equals("IDIOT")) {
					if (i == 0) msg = "I am a boy " + playerName + ".";
					else if (i == 1) msg = "I am a boy.";
				} else if (this.personality.equals("GAMER")) {
					if (i == 0) msg = "I'm a boy, " + playerName +" !";
					else if (i == 1) msg = playerName + ", i'm a boy.";
				} else if (this.personality.equals("RAGEQUITTER")) {
					if (i == 0) msg = "I'm a boy but don't annoy me again !!!";
					else if (i == 1) msg = "Don't annoy me !!! I'm a boy " + playerName + " ok ?!!";
				} else if (this.personality.equals("MEDIUM_YOUTUBER")) {
					if (i == 0) msg = "Oh, me ? I'm a boy.";
					else if (i == 1) msg = playerName + ", oh, i'm a boy. Why do you ask that ?";
				}
			} else {
				if (this.personality.equals("POLITE")) {
					if (i == 0) msg = "I am a girl, " + playerName + ".";
					else if (i == 1) msg = "I am a girl.";
				} else if (this.personality.equals("KING_OF_COMMUNITY")) {
					if (i == 0) msg = "I'm a girl !";
					else if (i == 1) msg = playerName + " i'm a girl.";
				} else if (this.personality.equals("IDIOT")) {
					if (i == 0) msg = "I am a girl " + playerName + ".";
					else if (i == 1) msg = "I am a girl.";
				} else if (this.personality.equals("GAMER")) {
					if (i == 0) msg = "I'm a girl, " + playerName +" !";
					else if (i == 1) msg = playerName + ", i'm a girl.";
				} else if (this.personality.equals("RAGEQUITTER")) {
					if (i == 0) msg = "I'm a girl but don't annoy me again !!!";
					else if (i == 1) msg = "Don't annoy me !!! I'm a girl " + playerName + " ok ?!!";
				} else if (this.personality.equals("MEDIUM_YOUTUBER")) {
					if (i == 0) msg = "Oh, me ? I'm a girl.";
					else if (i == 1) msg = playerName + ", oh, i'm a girl. Why do you ask that ?";
				}
			}
			
			final String s = msg;
			Bukkit.getScheduler().runTaskLater(PluginMain.instance, new Runnable() {
				@Override
				public void run() {
					sendBotMessageToPlayers(s, false);
				}
			}, ((this.typingSpeed*msg.length())/24)+28+((typingSpeed*msg.length())/24));

		}
	}
	
	/**
	 * Greets player p with one of three lines per personality. Only the first RAGEQUITTER line
	 * holds the %random_bot% placeholder, though a random bot is drawn for every reply.
	 */
	@SuppressWarnings("deprecation")
	public void answerWhat(Player p) {
		if (!this.personality.equals("SILENT")) {
			String msg = "";
			int i = PluginMain.random.nextInt(3);
			
			if (this.personality.equals("POLITE")) {
				if (i == 0) msg = "How can I help you, " + p.getName() + " ?";
				else if (i == 1) msg = "I'm listening, " + p.getName() + ".";
				else if (i == 2) msg = "Can I be helpful, " + p.getName() + " ?";
			} else if (this.personality.equals("KING_OF_COMMUNITY")) {
				if (i == 0) msg = "Yo, " + p.getName() + ", tell me what do you want.";
				else if (i == 1) msg = "Do you want to fight " + p.getName() + " ? Ahahah !";
				else if (i == 2) msg = "Hehe, another noob. You want to fight ?!";
			} else if (this.personality.equals("IDIOT")) {
				if (i == 0) msg = "Hi " + p.getName() + ", do you have diamonds to give me please ?";
				else if (i == 1) msg = p.getName() + ", wanna be friends ?";
				else if (i == 2) msg = p.getName() + ", can you build me a house please ?";
			} else if (this.personality.equals("GAMER")) {
				if (i == 0) msg = "Hi, " + p.getName() + ", I can help you about everything on minecraft (I play minecraft since 2009 !).";
				else if (i == 1) msg = "Hello, " + p.getName() + ", you're talking to a Minecraft pro !";
				else if (i == 2) msg = p.getName() + " hi, you're talking to a professional Minecraft gamer.";
			} else if (this.personality.equals("RAGEQUITTER")) {
				if (i == 0) msg = "No " + p.getName() + ", because of you I lost my battle against %random_bot% !!";
				else if (i == 1) msg = p.getName() + ", what do you want hacker ?!";
				else if (i == 2) msg = "Hi " + p.getName() + ", stop hacking now ok ?!";
			} else if (this.personality.equals("MEDIUM_YOUTUBER")) {
				if (i == 0) msg = "Do you want a selfie, " + p.getName() + " ?";
				else if (i == 1) msg = "Oh, you want to be in my videos ? No problem !";
				else if (i == 2) msg = "You too, you want to be in my videos, " + p.getName() + ". That's okay !";
			}
			
			// Draws bots at random until one has a name other than this bot's, for the
			// %random_bot% placeholder. With no bot named differently, the first draw is kept, and
			// an empty list makes the first draw throw.
			Bot randomBot = botUtils.getBots().get(PluginMain.random.nextInt(botUtils.getBots().size()));
			// others counts the bots not named like this one, so bots sharing this bot's name
			// count as this bot. Without the count, the redraw loop below would never end when
			// every bot has the same name.
			int others = 0;
			for (Bot bot : botUtils.getBots()) {
				if (!bot.getName().equals(this.name)) others++;
			}
			
			// Each pass redraws until a differently named bot comes up; with three bots, one of
			// them this bot, each draw succeeds with chance 2/3.
			while (others > 0) {
				if (!randomBot.getName().equals(this.name)) {
					break;
				} else {
					randomBot = botUtils.getBots().get(PluginMain.random.nextInt(botUtils.getBots().size()));
				}
			}

			// Every occurrence of the placeholder is replaced; lines without it pass through
			// unchanged.
			final String s = msg.replaceAll("%random_bot%", randomBot.getName());
			// The delay is taken from s after substitution, so the inserted bot name adds to the
			// typing time.
			Bukkit.getScheduler().runTaskLater(PluginMain.instance, new Runnable() {
				@Override
				public void run() {
					sendBotMessageToPlayers(s, false);
				}
			}, ((typingSpeed*s.length())/24)+BotUtils.REACTION_TIME);
		}
	}
	
	/**
	 * Uses the same lines as sayHelloBot, but the delay counts only this bot's typing speed.
	 */
	public void sayHello(String playerName) {
			if (!this.personality.equals("SILENT")) {
				String msg = "";
				int i = PluginMain.random.nextInt(3);
				
				if (this.personality.equals("POLITE")) {
					if (i == 0) msg = "Hello, " + playerName + ".";
					else if (i == 1) msg = "Hello.";
					else if (i == 2) msg = "Hello " + playerName + " !";
				} else if (this.personality.equals("KING_OF_COMMUNITY")) {
					if (i == 0) msg = "Yo " + playerName + " !";
					else if (i == 1) msg = "Yo.";
					else if (i == 2) msg = "Yo !";
				} else if (this.personality.equals("IDIOT")) {
					if (i == 0) msg = "Hi " + playerName + ".";
					else if (i == 1) msg = "Hi.";
					else if (i == 2) msg = "Hi " + playerName + " !";
				} else if (this.personality.equals("GAMER")) {
					if (i == 0) msg = "Hi " + playerName + ".";
					else if (i == 1) msg = "Hi !";
					else if (i == 2) msg = "Hi.";
				} else if (this.personality.equals("RAGEQUITTER")) {
					if (i == 0) msg = "Hi " + playerName + ", don't turn hacks on or I will report you !";
					else if (i == 1) msg = "Hello, don't cheat ! Ok !?";
					else if (i == 2) msg = "Hi, I hope you're not an hacker (Because there are many hackers on this server) !";
				} else if (this.personality.equals("MEDIUM_YOUTUBER")) {
					if (i == 0) msg = "Hello, oh and you're lucky, I'm actually recording a video !";
					else if (i == 1) msg = "Hi, " + playerName + ", did you subscribed to my YouTube channel ?";
					else if (i == 2) msg = "Hello " + playerName + ", you're very lucky, I'm recording a video now.";
				}
				
				final String s = msg;
				Bukkit.getScheduler().runTaskLater(PluginMain.instance, new Runnable() {
					@Override
					public void run() {
						sendBotMessageToPlayers(s, false);
					}
				}, ((typingSpeed*msg.length())/24)+BotUtils.REACTION_TIME);
			}
		}
	
	/**
	 * The caller's typingSpeed is added to this bot's, as in say, so the greeting waits for both
	 * typing times plus REACTION_TIME.
	 */
	public void sayHelloBot(String botName, long typingSpeed) {
		if (!this.personality.equals("SILENT")) {
			String msg = "";
			int i = PluginMain.random.nextInt(3);
			
			if (this.personality.equals("POLITE")) {
				if (i == 0) msg = "Hello, " + botName + ".";
				else if (i == 1) msg = "Hello.";
				else if (i == 2) msg = "Hello " + botName + " !";
			} else if (this.personality.equals("KING_OF_COMMUNITY")) {
				if (i == 0) msg = "Yo " + botName + " !";
				else if (i == 1) msg = "Yo.";
				else if (i == 2) msg = "Yo !";
			} else if (this.personality.equals("IDIOT")) {
				if (i == 0) msg = "Hi " + botName + ".";
				else if (i == 1) msg = "Hi.";
				else if (i == 2) msg = "Hi " + botName + " !";
			} else if (this.personality.equals("GAMER")) {
				if (i == 0) msg = "Hi " + botName + ".";
				else if (i == 1) msg = "Hi !";
				else if (i == 2) msg = "Hi.";
			} else if (this.personality.equals("RAGEQUITTER")) {
				if (i == 0) msg = "Hi " + botName + ", don't turn hacks on or I will report you !";
				else if (i == 1) msg = "Hello, don't cheat ! Ok !?";
				else if (i == 2) msg = "Hi, I hope you're not an hacker (Because there are many hackers on this server) !";
			} else if (this.personality.equals("MEDIUM_YOUTUBER")) {
				if (i == 0) msg = "Hello, oh and you're lucky, I'm actually recording a video !";
				else if (i == 1) msg = "Hi, " + botName + ", did you subscribed to my YouTube channel ?";
				else if (i == 2) msg = "Hello " + botName + ", you're very lucky, I'm recording a video now.";
			}
			
			final String s = msg;
			Bukkit.getScheduler().runTaskLater(PluginMain.instance, new Runnable() {
				@Override
				public void run() {
					sendBotMessageToPlayers(s, false);
				}
			}, ((this.typingSpeed*msg.length())/24)+BotUtils.REACTION_TIME+((typingSpeed*msg.length())/24));
		}
	}
	
	/**
	 * Does nothing when answer is null or the bot is SILENT. Only the POLITE lines and the first
	 * GAMER line quote the given answer; IDIOT makes up a random number instead.
	 */
	public void answerCalculation(String calculation, String answer, String playerName) {
		if (!this.personality.equals("SILENT") && answer != null) {
			String msg = "";
			int i = PluginMain.random.nextInt(3);
			
			// The division case needs both an answer of exactly NaN and /0 in the calculation, so
			// 5/0 with answer NaN qualifies. MEDIUM_YOUTUBER has no line here, so its msg stays
			// empty.
			if (answer.equals("NaN") && calculation.contains("/0")) {
				if (this.personality.equals("POLITE")) {
					msg = playerName + ", you can't divide something by zero.";
				} else if (this.personality.equals("KING_OF_COMMUNITY")) {
					msg = "Maybe I don't know ?";
				} else if (this.personality.equals("IDIOT")) {
					msg = "It's equals to 0000 !";
				} else if (this.personality.equals("GAMER")) {
					msg = "Hmm, it isn't impossible ?";
				} else if (this.personality.equals("RAGEQUITTER")) {
					msg = "Don't annoy me " + playerName + " !";
				}
			} else {
				if (this.personality.equals("POLITE")) {
					if (i == 0) msg = "The calculation \"" + calculation + "\" is equals to " + answer + ".";
					else if (i == 1) msg = "I calculated that \"" + calculation + "\" is equals to " + answer + ".";
					else if (i == 2) msg = answer + " is the answer to the calculation \"" + calculation + "\".";
				} else if (this.personality.equals("KING_OF_COMMUNITY")) {
					if (i == 0) msg = "I don't know !";
					else if (i == 1) msg = "Nerd, do your homeworks instead of playing Minecraft !";
					else if (i == 2) msg = "Nerd ! Use a calculator !";
				} else if (this.personality.equals("IDIOT")) {
					// IDIOT has lines only for 0 and 1, so a draw of 2 leaves msg empty.
					if (i == 0) msg = calculation + " = " + PluginMain.getRandomNumberInRange(1, 30) + " bananas !";
					else if (i == 1) msg = calculation + " = " + PluginMain.getRandomNumberInRange(0, 500) + ".";
				} else if (this.personality.equals("GAMER")) {
					if (i == 0) msg = "Maths is not my favorite subject, but ok. " + calculation + " = " + answer + ".";
					else if (i == 1) msg = "I'm too lazy to calculate, maybe use a calculator :)";
					else if (i == 2) msg = "Hmm... Maybe use a calculator ?";
				} else if (this.personality.equals("RAGEQUITTER")) {
					if (i == 0) msg = "Don't annoy me ! Because of you, I died !";
					else if (i == 1) msg = "I don't want to calculate !";
					else if (i == 2) msg = "I'm too lasy to calculate !";
				} else if (this.personality.equals("MEDIUM_YOUTUBER")) {
					if (i == 0) msg = "Learn to use a calculator, and you will get your answer.";
					else if (i == 1) msg = "We are not calculators, use a calculator in your house to answer your calculation.";
					else if (i == 2) msg = "Search on Google \"" + calculation + " = ?\".";
				}
			}
			// Same redraw as in answerWhat, which keeps the first draw when no other bot has a
			// different name.
			Bot randomBot = botUtils.getBots().get(PluginMain.random.nextInt(botUtils.getBots().size()));
			// None of the lines above holds %random_bot%, so the replacement below leaves the text
			// unchanged, yet the draw and the count still run on every call.
			int others = 0;
			for (Bot bot : botUtils.getBots()) {
				if (!bot.getName().equals(this.name)) others++;
			}
			
			while (others > 0) {
				if (!randomBot.getName().equals(this.name)) {
					break;
				} else {
					randomBot = botUtils.getBots().get(PluginMain.random.nextInt(botUtils.getBots().size()));
				}
			}

			final String s = msg.replaceAll("%random_bot%", randomBot.getName());
			Bukkit.getScheduler().runTaskLater(PluginMain.instance, new Runnable() {
				@Override
				public void run() {
					sendBotMessageToPlayers(s, false);
				}
			}, ((typingSpeed*s.length())/24)+BotUtils.REACTION_TIME);
		}
	}

}
