package com.comphenix.protocol.events;

import com.comphenix.protocol.PacketType;

import java.util.Arrays;
import java.util.List;

import org.bukkit.plugin.Plugin;

/**
 * Stand-in for ProtocolLib's PacketAdapter: a packet listener for the packet types that its
 * parameters name.
 */
public abstract class PacketAdapter {
	
	private final List<PacketType> types;
	
	public PacketAdapter(Params params) {
		this.types = params.types;
	}
	
	/**
	 * The plugin is ignored in this stub; ProtocolLib's adapter keeps it as the listener's plugin.
	 */
	public static Params params(Plugin plugin, PacketType... types) {
		return new Params(Arrays.asList(types));
	}
	
	public List<PacketType> getTypes() {
		return types;
	}
	
	public void onPacketSending(PacketEvent event) {
	}
	
	public static class Params {
		
		private final List<PacketType> types;
		
		private Params(List<PacketType> types) {
			this.types = types;
		}
		
		/**
		 * The stand-in calls every listener on the thread that sends the packet.
		 */
		public Params optionAsync() {
			return this;
		}
	}
}
