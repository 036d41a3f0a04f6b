/*
 * Handles /Open for players by building one of two chest menus. "Options" shows fly, speed and
 * jump boost icons, adding enabled panes for each option whose list in OptionsSelectorClick holds
 * the player's name. "ServerSelector" places one item per key under ServerSelectorGUI.ItemsInGUI,
 * built from that key's Name, Material, Data, Slot and Lore. When ServerSelectorGUI.FillGUI is
 * "true", every remaining empty slot gets a configured filler item.
 */
package com.calveza.huboriginsv2.Commands;

import com.calveza.huboriginsv2.InventoryClick.OptionsSelectorClick;
import com.calveza.huboriginsv2.Main;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class OpenGUI implements CommandExecutor{
	
	/**
	 * These are overwritten for each configured server item, so after the selector is built they
	 * hold the last item's values, player and lore.
	 */
	public static String name;
	public static String material;
	public static int slot;
	public static int data;
	public static String getOnline;
	public static String Server;
	public static String ServerNotSplit;
	public static Player getp;
	
	public static List<String> coloredLore;
	public static List<String> getLore;
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("Open")) {
			if(!(sender instanceof Player)) {
				sender.sendMessage("Only players are allowed to execute this command.");
				// Returning false makes Bukkit print the command's usage; a wrong argument count
				// returns true so only the syntax message shows.
				return false;
			}
			Player p = (Player) sender;
			if(!(args.length == 1)) {
				p.sendMessage("\u00a7cSyntax: /Open <ServerSelector, Options>");
			return true;
			}
			// Argument matching ignores case; an argument matching neither menu opens nothing and
			// still returns true.
			if (args[0].equalsIgnoreCase("Options")) {
				
				
				// Four rows of nine; the icons sit in row two at slots 11, 13 and 15.
				Inventory inv = Bukkit.createInventory(p, 36, "Options");
				ItemStack FillItem = nameItem(new ItemStack(Material.valueOf(Main.config.getString("ServerSelectorGUI.FillGUIItem.Material")), 1, (byte) Main.config.getInt("ServerSelectorGUI.FillGUIItem.Data")), ChatColor.translateAlternateColorCodes('&', Main.config.getString("ServerSelectorGUI.FillGUIItem.Name")), ChatColor.translateAlternateColorCodes('&', Main.config.getString("ServerSelectorGUI.FillGUIItem.Lore")));
				
				ItemStack Item0 = nameItem(new ItemStack(Material.FEATHER), ChatColor.translateAlternateColorCodes('&', "&a&lFly"), ChatColor.translateAlternateColorCodes('&', ""));
				ItemStack Item1 = nameItem(new ItemStack(Material.POTION), ChatColor.translateAlternateColorCodes('&', "&b&lSpeed"), ChatColor.translateAlternateColorCodes('&', ""));
				ItemStack Item2 = nameItem(new ItemStack(Material.RABBIT_FOOT), ChatColor.translateAlternateColorCodes('&', "&6&lJump boost"), ChatColor.translateAlternateColorCodes('&', ""));
				
				
				ItemStack EnabledOption = nameItem(new ItemStack(Material.STAINED_GLASS_PANE, 1, (byte) 13), ChatColor.translateAlternateColorCodes('&', "&aEnabled"), ChatColor.translateAlternateColorCodes('&', "&7You have this option &aenabled."));
				

				inv.setItem(13, Item0);
				inv.setItem(11, Item1);
				inv.setItem(15, Item2);
				
				// Each enabled option gets panes directly above its icon (row one), below it (row
				// three) and in row four: fly at 13 gets 4, 22 and 31.
				if(OptionsSelectorClick.Fly.contains(p.getName())) {
					inv.setItem(22, EnabledOption);
					inv.setItem(31, EnabledOption);
					inv.setItem(4, EnabledOption);
				}
				if(OptionsSelectorClick.Speed.contains(p.getName())) {
					inv.setItem(20, EnabledOption);
					inv.setItem(29, EnabledOption);
					inv.setItem(2, EnabledOption);
				}
				if(OptionsSelectorClick.JumpBoost.contains(p.getName())) {
					inv.setItem(24, EnabledOption);
					inv.setItem(33, EnabledOption);
					inv.setItem(6, EnabledOption);
				}
				
				// Filling stops once firstEmpty returns -1, and it runs after the icons and panes,
				// so it only takes slots they left empty.
				if(Main.config.getString("ServerSelectorGUI.FillGUI").equals("true"))
					while (inv.firstEmpty() != -1) {
						inv.setItem(inv.firstEmpty(), FillItem);
					}
				p.openInventory(inv);
			}
			if (args[0].equalsIgnoreCase("ServerSelector")) {
				
				Inventory inv = Bukkit.createInventory(p, Main.config.getInt("ServerSelectorGUI.Size"), "Server Selector");
				
				ItemStack FillItem = nameItem(new ItemStack(Material.valueOf(Main.config.getString("ServerSelectorGUI.FillGUIItem.Material")), 1, (byte) Main.config.getInt("ServerSelectorGUI.FillGUIItem.Data")), ChatColor.translateAlternateColorCodes('&', Main.config.getString("ServerSelectorGUI.FillGUIItem.Name")), color(Main.config.getString("ServerSelectorGUI.FillGUIItem.Lore")));
				// getKeys(false) gives only direct children, so each key is one menu item.
				for(String guiItems : Main.config.getConfigurationSection("ServerSelectorGUI.ItemsInGUI").getKeys(false)) {

					name = color(Main.config.getString("ServerSelectorGUI.ItemsInGUI." + guiItems + ".Name"));
					material = Main.config.getString("ServerSelectorGUI.ItemsInGUI." + guiItems + ".Material");
					data = Main.config.getInt("ServerSelectorGUI.ItemsInGUI." + guiItems + ".Data");
					slot = Main.config.getInt("ServerSelectorGUI.ItemsInGUI." + guiItems + ".Slot");
					
					


					getOnline = Integer.toString(p.getServer().getOnlinePlayers().size());
					
					coloredLore = new ArrayList<String>();
					// Each lore line is colour-translated separately; a line that throws is
					// printed and skipped, so the remaining lines still appear.
					for(String s : Main.config.getStringList("ServerSelectorGUI.ItemsInGUI." + guiItems + ".Lore")) {
						  try {
							  coloredLore.add(color(s));
						  } catch(Exception ex) {
							  ex.printStackTrace();
						  }
					}
						  getLore = coloredLore;
						  getp = p;
						  // Material.valueOf throws IllegalArgumentException unless the config
						  // names an exact enum constant.
						  ItemStack Item0 = svnameItem(new ItemStack(Material.valueOf(material), 1, (byte) data), name, getLore);
						  inv.setItem(slot, Item0);
				}
					if(Main.config.getString("ServerSelectorGUI.FillGUI").equals("true"))
						while (inv.firstEmpty() != -1) {
							inv.setItem(inv.firstEmpty(), FillItem);
						}
					
					p.openInventory(inv);
			}
		}
		
		return true;
	}
	/**
	 * The single lore string is wrapped in a one-element list, so an empty string still gives one
	 * blank lore line.
	 */
	public ItemStack nameItem(ItemStack item, String name, String lore) {
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		meta.setLore(Arrays.asList(lore));
		item.setItemMeta(meta);
		
		return item;
	}
	public ItemStack nameItem(Material item, String name, String lore) {
		return nameItem(new ItemStack(item), name, lore);
	}

	/**
	 * Takes a ready list, so multi-line lore keeps one entry per line.
	 */
	public ItemStack svnameItem(ItemStack item, String name, List<String> lore) {
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		meta.setLore(lore);
		item.setItemMeta(meta);
		
		return item;
	}
	public ItemStack svnameItem(Material item, String name, List<String> lore) {
		return svnameItem(new ItemStack(item), name, lore);
	}
	/**
	 * Unlike ChatFormat.color, this translates the given text itself rather than looking up a
	 * config path.
	 */
	public static String color(String string) {
		return ChatColor.translateAlternateColorCodes('&', string);
	}
}
