package org.bukkit.craftbukkit.v1_8_R3;

import org.bukkit.Server;

/**
 * Stand-in for the v1_8_R3 server: a Bukkit server whose package names its version.
 */
public class CraftServer extends Server {
}
