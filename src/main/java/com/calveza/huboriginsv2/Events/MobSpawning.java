/*
 * Controls non-player entity spawns from config Deny-MobSpawning: "true" cancels them, any other
 * value clears cancellation; player spawn events are never changed.
 */
package com.calveza.huboriginsv2.Events;

import com.calveza.huboriginsv2.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntitySpawnEvent;

public class MobSpawning implements Listener {

	@EventHandler
	public void onSpawn(EntitySpawnEvent e) {
		if(!(e.getEntity() instanceof Player)) {
			if(Main.config.getString("Deny-MobSpawning").equals("true")) {
				e.setCancelled(true);
			} else {
				e.setCancelled(false);
			}
		}
	}
	
}
