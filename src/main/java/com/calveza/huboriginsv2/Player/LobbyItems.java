/*
 * Builds the configured lobby hotbar items and puts them in a player's inventory. Each item's
 * material, name, lore, slot and Use flag come from keys under "JoinItems.<Item>". All four items
 * are built before any Use flag is read, and an arrow is always added. PlayerJoin calls this right
 * after clearing the inventory.
 */
package com.calveza.huboriginsv2.Player;

import com.calveza.huboriginsv2.Main;

import java.util.Arrays;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class LobbyItems{

    /**
     * Every Material.valueOf call runs even for items whose Use flag is off, so a bad material
     * name for a disabled item still throws.
     */
    public static void LobbyItem(Player p) {
                // Server Selector Item
                ItemStack Ss = new ItemStack(Material.valueOf(Main.config.getString("JoinItems.ServerSelector.Material")));     //Server Selector material
                ItemMeta SsMeta = Ss.getItemMeta();
                // This ChatColor is the BungeeCord one, but it turns '&' codes into colors the
                // same way.
                SsMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', Main.config.getString("JoinItems.ServerSelector.Name")));     //Server Selector name
                // The whole lore string becomes a single lore line.
                SsMeta.setLore(Arrays.asList(ChatColor.translateAlternateColorCodes('&', Main.config.getString("JoinItems.ServerSelector.Lore"))));     //Server Selector lore
                Ss.setItemMeta(SsMeta);

                // Player Hider Item
                ItemStack Ph = new ItemStack(Material.valueOf(Main.config.getString("JoinItems.PlayerHider.Material"))); //Player Hider material
                ItemMeta PhMeta = Ph.getItemMeta();
                PhMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', Main.config.getString("JoinItems.PlayerHider.Name"))); //Player Hider name
                PhMeta.setLore(Arrays.asList(ChatColor.translateAlternateColorCodes('&', Main.config.getString("JoinItems.PlayerHider.Lore")))); //Player Hider lore
                Ph.setItemMeta(PhMeta);

                // Options Item
                ItemStack O = new ItemStack(Material.valueOf(Main.config.getString("JoinItems.Options.Material")));                             //Options Material
                ItemMeta OMeta = O.getItemMeta();
                OMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', Main.config.getString("JoinItems.Options.Name")));                         //Options Name
                OMeta.setLore(Arrays.asList(ChatColor.translateAlternateColorCodes('&', Main.config.getString("JoinItems.Options.Lore"))));                     //Options Lore
                O.setItemMeta(OMeta);

                //Teleportation Bow
                ItemStack Tb = new ItemStack(Material.valueOf(Main.config.getString("JoinItems.TeleportationBow.Material")));            //Teleportation Bow Material
                ItemMeta TbMeta = Tb.getItemMeta();
                TbMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', Main.config.getString("JoinItems.TeleportationBow.Name"))); //Teleportation Bow name
                TbMeta.setLore(Arrays.asList(ChatColor.translateAlternateColorCodes('&', Main.config.getString("JoinItems.TeleportationBow.Lore")))); //Teleportation Bow lore
                Tb.setItemMeta(TbMeta);

                //Get Arrow Item
                ItemStack getArrow = new ItemStack(Material.ARROW); //Bow Arrow

                // Only the exact string "true" places the item; any other value, or a missing key,
                // leaves that slot as it is.
                if ("true".equals(Main.config.getString("JoinItems.ServerSelector.Use"))){
                    // Items are placed in order: selector, hider, options, bow. If two share a
                    // slot, the later one wins, so the bow replaces the selector when both use
                    // slot 4.
                    p.getInventory().setItem(Main.config.getInt("JoinItems.ServerSelector.Slot"),Ss); // Server Selector: True
                }

                if ("true".equals(Main.config.getString("JoinItems.PlayerHider.Use"))){
                    p.getInventory().setItem(Main.config.getInt("JoinItems.PlayerHider.Slot"),Ph); // Player Hider: True
                }

                if ("true".equals(Main.config.getString("JoinItems.Options.Use"))){
                    p.getInventory().setItem(Main.config.getInt("JoinItems.Options.Slot"),O); //Options: True
                }

                if ("true".equals(Main.config.getString("JoinItems.TeleportationBow.Use"))){
                    p.getInventory().setItem(Main.config.getInt("JoinItems.TeleportationBow.Slot"),Tb); //Teleportation Bow: True
                }

                // The arrow goes to fixed slot 35 whatever the bow's Use flag says, and it
                // replaces any item configured for that slot.
                p.getInventory().setItem(35,getArrow);
    }
}
