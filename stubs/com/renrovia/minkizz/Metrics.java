package com.renrovia.minkizz;

import java.io.IOException;

import org.bukkit.plugin.Plugin;

/**
 * Stand-in for the statistics client that plugins bundle in their own package. It contacts no
 * statistics server and sends nothing.
 */
public class Metrics {
	
	public Metrics(Plugin plugin) throws IOException {
	}
	
	public boolean start() {
		return true;
	}
}
