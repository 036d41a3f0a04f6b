// Stand-in of the Bukkit API, not the real server.
package org.bukkit.entity;

import org.bukkit.Location;

public class Entity {

	protected Location location;
	private boolean removed;

	public Entity(Location location) {
		this.location = location.clone();
	}

	public Location getLocation() {
		return location.clone();
	}

	public void remove() {
		removed = true;
	}
}
