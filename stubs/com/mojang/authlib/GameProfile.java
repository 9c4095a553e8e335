package com.mojang.authlib;

import java.util.UUID;

/**
 * Stand-in for Mojang's GameProfile: a player's UUID and name.
 */
public class GameProfile {
	
	/**
	 * The id is kept but, unlike authlib's profile, has no getter.
	 */
	private final UUID id;
	private final String name;
	
	public GameProfile(UUID id, String name) {
		this.id = id;
		this.name = name;
	}
	
	public String getName() {
		return name;
	}
}
