// Stand-in of the Bukkit API, not the real server.
package org.bukkit.scoreboard;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;

public class Objective {

	private final Map<String, Score> scores = new LinkedHashMap<String, Score>();
	private DisplaySlot slot;
	private String displayName;

	public DisplaySlot getDisplaySlot() {
		return slot;
	}

	public void setDisplaySlot(DisplaySlot slot) {
		this.slot = slot;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public Score getScore(String entry) {
		return scores.computeIfAbsent(entry, Score::new);
	}

	/** The title, then the lines from the highest score down. */
	@Override
	public String toString() {
		StringBuilder s = new StringBuilder(displayName);
		scores.values().stream().sorted(Comparator.comparingInt(Score::getScore).reversed())
				.forEach(score -> s.append("\n  ").append(score));
		return s.toString();
	}
}
