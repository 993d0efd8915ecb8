// Stand-in for the game server's API (not the server itself), see README.
package org.bukkit.event.player;

import org.bukkit.entity.Item;

public class PlayerDropItemEvent {

	private final Item drop;
	private boolean cancelled;

	public PlayerDropItemEvent(Item drop) {
		this.drop = drop;
	}

	public Item getItemDrop() {
		return drop;
	}

	/** A cancelled drop keeps the item in the player's hand. */
	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
