/*
 * Cancels the drop of three menu items, matched by their colour-coded display names with case
 * ignored.
 */
package dev;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.inventory.ItemStack;

public class DropItems implements Listener{
	
	
	@EventHandler
	public void dropitem(PlayerDropItemEvent e) {
		
		ItemStack item = e.getItemDrop().getItemStack();
		
		// Only named menu items are protected
		if(!item.hasItemMeta() || !item.getItemMeta().hasDisplayName()) {
			return;
		}
		
		// The colour codes are part of the compared text, so an item with the same plain text but
		// other colours can still be dropped.
		if(item.getItemMeta().getDisplayName().equalsIgnoreCase("§cQuit")) {
			e.setCancelled(true);
		}
		
		if(item.getItemMeta().getDisplayName().equalsIgnoreCase("§a§lUpgrade Menu")) {
			e.setCancelled(true);
		}
		
		if(item.getItemMeta().getDisplayName().equalsIgnoreCase("§a§lKit Selector")) {
			e.setCancelled(true);
		}
		
		
	}

}
