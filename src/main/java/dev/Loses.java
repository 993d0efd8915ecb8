/*
 * Counts losses per player in Losses.yml under "<name>.Losses". addlosses raises the count by one
 * and saves at once, and the respawn path in Join calls it for players with fewer than 10 kills.
 */
package dev;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Loses {

	
static File file = new File("plugins//SkyGame//Losses.yml");
	
	static YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
	
	public static void save() {
		
		try {
			config.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	
	public static YamlConfiguration getconfig() {
		return config;
		
	}
	
	public static void createfile() {
		
		if(!file.exists()) {
			
			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			
			
		}
		
	}
	
	public static void addlosses(Player p) {
		
		// A missing entry reads as 0, so the first loss stores 1. Each call adds one, so two calls
		// for the same game count two losses.
		int current = config.getInt(p.getName() + ".Losses");
		
		int add = current + 1;
		
		config.set(p.getName() + ".Losses", add);
		
		try {
			config.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	
	public static int getlosses(Player p) {
		
		// The data is keyed by the player's name, so a player who appears under a different name
		// reads as 0.
		return config.getInt(p.getName() + ".Losses");
		
		
		
	}
	
	
}
