package net.minecraft.server.v1_9_R2;

/**
 * Stand-in for the v1_9_R2 player-info packet that BotUtils_1_9_R2 sends.
 */
public class PacketPlayOutPlayerInfo extends net.minecraft.server.PacketPlayOutPlayerInfo {
	
	public PacketPlayOutPlayerInfo(EnumPlayerInfoAction action, EntityPlayer... players) {
		super(action, players);
	}
	
	public enum EnumPlayerInfoAction {
		/**
		 * Only two of the server's five player-info actions are here.
		 */
		ADD_PLAYER, REMOVE_PLAYER
	}
}
