package net.minecraft.server.v1_11_R1;

/**
 * Stand-in for the v1_11_R1 player-info packet that BotUtils_1_11_R1 sends.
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
