/*
 * Checks how the bots behave over time on a running server. It covers bots asking and answering
 * one another, silent bots, bots joining, leaving and dying, message formats and the random-number
 * helper. Each test starts a server through ServerTest and advances it by scheduler ticks. It then
 * inspects the chat lines that reach Steve, and config edits followed by a reload change the
 * behaviour mid-test. Bot chat lines are recognised by their "<name> " prefix, which both ASKS and
 * the line filters rely on.
 */
package com.renrovia.minkizz;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import hu.montlikadani.tablist.TabList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.craftbukkit.Main;
import org.junit.jupiter.api.Test;

class BotLifeTest extends ServerTest {
	
	/**
	 * Matches a whole asking line as it reaches chat: group 1 is the asker and group 2 the asked
	 * bot. For example, "<Bob> Hey Alice, are you there." gives Bob and Alice. The trailing full
	 * stop is the one a chat line gains when it lacks end punctuation.
	 */
	private static final Pattern ASKS = Pattern.compile("<(\\w+)> Hey (\\w+), are you there\\.");
	
	/**
	 * Start-up bots that are all POLITE, whose only line asks another bot "are_you_there".
	 */
	private Main startAskingBots(List<String> answers) throws Exception {
		// Join-leave and death frequencies of 100 are the values startWithBots uses to keep those
		// events quiet, so only talk reaches chat. %random_bot% names the addressee in the text
		// and also picks the bot that answers, with answers as its list for the are_you_there
		// type.
		return start(STEVE, "startup.bot-amount", 3, "general.generate-mature-bots", true,
				"chat.join-leave-frequency-bots", 100, "chat.death-frequency-bots", 100,
				"bot-messages.POLITE.ask.message", "Hey %random_bot%, are you there",
				"bot-messages.POLITE.ask.toanswer", "%random_bot%", "bot-messages.POLITE.ask.answertype", "are_you_there",
				"bot-answers.personalities.POLITE.are_you_there", answers);
	}
	
	/**
	 * The asked bot's answer to the next asking line, or null when it gives none. A short answer
	 * may come before the line that asks it.
	 */
	private static String nextAnswer(Main main) {
		// Collects 340 ticks of chat with nothing typed.
		List<String> said = after(main, null, 340);
		String asked = null;
		// Keeps the addressee of the last asking line, so when several asks fall in the window the
		// answer sought is to the latest one.
		for (String line : said) {
			Matcher asks = ASKS.matcher(line);
			if (asks.matches()) {
				asked = asks.group(2);
			}
		}
		// Fails, showing the collected lines, when no bot asked in the window. So a null result
		// means only that the asked bot said nothing else.
		assertTrue(asked != null, said.toString());
		for (String line : said) {
			// Any non-asking line from the asked bot counts, wherever it lies in the window.
			// Excluding ASKS matches stops the asked bot's own question to another bot from
			// passing as its answer.
			if (line.startsWith("<" + asked + "> ") && !ASKS.matcher(line).matches()) {
				return line;
			}
		}
		return null;
	}
	
	@Test
	void botsTalkAndTheAskedBotAnswers() throws Exception {
		Main main = startAskingBots(Arrays.asList("Yes I am"));
		tick(main, 200);
		
		String answer = nextAnswer(main);
		assertTrue(answer != null && answer.endsWith("> Yes I am."), answer);
		
		// After ai.can-talk is turned off and reloaded, no bot chat line (one starting with "<")
		// may appear in 1000 ticks.
		edit(main, "ai.can-talk", false);
		List<String> said = after(main, null, 1000);
		said.removeIf(line -> !line.startsWith("<"));
		assertEquals(new ArrayList<String>(), said);
	}
	
	@Test
	void aLaterPersonalitysOwnLinesGetTheirOwnAnswers() throws Exception {
		// Two GAMER bots are made by command, with message frequency 1 so asking lines come often.
		// Only GAMER asks and answers are configured, so the answer must come from that
		// personality's own entries.
		Main main = startWithBots(STEVE, Arrays.<Object>asList("chat.message-frequency-bots", 1,
				"bot-messages.GAMER.ask.message", "Hey %random_bot%, are you there",
				"bot-messages.GAMER.ask.toanswer", "%random_bot%", "bot-messages.GAMER.ask.answertype", "are_you_there",
				"bot-answers.personalities.GAMER.are_you_there", Arrays.asList("Yes I am")), "Alice GAMER", "Bob GAMER");
		// Runs 990 ticks first; the 340-tick window in nextAnswer must then contain an ask.
		tick(main, 990);
		
		String answer = nextAnswer(main);
		assertTrue(answer != null && answer.endsWith("> Yes I am."), answer);
	}
	
	@Test
	void answersMayBeSilentOrFallBackToTheirType() throws Exception {
		Main main = startAskingBots(Arrays.asList("nothing"));
		tick(main, 200);
		
		// An answer list of "nothing" makes the asked bot say nothing in the window.
		assertEquals(null, nextAnswer(main));
		edit(main, "bot-answers.personalities.POLITE.are_you_there", Arrays.asList("."));
		// A lone "." is silent as well.
		assertEquals(null, nextAnswer(main));
		// With the answer list set to null, the answer falls back to the answer type itself,
		// capitalised and punctuated: are_you_there gives "Are_you_there.".
		edit(main, "bot-answers.personalities.POLITE.are_you_there", null);
		String answer = nextAnswer(main);
		assertTrue(answer != null && answer.endsWith("> Are_you_there."), answer);
	}
	
	@Test
	void silentBotsNeverSpeak() throws Exception {
		Main main = startWithBots(STEVE, new ArrayList<>(), "Alice SILENT", "Bob SILENT");
		
		// Lines that draw answers from POLITE bots in PlayersTest get nothing from SILENT bots,
		// over 400 ticks each.
		assertEquals(new ArrayList<String>(), after(main, "hi alice", 400));
		assertEquals(new ArrayList<String>(), after(main, "alice", 400));
		assertEquals(new ArrayList<String>(), after(main, "are you real guys", 400));
		assertEquals(new ArrayList<String>(), after(main, "what is 2 plus 3", 400));
	}
	
	@Test
	void silentBotsDoNotAnswerOtherBots() throws Exception {
		// Message frequency 1 lets Bob ask often, so within 20000 ticks he asks Alice, the only
		// other bot.
		Main main = startWithBots(STEVE, Arrays.<Object>asList("chat.message-frequency-bots", 1,
				"bot-messages.POLITE.ask.message", "Hey %random_bot%, are you there",
				"bot-messages.POLITE.ask.toanswer", "%random_bot%", "bot-messages.POLITE.ask.answertype", "are_you_there"),
				"Alice SILENT", "Bob POLITE");
		
		List<String> said = after(main, null, 20000);
		assertTrue(said.contains("<Bob> Hey Alice, are you there."), said.toString());
		// Keeps only Alice's lines, which must be none even though she was asked.
		said.removeIf(line -> !line.startsWith("<Alice> "));
		assertEquals(new ArrayList<String>(), said);
	}
	
	@Test
	void botsJoinAndLeave() throws Exception {
		// TabList is started as a second plugin so that its fakePlayers list can be checked
		// alongside Steve's tab list. Join-leave frequency 1 makes joins and leaves frequent,
		// while talk and deaths are kept out.
		Main main = start(new String[] {"Steve", "TabList"}, "startup.bot-amount", 2, "chat.join-leave-frequency-bots", 1,
				"chat.message-frequency-bots", 100, "chat.death-frequency-bots", 100);
		// Reads the TabList plugin's own fakePlayers list, which must follow each bot's join and
		// leave just as Steve's tab list does.
		List<String> fakePlayers = ((TabList) main.server.getPluginManager().getPlugin("TabList")).fakePlayers;
		tick(main, 5);
		
		boolean left = false;
		boolean joined = false;
		// Runs up to 300 windows of 500 ticks and stops once both a leave and a join have been
		// seen. Each one is checked against both lists at the moment it is read.
		for (int run = 0; run < 300 && !(left && joined); run++) {
			for (String line : after(main, null, 500)) {
				// The name is the text before the first space, e.g. "Bob" from "Bob left the
				// game".
				String name = line.substring(0, line.indexOf(' '));
				if (line.endsWith(" left the game")) {
					left = true;
					assertFalse(main.player.tabList.contains(name));
					assertFalse(fakePlayers.contains(name));
				} else if (line.endsWith(" joined the game")) {
					joined = true;
					assertTrue(main.player.tabList.contains(name));
					assertTrue(fakePlayers.contains(name));
				}
			}
		}
		assertTrue(left && joined);
		
		// Once joining and leaving are disabled, 20000 ticks bring no line ending in " the game".
		edit(main, "ai.can-join-and-leave-server", false);
		List<String> said = after(main, null, 20000);
		said.removeIf(line -> !line.endsWith(" the game"));
		assertEquals(new ArrayList<String>(), said);
	}
	
	@Test
	void botsDie() throws Exception {
		// Two bots with death frequency 1, talk and join-leave kept quiet; 505 ticks must bring
		// exactly one line, a death.
		Main main = start(STEVE, "startup.bot-amount", 2, "chat.death-frequency-bots", 1,
				"chat.message-frequency-bots", 100, "chat.join-leave-frequency-bots", 100);
		// Copies the names at start so the check below uses the bots present before the death.
		List<String> bots = new ArrayList<>(main.player.tabList);
		
		List<String> said = after(main, null, 505);
		assertEquals(1, said.size(), said.toString());
		Matcher death = Pattern.compile("(\\w+) was slain by (\\w+)").matcher(said.get(0));
		assertTrue(death.matches(), said.get(0));
		assertTrue(bots.contains(death.group(1)));
		// The killer may be the other bot or the real player Steve, but never the victim itself.
		assertTrue(bots.contains(death.group(2)) || death.group(2).equals("Steve"));
		assertNotEquals(death.group(1), death.group(2));
	}
	
	@Test
	void messageFormatsTranslateColourCodes() throws Exception {
		// &c in the configured death format becomes §c; the join and quit formats carry §e from
		// the defaults.
		Main main = start(STEVE, "startup.bot-amount", 1, "chat.death-message-format", "&c%bot_name% died near %random%");
		
		assertEquals("§eBob joined the game", call(main, "getJoinMessageFormat", "Bob"));
		assertEquals("§eBob left the game", call(main, "getQuitMessageFormat", "Bob"));
		// Only the start is checked, since %random% is filled in anew on each call.
		assertTrue(((String) call(main, "getDeathMessageFormat", "Bob")).startsWith("§cBob died near "));
	}
	
	@Test
	void randomNumbersTakeTheirBoundsInEitherOrder() throws Exception {
		Main main = start(STEVE, "startup.bot-amount", 0);
		
		// Bounds are tried in both orders. In each order, 200 draws must stay within 2..5 and hit
		// both 2 and 5, so the range is inclusive either way round.
		for (int[] bounds : new int[][] {{2, 5}, {5, 2}}) {
			List<Object> drawn = new ArrayList<>();
			for (int i = 0; i < 200; i++) {
				int number = (Integer) call(main, "getRandomNumberInRange", bounds[0], bounds[1]);
				assertTrue(number >= 2 && number <= 5, number + "");
				drawn.add(number);
			}
			assertTrue(drawn.contains(2) && drawn.contains(5), drawn.toString());
		}
	}
}
