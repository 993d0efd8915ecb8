// Stand-in for the game server's API (not the server itself), see README.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;

public class Block {

	private final Location location;
	Material type = Material.AIR;
	String[] lines = {"", "", "", ""};

	public Block(Location location) {
		this.location = location;
	}

	public Location getLocation() {
		return location.copy();
	}

	public void setType(Material type) {
		this.type = type;
	}

	/** A snapshot: a Sign for a sign block. */
	public BlockState getState() {
		return type == Material.SIGN_POST ? new Sign(this) : new BlockState(this);
	}

	@Override
	public String toString() {
		return type + (type == Material.SIGN_POST ? " " + String.join("|", lines) : "");
	}
}
