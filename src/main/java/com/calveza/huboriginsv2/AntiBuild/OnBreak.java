/*
 * Gates block breaking: a player without lobbyplus.admin, or one with it but not in creative mode,
 * is sent a prefixed, colour-translated config message and the break is cancelled.
 */
package com.calveza.huboriginsv2.AntiBuild;

import com.calveza.huboriginsv2.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class OnBreak implements Listener {

	@EventHandler
	public void onBreak(BlockBreakEvent e) {
		Player p = e.getPlayer();
		if(!p.hasPermission("lobbyplus.admin")) {
			String NoPerm = ChatColor.translateAlternateColorCodes('&', Main.prefix + Main.config.getString("NoPermissions"));
			p.sendMessage(NoPerm);
			e.setCancelled(true);
		} else if(!p.getGameMode().equals(GameMode.CREATIVE)) {
			String NoCreative = ChatColor.translateAlternateColorCodes('&', Main.prefix + Main.config.getString("NotInCreativeMode"));
			p.sendMessage(NoCreative);
			e.setCancelled(true);
		} else {
			// Setting false rather than leaving it alone can undo a cancellation made by a
			// listener that ran earlier.
			e.setCancelled(false);
		}
	}
}
