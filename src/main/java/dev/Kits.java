/*
 * Stores each player's selected kit name in Kits.yml under "<name>.Kit", saving the file on every
 * set.
 */
package dev;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Kits {

	static File file = new File("plugins//SkyGame//Kits.yml");
	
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
	
	public static void setkit(Player p, String kit) {
		
		// Each call saves the whole config to the file, even though only one player's entry
		// changed.
		config.set(p.getName() + ".Kit", kit);
		
		try {
			config.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	
	public static String getkit(Player p) {
		
		// getString returns null when no kit was ever set for this name. Join sets "none" on each
		// join, so players who have joined read "none" at the least.
		return config.getString(p.getName() + ".Kit");
		
	}
	
	
}
