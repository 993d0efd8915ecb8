// Stand-in for the game server's API (not the server itself), see README.
package org.bukkit.event;

public interface Listener {
}
