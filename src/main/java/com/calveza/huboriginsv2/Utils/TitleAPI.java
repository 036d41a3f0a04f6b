/*
 * Sets a player's tab list header and footer.
 */
package com.calveza.huboriginsv2.Utils;

import org.bukkit.entity.Player;

public class TitleAPI {

	public static void sendTab(Player p, String header, String footer) {
		p.setPlayerListHeaderFooter(header, footer);
	}
}
