// Stand-in for the game server's API (not the server itself), see README.
package org.bukkit.event.inventory;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent {

	private final Player whoClicked;
	private final Inventory inventory;
	private final int slot;
	private boolean cancelled;

	/** A negative slot is a click outside the window. */
	public InventoryClickEvent(Player whoClicked, Inventory inventory, int slot) {
		this.whoClicked = whoClicked;
		this.inventory = inventory;
		this.slot = slot;
	}

	public Player getWhoClicked() {
		return whoClicked;
	}

	public Inventory getInventory() {
		return inventory;
	}

	/** Null outside the window, an AIR stack for an empty slot. */
	public ItemStack getCurrentItem() {
		return slot < 0 ? null : inventory.getItem(slot) == null ? new ItemStack(Material.AIR) : inventory.getItem(slot);
	}

	public void setCurrentItem(ItemStack item) {
		inventory.setItem(slot, item);
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
