package com.comphenix.protocol.wrappers;

/**
 * Stand-in for ProtocolLib's server ping: the player counts of a server-list answer.
 */
public class WrappedServerPing {
	
	private int playersOnline;
	/**
	 * The maximum is fixed at construction here; ProtocolLib's ping also has a setter for it.
	 */
	private final int playersMaximum;
	
	public WrappedServerPing(int playersOnline, int playersMaximum) {
		this.playersOnline = playersOnline;
		this.playersMaximum = playersMaximum;
	}
	
	public int getPlayersOnline() {
		return playersOnline;
	}
	
	public void setPlayersOnline(int playersOnline) {
		this.playersOnline = playersOnline;
	}
	
	public int getPlayersMaximum() {
		return playersMaximum;
	}
}
