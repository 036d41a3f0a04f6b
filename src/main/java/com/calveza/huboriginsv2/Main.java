/*
 * The class the server starts: loads the config, takes Vault's permission service and registers
 * every listener and both commands.
 */
package com.calveza.huboriginsv2;

import com.calveza.huboriginsv2.AntiBuild.OnBreak;
import com.calveza.huboriginsv2.AntiBuild.OnBuild;
import com.calveza.huboriginsv2.Chat.ChatFormat;
import com.calveza.huboriginsv2.Commands.OpenGUI;
import com.calveza.huboriginsv2.Events.EntityExplode;
import com.calveza.huboriginsv2.Events.ItemDropEvent;
import com.calveza.huboriginsv2.Events.ItemPickupEvent;
import com.calveza.huboriginsv2.Events.MobSpawning;
import com.calveza.huboriginsv2.Events.PlayerSaturation;
import com.calveza.huboriginsv2.Events.PlayerTeleportationBow;
import com.calveza.huboriginsv2.Events.PvP;
import com.calveza.huboriginsv2.InventoryClick.OptionsSelectorClick;
import com.calveza.huboriginsv2.Items.onClickInventory;
import com.calveza.huboriginsv2.Player.PlayerJoin;
import com.calveza.huboriginsv2.Scoreboard.SB;

import net.milkbowl.vault.permission.Permission;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Enabling fills every static field below, so each one is null until onEnable has run.
 */
public class Main extends JavaPlugin {

	public static FileConfiguration config;
	public static String prefix;
	public static Permission perms;
	public static Main instance;

	@Override
	public void onEnable() {
		// Set first, so the plug-in object is already published while the rest of onEnable runs.
		instance = this;
		// Copies the bundled config.yml into the plug-in folder only when no file is there yet, so
		// an edited file on disk is kept and read by the next line.
		saveDefaultConfig();
		config = getConfig();
		// Read once at enable; a missing Prefix key leaves it null.
		prefix = config.getString("Prefix");
		// With no permission service registered, getRegistration gives null and this line throws,
		// so onEnable stops before any listener or command is set up.
		perms = getServer().getServicesManager().getRegistration(Permission.class).getProvider();

		// The same SB object is registered as a listener and as the ScoreboardUpdate executor, so
		// both roles share its state.
		SB sb = new SB();
		PluginManager pm = getServer().getPluginManager();
		pm.registerEvents(new OnBreak(), this);
		pm.registerEvents(new OnBuild(), this);
		pm.registerEvents(new ChatFormat(), this);
		pm.registerEvents(new EntityExplode(), this);
		pm.registerEvents(new ItemDropEvent(), this);
		pm.registerEvents(new ItemPickupEvent(), this);
		pm.registerEvents(new MobSpawning(), this);
		pm.registerEvents(new PlayerSaturation(), this);
		pm.registerEvents(new PlayerTeleportationBow(), this);
		pm.registerEvents(new PvP(), this);
		pm.registerEvents(new OptionsSelectorClick(), this);
		pm.registerEvents(new onClickInventory(), this);
		pm.registerEvents(new PlayerJoin(), this);
		pm.registerEvents(sb, this);

		// getCommand gives null for a name that plugin.yml does not declare, so both commands must
		// be listed there.
		getCommand("Open").setExecutor(new OpenGUI());
		getCommand("ScoreboardUpdate").setExecutor(sb);
	}
}
