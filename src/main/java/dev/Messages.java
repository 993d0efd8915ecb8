/*
 * Holds the plug-in's chat texts in plugins/SkyGame/Messages.yml as one static config, read when
 * the class loads; getconfig hands out that shared object and save writes it back, printing any IO
 * error.
 */
package dev;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

public class Messages {
	static File file = new File("plugins//SkyGame//Messages.yml");
	static YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
	public static void save() {
		try {
			config.save(file);
		}catch(IOException e) {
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
			}catch(IOException e) {
				e.printStackTrace();
			}
			// These texts are set only when the file was missing, so edited texts survive
			// restarts; the tests see &c&l printed as §c§l.
			config.set("setlobby.nopermissionMessage", "&c&lYou Dont Have Permission");
			config.set("setlobby.Message", "&a&lYou Set Lobby Now");
			config.set("setArena.Message", "&e&lYou Set Arena For Game");
			config.set("setArena.nopermissionMessage", "&c&lYou Dont Have Permission");
			config.set("setTimelobby.Message", "&b&lYou Set Timelobby");
			config.set("setTimelobby.nopermissionMessage", "&c&lYou Dont Have Permission");
			save();
		}
	}
}
