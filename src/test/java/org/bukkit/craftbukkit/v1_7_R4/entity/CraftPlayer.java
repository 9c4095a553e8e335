package org.bukkit.craftbukkit.v1_7_R4.entity;

/**
 * A player of the 1.7 server.
 */
public class CraftPlayer extends org.bukkit.craftbukkit.entity.CraftPlayer {
	
	/**
	 * Only hands the name on; it adds nothing to the shared player.
	 */
	public CraftPlayer(String name) {
		super(name);
	}
}
