package net.minecraft.server.v1_8_R2;

/**
 * Stand-in for the v1_8_R2 interaction manager, which BotUtils_1_8_R2 only hands on.
 */
public class PlayerInteractManager {
	
	/**
	 * The world is ignored here; the server's manager keeps it.
	 */
	public PlayerInteractManager(WorldServer world) {
	}
}
