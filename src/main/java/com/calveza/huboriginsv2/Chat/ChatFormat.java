/*
 * Rewrites the chat format when config ChatFormat.Use is the string "true". The sender's primary
 * permission group selects a template at ChatFormat.<group>. Its %name% and %msg% placeholders get
 * the colour-translated display name and the raw message.
 */
package com.calveza.huboriginsv2.Chat;

import com.calveza.huboriginsv2.Main;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatFormat implements Listener {
	
	@EventHandler
	public void PlayerChat(AsyncPlayerChatEvent e) {
		
		Player p = e.getPlayer();
		String msg = e.getMessage().replace("%", "%%");
		String getDN = coloredMsg(p.getDisplayName());
		String rank = Main.perms.getPrimaryGroup(p);
		
		if(Main.config.getString("ChatFormat.Use").equals("true")) {
			// Groups without a template get a built-in format, and the return skips the template
			// lookup.
			if(!Main.config.contains("ChatFormat." + rank)) {
				e.setFormat(coloredMsg("&8[&c&lRank_Not_Found&8] &7" + getDN + " &8> &7" + msg));
				return;
			}
			e.setFormat(color("ChatFormat." + rank).replace("%name%", getDN).replace("%msg%", msg));
		}
	}
	public static String color(String string) {
		return ChatColor.translateAlternateColorCodes('&', Main.config.getString(string));
	}

	public static String coloredMsg(String string) {
		return ChatColor.translateAlternateColorCodes('&', string);
	}

}
