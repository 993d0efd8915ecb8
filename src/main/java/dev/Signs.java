/*
 * Holds the two sign line templates in Sign.yml, loaded once into config, with defaults written
 * only when the file does not exist yet; other code reads them through getconfig.
 */
package dev;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

public class Signs {

	
	static File file = new File("plugins//SkyGame//Sign.yml");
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
			config.set("Signline0.name", "&e&lSkyGame");
			config.set("Signline1.name", "&a&lJoin");
			save();
		}
		
		
	}
	
}
