package hu.montlikadani.tablist.API;

import hu.montlikadani.tablist.TabList;

import org.bukkit.Bukkit;

/**
 * Stand-in for the TabList plugin's API: creates and removes its fake players.
 */
public class TabListAPI {
	
	public static void createFakePlayer(String name) {
		getTabList().fakePlayers.add(name);
	}
	
	public static void removeFakePlayer(String name) {
		getTabList().fakePlayers.remove(name);
	}
	
	private static TabList getTabList() {
		return (TabList) Bukkit.getPluginManager().getPlugin("TabList");
	}
}
