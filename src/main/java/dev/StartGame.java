/*
 * A repeating task that counts down to the start of a round and sends waiting players into the
 * arena. Each run lowers startgame only while intimelobby holds at least GameStart.Players. When
 * the count reaches 0, every online player in intimelobby is moved to ingame, has their inventory
 * and kills cleared, is teleported to the Arena location from Lobbies, and receives kit items.
 * After that the counter is reset, and Scoreboardss reads startgame for the waiting board.
 */
package dev;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.scheduler.BukkitRunnable;

public class StartGame extends BukkitRunnable {

	/**
	 * Read once from GameStanings when the class loads, and read again for each reset.
	 */
	public static int startgame = GameStanings.getconfig().getInt("GameStart.secintimelobby");
	@SuppressWarnings({ "deprecation" })
	@Override
	public void run() {
		if(Arrays.intimelobby.size() >= GameStanings.getconfig().getInt("GameStart.Players")) {
			// The countdown drops by one each second, only while the waiting count meets
			// GameStart.Players.
			startgame--;
		}
		for(Player all : Bukkit.getOnlinePlayers()) {
			// startgame does not change inside the loop, so one run moves either all waiting
			// players or none.
			if(startgame == 0) {
				if(Arrays.intimelobby.contains(all)) {
					Arrays.intimelobby.remove(all);
					// The player is taken out of inlobby as well, so they belong only to ingame.
					Arrays.inlobby.remove(all);
					Arrays.ingame.add(all);
					all.getInventory().clear();
					Stats.resetkills(all);
					//TPArena
					String w = Lobbies.getconfig().getString("Arena.name");
					double x = Lobbies.getconfig().getDouble("Arena.x");
					double y = Lobbies.getconfig().getDouble("Arena.y");
					double z = Lobbies.getconfig().getDouble("Arena.z");
					float yaw = (float) Lobbies.getconfig().getDouble("Arena.yaw");
					float pitch = (float) Lobbies.getconfig().getDouble("Arena.pitch");
					
					Location location = new Location(Bukkit.getWorld(w),x,y,z,yaw,pitch);
					all.teleport(location);
					
				
					// Kit names match case-insensitively; the sword goes to slot 0 and the pickaxe
					// to slot 1, replacing nothing because the inventory was just cleared.
					if(Kits.getkit(all).equalsIgnoreCase("Starter")) {
						ItemStack sword = new ItemStack(Material.DIAMOND_SWORD);
						sword.addEnchantment(Enchantment.DAMAGE_ALL, 2);
						sword.addEnchantment(Enchantment.KNOCKBACK, 2);
						sword.addEnchantment(Enchantment.DURABILITY, 2);
						ItemMeta swordMeta = sword.getItemMeta();
						swordMeta.setDisplayName("§aStarter Sword");
						sword.setItemMeta(swordMeta);
						all.getInventory().setItem(0,sword);
						
						ItemStack pickaxe = new ItemStack(Material.GOLD_PICKAXE);
						pickaxe.addEnchantment(Enchantment.DIG_SPEED, 2);
						pickaxe.addEnchantment(Enchantment.DURABILITY, 2);
						ItemMeta pickaxeMeta = pickaxe.getItemMeta();
						pickaxeMeta.setDisplayName("§aStarter Pickaxe");
						pickaxe.setItemMeta(pickaxeMeta);
						all.getInventory().setItem(1,pickaxe);
					}
					// Upgrade flags sit under the player's name in the UpgrdeKit config and apply
					// whatever kit is chosen; a missing flag reads as false.
					if(UpgrdeKit.getconfig().getBoolean(all.getName()+".UpgradeIStarter")) {
						ItemStack helmet = new ItemStack(Material.DIAMOND_HELMET);
						helmet.addEnchantment(Enchantment.DURABILITY, 2);
						ItemMeta helmetMeta = helmet.getItemMeta();
						helmetMeta.setDisplayName("§aStarter Helmet");
						helmet.setItemMeta(helmetMeta);
						all.getInventory().setHelmet(helmet);
					}
					if(UpgrdeKit.getconfig().getBoolean(all.getName()+".BuyEnderChest")) {
						ItemStack enderChest = new ItemStack(Material.ENDER_CHEST);
						ItemMeta enderChestMeta = enderChest.getItemMeta();
						enderChestMeta.setDisplayName("§aStarter Ender Chest");
						enderChest.setItemMeta(enderChestMeta);
						// The ender chest takes slot 7, next to slot 8, where Quititem places its
						// bed.
						all.getInventory().setItem(7, enderChest);
					}
				}
			}
			
		}
		if(startgame == 0) {
			// Resets the countdown to the configured length for the next round, once every
			// waiting player has gone to the arena.
			startgame = GameStanings.getconfig().getInt("GameStart.secintimelobby");
		}
		
	}

}
