/*
 * Builds a per-player sidebar scoreboard whose header and up to fifteen lines come from the plugin
 * config, with %online%, %name% and %rank% filled in from the server and the permission group.
 * Joining rebuilds boards for everyone online. Quitting runs the ScoreboardUpdate command as the
 * leaving player, and the command schedules a rebuild for each online player. updateSB is static
 * and makes a fresh board on every call, so no scoreboard state is kept between calls.
 */
package com.calveza.huboriginsv2.Scoreboard;

import com.calveza.huboriginsv2.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

public class SB implements Listener, CommandExecutor {

	/**
	 * Only the command named ScoreboardUpdate does anything, and true is returned for any command,
	 * so the server never prints a usage message.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String Label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("ScoreboardUpdate")) {
			// The loop variable is final so the anonymous Runnable can capture it.
			for (final Player p : Bukkit.getServer().getOnlinePlayers()) {
				// Each rebuild runs on the main thread one tick (1L) later, so the online count
				// read in updateSB is taken after the current event has finished.
				Bukkit.getScheduler().scheduleSyncDelayedTask(Main.instance, new Runnable()
		        {
		            public void run()
		            {
		            	updateSB(p);
		            }
		        }, 1L);
			}		
		}		
		return true;     
	}

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		// The joiner is rebuilt on every pass. With 3 players online, including the joiner, each
		// other player's board is built once and the joiner's 3 times.
		for (Player pl : p.getServer().getOnlinePlayers()) {
			updateSB(pl);
			updateSB(p);
		}
	}
	
	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		Player p = e.getPlayer();	
		// This goes through the server's command dispatch as the leaving player, which reaches
		// onCommand when the command is mapped to this executor.
		p.performCommand("ScoreboardUpdate");
	}
	
	public static void updateSB(Player p) {		
		// Only the exact string "true" enables boards. A missing key gives null, and equals then
		// returns false, so the board stays off.
		if (!"true".equals(Main.config.getString("Scoreboard.Enabled"))) {
			return; //If disabled, just return.
		}												//Create a scoreboard.
		ScoreboardManager manager = Bukkit.getScoreboardManager();
		// A new board is created on each call and replaces whatever board the player had, so
		// players never share a board.
		Scoreboard board = manager.getNewScoreboard();
		
		// The "dummy" criterion means the scores change only through the setScore calls below.
		Objective o = board.registerNewObjective("test", "dummy");
		o.setDisplaySlot(DisplaySlot.SIDEBAR);
		
		String name = p.getName();
		String rank = Main.perms.getPrimaryGroup(p);		
		// The count is turned into a string here so it can be used as a placeholder replacement.
		String pl = Integer.toString(Bukkit.getServer().getOnlinePlayers().size());

		o.setDisplayName(ChatColor.translateAlternateColorCodes('&', Main.config.getString("Scoreboard.Header")));
		
		// Lines.N gets score 16 minus N, so Lines.1 sits at the top with 15 and Lines.15 at the
		// bottom with 1. A missing key leaves its slot empty without moving the other lines.
		// %online% and %name% are replaced everywhere they appear, but %rank% only once: "%rank%
		// %rank%" becomes "Admin %rank%". Entries are keyed by their final text, so two lines that
		// come out the same become one entry, and the later score wins.
		if (Main.config.contains("Scoreboard.Lines.1")) {
			Score s1 = o.getScore(ChatColor.translateAlternateColorCodes('&', Main.config.getString("Scoreboard.Lines.1").replaceAll("%online%", pl).replace("%name%", name).replaceFirst("%rank%", rank)));
			s1.setScore(15);
		}
		
		if (Main.config.contains("Scoreboard.Lines.2")) {
			Score s2 = o.getScore(ChatColor.translateAlternateColorCodes('&', Main.config.getString("Scoreboard.Lines.2").replaceAll("%online%", pl).replace("%name%", name).replaceFirst("%rank%", rank)));
			s2.setScore(14);
		}
		
		if (Main.config.contains("Scoreboard.Lines.3")) {
			Score s3 = o.getScore(ChatColor.translateAlternateColorCodes('&', Main.config.getString("Scoreboard.Lines.3").replaceAll("%online%", pl).replace("%name%", name).replaceFirst("%rank%", rank)));
			s3.setScore(13);
		}
		
		if (Main.config.contains("Scoreboard.Lines.4")) {
			Score s4 = o.getScore(ChatColor.translateAlternateColorCodes('&', Main.config.getString("Scoreboard.Lines.4").replaceAll("%online%", pl).replace("%name%", name).replaceFirst("%rank%", rank)));
			s4.setScore(12);
		}
		
		if (Main.config.contains("Scoreboard.Lines.5")) {
			Score s5 = o.getScore(ChatColor.translateAlternateColorCodes('&', Main.config.getString("Scoreboard.Lines.5").replaceAll("%online%", pl).replace("%name%", name).replaceFirst("%rank%", rank)));
			s5.setScore(11);
		}
		
		if (Main.config.contains("Scoreboard.Lines.6")) {
			Score s6 = o.getScore(ChatColor.translateAlternateColorCodes('&', Main.config.getString("Scoreboard.Lines.6").replaceAll("%online%", pl).replace("%name%", name).replaceFirst("%rank%", rank)));
			s6.setScore(10);
		}
		
		if (Main.config.contains("Scoreboard.Lines.7")) {
			Score s7 = o.getScore(ChatColor.translateAlternateColorCodes('&', Main.config.getString("Scoreboard.Lines.7").replaceAll("%online%", pl).replace("%name%", name).replaceFirst("%rank%", rank)));
			s7.setScore(9);
		}
		
		if (Main.config.contains("Scoreboard.Lines.8")) {
			Score s8 = o.getScore(ChatColor.translateAlternateColorCodes('&', Main.config.getString("Scoreboard.Lines.8").replaceAll("%online%", pl).replace("%name%", name).replaceFirst("%rank%", rank)));
			s8.setScore(8);
		}
		
		if (Main.config.contains("Scoreboard.Lines.9")) {
			Score s9 = o.getScore(ChatColor.translateAlternateColorCodes('&', Main.config.getString("Scoreboard.Lines.9").replaceAll("%online%", pl).replace("%name%", name).replaceFirst("%rank%", rank)));
			s9.setScore(7);
		}
		
		if (Main.config.contains("Scoreboard.Lines.10")) {
			Score s10 = o.getScore(ChatColor.translateAlternateColorCodes('&', Main.config.getString("Scoreboard.Lines.10").replaceAll("%online%", pl).replace("%name%", name).replaceFirst("%rank%", rank)));
			s10.setScore(6);
		}
		
		if (Main.config.contains("Scoreboard.Lines.11")) {
			Score s11 = o.getScore(ChatColor.translateAlternateColorCodes('&', Main.config.getString("Scoreboard.Lines.11").replaceAll("%online%", pl).replace("%name%", name).replaceFirst("%rank%", rank)));
			s11.setScore(5);
		}

		if (Main.config.contains("Scoreboard.Lines.12")) {
			Score s12 = o.getScore(ChatColor.translateAlternateColorCodes('&', Main.config.getString("Scoreboard.Lines.12").replaceAll("%online%", pl).replace("%name%", name).replaceFirst("%rank%", rank)));
			s12.setScore(4);
		}
		
		if (Main.config.contains("Scoreboard.Lines.13")) {
			Score s13 = o.getScore(ChatColor.translateAlternateColorCodes('&', Main.config.getString("Scoreboard.Lines.13").replaceAll("%online%", pl).replace("%name%", name).replaceFirst("%rank%", rank)));
			s13.setScore(3);
		}
		
		if (Main.config.contains("Scoreboard.Lines.14")) {
			Score s14 = o.getScore(ChatColor.translateAlternateColorCodes('&', Main.config.getString("Scoreboard.Lines.14").replaceAll("%online%", pl).replace("%name%", name).replaceFirst("%rank%", rank)));
			s14.setScore(2);
		}
		
		if (Main.config.contains("Scoreboard.Lines.15")) {
			// The last line gets score 1, the lowest sidebar position. The board is set only after
			// every line is added.
			Score s15 = o.getScore(ChatColor.translateAlternateColorCodes('&', Main.config.getString("Scoreboard.Lines.15").replaceAll("%online%", pl).replace("%name%", name).replaceFirst("%rank%", rank)));
			s15.setScore(1);
		}
		
		//Set the scoreboard
		p.setScoreboard(board);
	}
}
