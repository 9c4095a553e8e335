package net.minecraft.server.v1_12_R1;

/**
 * Stand-in for the v1_12_R1 interaction manager, which BotUtils_1_12_R1 only hands on.
 */
public class PlayerInteractManager {
	
	/**
	 * The world is ignored here; the server's manager keeps it.
	 */
	public PlayerInteractManager(WorldServer world) {
	}
}
