/*
 * Checks how bots answer what a real player types, who may see bot chat, and how bots appear in
 * /list, the tab list, the server-list ping and placeholders. Typed lines go through after with a
 * 400-tick window. assertAnswers demands at least one reply, with every reply matching one of the
 * given regexes. sum builds the regex for both forms in which a POLITE bot gives a result.
 */
package com.renrovia.minkizz;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.craftbukkit.Main;
import org.bukkit.craftbukkit.entity.CraftPlayer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.Timeout.ThreadMode;

class PlayersTest extends ServerTest {
	
	private static void assertAnswers(Main main, String line, String... expected) {
		List<String> said = after(main, line, 400);
		// An empty window fails here, so the check on every reply below cannot pass with nothing
		// said.
		assertTrue(!said.isEmpty(), line);
		for (String answer : said) {
			boolean matches = false;
			for (String regex : expected) {
				// Accumulates over all regexes; each must match the whole line, as String.matches
				// requires.
				matches |= answer.matches(regex);
			}
			assertTrue(matches, line + " -> " + answer);
		}
	}
	
	/**
	 * A POLITE bot's answer to a sum.
	 */
	private static String sum(String bots, String calculation, String answer) {
		String quoted = "\"" + calculation + "\"";
		// bots is an alternation of names, and answer is itself a regex, so literal dots come
		// escaped. For "Alice", "2 plus 3", "5" this accepts "<Alice> ...\"2 plus 3\" is equals to
		// 5." or "<Alice> 5 is the answer to the calculation \"2 plus 3\".".
		return "<(" + bots + ")> (.*" + quoted + " is equals to " + answer + "|" + answer + " is the answer to the calculation " + quoted + ")\\.";
	}
	
	@Test
	void botsAnswerPlayers() throws Exception {
		// The configured server owner is the name the owner question must return.
		Main main = startWithBots(STEVE, Arrays.<Object>asList("general.server-owner", "Notch"), "Alice POLITE", "Bob POLITE");
		
		assertAnswers(main, "hi alice", "<Alice> Hello.*");
		// A greeting to "guys" draws exactly two lines with two bots present.
		assertEquals(2, after(main, "hi guys", 400).size());
		assertAnswers(main, "alice are you real", "<Alice> Sure I am real !", "<Alice> Why wouldn't I be real \\?");
		// The answer may or may not address Steve by name.
		assertAnswers(main, "alice what's your favorite color", "<Alice> (Steve, )?[Mm]y favorite color is \\w+ ?[.!]");
		assertAnswers(main, "alice are you a boy or a girl", "<Alice> I am a (boy|girl)(, Steve)?\\.");
		assertAnswers(main, "what is 2 plus 3", sum("Alice|Bob", "2 plus 3", "5"));
		assertAnswers(main, "alice who is the owner", "<Alice> (Steve, the founder of this server|The server founder) is Notch\\.");
		assertAnswers(main, "you're smart alice", "<Alice> Thank(s a lot| you very much), Steve.*");
		assertAnswers(main, "fake players", "<(Alice|Bob)> .*fake players.*");
		assertAnswers(main, "alice", "<Alice> .*(help|listening).*Steve.*");
		assertTrue(after(main, "are you stupid guys", 400).size() >= 3);
		assertAnswers(main, "guys are you stupid", "<(Alice|Bob)> (Maybe|I don't think so).*");
	}
	
	@Test
	@Timeout(value = 10, threadMode = ThreadMode.SEPARATE_THREAD)
	void aLoneBotAnswersAndNoBotsLeaveChatAlone() throws Exception {
		Main main = startWithBots(STEVE, Collections.emptyList());
		
		// With no bots nothing answers, even a greeting to everyone.
		assertEquals(Collections.emptyList(), after(main, "hi", 400));
		assertEquals(Collections.emptyList(), after(main, "hi everyone", 400));
		main.type("/createbot Alice POLITE");
		assertAnswers(main, "alice", "<Alice> .*(help|listening).*Steve.*");
		// A single bot also handles the "calculate" form addressed to it.
		assertAnswers(main, "alice calculate 2 plus 2", sum("Alice", "2 plus 2", "4"));
	}
	
	@Test
	void sumsCoverDivisionByZeroPiAndE() throws Exception {
		Main main = startWithBots(STEVE, Collections.emptyList(), "Alice POLITE", "Bob POLITE");
		
		// 0/0 gets a fixed refusal instead of a number.
		assertAnswers(main, "alice calculate 0/0", "<Alice> Steve, you can't divide something by zero\\.");
		// pi and e are read as the constants, and results print as Java doubles: pi times 2 gives
		// 6.283185307179586 and e plus 1 gives 3.718281828459045. Whole results print with no
		// decimal part, so 6 divided by 3 gives 2.
		assertAnswers(main, "alice calculate pi times 2", sum("Alice", "pi times 2", "6\\.283185307179586"));
		assertAnswers(main, "alice what's e plus 1", sum("Alice", "e plus 1", "3\\.718281828459045"));
		assertAnswers(main, "alice calculate 6 divided by 3", sum("Alice", "6 divided by 3", "2"));
		assertAnswers(main, "alice calculate 2 multiplied by 4", sum("Alice", "2 multiplied by 4", "8"));
		// A bare number is its own result.
		assertAnswers(main, "guys calculate 5", sum("Alice|Bob", "5", "5"));
		// Input that cannot be calculated, and a line with no question, draw no reply.
		assertEquals(Collections.emptyList(), after(main, "alice calculate abc", 400));
		assertEquals(Collections.emptyList(), after(main, "what's up", 400));
	}
	
	@Test
	void botChatReachesOnlyPlayersAllowedToSeeIt() throws Exception {
		Main main = startWithBots(STEVE, Collections.emptyList(), "Alice POLITE", "Bob POLITE");
		CraftPlayer alex = main.join("Alex");
		// Alex lacks renrovia.chat.basic and sees no bot chat; Op lacks it too but, as an
		// operator, still sees it.
		alex.setPermission("renrovia.chat.basic", false);
		CraftPlayer op = main.join("Op");
		op.setPermission("renrovia.chat.basic", false);
		op.setOp(true);
		
		main.type("/sudobot Alice hello");
		assertEquals(Collections.emptyList(), alex.messages);
		assertEquals(Arrays.asList("<Alice> Hello."), op.messages);
		
		// With the only world excluded, both sudobot lines and answers to players stop.
		edit(main, "exclude.worlds", Arrays.asList("world"));
		assertEquals(Collections.emptyList(), after(main, "/sudobot Alice hello", 0));
		assertEquals(Collections.emptyList(), after(main, "hi alice", 400));
		
		// With the worlds allowed again but player questions disabled, there is still no answer.
		edit(main, "exclude.worlds", new ArrayList<>(), "ai.can-answer-player-questions", false);
		assertEquals(Collections.emptyList(), after(main, "hi alice", 400));
	}
	
	@Test
	void listCountsAndNamesTheBots() throws Exception {
		Main main = startWithBots(STEVE, Collections.emptyList(), "Alice", "Bob");
		
		// The vanilla list counts and names the bots as players, with or without the minecraft:
		// prefix; /tpa is unknown here.
		assertEquals("There are 3 of a max 20 players online: Steve, Alice, Bob", last(main, "/list"));
		assertEquals("There are 3 of a max 20 players online: Steve, Alice, Bob", last(main, "/minecraft:list"));
		assertEquals("Unknown command. Type \"/help\" for help.", last(main, "/tpa Alice"));
	}
	
	@Test
	void listWithEssentialsTakesItsForm() throws Exception {
		// With Essentials among the start arguments, /list takes its group layout and /tpa reaches
		// a bot. /minecraft:list keeps the plain layout.
		Main main = startWithBots(new String[] {"Steve", "Essentials"}, Collections.emptyList(), "Alice", "Bob");
		
		assertEquals(Arrays.asList("There are 3 out of maximum 20 players online.", "default: Steve, Alice, Bob"),
				after(main, "/list", 0));
		// The group name given is echoed capitalised.
		assertEquals(Arrays.asList("There are 3 out of maximum 20 players online.", "Default: Steve, Alice, Bob"),
				after(main, "/list default", 0));
		assertEquals("There are 3 of a max 20 players online: Steve, Alice, Bob", last(main, "/minecraft:list"));
		assertEquals("Request sent to Alice.", last(main, "/tpa Alice"));
		assertEquals("Unknown command. Type \"/help\" for help.", last(main, "/tpa Nobody"));
	}
	
	@Test
	void aJoiningPlayerGetsTheBotsInTheTabList() throws Exception {
		Main main = start(STEVE, "startup.bot-amount", 5);
		
		CraftPlayer alex = main.join("Alex");
		// A joining player receives the five bots, the same entries as Steve's list.
		assertEquals(5, alex.tabList.size());
		assertEquals(main.player.tabList, alex.tabList);
		edit(main, "ai.visible-in-tablist", false);
		// With visible-in-tablist off, a later joiner gets no bots at all.
		assertEquals(Collections.emptySet(), main.join("Zoe").tabList);
	}
	
	@Test
	void theServerListCountsTheBots() throws Exception {
		Main main = start(STEVE, "startup.bot-amount", 5);
		
		// The ping counts 5 bots plus Steve; turning startup.fake-slots off leaves only the real
		// player.
		assertEquals(6, main.ping().getPlayersOnline());
		assertEquals(20, main.ping().getPlayersMaximum());
		edit(main, "startup.fake-slots", false);
		assertEquals(1, main.ping().getPlayersOnline());
	}
	
	@Test
	void placeholdersCountTheBotsAndPlayers() throws Exception {
		Main main = start(new String[] {"Steve", "PlaceholderAPI"}, "startup.bot-amount", 5);
		
		// Known placeholders are filled in, all as 6 (players plus bots) and bots as 5; an unknown
		// renrovia placeholder is left as typed.
		assertEquals("6 online, 5 bots, %renrovia_other%",
				PlaceholderAPI.setPlaceholders(main.player, "%renrovia_all% online, %renrovia_bots% bots, %renrovia_other%"));
	}
}
