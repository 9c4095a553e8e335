package org.bukkit.craftbukkit.v1_13_R2.entity;

/**
 * Stand-in for the v1_13_R2 player, whose entity BotUtils_1_13_R2 reaches.
 */
public class CraftPlayer extends org.bukkit.craftbukkit.entity.CraftPlayer {
	
	public CraftPlayer(String name) {
		super(name);
	}
}
