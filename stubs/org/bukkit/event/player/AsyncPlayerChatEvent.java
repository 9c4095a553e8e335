package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Stand-in for the event of a player's chat line, before it is shown to the players.
 */
public class AsyncPlayerChatEvent extends PlayerEvent {
	
	private final String message;
	
	public AsyncPlayerChatEvent(Player player, String message) {
		super(player);
		this.message = message;
	}
	
	public String getMessage() {
		return message;
	}
}
