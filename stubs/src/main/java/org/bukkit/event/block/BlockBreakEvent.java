// Stand-in for the game server's API (not the server itself), see README.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class BlockBreakEvent extends BlockEvent {

	public BlockBreakEvent(Player player, Block block) {
		super(player, block);
	}
}
