// Stand-in of the Bukkit API, not the real server.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntitySpawnEvent extends EntityEvent {

	public EntitySpawnEvent(Entity entity) {
		super(entity);
	}
}
