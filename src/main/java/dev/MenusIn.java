/*
 * Runs a one-kit shop whose settings and per-player ownership flags ("<name>.Starterkit") both
 * live in Menus.yml. getkitselector puts the selector item in the hotbar. Using that item opens
 * the shop, which shows a red Starter Kit sword to buyers and a green one to owners. Clicking red
 * buys the kit for the set price; clicking green selects it through Kits.
 */
package dev;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class MenusIn implements Listener{

	/**
	 * The path is relative to the server's working folder.
	 */
	static File file = new File("plugins//SkyGame//Menus.yml");
	/**
	 * Loaded once, when the class is first used; if the file is missing the config starts empty
	 * until createfile writes defaults.
	 */
	static YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
	public static void save() {
		try {
			config.save(file);
		}catch(IOException e) {
			e.printStackTrace();
		}
	}
	public static YamlConfiguration getconfig() {
		return config;
	}
	public static void createfile() {
		// Defaults are written only when the file is missing, so edits to an existing file are
		// kept.
		if(!file.exists()) {
			try {
				file.createNewFile();
			}catch(IOException e) {
				e.printStackTrace();
			}
			config.set("KitSelector.slot", 4);
			// The ItemStack is stored in YAML and read back by getkitselector through
			// getItemStack.
			config.set("KitSelector.item", new ItemStack(Material.BOW));
			config.set("shopmenu.name", "&6&lShop");
			config.set("Starterkit.loreprice", "&e&lPrice: 100 Coins");
			config.set("Starterkit.Price", 100);
			save();
		}
	}
	//OPEN SHOP METHOD
	//////////////////
	public static void shop(Player p) {
		// The click handler rebuilds this same translated title to tell the shop apart from other
		// menus.
		Inventory shop = Bukkit.createInventory(null, 27, ChatColor.translateAlternateColorCodes('&', getconfig().getString("shopmenu.name")));
		ItemStack forSale = new ItemStack(Material.DIAMOND_SWORD);
		ItemMeta forSaleMeta = forSale.getItemMeta();
		List<String> lore= new ArrayList<>();
		forSaleMeta.setDisplayName("§cStarter Kit");
		lore.add(ChatColor.translateAlternateColorCodes('&', getconfig().getString("Starterkit.loreprice")));
		forSaleMeta.setLore(lore);
		forSale.setItemMeta(forSaleMeta);
		ItemStack owned = new ItemStack(Material.DIAMOND_SWORD);
		ItemMeta ownedMeta = owned.getItemMeta();
		ownedMeta.setDisplayName("§aStarter Kit");
		owned.setItemMeta(ownedMeta);
		//SEE IF PLAYER IS HAVING KIT
		if(getconfig().getBoolean(p.getName()+".Starterkit") == false) {
			shop.setItem(13, forSale);
		}else {
			shop.setItem(13, owned);
		}
		p.openInventory(shop);
	}
	//GET KIT SELECTOR ITEM
	////////////////////
	public static void getkitselector(Player p) {
		// Works on a copy, so renaming it does not change the stack held in the config.
		ItemStack item = new ItemStack(getconfig().getItemStack("KitSelector.item"));
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName("§a§lKit Selector");
		item.setItemMeta(meta);
		p.getInventory().setItem(getconfig().getInt("KitSelector.slot"), item);
	}
	// OPEN GAME SHOP WITH KIT SELECTOR
	///////////////////////////////////
	@EventHandler
	public void openkitselector(PlayerInteractEvent e) {
		// PHYSICAL actions such as stepping on pressure plates are ignored.
		if(e.getAction() == Action.PHYSICAL) {
			return;
		}
		// EMPTY HAND OR ITEM WITHOUT META CAN'T BE THE KIT SELECTOR
		if(e.getItem() == null || !e.getItem().hasItemMeta()) {
			return;
		}
		// The item is found by its coloured display name, and a left or a right click opens the
		// shop.
		if("§a§lKit Selector".equalsIgnoreCase(e.getItem().getItemMeta().getDisplayName())) {
			shop(e.getPlayer());
		}
	}
	///////////////////////////////////////////////
	// ONCLICK ITEM AT GAME MENU AND WHAT TO DO
	@EventHandler
	public void onclickstarterkitbuy(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		if(e.getInventory().getName().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', getconfig().getString("shopmenu.name")))) {
			e.setCancelled(true);
				// Empty slots and items without a display name are ignored, after the click has
				// already been cancelled.
				if(e.getCurrentItem() == null || !e.getCurrentItem().hasItemMeta() || !e.getCurrentItem().getItemMeta().hasDisplayName()) {
					return;
				}
				// The colour code tells the two swords apart: green is owned and selects the kit,
				// red is for sale.
				switch(e.getCurrentItem().getItemMeta().getDisplayName()) {
				//IF HE HAVE KIT YOU GOT THIS KIT IN THE GAME
				case "§aStarter Kit":
						if(getconfig().getBoolean(p.getName()+".Starterkit")) {
							Kits.setkit(p, "Starter");
							Kits.save();
							p.closeInventory();
						}
						break;
					//SEE IF PLAYER HAVE AMOUNT OF COINS TO BUY KIT
				case "§cStarter Kit":	
						// With the default price of 100, a player with 150 coins keeps 50 and has
						// Starterkit set to true and saved; with 99 coins they get the refusal.
						if(Coins.getCoins(p) >= getconfig().getInt("Starterkit.Price")) {
							Coins.removeCoins(p, getconfig().getInt("Starterkit.Price"));
							getconfig().set(p.getName()+".Starterkit", true);
							save();
							p.sendMessage("§aYou Buying Starter Kit");
							p.closeInventory();
						}else {
							p.sendMessage("§cYou Dont Have Enough Coins");
						}
						break;
				default:
					break;
				}
				e.setCancelled(true);
		}
	}
}
