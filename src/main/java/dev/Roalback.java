package dev;

import org.bukkit.Material;
import org.bukkit.block.BlockState;
import org.bukkit.scheduler.BukkitRunnable;

public class Roalback extends BukkitRunnable {

	public static int roalbacktimer = 0;
	@Override
	public void run() {
		if(!Arrays.ingame.isEmpty()) {
			// The counter grows by one each second while anyone is in game.
			roalbacktimer++;
		}
		if(roalbacktimer == 1200) {
			// Forces each stored broken block back to its saved state, then sets placed blocks
			// to air, and starts the timer over for the next game.
			for(BlockState blockbreak: BlocksP.blockbreak) {
				blockbreak.update(true);
			}
			for (BlockState blockplace: BlocksP.blockplace) {
				blockplace.getLocation().getBlock().setType(Material.AIR);
			}
			roalbacktimer = 0;
		}
		
	}

}
