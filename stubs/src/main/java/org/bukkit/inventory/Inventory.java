// Stand-in for the game server's API (not the server itself), see README.
package org.bukkit.inventory;

public class Inventory {

	private final String title;
	private final ItemStack[] items;

	public Inventory(int size, String title) {
		this.items = new ItemStack[size];
		this.title = title;
	}

	public String getName() {
		return title;
	}

	public int getSize() {
		return items.length;
	}

	public ItemStack getItem(int slot) {
		return items[slot];
	}

	/** AIR empties the slot. */
	public void setItem(int slot, ItemStack item) {
		items[slot] = item == null || item.getType() == org.bukkit.Material.AIR ? null : item;
	}

	public void clear() {
		java.util.Arrays.fill(items, null);
	}
}
