/*
 * Freezes food levels by cancelling every FoodLevelChangeEvent while config Deny-FoodChange is the
 * string "true".
 */
package com.calveza.huboriginsv2.Events;

import com.calveza.huboriginsv2.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.FoodLevelChangeEvent;

public class PlayerSaturation implements Listener {
	
	@EventHandler
	public void PlayerSaturationChange(FoodLevelChangeEvent e) {
		if(Main.config.getString("Deny-FoodChange").equals("true")) {
			e.setCancelled(true);
		}
	}

}
