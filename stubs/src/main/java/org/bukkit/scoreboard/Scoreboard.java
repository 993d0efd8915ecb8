// Stand-in for the game server's API (not the server itself), see README.
package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.List;

public class Scoreboard {

	private final List<Objective> objectives = new ArrayList<>();

	public Objective registerNewObjective(String name, String criteria) {
		Objective objective = new Objective();
		objectives.add(objective);
		return objective;
	}

	public Objective getObjective(DisplaySlot slot) {
		return objectives.stream().filter(o -> o.getDisplaySlot() == slot).findFirst().orElse(null);
	}
}
