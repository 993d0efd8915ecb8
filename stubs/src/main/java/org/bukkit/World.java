// Stand-in for the game server's API (not the server itself), see README.
package org.bukkit;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;

/** The one world; blocks are AIR until set. */
public class World {

	private final String name;
	private final Map<List<Integer>, Block> blocks = new HashMap<>();

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Location getSpawnLocation() {
		return new Location(this, 0, 64, 0, 0, 0);
	}

	public Block getBlockAt(Location l) {
		int x = (int) Math.floor(l.getX()), y = (int) Math.floor(l.getY()), z = (int) Math.floor(l.getZ());
		return blocks.computeIfAbsent(List.of(x, y, z), k -> new Block(new Location(this, x, y, z, 0, 0)));
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		Bukkit.getServer().out.println("Sound " + sound + " at " + location);
	}
}
