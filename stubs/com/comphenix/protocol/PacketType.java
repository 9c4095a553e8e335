package com.comphenix.protocol;

/**
 * Stand-in for ProtocolLib's packet types: only the server-list answer.
 */
public class PacketType {
	
	public static class Status {
		
		public static class Server {
			
			/**
			 * The only packet type in this stub; ProtocolLib defines many more.
			 */
			public static final PacketType OUT_SERVER_INFO = new PacketType();
		}
	}
}
