// Stand-in for the game server's API (not the server itself), see README.
package org.bukkit.inventory;

/** 36 slots, cleared by clear(), and 4 armour slots that clear() keeps. */
public class PlayerInventory extends Inventory {

	private final Inventory armour = new Inventory(4, "armour");
	private int held;

	public PlayerInventory() {
		super(36, "container.inventory");
	}

	public int getHeldItemSlot() {
		return held;
	}

	public void setHeldItemSlot(int slot) {
		if(slot < 0 || slot > 8) {
			throw new IllegalArgumentException("Hotbar slot must be 0-8: " + slot);
		}
		held = slot;
	}

	/** Helmet, chestplate, leggings, boots. */
	public Inventory getArmour() {
		return armour;
	}

	public void setHelmet(ItemStack item) {
		armour.setItem(0, item);
	}

	public void setChestplate(ItemStack item) {
		armour.setItem(1, item);
	}

	public void setLeggings(ItemStack item) {
		armour.setItem(2, item);
	}

	public void setBoots(ItemStack item) {
		armour.setItem(3, item);
	}
}
