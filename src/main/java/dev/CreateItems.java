/*
 * Builds an item stack of a given material and amount that carries a display name.
 */
package dev;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class CreateItems {
	
	
	
	public static ItemStack createitem(Material item, String name, int amount) {
		
		ItemStack stack = new ItemStack(item, amount);
		
		// The name is set on the meta, and the meta is then put back on the stack, because changes
		// to the meta alone don't reach the stack.
		ItemMeta meta = stack.getItemMeta();
		
		meta.setDisplayName(name);
		
		stack.setItemMeta(meta);
		
		return stack;
		
		
		
		
		
		
	}

}
