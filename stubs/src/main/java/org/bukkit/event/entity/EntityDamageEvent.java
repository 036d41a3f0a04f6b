// Stand-in of the Bukkit API, not the real server.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityDamageEvent extends EntityEvent {

	public enum DamageCause {
		ENTITY_ATTACK, PROJECTILE, FALL, FIRE, LAVA, DROWNING, VOID
	}

	private final DamageCause cause;

	public EntityDamageEvent(Entity entity, DamageCause cause) {
		super(entity);
		this.cause = cause;
	}

	public DamageCause getCause() {
		return cause;
	}
}
