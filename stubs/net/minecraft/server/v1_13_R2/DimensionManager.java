package net.minecraft.server.v1_13_R2;

/**
 * Stand-in for the v1_13_R2 dimension that BotUtils_1_13_R2 asks the server's world of.
 */
public class DimensionManager {
	
	public static final DimensionManager OVERWORLD = new DimensionManager();
}
