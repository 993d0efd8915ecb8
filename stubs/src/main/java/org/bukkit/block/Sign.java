// Stand-in for the game server's API (not the server itself), see README.
package org.bukkit.block;

public class Sign extends BlockState {

	Sign(Block block) {
		super(block);
	}

	public String getLine(int index) {
		return lines[index];
	}

	public void setLine(int index, String line) {
		lines[index] = line;
	}

	public boolean update() {
		return update(false);
	}
}
