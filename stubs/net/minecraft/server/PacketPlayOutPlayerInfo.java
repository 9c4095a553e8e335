package net.minecraft.server;

/**
 * Stand-in for the player-info packet, shared by the packet of every version: it adds (ADD_PLAYER)
 * or removes (REMOVE_PLAYER) the players' entries in a tab list.
 */
public class PacketPlayOutPlayerInfo {
	
	final boolean add;
	final EntityPlayer[] players;
	
	protected PacketPlayOutPlayerInfo(Enum<?> action, EntityPlayer... players) {
		this.add = action.name().equals("ADD_PLAYER");
		this.players = players;
	}
}
