/*
 * Stops players picking up items when config Deny-ItemPickup reads "true"; any other value leaves
 * the pickup's cancellation state as it was.
 */
package com.calveza.huboriginsv2.Events;

import com.calveza.huboriginsv2.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerPickupItemEvent;

public class ItemPickupEvent implements Listener {
	
	@EventHandler
	public void PlayerItemPickup(PlayerPickupItemEvent e) {
		if(Main.config.getString("Deny-ItemPickup").equals("true")) {
			e.setCancelled(true);
		}
	}

}
