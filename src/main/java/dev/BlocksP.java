/*
 * Records the state of each block placed or broken by a player in the ingame list, in two static
 * lists that other code can read.
 */
package dev;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.block.BlockState;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;

public class BlocksP implements Listener{
	
	
	static List<BlockState> blockplace = new ArrayList<>();
	static List<BlockState> blockbreak = new ArrayList<>();
	
	
	@EventHandler
	public void blockplace(BlockPlaceEvent e) {
		
		Player p = e.getPlayer();
		
		if(Arrays.ingame.contains(p)) {
			// The state is taken from the event's block, so placing records the new block and
			// breaking records the block before removal.
			blockplace.add(e.getBlock().getState());
		}
		
		
		
	}
	
	@EventHandler
	public void blockbreak(BlockBreakEvent e) {
		
		Player p = e.getPlayer();
		
		if(Arrays.ingame.contains(p)) {
			blockbreak.add(e.getBlock().getState());
		}
		
		
	}

}
