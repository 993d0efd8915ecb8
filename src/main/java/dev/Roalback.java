package dev;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.BlockState;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class Roalback extends BukkitRunnable {

	public static int roalbacktimer = 0;
	@Override
	public void run() {
		for(Player all : Bukkit.getOnlinePlayers()) {
			if(Arrays.ingame.contains(all)) {
				// The counter grows once for each in-game online player on every run. With 4 such
				// players it reaches 1200 after 300 runs.
				roalbacktimer++;
			}
			if(roalbacktimer == 1200) {
				// Forces each stored broken block back to its saved state, then sets placed blocks
				// to air.
				for(BlockState blockbreak: BlocksP.blockbreak) {
					blockbreak.update(true);
				}
				for (BlockState blockplace: BlocksP.blockplce) {
					Location as = blockplace.getLocation();
					as.add(0, 0, 0).getBlock().setType(Material.AIR);
				}
			}
		}
		
	}

}
