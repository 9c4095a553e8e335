package net.minecraft.server;

import org.bukkit.craftbukkit.entity.CraftPlayer;

/**
 * Stand-in for a player's connection: a player-info packet sent through it changes the tab list
 * that the player keeps and shows.
 */
public class PlayerConnection {
	
	private final CraftPlayer player;
	
	public PlayerConnection(CraftPlayer player) {
		this.player = player;
	}
	
	/**
	 * Only player-info packets are taken here; the server's takes any packet.
	 */
	public void sendPacket(PacketPlayOutPlayerInfo packet) {
		for (EntityPlayer entity : packet.players) {
			String name = entity.profile.getName();
			if (packet.add) {
				player.tabList.add(name);
			} else {
				player.tabList.remove(name);
			}
			player.show("tab list " + (packet.add ? "+ " : "- ") + name);
		}
	}
}
