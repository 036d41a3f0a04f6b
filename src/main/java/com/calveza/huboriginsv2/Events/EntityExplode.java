/*
 * Cancels every entity explosion while config Deny-Explosion is the string "true", and explicitly
 * un-cancels it for any other value.
 */
package com.calveza.huboriginsv2.Events;

import com.calveza.huboriginsv2.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityExplodeEvent;

public class EntityExplode implements Listener {
	
	@EventHandler
	public void onExplode(EntityExplodeEvent e) {
		if(Main.config.getString("Deny-Explosion").equals("true")) {
			e.setCancelled(true);
		} else {
			e.setCancelled(false);
		}
	}
}
