package org.bukkit.craftbukkit.entity;

import com.mojang.authlib.GameProfile;

import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.server.EntityPlayer;
import net.minecraft.server.PlayerConnection;

import org.bukkit.entity.Player;

/**
 * Stand-in for the server's player, shared by the CraftPlayer of every version: its entity, whose
 * connection receives packets, and the names in its tab list.
 */
public class CraftPlayer extends Player {
	
	public final Set<String> tabList = new LinkedHashSet<>();
	private final EntityPlayer handle;
	
	public CraftPlayer(String name) {
		super(name);
		handle = new EntityPlayer(new GameProfile(null, name));
		handle.playerConnection = new PlayerConnection(this);
	}
	
	public EntityPlayer getHandle() {
		return handle;
	}
}
