package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Stand-in for the event of a player's command, "/" included, before the server runs it; a
 * cancelled command is not run.
 */
public class PlayerCommandPreprocessEvent extends PlayerEvent {
	
	private final String message;
	private boolean cancelled;
	
	public PlayerCommandPreprocessEvent(Player player, String message) {
		super(player);
		this.message = message;
	}
	
	public String getMessage() {
		return message;
	}
	
	public boolean isCancelled() {
		return cancelled;
	}
	
	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
