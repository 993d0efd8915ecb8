// Stand-in for the game server's API (not the server itself), see README.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;

/** What a block was when the snapshot was taken; update writes it back. */
public class BlockState {

	private final Block block;
	private final Material type;
	final String[] lines;

	BlockState(Block block) {
		this.block = block;
		this.type = block.type;
		this.lines = block.lines.clone();
	}

	public Material getType() {
		return type;
	}

	public Location getLocation() {
		return block.getLocation();
	}

	public boolean update(boolean force) {
		block.type = type;
		block.lines = lines.clone();
		return true;
	}
}
