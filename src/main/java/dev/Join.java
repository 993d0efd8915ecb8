/*
 * Handles joins and respawns. On join, a player is sent to the lobby location stored in Lobbies,
 * stripped of items and armour, given the kit "none" and added to inlobby. A first join also gives
 * one key and 100 coins. On respawn, and only in the game-end state where endgame is 0 and secgame
 * is 60, a player still in ingame goes back to the lobby lists and respawns at the lobby. The
 * player is then scored by kills: under 10 counts a loss, and 10 or more counts a win with 25
 * coins.
 */
package dev;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;

public class Join implements Listener{

	@EventHandler
	public void join(PlayerJoinEvent e) {
		
		Player p = e.getPlayer();
		
		// The lobby location is read again from Locations.yml on every join, and the world is
		// looked up by its stored name.
		String w = Lobbies.getconfig().getString("Lobby.name");
		
		double x = Lobbies.getconfig().getDouble("Lobby.x");
		double y = Lobbies.getconfig().getDouble("Lobby.y");
		double z = Lobbies.getconfig().getDouble("Lobby.z");
		
		float yaw = (float) Lobbies.getconfig().getDouble("Lobby.yaw");
		float pitch = (float) Lobbies.getconfig().getDouble("Lobby.pitch");
		
		Location location = new	Location(Bukkit.getWorld(w), x, y, z, yaw, pitch);
		p.teleport(location);
		p.getInventory().clear();
		ItemStack air = new ItemStack(Material.AIR);
		p.getInventory().setHelmet(air);
		p.getInventory().setChestplate(air);
		p.getInventory().setLeggings(air);
		p.getInventory().setBoots(air);
		// The kit is reset in Kits.yml to the literal "none" on every join, not only the first.
		Kits.setkit(p, "none");
		// ArrayList.add doesn't check for duplicates, so a player already in the list would appear
		// twice.
		Arrays.inlobby.add(p);
		// Whether the player is new is decided by the name section, which addkey creates by
		// writing "<name>.Keys". The coins check works the same way through "<name>.Coins".
		if(!Keys.getconfig().contains(p.getName())) {
			
			Keys.addkey(p, 1);
			
		}
		if(!Coins.getconfig().contains(p.getName())) {
			
			Coins.addCoins(p, 100);
			
		}
		
	}
	
	@EventHandler
	
	public void respawn(PlayerRespawnEvent e) {
		
		Player p = e.getPlayer();
		
		// Both branches need the game-end state, so a death during play leaves the player in
		// ingame. The kill test splits them: 9 kills takes this branch, and 10 takes the next one.
		if(Arrays.ingame.contains(p) && Stats.getkills(p) < 10 &&  EndGames.endgame == 0 && EndGames.secgame == 60) {
			Arrays.ingame.remove(p);
			Arrays.intimelobby.remove(p);
			Arrays.inlobby.add(p);
			p.getInventory().clear();
			String w = Lobbies.getconfig().getString("Lobby.name");
			
			double x = Lobbies.getconfig().getDouble("Lobby.x");
			double y = Lobbies.getconfig().getDouble("Lobby.y");
			double z = Lobbies.getconfig().getDouble("Lobby.z");
			
			float yaw = (float) Lobbies.getconfig().getDouble("Lobby.yaw");
			float pitch = (float) Lobbies.getconfig().getDouble("Lobby.pitch");
			
			Location location = new	Location(Bukkit.getWorld(w), x, y, z, yaw, pitch);
			// The lobby is applied through the event's respawn location rather than by a teleport.
			e.setRespawnLocation(location);
			MenusIn.getkitselector(p);
			UpgrdeKit.getupgradekit(p);
			// A loss gives no coins, unlike the win branch below.
			Loses.addlosses(p);
			p.sendMessage("§a" + p.getName() + " §cLost The Game");
			Kits.setkit(p, "none");
			
		}
		
	
		// This branch excludes the one above: once the first branch has removed the player from
		// ingame, this contains check fails.
		if(Arrays.ingame.contains(p) && Stats.getkills(p) >= 10 && EndGames.endgame == 0 && EndGames.secgame == 60) {
			Arrays.ingame.remove(p);
			Arrays.intimelobby.remove(p);
			Arrays.inlobby.add(p);
			p.getInventory().clear();
			String w = Lobbies.getconfig().getString("Lobby.name");
			
			double x = Lobbies.getconfig().getDouble("Lobby.x");
			double y = Lobbies.getconfig().getDouble("Lobby.y");
			double z = Lobbies.getconfig().getDouble("Lobby.z");
			
			float yaw = (float) Lobbies.getconfig().getDouble("Lobby.yaw");
			float pitch = (float) Lobbies.getconfig().getDouble("Lobby.pitch");
			
			Location location = new	Location(Bukkit.getWorld(w), x, y, z, yaw, pitch);
			e.setRespawnLocation(location);
			MenusIn.getkitselector(p);
			UpgrdeKit.getupgradekit(p);
			Wins.addwin(p);
			// Only the winning branch grants coins, 25 per game won.
			Coins.addCoins(p, 25);
			p.sendMessage("§a" + p.getName() + " §6Won The Game And Got 25 Coins From Game");
			Kits.setkit(p, "none");
			
		}
		
		
		
		
	}
	
	
}
