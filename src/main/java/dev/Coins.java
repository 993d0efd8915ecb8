/*
 * Keeps each player's coin balance in coins.yml under the key "<name>.Coins", loaded once into a
 * shared YamlConfiguration, and writes the file after every change.
 */
package dev;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Coins {
	
	
	static File file = new File("plugins//SkyGame//coins.yml");
	static YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	
	public static void addCoins(Player p, int anzahl) {
		
			// getInt reads a missing key as 0, so a first addCoins(p, 100) stores 100.
			int current = cfg.getInt(p.getName() + ".Coins");
			int now = current + anzahl;
			
			cfg.set(p.getName() + ".Coins", now);
			try {
				cfg.save(file);
			} catch (IOException e) {
				// On a failed save only the stack trace is printed, and the in-memory balance
				// stays changed.
				e.printStackTrace();
			}
	}
	
	public static void removeCoins(Player p, int anzahl) {
		
			int current = cfg.getInt(p.getName() + ".Coins");
			// The result is stored without a lower bound, so removing 50 from 30 stores -20.
			int now = current - anzahl;
			
			cfg.set(p.getName() + ".Coins", now);
			try {
				cfg.save(file);
			} catch (IOException e) {
				e.printStackTrace();
		}
	} 
	
	public static void setCoins(Player p, int anzahl) {
	
		cfg.set(p.getName() + ".Coins", anzahl);
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static int getCoins(Player p) {
	
		return cfg.getInt(p.getName() + ".Coins");
		
	}
	
	/**
	 * Join calls contains on this config with the player's name to tell whether the player has
	 * joined before.
	 */
	public static YamlConfiguration getconfig() {
		
		return cfg;
		
	}
	
	public static void save() {
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}

}
