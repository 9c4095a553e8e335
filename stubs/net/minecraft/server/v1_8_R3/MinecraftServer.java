package net.minecraft.server.v1_8_R3;

/**
 * Stand-in for the v1_8_R3 server class that BotUtils_1_8_R3 asks for a world.
 */
public class MinecraftServer {
	
	/**
	 * Each call makes a new server here; the real getServer returns the running one.
	 */
	public static MinecraftServer getServer() {
		return new MinecraftServer();
	}
	
	public WorldServer getWorldServer(int dimension) {
		return new WorldServer();
	}
}
