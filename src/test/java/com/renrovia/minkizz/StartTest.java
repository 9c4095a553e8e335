/*
 * Checks what a plugin start produces: the default files, the start-up bots and their names,
 * personalities under mature generation, and behaviour across server versions. Some tests write
 * names.yml into the plugin folder before starting. Each test then reads the resulting bots from
 * Steve's tab list.
 */
package com.renrovia.minkizz;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.craftbukkit.Main;
import org.junit.jupiter.api.Test;

class StartTest extends ServerTest {
	
	@Test
	void startWritesTheDefaultFilesAndCreatesTheBots() throws Exception {
		Main main = start(STEVE);
		
		assertTrue(dataFile("config.yml").isFile());
		assertTrue(dataFile("names.yml").isFile());
		// The tab list holds each name once: ten names, so ten different ones.
		assertEquals(10, main.player.tabList.size());
		for (String name : main.player.tabList) {
			// Every generated name fits in 15 characters.
			assertTrue(name.length() <= 15, name);
		}
	}
	
	@Test
	void namesFromNamesYmlReplaceTheBuiltInOnes() throws Exception {
		List<String> names = new ArrayList<>();
		for (int i = 0; i < 100; i++) {
			names.add("Named" + i);
		}
		// dataFile("") is the plugin folder, which must exist before names.yml can be written
		// ahead of the start.
		dataFile("").mkdirs();
		// Files.write puts one name per line.
		Files.write(dataFile("names.yml").toPath(), names);
		
		Main main = start(STEVE, "startup.bot-amount", 5);
		
		assertEquals(5, main.player.tabList.size());
		// Every bot name comes from the file, none from the built-in list.
		assertTrue(names.containsAll(main.player.tabList), main.player.tabList.toString());
	}
	
	@Test
	void takenAndOverLongNamesAreRenamed() throws Exception {
		dataFile("").mkdirs();
		// Only two names for four bots, one longer than 15 characters. The start still yields four
		// distinct names, each at most 15 characters long.
		Files.write(dataFile("names.yml").toPath(), Arrays.asList("Dup", "AVeryVeryLongBotName"));
		
		Main main = start(STEVE, "startup.bot-amount", 4);
		
		assertEquals(4, main.player.tabList.size(), main.player.tabList.toString());
		for (String name : main.player.tabList) {
			assertTrue(name.length() <= 15, name);
		}
	}
	
	@Test
	void matureBotsAreAllPolite() throws Exception {
		Main main = start(STEVE, "startup.bot-amount", 3, "general.generate-mature-bots", true,
				"chat.chat-format", "%bot_name% is %bot_personality%");
		
		for (String name : main.player.tabList) {
			// The format shows the personality, so sudobot reveals each start-up bot's.
			assertEquals(name + " is POLITE", last(main, "/sudobot " + name + " hi"));
		}
	}
	
	@Test
	void anUnsupportedVersionDisablesThePlugin() throws Exception {
		ByteArrayOutputStream console = new ByteArrayOutputStream();
		PrintStream out = System.out;
		// Captures standard output during the start to read the version warning, restoring it in
		// finally even if the start throws.
		System.setOut(new PrintStream(console, true));
		Main main;
		try {
			main = start(new org.bukkit.craftbukkit.v1_7_R4.CraftServer(), STEVE);
		} finally {
			System.setOut(out);
		}
		
		assertTrue(console.toString().contains("Incompatible version ! Please use 1.13x"), console.toString());
		// The disabled plugin made no bots and answers no createbot.
		assertFalse(main.plugin.isEnabled());
		assertEquals(Collections.emptySet(), main.player.tabList);
		assertEquals("Unknown command. Type \"/help\" for help.", last(main, "/createbot Alice"));
	}
	
	@Test
	void everyVersionAddsAndRemovesTheTabListEntry() throws Exception {
		for (String version : new String[] {"v1_8_R1", "v1_8_R2", "v1_8_R3", "v1_9_R1", "v1_9_R2", "v1_10_R1", "v1_11_R1",
				"v1_12_R1", "v1_13_R1", "v1_13_R2"}) {
			// Each version's server class is loaded by name and built through its no-argument
			// constructor.
			Server server = (Server) Class.forName("org.bukkit.craftbukkit." + version + ".CraftServer").getConstructor().newInstance();
			Main main = start(server, STEVE, "startup.bot-amount", 0);
			
			// A bot created then deleted on each version must enter and leave Steve's tab list.
			main.type("/createbot Alice");
			assertTrue(main.player.tabList.contains("Alice"), version);
			main.type("/deletebot Alice");
			assertFalse(main.player.tabList.contains("Alice"), version);
		}
	}
}
