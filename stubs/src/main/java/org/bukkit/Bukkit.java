// Stand-in of the Bukkit API, not the real server.
package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

public final class Bukkit {

	static Server server;

	public static Server getServer() {
		return server;
	}

	public static BukkitScheduler getScheduler() {
		return server.getScheduler();
	}

	public static ScoreboardManager getScoreboardManager() {
		return server.getScoreboardManager();
	}

	public static void broadcastMessage(String message) {
		server.broadcastMessage(message);
	}

	/**
	 * The owner is ignored; Bukkit makes it the inventory's holder.
	 */
	public static Inventory createInventory(Player owner, int size, String title) {
		return new Inventory(size, title);
	}
}
