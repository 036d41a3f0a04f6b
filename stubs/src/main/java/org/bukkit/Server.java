// Stand-in of a Bukkit server, not the real one: it loads the plug-in that plugin.yml names, hands it
// events and commands, and takes one console action a line on standard input (see README.md).
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.milkbowl.vault.permission.Permission;

import org.bspfsystems.yamlconfiguration.configuration.ConfigurationSection;
import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.entity.EntitySpawnEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

/**
 * Bukkit's Server is an interface; this class also reads console actions and prints what plug-ins
 * send.
 */
public class Server {

	private final File folder;
	private final StringBuilder out = new StringBuilder();
	private final PluginManager pluginManager = new PluginManager();
	private final ServicesManager servicesManager = new ServicesManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final ScoreboardManager scoreboardManager = new ScoreboardManager();
	private final Permission permission = new Permission();
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private final Map<String, Player> online = new LinkedHashMap<String, Player>();
	private final Map<String, Player> known = new HashMap<String, Player>();
	private final World world = new World();
	private final CommandSender console = message -> print("console <- " + message);

	/** A server whose plug-ins keep their data under folder/plugins. */
	public Server(File folder) {
		this.folder = folder;
		// Each new server replaces the static one; Bukkit.setServer throws once a server is
		// already set.
		Bukkit.server = this;
	}

	public static void main(String[] args) throws Exception {
		PrintStream stdout = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
		Server server = new Server(new File("."));
		stdout.print(server.start());
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null; ) {
			stdout.print(server.run(line));
		}
	}

	/** Loads the plug-in that plugin.yml on the class path names and enables it; gives back what was printed. */
	public String start() throws ReflectiveOperationException {
		YamlConfiguration description = YamlConfiguration.loadConfiguration(new InputStreamReader(getClass().getResourceAsStream("/plugin.yml"), StandardCharsets.UTF_8));
		ConfigurationSection section = description.getConfigurationSection("commands");
		for (String name : section.getKeys(false)) {
			// Only names and usages are read from plugin.yml; aliases, permissions and
			// descriptions are ignored.
			commands.put(name.toLowerCase(), new PluginCommand(name, section.getString(name + ".usage", "")));
		}
		servicesManager.register(Permission.class, permission);
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getString("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, new File(folder, "plugins/" + description.getString("name")));
		// Only onEnable runs here; Bukkit calls onLoad before it.
		plugin.onEnable();
		print("enabled " + description.getString("name") + " " + description.getString("version"));
		return flush();
	}

	/** Does one console action as one tick; gives back what was printed. */
	public String run(String line) {
		try {
			if (line.startsWith("/")) {
				dispatchCommand(console, line.substring(1));
			} else {
				act(line.trim().split(" ", 3));
			}
		} catch (RuntimeException ex) {
			print("error: " + ex);
		}
		// The scheduler advances one tick per console line, not twenty a second as on a running
		// server.
		scheduler.tick();
		return flush();
	}

	private void act(String[] words) {
		switch (words[0]) {
			case "":
				return;
			case "explode":
				report(new EntityExplodeEvent(new Entity(world.getSpawnLocation())));
				return;
			case "spawn":
				report(new EntitySpawnEvent(new Entity(world.getSpawnLocation())));
				return;
			case "join":
				join(words[1]);
				return;
			default:
		}
		Player p = online.get(words[1]);
		if (p == null) {
			print("unknown player " + words[1]);
			return;
		}
		switch (words[0]) {
			case "quit":
				PlayerQuitEvent quit = new PlayerQuitEvent(p, "\u00a7e" + p.getName() + " left the game");
				pluginManager.callEvent(quit);
				online.remove(p.getName());
				if (quit.getQuitMessage() != null) {
					broadcastMessage(quit.getQuitMessage());
				}
				break;
			case "chat":
				// Fired on the console's thread here; Bukkit fires chat from players
				// asynchronously.
				AsyncPlayerChatEvent chat = new AsyncPlayerChatEvent(p, words[2]);
				pluginManager.callEvent(chat);
				print(chat.isCancelled() ? "chat cancelled" : "chat: " + String.format(chat.getFormat(), p.getDisplayName(), chat.getMessage()));
				break;
			case "cmd":
				p.performCommand(words[2]);
				break;
			case "hold":
				p.heldSlot = Integer.parseInt(words[2]);
				break;
			case "use":
				ItemStack held = p.getItemInHand();
				report(new PlayerInteractEvent(p, Action.RIGHT_CLICK_AIR, held.getType() == Material.AIR ? null : held));
				break;
			case "click":
				Inventory menu = p.getOpenInventory();
				if (menu == null) {
					print(p.getName() + " has no menu open");
				} else {
					report(new InventoryClickEvent(menu, p, menu.getItem(Integer.parseInt(words[2]))));
				}
				break;
			case "break":
				report(new BlockBreakEvent(p));
				break;
			case "place":
				report(new BlockPlaceEvent(p));
				break;
			case "shoot":
				// With a bow in hand the shot takes an arrow and wears the bow.
				ItemStack bow = p.getItemInHand();
				if (bow.getType() == Material.BOW) {
					bow.setDurability((short) (bow.getDurability() + 1));
					int arrow = p.getInventory().first(Material.ARROW);
					if (arrow >= 0) {
						// The whole first arrow stack is emptied, not one arrow as in the game.
						p.getInventory().setItem(arrow, null);
					}
				}
				double[] at = Arrays.stream(words[2].split(" ")).mapToDouble(Double::parseDouble).toArray();
				pluginManager.callEvent(new ProjectileHitEvent(new Projectile(p, new Location(world, at[0], at[1], at[2], 0, 0))));
				break;
			case "hit":
				report(new EntityDamageEvent(p, EntityDamageEvent.DamageCause.valueOf(words[2])));
				break;
			case "drop":
				report(new PlayerDropItemEvent(p));
				break;
			case "pickup":
				report(new PlayerPickupItemEvent(p));
				break;
			case "hunger":
				if (!report(new FoodLevelChangeEvent(p))) {
					p.setFoodLevel(p.getFoodLevel() - 1);
				}
				break;
			case "perm":
				p.permissions.add(words[2]);
				break;
			case "group":
				permission.groups.put(p.getName(), words[2]);
				break;
			case "gamemode":
				p.setGameMode(GameMode.valueOf(words[2].toUpperCase()));
				break;
			case "show":
				print(p.toString());
				break;
			default:
				print("unknown action " + words[0]);
		}
	}

	private void join(String name) {
		Player p = known.get(name);
		if (p == null) {
			p = new Player(name, world.getSpawnLocation());
			known.put(name, p);
		} else {
			p.playedBefore = true;
		}
		online.put(name, p);
		PlayerJoinEvent join = new PlayerJoinEvent(p, "\u00a7e" + name + " joined the game");
		pluginManager.callEvent(join);
		if (join.getJoinMessage() != null) {
			broadcastMessage(join.getJoinMessage());
		}
	}

	/** Calls the event and prints whether it ended cancelled; gives back that answer. */
	private boolean report(Event event) {
		pluginManager.callEvent(event);
		print(event.getClass().getSimpleName() + (event.isCancelled() ? " cancelled" : " not cancelled"));
		return event.isCancelled();
	}

	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		PluginCommand command = getPluginCommand(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		// No permission check runs before the executor, unlike Bukkit's PluginCommand.
		return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	/**
	 * Reaches only online players and returns nothing, while Bukkit returns how many received it.
	 */
	public void broadcastMessage(String message) {
		for (Player p : online.values()) {
			p.sendMessage(message);
		}
	}

	public Collection<Player> getOnlinePlayers() {
		return online.values();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public ServicesManager getServicesManager() {
		return servicesManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public ScoreboardManager getScoreboardManager() {
		return scoreboardManager;
	}

	/** One line of the console's output. */
	public void print(String line) {
		out.append(line).append('\n');
	}

	private String flush() {
		String printed = out.toString();
		out.setLength(0);
		return printed;
	}
}
