package com.calveza.huboriginsv2;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Starts the stand-in server with the plug-in (plugin.yml, Main, onEnable) and drives it as its console does. */
class HubOriginsV2Test {

	/**
	 * The section sign Minecraft puts before each colour or format code, so C + "7" in an expected
	 * string is the gray code.
	 */
	private static final String C = "\u00a7";

	/**
	 * JUnit gives every test its own empty folder, so no config file or player data carries over
	 * from one test to the next.
	 */
	@TempDir
	File folder;

	/**
	 * A new Server per call means every run is a fresh boot with no one online; a RuntimeException
	 * in a line is printed by the server as an error line rather than thrown here.
	 */
	private String run(String... lines) throws Exception {
		Server server = new Server(folder);
		StringBuilder out = new StringBuilder(server.start());
		for (String line : lines) {
			out.append(server.run(line));
		}
		return out.toString();
	}

	/** Writes the bundled config with one edit, to be read at the next start. */
	private void config(String from, String to) throws Exception {
		// The path is relative, so the tests must run with the project root as working directory.
		String text = new String(Files.readAllBytes(Paths.get("src/main/resources/config.yml")), StandardCharsets.UTF_8);
		// Fails at once when the text to replace is missing, so a change to the bundled config
		// cannot turn the edit into a silent no-op.
		assertTrue(text.contains(from));
		File file = new File(folder, "plugins/HubOriginsV2/config.yml");
		file.getParentFile().mkdirs();
		// replace changes every occurrence of the text, so any other key with the same wording
		// flips too.
		Files.write(file.toPath(), text.replace(from, to).getBytes(StandardCharsets.UTF_8));
	}

	@Test
	void startCopiesTheConfigAndRegistersTheCommands() throws Exception {
		// From the console Open refuses and returns false, so the stub's PluginCommand also sends
		// the plugin.yml usage line, which is why both lines are expected together.
		String out = run("/Open Options");
		assertTrue(out.contains("enabled HubOriginsV2"));
		assertTrue(new File(folder, "plugins/HubOriginsV2/config.yml").exists());
		assertTrue(out.contains("console <- Only players are allowed to execute this command.\nconsole <- /Open <ServerSelector, Options>"));
	}

	@Test
	void buildingNeedsAdminAndCreative() throws Exception {
		// Break and place are each tried three times: with no permission, with lobbyplus.admin in
		// survival, and with it in creative; only the last pair may go through.
		String out = run("join A", "break A", "place A", "perm A lobbyplus.admin", "break A", "place A", "gamemode A creative", "break A", "place A");
		assertTrue(out.contains("A <- " + C + "8[" + C + "bHub" + C + "8] " + C + "cYou do not have permission to do that.\nBlockBreakEvent cancelled\n"));
		assertTrue(out.contains("permission to do that.\nBlockPlaceEvent cancelled\n"));
		assertTrue(out.contains("creative mode to do that.\nBlockBreakEvent cancelled\n"));
		assertTrue(out.contains("creative mode to do that.\nBlockPlaceEvent cancelled\n"));
		assertTrue(out.endsWith("BlockBreakEvent not cancelled\nBlockPlaceEvent not cancelled\n"));
	}

	@Test
	void chatUsesTheGroupsTemplate() throws Exception {
		String out = run("join A", "chat A hi", "chat A 100% sure", "group A admin", "chat A yo", "group A vip", "chat A hey");
		assertTrue(out.contains("chat: " + C + "7A " + C + "8> " + C + "7hi\n"));
		// The percent sign checks that the message goes in as a format argument and is never read
		// as part of the format itself.
		assertTrue(out.contains("chat: " + C + "7A " + C + "8> " + C + "7100% sure\n"));
		assertTrue(out.contains("chat: " + C + "8[" + C + "cAdmin" + C + "8] " + C + "cA " + C + "8> " + C + "fyo\n"));
		// The vip group is expected to print Rank_Not_Found inside the brackets, with the gray
		// name and message colours of the default template.
		assertTrue(out.contains("Rank_Not_Found" + C + "8] " + C + "7A " + C + "8> " + C + "7hey\n"));
	}

	@Test
	void chatFormatOffKeepsTheServersFormat() throws Exception {
		config("Use: true", "Use: false");
		assertTrue(run("join A", "chat A hi").contains("chat: <A> hi\n"));
	}

	@Test
	void optionsMenuShowsEnabledPanes() throws Exception {
		// Clicking slot 11 turns speed on; reopening with a lower-case command name and argument
		// must still show Options, with green panes at 20 and 29 under that slot and none at 22.
		String out = run("join Opt", "cmd Opt Open Options", "click Opt 11", "cmd Opt open options", "show Opt");
		assertTrue(out.contains("menu: Options\n  0: STAINED_GLASS_PANE:7 \" \" []\n  1: STAINED_GLASS_PANE:7"));
		assertTrue(out.contains("  2: STAINED_GLASS_PANE:13 \"" + C + "aEnabled\""));
		assertTrue(out.contains("  11: POTION:0 \"" + C + "b" + C + "lSpeed\" []\n  12: STAINED_GLASS_PANE:7"));
		assertTrue(out.contains("  20: STAINED_GLASS_PANE:13") && out.contains("  29: STAINED_GLASS_PANE:13"));
		assertFalse(out.contains("  22: STAINED_GLASS_PANE:13"));
	}

	@Test
	void serverSelectorPlacesEveryConfiguredServer() throws Exception {
		// Lobby, with no lore configured, must still be placed at slot 15 with an empty lore list.
		String out = run("join A", "cmd A Open ServerSelector", "show A");
		assertTrue(out.contains("menu: Server Selector\n  0: STAINED_GLASS_PANE:7"));
		assertTrue(out.contains("  11: GRASS:0 \"" + C + "aSurvival\" [" + C + "7Click to play Survival]"));
		assertTrue(out.contains("  13: DIAMOND_SWORD:0 \"" + C + "cPvP\" [" + C + "7Click to play PvP, " + C + "7Kits and arenas]"));
		assertTrue(out.contains("  15: BED:0 \"" + C + "eLobby\" []\n  16: STAINED_GLASS_PANE:7"));
	}

	@Test
	void openNeedsOneArgument() throws Exception {
		assertTrue(run("join A", "cmd A Open").contains("A <- " + C + "cSyntax: /Open <ServerSelector, Options>\n"));
	}

	@Test
	void optionClicksToggleFlySpeedAndJump() throws Exception {
		// Each successful option click closes the menu, which is why every click is preceded by a
		// fresh Open and why the final click on slot 0 finds no menu.
		String out = run("join Click", "perm Click origins.Fly", "cmd Click Open Options", "click Click 13", "cmd Click Open Options",
				"click Click 11", "cmd Click Open Options", "click Click 15", "show Click", "cmd Click Open Options", "click Click 13", "click Click 0", "show Click");
		assertTrue(out.contains("Flight enabled.\nInventoryClickEvent cancelled\n"));
		assertTrue(out.contains("Speed enabled.") && out.contains("Jump boost enabled."));
		// The effect duration printed is Integer.MAX_VALUE; turning flight off later must leave
		// both effects in place.
		assertTrue(out.contains("Click menu: null") && out.contains("flight true, effects [SPEED 2 for 2147483647, JUMP 2 for 2147483647]"));
		assertTrue(out.contains("Flight disabled.") && out.endsWith("flight false, effects [SPEED 2 for 2147483647, JUMP 2 for 2147483647], hidden [], SURVIVAL, health 20.0, food 20, at 0.5 64.0 0.5 yaw 0.0 pitch 0.0\n"));
		assertTrue(out.contains("Click has no menu open"));
	}

	@Test
	void flyNeedsPermission() throws Exception {
		// Without origins.Fly the click is refused and the menu stays open, so the following click
		// on filler slot 0 is cancelled as well.
		String out = run("join NoFly", "cmd NoFly Open Options", "click NoFly 13", "click NoFly 0", "show NoFly");
		assertTrue(out.contains("do not have permission to do that.\nInventoryClickEvent cancelled\nInventoryClickEvent cancelled\n"));
		assertTrue(out.contains("NoFly menu: Options") && out.contains("flight false"));
	}

	@Test
	void hotbarItemsOpenMenusAndHidePlayers() throws Exception {
		// A starts on slot 0, the compass; the hider must hide every online player, A itself
		// included, and show its item as magma cream while players are hidden.
		String out = run("join A", "join B", "use A", "show A", "hold A 4", "use A", "show A", "hold A 2", "use A", "show A", "use A", "show A");
		assertTrue(out.contains("A menu: Server Selector"));
		assertTrue(out.contains("A menu: Options"));
		assertTrue(out.contains("Players are now hidden.\nPlayerInteractEvent cancelled\n"));
		assertTrue(out.contains("  2: MAGMA_CREAM:0 \"" + C + "ePlayer Hider\"") && out.contains("hidden [A, B]"));
		assertTrue(out.contains("Players are now shown.\nPlayerInteractEvent cancelled\n"));
		assertTrue(out.endsWith("hidden [], SURVIVAL, health 20.0, food 20, at 0.5 64.0 0.5 yaw 0.0 pitch 0.0\n"));
	}

	@Test
	void joinPreparesThePlayer() throws Exception {
		// The hunger and the shot with the compass in hand must leave no trace, and on rejoin
		// hasPlayedBefore is true, so no new-player broadcast may follow the second welcome.
		String out = run("join A", "hunger A", "shoot A 5 70 5", "quit A", "join A", "show A");
		assertTrue(out.startsWith("enabled HubOriginsV2 2.0\nA <- " + C + "bWelcome to the hub!\nA <- " + C + "8[" + C + "bHub" + C + "8] " + C + "eA " + C + "7is new here, welcome!\n"));
		assertTrue(out.endsWith("A <- " + C + "bWelcome to the hub!\n" + "A inventory (held 0):Inventory\n"
				+ "  0: COMPASS:0 \"" + C + "aServer Selector\" [" + C + "7Right click to choose a server]\n"
				+ "  2: SLIME_BALL:0 \"" + C + "ePlayer Hider\" [" + C + "7Right click to hide or show players]\n"
				+ "  4: WATCH:0 \"" + C + "bOptions\" [" + C + "7Right click for options]\n"
				+ "  8: BOW:0 \"" + C + "dTeleportation Bow\" [" + C + "7Shoot to teleport]\n  35: ARROW:0\nA menu: null\n"
				+ "A sidebar: " + C + "b" + C + "lHub\n  15 " + C + "7Name: " + C + "fA\n  14 " + C + "7Rank: " + C + "fdefault\n  13 " + C + "7Online: " + C + "f1\n"
				+ "A tab: " + C + "b" + C + "lThe Hub | " + C + "7Have fun!\nA list name: " + C + "7A\n"
				+ "A flight false, effects [], hidden [], SURVIVAL, health 20.0, food 20, at 0.5 64.0 0.5 yaw 0.0 pitch 0.0\n"));
		// The server's own join and quit lines must be suppressed.
		assertFalse(out.contains("joined the game") || out.contains("left the game"));
	}

	@Test
	void teleportationBowMovesThePlayerAndGivesTheArrowBack() throws Exception {
		// The stub empties the arrow stack on a shot with the bow, so an arrow in slot 35
		// afterwards shows the plug-in gives it back; a shot with the compass held must not move
		// A.
		String out = run("join A", "hold A 8", "shoot A 10 70 -5", "show A", "hold A 0", "shoot A 30 70 30", "show A");
		assertTrue(out.contains("  8: BOW:0 \"" + C + "dTeleportation Bow\" [" + C + "7Shoot to teleport]\n  35: ARROW:0\n"));
		assertTrue(out.contains("at 10.0 70.0 -5.0"));
		assertFalse(out.contains("at 30.0"));
	}

	@Test
	void scoreboardShowsAndRefreshes() throws Exception {
		// A's command must refresh B's board too, and after B quits A's board must count one
		// player without any command.
		String out = run("join A", "join B", "group B admin", "cmd A ScoreboardUpdate", "show B", "quit B", "show A");
		assertTrue(out.contains("B sidebar: " + C + "b" + C + "lHub\n  15 " + C + "7Name: " + C + "fB\n  14 " + C + "7Rank: " + C + "fadmin\n  13 " + C + "7Online: " + C + "f2\n"));
		// No usage line means ScoreboardUpdate answered true, since a false answer makes the stub
		// print the usage.
		assertFalse(out.contains("<- /ScoreboardUpdate"));
		assertTrue(out.endsWith("A sidebar: " + C + "b" + C + "lHub\n  15 " + C + "7Name: " + C + "fA\n  14 " + C + "7Rank: " + C + "fdefault\n  13 " + C + "7Online: " + C + "f1\n"
				+ "A tab: " + C + "b" + C + "lThe Hub | " + C + "7Have fun!\nA list name: " + C + "7A\n"
				+ "A flight false, effects [], hidden [], SURVIVAL, health 20.0, food 20, at 0.5 64.0 0.5 yaw 0.0 pitch 0.0\n"));
	}

	@Test
	void scoreboardCanBeDisabled() throws Exception {
		config("Enabled: true", "Enabled: false");
		assertTrue(run("join A", "show A").contains("A sidebar: null"));
	}

	/**
	 * The two hits separate damage kinds: with Deny-PvP on, ENTITY_ATTACK damage is cancelled
	 * while FALL damage is not.
	 */
	private static final String[] DENIABLE = {"join A", "explode", "drop A", "pickup A", "spawn ZOMBIE", "hunger A", "hit A ENTITY_ATTACK", "hit A FALL", "show A"};

	@Test
	void denySwitchesCancel() throws Exception {
		String out = run(DENIABLE);
		assertTrue(out.contains("EntityExplodeEvent cancelled\nPlayerDropItemEvent cancelled\nPlayerPickupItemEvent cancelled\n"
				+ "EntitySpawnEvent cancelled\nFoodLevelChangeEvent cancelled\nEntityDamageEvent cancelled\nEntityDamageEvent not cancelled\n"));
		// The food level stays 20 because the cancelled hunger event stops the stub from lowering
		// it.
		assertTrue(out.contains("food 20"));
	}

	@Test
	void denySwitchesOff() throws Exception {
		// The six keys are replaced as one block, so they must sit together in this order in the
		// bundled config.
		config("Deny-Explosion: true\nDeny-ItemDrop: true\nDeny-ItemPickup: true\nDeny-MobSpawning: true\nDeny-FoodChange: true\nDeny-PvP: true",
				"Deny-Explosion: false\nDeny-ItemDrop: false\nDeny-ItemPickup: false\nDeny-MobSpawning: false\nDeny-FoodChange: false\nDeny-PvP: false");
		String out = run(DENIABLE);
		assertTrue(out.contains("EntityExplodeEvent not cancelled\nPlayerDropItemEvent not cancelled\nPlayerPickupItemEvent not cancelled\n"
				+ "EntitySpawnEvent not cancelled\nFoodLevelChangeEvent not cancelled\nEntityDamageEvent not cancelled\nEntityDamageEvent not cancelled\n"));
		// With the switch off the stub lowers food by one, from 20 to 19.
		assertTrue(out.contains("food 19"));
	}
}
