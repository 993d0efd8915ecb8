// Stand-in for the game server's API (not the server itself), see README.
package org.bukkit.plugin.java;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

/** A plug-in's main class, named by main in its plugin.yml. */
public class JavaPlugin {

	public void onEnable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}
}
