package org.bukkit.craftbukkit.v1_7_R4;

import org.bukkit.Server;

/**
 * A 1.7 server, a version that the plugin does not support.
 */
public class CraftServer extends Server {
}
