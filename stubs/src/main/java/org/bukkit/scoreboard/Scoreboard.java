// Stand-in of the Bukkit API, not the real server.
package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.List;

public class Scoreboard {

	private final List<Objective> objectives = new ArrayList<Objective>();

	public Objective registerNewObjective(String name, String criteria) {
		Objective objective = new Objective();
		objectives.add(objective);
		return objective;
	}

	/** The objective shown in the sidebar. */
	@Override
	public String toString() {
		for (Objective objective : objectives) {
			if (objective.getDisplaySlot() == DisplaySlot.SIDEBAR) {
				return objective.toString();
			}
		}
		return "none";
	}
}
