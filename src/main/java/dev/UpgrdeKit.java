/*
 * Sells two per-player lobby upgrades, a first kit upgrade and an ender chest, for coins. Prices,
 * menu text and purchase flags all live in one YAML file held in static fields. A lobby player
 * gets a named hotbar item, and interacting with it opens a 45-slot chest menu built from that
 * config. Clicks in the menu are matched by item display name; if the coin check passes, they
 * deduct the price, set the player's flag and save the file.
 */
package dev;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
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

public class UpgrdeKit implements Listener {
	
	/**
	 * Loaded once when the class initializes; a missing file gives an empty configuration, so
	 * default keys exist only after createfile has filled this same object.
	 */
	static File file = new File("plugins//SkyGame//Upgrdes.yml");
	static YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
	
	/**
	 * Writes the whole in-memory config, purchase flags included, back to disk; an I/O failure is
	 * only printed, and the changes stay in memory unsaved.
	 */
	public static void save() {
		
		try {
			config.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static YamlConfiguration getconfig() {
		return config;
	}
	
	/**
	 * Seeds defaults only when the file does not exist yet; an existing file is left as it is, so
	 * any keys missing from it stay unset.
	 */
	public static void createfile() {
		if(!file.exists()) {
			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			config.set("UpgradekitOnJoin.Slot", 0);
			// Stored through Bukkit's item serialization; getupgradekit reads it back with
			// getItemStack.
			config.set("UpgradekitOnJoin.Item", new ItemStack(Material.BLAZE_POWDER));
			
			config.set("UpgradeMenu.name", "&a&lUpgrades");
			
			config.set("UpgradeIStarter.loreprice", "&6&lPrice: 1000 Coins");
			config.set("UpgradeIStarter.Price", 1000);
			
			config.set("EnderChestStarter.loreprice", "&b&lPrice: 20,000 Coins");
			config.set("EnderChestStarter.Price", 20000);
			
			
			save();
		}
	}
	/**
	 * Builds fresh item stacks on each call, then fills slot 0 and slot 44 from the player's flags
	 * and coin balance. With price 1000 and no flag, a player with 1500 coins sees "Upgrade I" in
	 * slot 0; with 400 coins they see "No Coins".
	 */
	public static void upgrademenu(Player p) {
		// The translated title is also what onclickmenu compares against to recognise this menu.
		Inventory menu = Bukkit.createInventory(null, 45, ChatColor.translateAlternateColorCodes('&', getconfig().getString("UpgradeMenu.name")));
		
		ItemStack upgradeI = new ItemStack(Material.STAINED_CLAY, 1, (short)4);
		ItemMeta upgradeIMeta = upgradeI.getItemMeta();
		List<String> lore = new ArrayList<String>();
		// Display names set here must equal the switch cases in onclickmenu exactly, colour codes
		// included, or clicking the item buys nothing.
		upgradeIMeta.setDisplayName("§aUpgrade I");
		lore.add("§a+Diamond Helmet");
		lore.add("§7Unbreking 2");
		lore.add(ChatColor.translateAlternateColorCodes('&', getconfig().getString("UpgradeIStarter.loreprice")));
		upgradeIMeta.setLore(lore);
		upgradeI.setItemMeta(upgradeIMeta);
		ItemStack noCoins = new ItemStack(Material.STAINED_CLAY, 1, (short)14);
		ItemMeta noCoinsMeta = noCoins.getItemMeta();
		List<String> noCoinsLore = new ArrayList<String>();
		noCoinsMeta.setDisplayName("§cNo Coins");
		noCoinsLore.add(ChatColor.translateAlternateColorCodes('&', getconfig().getString("UpgradeIStarter.loreprice")));
		noCoinsMeta.setLore(noCoinsLore);
		noCoins.setItemMeta(noCoinsMeta);
		
		// "Yet" items mark upgrades already owned; no click case matches them, so clicking one
		// only cancels the click.
		ItemStack yet = new ItemStack(Material.STAINED_CLAY, 1, (short)5);
		ItemMeta yetMeta = yet.getItemMeta();
		yetMeta.setDisplayName("§aYet");
		yet.setItemMeta(yetMeta);
		ItemStack ender = new ItemStack(Material.ENDER_CHEST);
		ItemMeta enderMeta = ender.getItemMeta();
		List<String> enderLore = new ArrayList<String>();
		enderMeta.setDisplayName("§aBuy Ender Chest");
		enderLore.add(ChatColor.translateAlternateColorCodes('&', getconfig().getString("EnderChestStarter.loreprice")));
		enderMeta.setLore(enderLore);
		ender.setItemMeta(enderMeta);
		ItemStack yetender = new ItemStack(Material.ENDER_CHEST);
		ItemMeta yetenderMeta = yetender.getItemMeta();
		yetenderMeta.setDisplayName("§aYet");
		yetender.setItemMeta(yetenderMeta);
		
		
		// Not bought yet: offer the upgrade if affordable, otherwise show the "No Coins" item
		if(!getconfig().getBoolean(p.getName()+".UpgradeIStarter") && Coins.getCoins(p)>=getconfig().getInt("UpgradeIStarter.Price")) {
			menu.setItem(0, upgradeI);
		}else 
			if(!getconfig().getBoolean(p.getName()+".UpgradeIStarter")) {
			menu.setItem(0, noCoins);
		}
		// Slot 44 is the last slot of the 45-slot grid (0 to 44).
		if(!getconfig().getBoolean(p.getName()+".BuyEnderChest")) {
			menu.setItem(44, ender);
		}else
			menu.setItem(44, yetender);
		// Runs after the earlier checks, so an owned upgrade ends with "Yet" in slot 0.
		if(getconfig().getBoolean(p.getName()+".UpgradeIStarter")) {
			menu.setItem(0, yet);
		}
		
		
		p.openInventory(menu);
	}
	@EventHandler
	public void onclickmenu(InventoryClickEvent e) {
		Player p = (Player)e.getWhoClicked();
		// The menu is recognised by title alone, so any inventory whose name equals the configured
		// title has its clicks handled here.
		if(e.getInventory().getName().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', getconfig().getString("UpgradeMenu.name")))) {
			// Cancelled before any other check, so no item can be moved out of the menu.
			e.setCancelled(true);
			if(e.getCurrentItem() == null || !e.getCurrentItem().hasItemMeta() || !e.getCurrentItem().getItemMeta().hasDisplayName()) {
				return;
			}
			switch(e.getCurrentItem().getItemMeta().getDisplayName()) {
			case "§aUpgrade I":
				// The balance is checked again at click time, because coins may have changed after
				// the menu was built.
				if(Coins.getCoins(p)>=getconfig().getInt("UpgradeIStarter.Price")) {
					Coins.removeCoins(p, getconfig().getInt("UpgradeIStarter.Price"));
					// The flag is keyed by player name, so ownership follows the name.
					getconfig().set(p.getName()+".UpgradeIStarter", true);
					save();
					p.sendMessage("§aYou've upgraded This Kit");
					p.closeInventory();
					return;
				}else p.sendMessage("§cYou Dont Have Enough Coins");
				return;
				case "§aBuy Ender Chest":
					if(Coins.getCoins(p)>=getconfig().getInt("EnderChestStarter.Price")) {
						Coins.removeCoins(p, getconfig().getInt("EnderChestStarter.Price"));
						getconfig().set(p.getName()+".BuyEnderChest", true);
						save();
						p.sendMessage("§aYou Buying Ender Chest");
						p.closeInventory();
						return;
					}else p.sendMessage("§cYou Dont Have Enough Coins");
					return;
			default:
				e.setCancelled(true);
			}
		}
	}
	/**
	 * Only acts for players in the lobby set. It copies the configured item, renames it to the
	 * exact name openmenu looks for, and places it in the configured slot (0 by default).
	 */
	public static void getupgradekit(Player p) {
		if(Arrays.inlobby.contains(p)) {
			ItemStack item = new ItemStack(getconfig().getItemStack("UpgradekitOnJoin.Item"));
			ItemMeta meta = item.getItemMeta();
			meta.setDisplayName("§a§lUpgrade Menu");
			item.setItemMeta(meta);
			p.getInventory().setItem(getconfig().getInt("UpgradekitOnJoin.Slot"), item);
		}
	}
	/**
	 * Skips PHYSICAL actions and items without a display name. It opens the menu when the held
	 * item's name equals "§a§lUpgrade Menu", ignoring case, which matches the name getupgradekit
	 * sets.
	 */
	@EventHandler public void openmenu(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		if(Arrays.inlobby.contains(p)) {
			if(e.getAction() == Action.PHYSICAL) {
				return;
			}
			if(e.getItem() == null || !e.getItem().hasItemMeta() || !e.getItem().getItemMeta().hasDisplayName()) {
				return;
			}
			if(e.getItem().getItemMeta().getDisplayName().equalsIgnoreCase("§a§lUpgrade Menu")) {
				upgrademenu(e.getPlayer());
			}
		}
	}
}
