package hu.montlikadani.tablist;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for the TabList plugin: the fake players that its API adds to the tab list.
 */
public class TabList extends JavaPlugin {
	
	public final List<String> fakePlayers = new ArrayList<>();
}
