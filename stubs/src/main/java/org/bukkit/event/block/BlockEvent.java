// Stand-in for the game server's API (not the server itself), see README.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

/** A block that a player placed or is breaking. */
public class BlockEvent {

	private final Player player;
	private final Block block;

	public BlockEvent(Player player, Block block) {
		this.player = player;
		this.block = block;
	}

	public Player getPlayer() {
		return player;
	}

	public Block getBlock() {
		return block;
	}
}
