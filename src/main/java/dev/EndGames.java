package dev;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

public class EndGames extends BukkitRunnable{
	
	/**
	 * Static and shared with Join.respawn, which checks the same end state; read once when the
	 * class loads.
	 */
	public static int endgame = GameStanings.getconfig().getInt("GameEnd.Time");
	
	/**
	 * Counts down and wraps from 0 back to 60.
	 */
	public static int secgame = 60;
	
	public void run() {

		// the counters tick once a second while anyone is in game
		if(!Arrays.ingame.isEmpty()) {
			
			endgame--;
			secgame--;
			
		}
		
		if(secgame == 0) {
			
			secgame = 60;
			
		}
		
		for(Player all : Bukkit.getOnlinePlayers()) {
			
			// The end state needs endgame at 0 on the run where secgame wraps. With 1200 and 60
			// both reach 0 after 1200 seconds, because 1200 is a multiple of 60.
			if(endgame == 0 && secgame == 60) {
				
				if(Arrays.ingame.contains(all)) {
					
					Arrays.ingame.remove(all);
					Arrays.inlobby.add(all);
					Arrays.intimelobby.remove(all);
					all.getInventory().clear();
					ItemStack air = new ItemStack(Material.AIR);
					all.getInventory().setChestplate(air);
					all.getInventory().setBoots(air);
					all.getInventory().setLeggings(air);
					all.getInventory().setHelmet(air);
					String w = Lobbies.getconfig().getString("Lobby.name");
					
					double x = Lobbies.getconfig().getDouble("Lobby.x");
					double y = Lobbies.getconfig().getDouble("Lobby.y");
					double z = Lobbies.getconfig().getDouble("Lobby.z");
					
					float yaw = (float) Lobbies.getconfig().getDouble("Lobby.yaw");
					float pitch = (float) Lobbies.getconfig().getDouble("Lobby.pitch");
					
					Location location = new	Location(Bukkit.getWorld(w), x, y, z, yaw, pitch);
					all.teleport(location);
					MenusIn.getkitselector(all);
					UpgrdeKit.getupgradekit(all);
					// Ten or more kills counts as a win, fewer as a loss.
					if(Stats.getkills(all) >= 10) {
						
						Wins.addwin(all);
						
						
					}else if(Stats.getkills(all) < 10) {
						
						Loses.addlosses(all);
						
					}
					
				}
				
			}
			
			
			
			
		}
		
		// Starts the timer over once every player in game has gone back to the lobby.
		if(endgame == 0 && secgame == 60) {
			
			endgame = GameStanings.getconfig().getInt("GameEnd.Time");
			secgame = 60;
			
		}
		
	}

}
