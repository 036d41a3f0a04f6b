/*
 * Applies config Deny-PvP to players hit by ENTITY_ATTACK damage, which covers mob melee as well
 * as player hits: "false" allows the hit, any other value cancels it.
 */
package com.calveza.huboriginsv2.Events;

import com.calveza.huboriginsv2.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

public class PvP implements Listener {

	@EventHandler
	public void onPvP(EntityDamageEvent e) {

		if (e.getEntity() instanceof Player) {
			if (e.getCause() == EntityDamageEvent.DamageCause.ENTITY_ATTACK) {
				if (Main.config.getString("Deny-PvP").equals("false")) {
					e.setCancelled(false);
				} else {
					e.setCancelled(true);
				}
			}
		}

	}
}
