package net.minecraft.server.v1_9_R1;

/**
 * Stand-in for a v1_9_R1 world, which BotUtils_1_9_R1 only hands on.
 */
public class WorldServer {
}
