// Stand-in for the game server's API (not the server itself), see README.
package org.bukkit;

public enum Material {
	AIR, STONE, SIGN_POST, ENDER_PORTAL_FRAME, ENDER_CHEST, STAINED_CLAY, BED, BOW, BLAZE_POWDER, DIAMOND_SWORD, GOLD_PICKAXE, DIAMOND_HELMET
}
