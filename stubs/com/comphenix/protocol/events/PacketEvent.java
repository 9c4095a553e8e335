package com.comphenix.protocol.events;

/**
 * Stand-in for ProtocolLib's PacketEvent: the packet being sent.
 */
public class PacketEvent {
	
	private final PacketContainer packet;
	
	/**
	 * Unlike ProtocolLib's event, this one holds no player and cannot be cancelled.
	 */
	public PacketEvent(PacketContainer packet) {
		this.packet = packet;
	}
	
	public PacketContainer getPacket() {
		return packet;
	}
}
