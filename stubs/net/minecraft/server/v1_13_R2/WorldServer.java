package net.minecraft.server.v1_13_R2;

/**
 * Stand-in for a v1_13_R2 world, which BotUtils_1_13_R2 only hands on.
 */
public class WorldServer {
}
