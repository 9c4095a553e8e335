/*
 * Drives the plugin's commands createbot, deletebot, sudobot and renrovia, typed by Steve or from
 * the console. It checks the replies, the tab list, tab completion and the config file on disk.
 * Each test builds on startWithBots, which turns off automatic bot activity, so the only chat is
 * what the commands cause. Replies are read with last, the final message after the command with no
 * ticks run.
 */
package com.renrovia.minkizz;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.craftbukkit.Main;
import org.junit.jupiter.api.Test;

class CommandsTest extends ServerTest {
	
	@Test
	void createbotCreatesABotWithTheGivenPersonality() throws Exception {
		// A chat format showing the personality lets sudobot reveal it; "gamer" typed in lower
		// case comes out as GAMER.
		Main main = startWithBots(STEVE, Arrays.<Object>asList("chat.chat-format", "%bot_name% (%bot_personality%): %bot_message%"));
		
		assertEquals("[BotMaker] You successfully created the bot Alice !", last(main, "/createbot Alice gamer"));
		assertTrue(main.player.tabList.contains("Alice"));
		assertEquals("Alice (GAMER): Hi.", last(main, "/sudobot Alice hi"));
		
		// With visible-in-tablist off, a new bot still exists and speaks but stays out of the tab
		// list. Only the reply's start is checked because no personality was given.
		edit(main, "ai.visible-in-tablist", false);
		main.type("/createbot Bob");
		assertFalse(main.player.tabList.contains("Bob"));
		assertTrue(last(main, "/sudobot Bob hi").startsWith("Bob ("));
	}
	
	@Test
	void deletebotRemovesTheBot() throws Exception {
		Main main = startWithBots(STEVE, Collections.emptyList(), "Alice");
		
		assertEquals("[BotMaker] You successfully removed the bot Alice !", last(main, "/deletebot Alice"));
		assertFalse(main.player.tabList.contains("Alice"));
		// Once deleted, the name is unknown to sudobot.
		assertEquals("[BotMaker] This bot do not exist !", last(main, "/sudobot Alice hi"));
	}
	
	@Test
	void renroviaSetsAndReloadsTheConfig() throws Exception {
		Main main = startWithBots(STEVE, Collections.emptyList());
		
		// Short setting names map onto config paths: cananswerplayerquestions goes to
		// ai.can-answer-player-questions, and generatepolitebots to general.generate-mature-bots.
		// Values are stored typed, so "false" becomes a boolean and "4" an integer.
		main.type("/renrovia config set cananswerplayerquestions false");
		main.type("/renrovia config set generatepolitebots true");
		main.type("/renrovia config set joinleavefrequency 4");
		// The name is matched regardless of case ("Prefix" sets general.prefix). The reply already
		// carries the new prefix, with its & colour code gone from what the player sees.
		assertEquals("[ Bots] You successfully set the setting \"Prefix\" to the value \"&8[ Bots]\" !",
				last(main, "/renrovia config set Prefix &8[ Bots]"));
		// Reads config.yml back from disk, so each set must have been saved to the file.
		FileConfiguration config = FileConfiguration.load(dataFile("config.yml"));
		assertEquals(false, config.get("ai.can-answer-player-questions"));
		assertEquals(true, config.get("general.generate-mature-bots"));
		assertEquals(4, config.get("chat.join-leave-frequency-bots"));
		assertEquals("&8[ Bots]", config.get("general.prefix"));
		
		// From the console the full key join-leave-frequency-bots is accepted as well.
		main.type("console renrovia config set join-leave-frequency-bots 3");
		assertEquals(3, FileConfiguration.load(dataFile("config.yml")).get("chat.join-leave-frequency-bots"));
		
		set("general.prefix", "&6[Edited]");
		assertEquals("[Edited] The plugin has been successfully reloaded !", last(main, "/renrovia reload"));
		set("general.prefix", "&6[Again]");
		assertEquals("[Again] The config has been successfully reloaded !", last(main, "/renrovia config reload"));
	}
	
	@Test
	void sudobotSaysTheLineAndTabOffersTheBots() throws Exception {
		Main main = startWithBots(STEVE, Collections.emptyList(), "Alice", "Bob");
		
		assertEquals("<Alice> Hello there friend.", last(main, "/sudobot Alice hello there friend"));
		// A "$" in the text is kept as typed.
		assertEquals("<Alice> It costs $5.", last(main, "/sudobot Alice it costs $5"));
		// Completing the bot argument offers every bot, Bob included although he does not start
		// with "A". After a complete name, nothing is offered for the message.
		assertEquals(Arrays.asList("Alice", "Bob"), main.tab("sudobot A"));
		assertEquals(Collections.emptyList(), main.tab("sudobot Alice "));
	}
	
	@Test
	void chatLinesAreCapitalisedAndEndInPunctuation() throws Exception {
		Main main = startWithBots(STEVE, Collections.emptyList(), "Alice");
		
		// The first letter is capitalised, and a full stop is added only when the line does not
		// already end in ?, !, a comma or a full stop.
		assertEquals("<Alice> Ok.", last(main, "/sudobot Alice ok"));
		assertEquals("<Alice> Why?", last(main, "/sudobot Alice why?"));
		assertEquals("<Alice> Wow!", last(main, "/sudobot Alice wow!"));
		assertEquals("<Alice> Well,", last(main, "/sudobot Alice well,"));
		assertEquals("<Alice> Done.", last(main, "/sudobot Alice done."));
	}
	
	@Test
	void commandErrorsAreAnswered() throws Exception {
		Main main = startWithBots(STEVE, Collections.emptyList(), "Alice");
		
		// createbot takes one or two arguments, and an existing name is refused with or without a
		// personality.
		assertEquals("[BotMaker] Not enough arguments !", last(main, "/createbot"));
		assertEquals("[BotMaker] Too many arguments !", last(main, "/createbot Bob GAMER extra"));
		assertEquals("[BotMaker] This bot already exist !", last(main, "/createbot Alice"));
		assertEquals("[BotMaker] This bot already exist !", last(main, "/createbot Alice GAMER"));
		assertEquals("[BotMaker] Invalid bot personality !", last(main, "/createbot Bob WIZARD"));
		// deletebot takes exactly one argument, and an unknown bot is named in its reply, unlike
		// sudobot's.
		assertEquals("[BotMaker] Not enough arguments !", last(main, "/deletebot"));
		assertEquals("[BotMaker] Too many arguments !", last(main, "/deletebot Alice extra"));
		assertEquals("[BotMaker] The bot Nobody does not exist !", last(main, "/deletebot Nobody"));
		assertEquals("[BotMaker] This bot do not exist !", last(main, "/sudobot Nobody hi"));
		assertEquals("[BotMaker] Usage: /sudobot <bot> <message>", last(main, "/sudobot Alice"));
		assertEquals("[BotMaker] Not enough arguments !", last(main, "/renrovia"));
		// An unknown renrovia word is answered with the list of subcommands.
		assertEquals("[BotMaker] Subcommands: reload, config", last(main, "/renrovia load"));
		assertEquals("[BotMaker] Subcommands: config set (setting) (value), config reload", last(main, "/renrovia config"));
		assertEquals("[BotMaker] Subcommands: config set (setting) (value), config reload", last(main, "/renrovia config load"));
		assertEquals("[BotMaker] Too many arguments !", last(main, "/renrovia load now"));
		assertEquals("[BotMaker] Too many arguments !", last(main, "/renrovia config set prefix"));
		assertEquals("[BotMaker] Subcommands: config set (setting) (value), config reload", last(main, "/renrovia config get a b"));
		assertEquals("[BotMaker] Too many arguments !", last(main, "/renrovia set a b c"));
		
		// Neither console command changes the bots here, since completion still offers Alice
		// alone.
		main.type("console createbot Bob");
		main.type("console deletebot Alice");
		assertEquals(Arrays.asList("Alice"), main.tab("sudobot "));
	}
}
