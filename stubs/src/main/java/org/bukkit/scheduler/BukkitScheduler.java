// Stand-in of the Bukkit API, not the real server.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

	private final Map<Runnable, Long> tasks = new LinkedHashMap<Runnable, Long>();
	private long tick;
	private int ids;

	public int scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
		tasks.put(task, tick + Math.max(delay, 1));
		return ++ids;
	}

	/** Moves to the next tick and runs the tasks due by then. */
	public void tick() {
		tick++;
		List<Runnable> due = new ArrayList<Runnable>();
		tasks.entrySet().removeIf(task -> task.getValue() <= tick && due.add(task.getKey()));
		for (Runnable task : due) {
			try {
				task.run();
			} catch (RuntimeException ex) {
				Bukkit.getServer().print("error in a task: " + ex);
			}
		}
	}
}
