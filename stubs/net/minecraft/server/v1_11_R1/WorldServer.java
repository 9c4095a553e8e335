package net.minecraft.server.v1_11_R1;

/**
 * Stand-in for a v1_11_R1 world, which BotUtils_1_11_R1 only hands on.
 */
public class WorldServer {
}
