// Stand-in of the Bukkit API, not the real server.
package org.bukkit.scoreboard;

public enum DisplaySlot {
	SIDEBAR, PLAYER_LIST, BELOW_NAME
}
