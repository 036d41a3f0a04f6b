// Stand-in of the Bukkit API, not the real server.
package org.bukkit;

public class World {

	public Location getSpawnLocation() {
		return new Location(this, 0.5, 64, 0.5, 0, 0);
	}
}
