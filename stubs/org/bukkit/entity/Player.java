package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

/**
 * Stand-in for a Bukkit player, in the world "world". What reaches the player is kept in messages
 * and printed, colour codes stripped, behind the player's name.
 */
public class Player implements CommandSender {
	
	public final List<String> messages = new ArrayList<>();
	private final String name;
	private final World world = new World("world");
	private final Map<String, Boolean> permissions = new HashMap<>();
	private boolean op;
	
	public Player(String name) {
		this.name = name;
	}
	
	public String getName() {
		return name;
	}
	
	public String getDisplayName() {
		return name;
	}
	
	public World getWorld() {
		return world;
	}
	
	public boolean isOp() {
		return op;
	}
	
	public void setOp(boolean op) {
		this.op = op;
	}
	
	/**
	 * A permission set for this player wins; otherwise an operator has every permission, and
	 * another player those that a loaded plugin.yml declares with default true.
	 */
	public boolean hasPermission(String permission) {
		Boolean value = permissions.get(permission);
		if (value != null) {
			return value;
		}
		// An operator gets even a permission declared default false here, which Bukkit refuses.
		return op || Bukkit.getPluginManager().isDefaultPermission(permission);
	}
	
	public void setPermission(String permission, boolean value) {
		permissions.put(permission, value);
	}
	
	@Override
	public void sendMessage(String message) {
		message = ChatColor.stripColor(message);
		messages.add(message);
		show(message);
	}
	
	public void show(String line) {
		System.out.println("[" + name + "] " + line);
	}
}
