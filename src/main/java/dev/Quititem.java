/*
 * Gives a player a named bed in the last hotbar slot and lets them leave the waiting room by
 * right-clicking it. On a right-click into the air with an item carrying that exact display name,
 * a player in intimelobby is moved back to inlobby, has their inventory cleared, and is teleported
 * to the Lobby location from the Lobbies config. The display name is the only link between the
 * item that getquititem builds and the check in onclickquit, so both strings must change together.
 */
package dev;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Quititem implements Listener {

	public static void getquititem(Player p) {
		ItemStack item = new ItemStack(Material.BED);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName("§cQuit");
		item.setItemMeta(meta);
		// Slot 8 is the rightmost hotbar slot, and whatever item was there is overwritten.
		p.getInventory().setItem(8, item);
		
		
	}
	@EventHandler
	public void onclickquit(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		// Only clicks into the air count, so right-clicking a block while holding the bed does
		// nothing here.
		if(e.getAction() == Action.RIGHT_CLICK_AIR) {
			ItemStack hand = e.getPlayer().getItemInHand();
			if(hand != null && hand.hasItemMeta() && hand.getItemMeta().hasDisplayName()
					&& hand.getItemMeta().getDisplayName().equalsIgnoreCase("§cQuit")) {
				// A player who is not waiting, for example one already in a game, keeps the item
				// with no effect.
				if(Arrays.intimelobby.contains(p)) {
					Arrays.intimelobby.remove(p);
					Arrays.ingame.remove(p);
					Arrays.inlobby.add(p);
					p.getInventory().clear();
					p.sendMessage("§aSkyGame §e"+p.getName()+" §bLeft The Game");
					
					//TPlobby
					String w = Lobbies.getconfig().getString("Lobby.name");
					double x = Lobbies.getconfig().getDouble("Lobby.x");
					double y = Lobbies.getconfig().getDouble("Lobby.y");
					double z = Lobbies.getconfig().getDouble("Lobby.z");
					float yaw = (float) Lobbies.getconfig().getDouble("Lobby.yaw");
					float pitch = (float) Lobbies.getconfig().getDouble("Lobby.pitch");
					
					Location location = new Location(Bukkit.getWorld(w),x,y,z,yaw,pitch);
					p.teleport(location);
					// The kit selector and upgrade items are given after the clear, so this order
					// keeps them in the inventory.
					MenusIn.getkitselector(p);
					UpgrdeKit.getupgradekit(p);
				}
				
				
			}
		}
	}
}
