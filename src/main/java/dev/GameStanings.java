/*
 * Holds the game settings in Gamesettings.yml: the game-end time, the players needed to start and
 * the seconds in the time lobby.
 */
package dev;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

public class GameStanings {
	
	
	static File file = new File("plugins//SkyGame//Gamesettings.yml");
	
	/**
	 * The config is loaded when the class is first used, and a missing file loads as an empty
	 * config.
	 */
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
			
			// These defaults are written only when the file didn't exist, so edited values survive
			// a restart.
			config.set("GameEnd.Time", 1200) ;
			config.set("GameStart.Players", 2);
			config.set("GameStart.secintimelobby", 60);
			
			save();
			
			
		}
		
	}

}
