/*
 * Teleports a player to where their projectile lands, provided they are holding a bow at impact,
 * then schedules cleanup on the main thread through Main.instance.
 */
package com.calveza.huboriginsv2.Events;

import com.calveza.huboriginsv2.Main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.inventory.ItemStack;

public class PlayerTeleportationBow implements Listener{

	@EventHandler
	public void PlayerTPBow(ProjectileHitEvent e) {
		// Only projectiles shot by players teleport
		if(!(e.getEntity().getShooter() instanceof Player)) {
			return;
		}
		Player p = (Player) e.getEntity().getShooter();
		final Projectile arrow = e.getEntity();
		final ItemStack getArrow = new ItemStack(Material.ARROW);
		// The held item is checked when the projectile lands, not when it was fired.
		if(p.getItemInHand().getType() == Material.BOW) {
			Location l = e.getEntity().getLocation();
			// The projectile's location carries its own yaw and pitch, so the player's are copied
			// in to keep their view unchanged.
			l.setYaw(p.getLocation().getYaw());
			l.setPitch(p.getLocation().getPitch());
			p.teleport(l);
			
			// One tick later: repair the bow, give the arrow back and remove the shot one
			Bukkit.getScheduler().scheduleSyncDelayedTask(Main.instance, new Runnable() {
				public void run() {
					p.getItemInHand().setDurability((short) 0);
					p.getInventory().setItem(35, getArrow);
					arrow.remove();
					
				}
			}, 1L);
		}
	}
}
