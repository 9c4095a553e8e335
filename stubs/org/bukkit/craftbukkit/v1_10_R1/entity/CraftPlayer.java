package org.bukkit.craftbukkit.v1_10_R1.entity;

/**
 * Stand-in for the v1_10_R1 player, whose entity BotUtils_1_10_R1 reaches.
 */
public class CraftPlayer extends org.bukkit.craftbukkit.entity.CraftPlayer {
	
	public CraftPlayer(String name) {
		super(name);
	}
}
