package dev;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class Death implements Listener {

	/**
	 * Counts the death of a player in game, and a kill for the killer when the killer is another
	 * player in game.
	 */
	@EventHandler
	public void death(PlayerDeathEvent e) {
		Player p = e.getEntity();
		if(Arrays.ingame.contains(p)) {
			Stats.adddeath(p);
			Player killer = p.getKiller();
			if(killer != null && killer != p && Arrays.ingame.contains(killer)) {
				Stats.addkill(killer);
			}
		}
	}
}
