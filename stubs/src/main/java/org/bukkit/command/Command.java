// Stand-in for the game server's API (not the server itself), see README.
package org.bukkit.command;

public class Command {

	private final String name;

	public Command(String name) {
		this.name = name;
	}

	/** The name the command has in plugin.yml. */
	public String getName() {
		return name;
	}
}
