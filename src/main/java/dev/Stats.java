/*
 * Keeps per-player kill and death counters in stats.yml, under the player's name, loaded once into
 * cfg. Each add or reset changes the in-memory value and then writes the whole file. Getters read
 * only memory and return 0 for a missing entry. StartGame resets kills when a round starts, and
 * Scoreboardss shows them.
 */
package dev;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Stats {
	
	static File file = new File("plugins//SkyGame//stats.yml");
	static YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	
	public static void create() {
		// Only an empty file is created; no defaults are written.
		if(!file.exists()) {
			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	public static void save() {
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static YamlConfiguration getconfig() {
		return cfg;
	}
	
	public static void addkill(Player p) {
		// A missing entry reads as 0, so a player's first kill stores 1.
		int kills = cfg.getInt(p.getName()+".Kills");
		int add = kills+1;
		cfg.set(p.getName()+".Kills", add);
		
		try {
			cfg.save(file);
		} catch(IOException e) {
			e.printStackTrace();
		}
	}
	public static int getkills(Player p) {
		return cfg.getInt(p.getName()+".Kills");
	}
	
	public static void resetkills(Player p) {
	
		cfg.set(p.getName()+".Kills", 0);
		
		try {
			cfg.save(file);
		} catch(IOException e) {
			e.printStackTrace();
		}
	}
	
	
	public static int getdeaths(Player p) {
		// The key is lowercase "deaths" but "Kills" is capitalised; getters and setters must use
		// the exact same spelling.
		return cfg.getInt(p.getName()+".deaths");
	}
	public static void adddeath(Player p) {
		int death = cfg.getInt(p.getName()+".deaths");
		int add = death+1;
		cfg.set(p.getName()+".deaths", add);
		try {
			cfg.save(file);
		} catch(IOException e) {
			e.printStackTrace();
		}
	}
	public static void resetdeaths(Player p) {
		
		cfg.set(p.getName()+".deaths", 0);
		
		try {
			cfg.save(file);
		} catch(IOException e) {
			e.printStackTrace();
		}
	}

}
