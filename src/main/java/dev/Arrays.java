/*
 * Three shared player lists that the listeners and the game timer move players between.
 */
package dev;

import java.util.ArrayList;

import org.bukkit.entity.Player;

public class Arrays {

	static ArrayList<Player> inlobby = new ArrayList<>();
	static ArrayList<Player> intimelobby = new ArrayList<>();
	static ArrayList<Player> ingame = new ArrayList<>();
	
	
}
