/*
 * Stores each player's key count in Keys.yml under "<name>.Keys", using one shared
 * YamlConfiguration loaded when the class is first used. createfile makes an empty file if none
 * exists, and addkey saves to disk on each call.
 */
package dev;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Keys {

	static File file = new File("plugins//SkyGame//Keys.yml");
	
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
	
	public static void addkey(Player p, int amount) {
		
		// A missing entry reads as 0, so addkey(p, 1) on a new player stores 1.
		int current = config.getInt(p.getName() + ".Keys");
		
		int add = current + amount;
		
		config.set(p.getName() + ".Keys", add);
		
		try {
			config.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	
	public static int getkeys(Player p) {
		
		// A player who never received a key reads as 0 here, the same as one whose count is 0.
		return config.getInt(p.getName() + ".Keys");
		
		
		
	}
	
	
}
