// Stand-in of the Bukkit API, not the real server.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityExplodeEvent extends EntityEvent {

	public EntityExplodeEvent(Entity entity) {
		super(entity);
	}
}
