/*
 * Handles right-clicks in the air with a held item, matching the item's type against materials
 * read from config. The server selector and options items run commands. The player hider item
 * hides or shows every online player and swaps its hotbar item. The teleportation bow is left
 * uncancelled. Checks run in order and the first match wins, so items that share a material all go
 * to the earliest branch.
 */
package com.calveza.huboriginsv2.Items;

import com.calveza.huboriginsv2.Main;

import java.util.ArrayList;
import java.util.Arrays;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class onClickInventory implements Listener {

    /**
     * Per-instance toggle record of players who have hidden others; it is not static, so it is
     * lost if the listener is recreated.
     */
    public ArrayList<String> hiddenPlayers = new ArrayList<String>();

    @EventHandler
    public void onOpen(PlayerInteractEvent e) {

        Action a = e.getAction();
        Player p = e.getPlayer();

        // Only RIGHT_CLICK_AIR counts, so clicking a block goes to the final else and the event is
        // left uncancelled.
        if(a == Action.RIGHT_CLICK_AIR && p.getItemInHand().getType() != Material.AIR) {
            // Material.valueOf throws if the config value is not an exact Material name.
            if(e.getItem().getType() == Material.valueOf(Main.config.getString("JoinItems.ServerSelector.Material"))) {
                p.performCommand("open ServerSelector");
            } else if (e.getItem().getType() == Material.valueOf(Main.config.getString("JoinItems.PlayerHider.Material")) || e.getItem().getType() == Material.valueOf(Main.config.getString("JoinItems.PlayerHider.NewMaterial"))) {
                if(!hiddenPlayers.contains(p.getName())){
                    hiddenPlayers.add(p.getName());
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.prefix + Main.config.getString("NowHiddenPlayers")));
                    e.setCancelled(true);

                    // Rebuilds the hider item in NewMaterial, with the usual name and lore, in the
                    // configured slot, replacing the item held there.
                    ItemStack On = new ItemStack(Material.valueOf(Main.config.getString("JoinItems.PlayerHider.NewMaterial")));
                    ItemMeta OnMeta = On.getItemMeta();
                    OnMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', Main.config.getString("JoinItems.PlayerHider.Name")));
                    OnMeta.setLore(Arrays.asList(ChatColor.translateAlternateColorCodes('&', Main.config.getString("JoinItems.PlayerHider.Lore"))));
                    On.setItemMeta(OnMeta);
                    p.getInventory().setItem(Main.config.getInt("JoinItems.PlayerHider.Slot"), On);

                    // The loop runs over every online player, the clicker included.
                    for(Player players : p.getServer().getOnlinePlayers()){
                        p.hidePlayer(players);
                    }
                } else {

                    hiddenPlayers.remove(p.getName());
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.prefix + Main.config.getString("NowUnHiddenPlayers")));
                    e.setCancelled(true);


                    // Puts the original material back in the same slot.
                    ItemStack Ph = new ItemStack(Material.valueOf(Main.config.getString("JoinItems.PlayerHider.Material")));
                    ItemMeta PhMeta = Ph.getItemMeta();
                    PhMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', Main.config.getString("JoinItems.PlayerHider.Name")));
                    PhMeta.setLore(Arrays.asList(ChatColor.translateAlternateColorCodes('&', Main.config.getString("JoinItems.PlayerHider.Lore"))));
                    Ph.setItemMeta(PhMeta);
                    p.getInventory().setItem(Main.config.getInt("JoinItems.PlayerHider.Slot"), Ph);


                    // Shows every online player again.
                    for(Player players : p.getServer().getOnlinePlayers()){
                        p.showPlayer(players);
                    }
                }
            } else if (e.getItem().getType() == Material.valueOf(Main.config.getString("JoinItems.Options.Material")))
            {
                p.performCommand("Open Options");
                e.setCancelled(true);
            }  else if (e.getItem().getType() == Material.valueOf(Main.config.getString("JoinItems.TeleportationBow.Material"))) {
                // Leaving the event uncancelled lets normal bow use go ahead.
                e.setCancelled(false);
            }
        } else {
            e.setCancelled(false);
        }
    }
}
