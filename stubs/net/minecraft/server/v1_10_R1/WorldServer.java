package net.minecraft.server.v1_10_R1;

/**
 * Stand-in for a v1_10_R1 world, which BotUtils_1_10_R1 only hands on.
 */
public class WorldServer {
}
