package net.minecraft.server.v1_9_R2;

/**
 * Stand-in for a v1_9_R2 world, which BotUtils_1_9_R2 only hands on.
 */
public class WorldServer {
}
