package com.comphenix.protocol;

import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for ProtocolLib's protocol manager: the packet listeners, and the packets that the
 * server sends through them.
 */
public class ProtocolManager {
	
	private final List<PacketAdapter> listeners = new ArrayList<>();
	
	public void addPacketListener(PacketAdapter listener) {
		listeners.add(listener);
	}
	
	/**
	 * The server's part: hands a packet that it sends to each listener registered for its type,
	 * which may change it before it goes out.
	 */
	public void sendServerPacket(PacketContainer packet) {
		// Unlike ProtocolLib's sendServerPacket, which takes the receiving player and sends the
		// packet out, this stub takes no player and only runs the listeners.
		for (PacketAdapter listener : listeners) {
			if (listener.getTypes().contains(packet.getType())) {
				listener.onPacketSending(new PacketEvent(packet));
			}
		}
	}
}
