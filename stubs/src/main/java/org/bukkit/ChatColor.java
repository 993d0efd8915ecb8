// Stand-in for the game server's API (not the server itself), see README.
package org.bukkit;

/** Hands on to the served bungee ChatColor, so both give the same text. */
public final class ChatColor {

	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		return net.md_5.bungee.api.ChatColor.translateAlternateColorCodes(altColorChar, textToTranslate);
	}
}
