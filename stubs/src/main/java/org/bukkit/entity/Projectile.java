// Stand-in of the Bukkit API, not the real server.
package org.bukkit.entity;

import org.bukkit.Location;

public class Projectile extends Entity {

	private final Object shooter;

	public Projectile(Object shooter, Location location) {
		super(location);
		this.shooter = shooter;
	}

	public Object getShooter() {
		return shooter;
	}
}
