/*
 * Keeps per-player win counts in a YAML file, loaded once into static fields and written back to
 * disk on each increment.
 */
package dev;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Wins {
	
	static File file = new File("plugins//SkyGame//Wins.yml");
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
	/**
	 * Reads the current count (0 when absent), adds one and saves immediately, so 4 wins becomes
	 * 5. Counts are keyed by player name.
	 */
	public static void addwin(Player p) {
			int current = config.getInt(p.getName()+".Wins");
			int add = current +1;
			config.set(p.getName()+".Wins", add);
			try {
				config.save(file);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	/**
	 * Returns 0 for a player with no recorded wins.
	 */
	public static int getwins(Player p) {
		return config.getInt(p.getName()+".Wins");
	}
}
