// Stand-in of the Bukkit API, not the real server.
package org.bukkit.entity;

import java.util.EnumMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scoreboard.Scoreboard;

public class Player extends Entity implements CommandSender {

	/** Set by the stand-in server's console. */
	public final Set<String> permissions = new HashSet<String>();
	public int heldSlot;
	public boolean playedBefore;

	private final String name;
	private final Inventory inventory = new Inventory(36, "Inventory");
	private final Map<PotionEffectType, PotionEffect> effects = new EnumMap<PotionEffectType, PotionEffect>(PotionEffectType.class);
	private final Set<String> hidden = new TreeSet<String>();
	private GameMode gameMode = GameMode.SURVIVAL;
	private double health = 20;
	private int food = 20;
	private boolean allowFlight;
	private String listName, header, footer;
	private Inventory open;
	private Scoreboard scoreboard;

	public Player(String name, Location location) {
		super(location);
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return name;
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	public World getWorld() {
		return location.getWorld();
	}

	public void sendMessage(String message) {
		getServer().print(name + " <- " + message);
	}

	public boolean performCommand(String command) {
		return getServer().dispatchCommand(this, command);
	}

	public boolean hasPermission(String node) {
		// Only nodes the console added count; Bukkit also grants ops and plugin.yml defaults.
		return permissions.contains(node);
	}

	public boolean hasPlayedBefore() {
		return playedBefore;
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
	}

	/**
	 * Always moves and answers true; Bukkit fires a teleport event that can stop the move.
	 */
	public boolean teleport(Location location) {
		this.location = location.clone();
		return true;
	}

	public void setHealth(double health) {
		// No range check; Bukkit throws for health below zero or above the maximum.
		this.health = health;
	}

	public int getFoodLevel() {
		return food;
	}

	public void setFoodLevel(int food) {
		this.food = food;
	}

	public void setAllowFlight(boolean flight) {
		allowFlight = flight;
	}

	public boolean addPotionEffect(PotionEffect effect) {
		effects.put(effect.getType(), effect);
		return true;
	}

	public void removePotionEffect(PotionEffectType type) {
		effects.remove(type);
	}

	public void hidePlayer(Player player) {
		hidden.add(player.getName());
	}

	public void showPlayer(Player player) {
		hidden.remove(player.getName());
	}

	public void setPlayerListName(String name) {
		listName = name;
	}

	public void setPlayerListHeaderFooter(String header, String footer) {
		this.header = header;
		this.footer = footer;
	}

	public void setScoreboard(Scoreboard scoreboard) {
		this.scoreboard = scoreboard;
	}

	public Inventory getInventory() {
		return inventory;
	}

	/** The held stack itself, or air when the held slot is empty. */
	public ItemStack getItemInHand() {
		ItemStack item = inventory.getItem(heldSlot);
		return item == null ? new ItemStack(Material.AIR) : item;
	}

	/**
	 * Null when no menu is open; Bukkit always gives a view, the player's own when nothing else is
	 * open.
	 */
	public Inventory getOpenInventory() {
		return open;
	}

	public void openInventory(Inventory inventory) {
		open = inventory;
	}

	public void closeInventory() {
		open = null;
	}

	/** What the console's show prints. */
	@Override
	public String toString() {
		return name + " inventory (held " + heldSlot + "):" + inventory + "\n" + name + " menu: " + open
				+ "\n" + name + " sidebar: " + scoreboard + "\n" + name + " tab: " + header + " | " + footer
				+ "\n" + name + " list name: " + listName + "\n" + name + " flight " + allowFlight + ", effects "
				+ effects.values() + ", hidden " + hidden + ", " + gameMode + ", health " + health + ", food "
				+ food + ", at " + location;
	}
}
