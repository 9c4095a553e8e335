package net.minecraft.server.v1_12_R1;

/**
 * Stand-in for a v1_12_R1 world, which BotUtils_1_12_R1 only hands on.
 */
public class WorldServer {
}
