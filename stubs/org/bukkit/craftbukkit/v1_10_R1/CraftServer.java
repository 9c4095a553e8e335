package org.bukkit.craftbukkit.v1_10_R1;

import org.bukkit.Server;

/**
 * Stand-in for the v1_10_R1 server: a Bukkit server whose package names its version.
 */
public class CraftServer extends Server {
}
