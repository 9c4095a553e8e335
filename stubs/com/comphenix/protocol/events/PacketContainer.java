package com.comphenix.protocol.events;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.wrappers.WrappedServerPing;

/**
 * Stand-in for ProtocolLib's PacketContainer: a packet of one type that carries a server ping.
 */
public class PacketContainer {
	
	private final PacketType type;
	private final WrappedServerPing serverPing;
	
	public PacketContainer(PacketType type, WrappedServerPing serverPing) {
		this.type = type;
		this.serverPing = serverPing;
	}
	
	public PacketType getType() {
		return type;
	}
	
	/**
	 * The packet's server-ping fields; a server-list answer has one, at index 0.
	 */
	public Fields<WrappedServerPing> getServerPings() {
		// Every index reads the one ping here; ProtocolLib fails on an index with no such field.
		return index -> serverPing;
	}
	
	public interface Fields<T> {
		
		T read(int index);
	}
}
