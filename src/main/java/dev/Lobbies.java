/*
 * Holds the lobby location file Locations.yml, from which Join reads Lobby.name, x, y, z, yaw and
 * pitch. The code here only loads, saves and creates the file.
 */
package dev;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

public class Lobbies {
	
	
	
	
	static File file = new File("plugins//SkyGame//Locations.yml");
	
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
		
		// Only an empty file is created, with no lobby keys in it.
		if(!file.exists()) {
			
			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			
			
		}
		
	}

}
