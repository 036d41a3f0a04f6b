/*
 * Cancels players dropping items when config Deny-ItemDrop is the string "true"; otherwise the
 * event is left untouched.
 */
package com.calveza.huboriginsv2.Events;

import com.calveza.huboriginsv2.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;

public class ItemDropEvent implements Listener {
	
	@EventHandler
	public void PlayerItemDrop(PlayerDropItemEvent e) {
		if(Main.config.getString("Deny-ItemDrop").equals("true")) {
			e.setCancelled(true);
		}
	}

}
