package net.minecraft.server;

import com.mojang.authlib.GameProfile;

/**
 * Stand-in for the server's player entity, shared by the EntityPlayer of every version: its profile
 * and, for a player who is online, the connection that packets go through.
 */
public class EntityPlayer {
	
	public final GameProfile profile;
	public PlayerConnection playerConnection;
	
	public EntityPlayer(GameProfile profile) {
		this.profile = profile;
	}
}
