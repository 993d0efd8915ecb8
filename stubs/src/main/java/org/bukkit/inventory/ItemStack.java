// Stand-in for the game server's API (not the server itself), see README.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

	private final Material type;
	private final int amount;
	private final short durability;
	private final Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();
	private ItemMeta meta;

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this(type, amount, (short) 0);
	}

	public ItemStack(Material type, int amount, short damage) {
		this.type = type;
		this.amount = amount;
		this.durability = damage;
	}

	public ItemStack(ItemStack stack) {
		this(stack.type, stack.amount, stack.durability);
		enchantments.putAll(stack.enchantments);
		setItemMeta(stack.meta);
	}

	public Material getType() {
		return type;
	}

	public void addEnchantment(Enchantment enchantment, int level) {
		enchantments.put(enchantment, level);
	}

	public boolean hasItemMeta() {
		return meta != null;
	}

	/** A copy; null for AIR. */
	public ItemMeta getItemMeta() {
		return type == Material.AIR ? null : meta == null ? new ItemMeta() : meta.copy();
	}

	public boolean setItemMeta(ItemMeta meta) {
		this.meta = meta == null ? null : meta.copy();
		return true;
	}

	/** The readable form a config file keeps. */
	public Map<String, Object> serialize() {
		// Only type, amount and damage are written, so enchantments and meta are lost. Bukkit's
		// form also keeps meta such as name, lore and enchantments.
		Map<String, Object> map = new LinkedHashMap<>();
		map.put("type", type.name());
		map.put("amount", amount);
		map.put("damage", durability);
		return map;
	}

	public static ItemStack deserialize(Map<?, ?> map) {
		return new ItemStack(Material.valueOf((String) map.get("type")), ((Number) map.get("amount")).intValue(), ((Number) map.get("damage")).shortValue());
	}

	@Override
	public String toString() {
		String text = type + ":" + durability + " x" + amount;
		if(meta != null) {
			text += (meta.hasDisplayName() ? " \"" + meta.getDisplayName() + "\"" : "") + (meta.getLore() != null ? " " + meta.getLore() : "");
		}
		return text + (enchantments.isEmpty() ? "" : " " + enchantments);
	}
}
