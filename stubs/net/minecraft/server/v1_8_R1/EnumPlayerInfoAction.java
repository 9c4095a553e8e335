package net.minecraft.server.v1_8_R1;

/**
 * Stand-in for the v1_8_R1 player-info action, a class of its own in this version.
 */
public enum EnumPlayerInfoAction {
	/**
	 * Only two of the server's five player-info actions are here.
	 */
	ADD_PLAYER, REMOVE_PLAYER
}
