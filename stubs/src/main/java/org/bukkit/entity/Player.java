// Stand-in for the game server's API (not the server itself), see README.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.scoreboard.Scoreboard;

public class Player extends CommandSender {

	private final PlayerInventory inventory = new PlayerInventory();
	private Location location;
	private Inventory open;
	private Scoreboard scoreboard;
	public boolean op, dead;
	public Player killer;

	public Player(String name, Location location) {
		super(name);
		this.location = location;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		return inventory.getItem(inventory.getHeldItemSlot());
	}

	/** A Location without a world leaves the player where they are. */
	public boolean teleport(Location location) {
		if(location.getWorld() == null) {
			return false;
		}
		this.location = location.copy();
		return true;
	}

	public Location getLocation() {
		return location.copy();
	}

	public World getWorld() {
		return location.getWorld();
	}

	/** An op has every permission, other players none. */
	public boolean hasPermission(String permission) {
		return op;
	}

	public void openInventory(Inventory inventory) {
		open = inventory;
	}

	public void closeInventory() {
		open = null;
	}

	/**
	 * This is null before any openInventory and after closeInventory. Bukkit returns an
	 * InventoryView that is never null and shows the player's own inventory when no window is
	 * open.
	 */
	public Inventory getOpenInventory() {
		return open;
	}

	public void setScoreboard(Scoreboard scoreboard) {
		this.scoreboard = scoreboard;
	}

	public Scoreboard getScoreboard() {
		return scoreboard;
	}

	public Player getKiller() {
		return killer;
	}

	public Spigot spigot() {
		return new Spigot();
	}

	public class Spigot {

		public void respawn() {
			Bukkit.getServer().respawn(Player.this);
		}
	}
}
