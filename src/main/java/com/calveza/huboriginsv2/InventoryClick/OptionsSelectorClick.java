/*
 * Toggles flight, speed and jump boost for a player who clicks an item in an inventory titled
 * "Options". Whether each effect is on is kept only as the player's name in one of three static
 * lists. A click flips both the effect and the list entry, sends a configured message with the
 * plugin prefix, and closes the menu. Every click a player makes in this inventory ends cancelled,
 * so items cannot be taken out of the menu.
 */
package com.calveza.huboriginsv2.InventoryClick;

import com.calveza.huboriginsv2.Main;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class OptionsSelectorClick implements Listener{

    /**
     * Names of players whose flight was turned on here; the next feather click reads membership to
     * choose enable or disable, so editing this list elsewhere changes what that click does.
     */
    public static ArrayList<String> Fly = new ArrayList<String>();
    /**
     * Same toggle record for the speed effect, keyed by player name.
     */
    public static ArrayList<String> Speed = new ArrayList<String>();
    /**
     * Same toggle record for the jump boost effect, keyed by player name.
     */
    public static ArrayList<String> JumpBoost  = new ArrayList<String>();
    /**
     * The three item checks below are separate if statements, not one chain, so one click can pass
     * through several of them.
     */
    @EventHandler
    public void onInventoryClick(InventoryClickEvent event) {

        Inventory inv = event.getInventory();

        // Any inventory with another title is ignored and its click is not cancelled.
        if (!inv.getTitle().equals("Options")) {
            return;
        } else if (!(event.getWhoClicked() instanceof Player)) {
            return;
        } else {
            Player player = (Player) event.getWhoClicked();
            ItemStack item = event.getCurrentItem();

            // Clicking an empty slot can give null or air; both are cancelled so nothing is picked
            // up.
            if (item == null) {
                event.setCancelled(true);
                return;
            }

            if (item.getType() == Material.AIR)
            {
                event.setCancelled(true);
                return;
            }

            if (item.getType() == Material.FEATHER) {

                // Only the flight toggle checks a permission; speed and jump boost below have no
                // permission check.
                if(!player.hasPermission("origins.Fly")){
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.prefix + Main.config.getString("NoPermissions")));
                    event.setCancelled(true);
                } else if(player.hasPermission("origins.Fly")){
                    // Example: the first feather click adds the name and allows flight, and a
                    // second click removes it and turns flight off.
                    if(!Fly.contains(player.getName())){
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.prefix + Main.config.getString("EnabledFlight")));
                        player.setAllowFlight(true);
                        Fly.add(player.getName());
                        event.setCancelled(true);
                        player.closeInventory();
                    } else {
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.prefix + Main.config.getString("DisabledFlight")));
                        player.setAllowFlight(false);
                        Fly.remove(player.getName());
                        event.setCancelled(true);
                        player.closeInventory();
                    }
                } else {
                    event.setCancelled(true);
                }
            }

            // A feather or rabbit foot click also reaches this check and is cancelled again by the
            // else branch.
            if (item.getType() == Material.POTION) {
                if(!Speed.contains(player.getName())){
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.prefix + Main.config.getString("EnabledSpeed")));
                    // A duration of Integer.MAX_VALUE ticks keeps the effect on until it is
                    // removed, and amplifier 2 is level III.
                    player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, Integer.MAX_VALUE, 2));
                    Speed.add(player.getName());
                    event.setCancelled(true);
                    player.closeInventory();
                } else {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.prefix + Main.config.getString("DisabledSpeed")));
                    // Removes any speed effect by type, including one from another source.
                    player.removePotionEffect(PotionEffectType.SPEED);
                    Speed.remove(player.getName());
                    event.setCancelled(true);
                    player.closeInventory();
                }

            } else {
                event.setCancelled(true);
            }

            // Works like the speed toggle, but with the jump effect and its own name list.
            if (item.getType() == Material.RABBIT_FOOT) {
                if(!JumpBoost.contains(player.getName())){
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.prefix + Main.config.getString("EnabledJumpBoost")));
                    player.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, Integer.MAX_VALUE, 2));
                    JumpBoost.add(player.getName());
                    event.setCancelled(true);
                    player.closeInventory();
                } else{
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.prefix + Main.config.getString("DisabledJumpBoost")));
                    player.removePotionEffect(PotionEffectType.JUMP);
                    JumpBoost.remove(player.getName());
                    event.setCancelled(true);
                    player.closeInventory();
                }

            } else {
                event.setCancelled(true);
            }
        }
    }
}
