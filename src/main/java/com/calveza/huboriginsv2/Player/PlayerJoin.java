/*
 * Resets each joining player to a lobby state: empty inventory, world spawn, full health and food,
 * lobby items. It then sends a welcome message, tab header and footer, and a first-join broadcast,
 * and hides the default join and quit messages.
 */
package com.calveza.huboriginsv2.Player;

import com.calveza.huboriginsv2.Main;
import com.calveza.huboriginsv2.Utils.TitleAPI;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerJoin implements Listener {

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent e) {
        Player p = e.getPlayer();

            // Clearing first means only the lobby items remain afterwards.
            p.getInventory().clear();
            p.teleport(p.getWorld().getSpawnLocation());
            p.setHealth(20);
            p.setFoodLevel(20);

            LobbyItems.LobbyItem(p);

            // A null join message hides the default broadcast.
            e.setJoinMessage(null);
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.config.getString("OnJoin.WelcomeMessage")));
            TitleAPI.sendTab(p, color("Tab.Header"), color("Tab.Footer"));

            p.setPlayerListName("\u00a77" + p.getName());

            // hasPlayedBefore is false only on a player's first join, and %player% is replaced
            // with their name.
            if(!p.hasPlayedBefore()){
                Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', Main.prefix + Main.config.getString("OnJoin.HasNeverPlayed").replace("%player%", p.getName())));
            }
    }

    @EventHandler
    public void onPlayerQuit(PlayerQuitEvent e) {
        e.setQuitMessage(null);
    }

    /**
     * Reads the given config key and turns its '&' codes into colors.
     */
    public static String color(String string) {
        return ChatColor.translateAlternateColorCodes('&', Main.config.getString(string));
    }
}
