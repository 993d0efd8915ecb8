/*
 * Runs a lobby-and-arena minigame by keeping three player sets, Arrays.inlobby, Arrays.intimelobby
 * and Arrays.ingame, and moving players between them. A repeating task fixes each online player's
 * set each second and refreshes their scoreboard and hotbar items. Event handlers auto-respawn
 * players, open a key-based case menu and turn signs into join signs that send lobby players to
 * the waiting lobby, which holds up to 8. Commands give coins, start the match by sending waiting
 * players to the arena with their kit, let players leave, and store the three locations in the
 * Lobbies config.
 */
package dev;

import java.util.Random;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Sign;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class Main extends JavaPlugin implements Listener {
	
	/**
	 * One static menu shared by all players; each opencase call replaces it, and onclickkey finds
	 * the menu by its title, not by this reference.
	 */
	static Inventory reward;
	
	public void onEnable() {
		//LOBBY SCOREBOARD
		new BukkitRunnable() {
			public void run() {
				// Sets are checked in a fixed order: a player in inlobby is removed from the other
				// two first, so the lobby wins, then the waiting lobby, then the game.
				for(Player all : Bukkit.getOnlinePlayers()) {
					if(Arrays.inlobby.contains(all)) {
						Arrays.ingame.remove(all);
						Arrays.intimelobby.remove(all);
						Scoreboardss.lobbyscore(all);
						UpgrdeKit.getupgradekit(all);
						MenusIn.getkitselector(all);
					}
					//TIME LOBBY SCOREBOARD
					if(Arrays.intimelobby.contains(all)) {
						Arrays.ingame.remove(all);
						Arrays.inlobby.remove(all);
						Scoreboardss.timescore(all);
						MenusIn.getkitselector(all);
						Quititem.getquititem(all);
						// Empties whatever sits in the slot set by UpgradekitOnJoin.Slot in the
						// UpgrdeKit config, so waiting players lose that slot's item every second.
						ItemStack clear = new ItemStack(Material.AIR);
						all.getInventory().setItem(UpgrdeKit.getconfig().getInt("UpgradekitOnJoin.Slot"), clear);
					}
					//GAME SCOREBOARD
					if(Arrays.ingame.contains(all)) {
						Arrays.inlobby.remove(all);
						Arrays.intimelobby.remove(all);
						Scoreboardss.gamescore(all);
					}
				}
			}
		}.runTaskTimer(this, 0, 20);
		// Creates the parent folder of the Scoreboardss file before the createfile calls below
		// write their files.
		Scoreboardss.file.getParentFile().mkdirs();
		Scoreboardss.createfile();
		Wins.createfile();
		Loses.createfile();
		Signs.createfile();
		Messages.createfile();
		GameStanings.createfile();
		MenusIn.createfile();
		UpgrdeKit.createfile();
		// Registers this class's own handlers: nodeathscreen, opencase, onclickkey, sign and
		// clicksigngame.
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
		Bukkit.getServer().getPluginManager().registerEvents(new Join(), this);
		Bukkit.getServer().getPluginManager().registerEvents(new BlocksP(), this);
		Bukkit.getServer().getPluginManager().registerEvents(new Quititem(), this);
		Bukkit.getServer().getPluginManager().registerEvents(new DropItems(), this);
		Bukkit.getServer().getPluginManager().registerEvents(new Death(), this);
		Bukkit.getServer().getPluginManager().registerEvents(new MenusIn(), this);
		Bukkit.getServer().getPluginManager().registerEvents(new UpgrdeKit(), this);
		//RUN TASKS
		new StartGame().runTaskTimer(this, 0, 20);
		// Roalback counts the last second of play before EndGames sends everyone to the lobby.
		new Roalback().runTaskTimer(this, 0, 20);
		// All three tasks start at once and repeat every 20 ticks, as the scoreboard loop does.
		new EndGames().runTaskTimer(this, 0, 20);
	}
	
	@EventHandler
	public void nodeathscreen(PlayerDeathEvent e) {
		final Player p = e.getEntity();
		// The respawn is scheduled one tick later, so it runs after the death event has been
		// handled.
		Bukkit.getScheduler().scheduleSyncDelayedTask(this, new BukkitRunnable() {
			public void run() {
				p.spigot().respawn();
			}
		}, 1);
	}
	
	// OPEN CASES MENU WITH THE PLAYER'S KEYS
	//////////////////////////////////////////
	@EventHandler
	public void opencase(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		// Only lobby players can open cases.
		if(Arrays.inlobby.contains(p)) {
			if(e.getAction() == Action.RIGHT_CLICK_BLOCK) {
				if(e.getClickedBlock().getState().getType().equals(Material.ENDER_PORTAL_FRAME)) {
					// Cancelling stops the frame's normal right-click use.
					e.setCancelled(true);
					 reward = Bukkit.createInventory(null, 9, "§a§lCases");
					// Fills one key per slot, capped at the 9-slot size: 3 keys fill slots 0 to 2,
					// 12 keys fill all 9, and a player with no Keys entry gets 0 and an empty
					// menu.
					for(int i = 0; i < Keys.getconfig().getInt(p.getName()+".Keys") && i < reward.getSize(); i++) {
						reward.setItem(i, CreateItems.createitem(Material.ENDER_CHEST, "§6§lKey", 1));
					}
					p.openInventory(reward);
				}
			} 
		}
	}
	//OPEN CASE AND GET COINS
	/////////////////////////
	@EventHandler
	public void onclickkey(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		if(e.getInventory().getName().equalsIgnoreCase("§a§lCases")) {
			// Cancelling for every click in the menu stops keys from being taken out.
			e.setCancelled(true);
			if(e.getCurrentItem() != null && e.getCurrentItem().getType() == Material.ENDER_CHEST) {
				// Each click on a key spends one key and removes it from the menu, whether or not
				// coins drop.
				Keys.addkey(p, -1);
				e.setCurrentItem(null);
				Random r = new Random();
				// nextInt(4) gives 0 to 3 and only 0 pays, so each key has a 1 in 4 chance of 100
				// coins.
				int next = r.nextInt(4);
				if(next == 0) {
					Coins.addCoins(p,100);
					p.sendMessage("§b"+p.getName()+" §aGot 100 Coins From Key");
					p.getWorld().playSound(p.getLocation(), Sound.SKELETON_DEATH, 9.0F, 9.0F);
				}
			}
		}
	}
	// CHANGE SKYGAME SIGN LINES 
	///////////////////////////
	@EventHandler
	public void sign(SignChangeEvent e) {
		  // Only a sign whose first line is typed as "[skygame]", in any case, is rewritten.
		  if (e.getLine(0).equalsIgnoreCase("[skygame]")) {
		    e.setLine(0, ChatColor.translateAlternateColorCodes('&',Signs.getconfig().getString("Signline0.name")));
		    e.setLine(1, org.bukkit.ChatColor.translateAlternateColorCodes('&', Signs.getconfig().getString("Signline1.name")));
		    e.setLine(2, "§9Normal");
		    // The count is taken when the sign is placed, for example "3/8" with three players in
		    // the game; clicks refresh it later.
		    e.setLine(3, "§f"+ingamePlayers().length+"/" + 8);
		  } 
		}
	//GET INGAME PLAYERS
	////////////////////
	public static Player[] ingamePlayers() {
		// Returns a snapshot array, so later changes to the set do not change it.
		return Arrays.ingame.toArray(new Player[Arrays.ingame.size()]);
	}
	
	////////////////////////////////
	// CHECK IF A STRING IS A NUMBER
	public boolean isnum(String num) {
		// Integer.parseInt decides: "12" gives true, while "1.5", "abc" and "99999999999" (beyond
		// int range) throw and give false.
		boolean result = false;
		try{
			Integer.parseInt(num);
			result = true;
		}catch(Exception e) {
		    result = false;	
		}
		return result;
	}
	////////////////////////////
	// GAME JOIN WITH A SIGN
	@EventHandler
	public void clicksigngame(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		if (e.getAction() == Action.RIGHT_CLICK_BLOCK && e.getClickedBlock().getState() instanceof Sign) {
	       Sign s = (Sign) e.getClickedBlock().getState();
			// The clicked sign counts as a join sign only if its first line equals the
			// colour-translated Signline0.name from the Signs config.
			if(s.getLine(0).equalsIgnoreCase(org.bukkit.ChatColor.translateAlternateColorCodes('&', Signs.getconfig().getString("Signline0.name")))) {
					// Joining needs a lobby player and fewer than 8 waiting players.
					if(Arrays.inlobby.contains(p) && Arrays.intimelobby.size() < 8) {
						Arrays.inlobby.remove(p);
						Arrays.intimelobby.add(p);
						Arrays.ingame.remove(p);
						String w = Lobbies.getconfig().getString("Timelobby.name");
						double x = Lobbies.getconfig().getDouble("Timelobby.x");
						double y = Lobbies.getconfig().getDouble("Timelobby.y");
						double z = Lobbies.getconfig().getDouble("Timelobby.z");
						float yaw = (float)Lobbies.getconfig().getDouble("Timelobby.yaw");
						float pitch = (float)Lobbies.getconfig().getDouble("Timelobby.pitch");
						Location loc = new Location(Bukkit.getWorld(w), x, y, z, yaw, pitch);
						p.teleport(loc);
						// The count is read after adding the player, so the third player to join
						// sees "(3/8)".
						p.sendMessage("§aSkyGame §c"+p.getName()+" §eJoined The Game " + "§b" + "("+Arrays.intimelobby.size()+"/"+8+")");
					}else if(Arrays.intimelobby.size() == 8) {
						p.sendMessage("§cThe Game Is Full");
					}
				if(s.getLine(0).equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', Signs.getconfig().getString("Signline0.name")))) {
					s.setLine(0, ChatColor.translateAlternateColorCodes('&',Signs.getconfig().getString("Signline0.name")));
				    s.setLine(1, org.bukkit.ChatColor.translateAlternateColorCodes('&', Signs.getconfig().getString("Signline1.name")));
				    s.setLine(2, "§9Normal");
				    s.setLine(3, "§f"+ingamePlayers().length+"/" + 8);
					s.update();
				}
			}
		}
	}
	
	// COMMANDS
	///////////////
	public boolean onCommand(CommandSender sender, Command c, String label, String[] args) {
		// Returning false for the console makes Bukkit show the command's usage.
		if(!(sender instanceof Player)) {
			return false;
		}
		Player p = (Player) sender;
		if(c.getName().equalsIgnoreCase("coins")) {
			if(p.hasPermission("add.coins")) {
				// No arguments prints a hint; any argument count other than 0 or 2 does nothing.
				if(args.length == 0) {
					sender.sendMessage("§aSkyGame §eType /coins player amout");
				}
				if(args.length == 2) {
					// The target must be online; an unknown name or a non-numeric amount is
					// ignored silently.
					if(Bukkit.getPlayer(args[0]) != null) {
						Player t = Bukkit.getPlayer(args[0]);
						if(isnum(args[1])) {
							Coins.addCoins(t,Integer.parseInt(args[1]));
							p.sendMessage("§e"+args[0]+" §aGot "+Integer.parseInt(args[1])+" §e"+"Coins");
						}
					}
				}
			}
		}
		if(c.getName().equalsIgnoreCase("start")) {
			if(p.hasPermission("start.accept")) {
				// Every waiting player is moved with no minimum count, and the inventory is
				// cleared before the kit so slots 0, 1 and 7 are free.
				for(Player all : Bukkit.getOnlinePlayers()) {
					if(Arrays.intimelobby.contains(all)) {
						Arrays.intimelobby.remove(all);
						Arrays.inlobby.remove(all);
						Arrays.ingame.add(all);
						all.getInventory().clear();
						Stats.resetkills(all);
						//TELEPORT GAME ARENA
						String w = Lobbies.getconfig().getString("Arena.name");
						double x = Lobbies.getconfig().getDouble("Arena.x");
						double y = Lobbies.getconfig().getDouble("Arena.y");
						double z = Lobbies.getconfig().getDouble("Arena.z");
						float yaw = (float)Lobbies.getconfig().getDouble("Arena.yaw");
						float pitch = (float)Lobbies.getconfig().getDouble("Arena.pitch");
						Location loc = new Location(Bukkit.getWorld(w), x, y, z, yaw, pitch);
						all.teleport(loc);
						//////////////////////////////
						// GIVE KIT
						if(Kits.getkit(all).equalsIgnoreCase("Starter")) {
							ItemStack sword = new ItemStack(Material.DIAMOND_SWORD);
							sword.addEnchantment(Enchantment.DAMAGE_ALL, 2);
							sword.addEnchantment(Enchantment.KNOCKBACK, 2);
							sword.addEnchantment(Enchantment.DURABILITY, 2);
							ItemMeta swordMeta = sword.getItemMeta();
							swordMeta.setDisplayName("§aStarter Sword");
							sword.setItemMeta(swordMeta);
							all.getInventory().setItem(0, sword);
							ItemStack pickaxe = new ItemStack(Material.GOLD_PICKAXE);
							pickaxe.addEnchantment(Enchantment.DIG_SPEED, 2);
							pickaxe.addEnchantment(Enchantment.DURABILITY, 2);
							ItemMeta pickaxeMeta = pickaxe.getItemMeta();
							pickaxeMeta.setDisplayName("§aStarter Pickaxe");
							pickaxe.setItemMeta(pickaxeMeta);
							all.getInventory().setItem(1, pickaxe);
						}
						////////////////////////
						// GIVE UPGRADE
						if(UpgrdeKit.getconfig().getBoolean(all.getName()+".UpgradeIStarter")) {
							ItemStack helmet = new ItemStack(Material.DIAMOND_HELMET);
							helmet.addEnchantment(Enchantment.DURABILITY, 2);
							ItemMeta helmetMeta = helmet.getItemMeta();
							helmetMeta.setDisplayName("§aStarter Helmet");
							helmet.setItemMeta(helmetMeta);
							all.getInventory().setHelmet(helmet);
						}
						////////////////////////
						// GIVE ENDER CHEST
						if(UpgrdeKit.getconfig().getBoolean(all.getName()+".BuyEnderChest")) {
							ItemStack enderChest = new ItemStack(Material.ENDER_CHEST);
							ItemMeta enderChestMeta = enderChest.getItemMeta();
							enderChestMeta.setDisplayName("§aStarter Ender Chest");
							enderChest.setItemMeta(enderChestMeta);
							all.getInventory().setItem(7, enderChest);
						}
					}
				}
			}
		}
		if(c.getName().equalsIgnoreCase("leave")) {
			// Only players in the game can leave; for others the command does nothing.
			if(Arrays.ingame.contains(p)) {
				Arrays.ingame.remove(p);
				Arrays.intimelobby.remove(p);
				Arrays.inlobby.add(p);
				p.getInventory().clear();
				//REMOVE UPGRADE FROM PLAYER IN LEAVE
				ItemStack air = new ItemStack(Material.AIR);
				// The armor slots are set to air so that the helmet given at start does not stay
				// on in the lobby.
				p.getInventory().setHelmet(air);
				p.getInventory().setChestplate(air);
				p.getInventory().setLeggings(air);
				p.getInventory().setBoots(air);
				//TELEPORT TO LOBBY
				String w = Lobbies.getconfig().getString("Lobby.name");
				double x = Lobbies.getconfig().getDouble("Lobby.x");
				double y = Lobbies.getconfig().getDouble("Lobby.y");
				double z = Lobbies.getconfig().getDouble("Lobby.z");
				float yaw = (float)Lobbies.getconfig().getDouble("Lobby.yaw");
				float pitch = (float)Lobbies.getconfig().getDouble("Lobby.pitch");
				Location loc = new Location(Bukkit.getWorld(w), x, y, z, yaw, pitch);
				p.teleport(loc);
				p.sendMessage("§aSkyGame §e"+p.getName()+" §bLeft The Game");
				// The player has already been removed from ingame, so the loop sends the message
				// to the others and the leaver gets it once, from the line above.
				for(Player all : Bukkit.getOnlinePlayers()) {
					if(Arrays.ingame.contains(all)) {
						all.sendMessage("§aSkyGame §e"+p.getName()+" §bLeft The Game");
					}
				}
				// Gives back the lobby hotbar items taken away when the inventory was cleared.
				MenusIn.getkitselector(p);
				UpgrdeKit.getupgradekit(p);
			}
		}
		//SETLOBBY CMD
		////////////////////
		if(c.getName().equalsIgnoreCase("setlobby")) {
			if(p.hasPermission("set.lobby")) {
				// Stores the world name and position that the leave command teleports to.
				Lobbies.getconfig().set("Lobby.name", p.getWorld().getName());
				Lobbies.getconfig().set("Lobby.x", p.getLocation().getX());
				Lobbies.getconfig().set("Lobby.y", p.getLocation().getY());
				Lobbies.getconfig().set("Lobby.z", p.getLocation().getZ());
				Lobbies.getconfig().set("Lobby.yaw", p.getLocation().getYaw());
				Lobbies.getconfig().set("Lobby.pitch", p.getLocation().getPitch());
				Lobbies.save();
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', Messages.getconfig().getString("setlobby.Message")));
			}else {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', Messages.getconfig().getString("setlobby.nopermissionMessage")));
			}
		}
		//SETCHEST CMD
		///////////////
		if(c.getName().equalsIgnoreCase("setchest")) {
			if(p.hasPermission("chest.set")) {
				 Location location = p.getLocation();
				 // add changes location in place and returns it, so the frame goes one block above
				 // the player's feet; opencase reacts to these frames.
				 location.add(0,1,0).getBlock().setType(Material.ENDER_PORTAL_FRAME);
			}
		}
		//SET ARENA CMD
		/////////////////
		if(c.getName().equalsIgnoreCase("setarena")) {
			if(p.hasPermission("set.arena")) {
				// Stores the arena position that the start command teleports waiting players to.
				Lobbies.getconfig().set("Arena.name", p.getWorld().getName());
				Lobbies.getconfig().set("Arena.x", p.getLocation().getX());
				Lobbies.getconfig().set("Arena.y", p.getLocation().getY());
				Lobbies.getconfig().set("Arena.z", p.getLocation().getZ());
				Lobbies.getconfig().set("Arena.yaw", p.getLocation().getYaw());
				Lobbies.getconfig().set("Arena.pitch", p.getLocation().getPitch());
				Lobbies.save();
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', Messages.getconfig().getString("setArena.Message")));
			}else {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', Messages.getconfig().getString("setArena.nopermissionMessage")));
			}
		}
		//SET TIMELOBBY CMD
		//////////////////
		if(c.getName().equalsIgnoreCase("settimelobby")) {
			if(p.hasPermission("set.timelobby")) {
				// Stores the waiting-lobby position used by join signs.
				Lobbies.getconfig().set("Timelobby.name", p.getWorld().getName());
				Lobbies.getconfig().set("Timelobby.x", p.getLocation().getX());
				Lobbies.getconfig().set("Timelobby.y", p.getLocation().getY());
				Lobbies.getconfig().set("Timelobby.z", p.getLocation().getZ());
				Lobbies.getconfig().set("Timelobby.yaw", p.getLocation().getYaw());
				Lobbies.getconfig().set("Timelobby.pitch", p.getLocation().getPitch());
				Lobbies.save();
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', Messages.getconfig().getString("setTimelobby.Message")));
			}else {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', Messages.getconfig().getString("setTimelobby.nopermissionMessage")));
			}
		}
		// Returns true for any player command, including unknown names and missing permissions, so
		// no usage text is shown for them.
		return true;
	}
}
