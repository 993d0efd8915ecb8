// Stand-in for the game server's API (not the server itself), see README.
package org.bukkit.enchantments;

public enum Enchantment {
	DAMAGE_ALL, KNOCKBACK, DURABILITY, DIG_SPEED
}
