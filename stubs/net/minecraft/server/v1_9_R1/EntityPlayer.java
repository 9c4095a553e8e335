package net.minecraft.server.v1_9_R1;

import com.mojang.authlib.GameProfile;

/**
 * Stand-in for the v1_9_R1 player entity that BotUtils_1_9_R1 builds to carry a bot's profile.
 */
public class EntityPlayer extends net.minecraft.server.EntityPlayer {
	
	/**
	 * Only the profile is kept here; the server's entity also takes in the world and manager.
	 */
	public EntityPlayer(MinecraftServer server, WorldServer world, GameProfile profile, PlayerInteractManager manager) {
		super(profile);
	}
}
