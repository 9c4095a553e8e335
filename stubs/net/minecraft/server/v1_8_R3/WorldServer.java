package net.minecraft.server.v1_8_R3;

/**
 * Stand-in for a v1_8_R3 world, which BotUtils_1_8_R3 only hands on.
 */
public class WorldServer {
}
