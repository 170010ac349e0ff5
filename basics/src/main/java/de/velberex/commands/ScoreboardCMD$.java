/*
 * Toggles a per-player stats sidebar. The first use records the player under Scoreboard in
 * scoreboard.yml, then reads kills, deaths and killed mobs from stats.yml and shows them. The next
 * use removes that entry and gives the player an empty scoreboard. Both YAML handles are static,
 * shared by every instance and reloaded from disk before use, so changes written to these files
 * elsewhere are picked up.
 */
package de.velberex.commands;

import de.velberex.main.API$;
import de.velberex.main.Main;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;

public class ScoreboardCMD$ implements CommandExecutor, Listener {
	
	public static File scoreboard = new File("plugins/Basics", "scoreboard.yml");
	public static FileConfiguration cfg = YamlConfiguration.loadConfiguration(scoreboard);

	public static File stats = new File("plugins/Basics", "stats.yml");
	public static FileConfiguration cfg1 = YamlConfiguration.loadConfiguration(stats);


	/**
	 * These instance fields hold the stats from the last read. kd is static, so onCommand and
	 * sendScoreboard both write the same value.
	 */
	int kills = 0;
	int deaths = 0;
	static double kd = 0;
	int killedMobs = 0;

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if (sender instanceof Player) {
			Player p = (Player) sender;
			if (p.hasPermission("basics.scoreboard")) {
				if (args.length == 0) {

					if (!scoreboard.exists()) {
						try {
							scoreboard.createNewFile();
							cfg.createSection("Scoreboard");

						} catch (IOException e) {
							e.printStackTrace();
						}
					}

					try {
						// Reloading replaces the static cfg's in-memory contents with the file's,
						// so the toggle below reads what is on disk.
						cfg.load(scoreboard);
					} catch (IOException | InvalidConfigurationException e) {
						e.printStackTrace();
					}

					// An entry under Scoreboard.<player> means the sidebar is on; no entry means
					// it is off.
					if (!cfg.isSet("Scoreboard." + p.getName())) {

					
						try {
							cfg1.load(stats);
						} catch (IOException | InvalidConfigurationException e) {
							e.printStackTrace();
						}

						cfg.set("Scoreboard." + p.getName(), "show");

						
						API$.msgHim(p, Main.prefix + "§6You can now see the scoreboard!");
						kills = cfg1.getInt("Stats." + p.getName() + ".Kills");
						deaths = cfg1.getInt("Stats." + p.getName() + ".Deaths");
						killedMobs = cfg1.getInt("Stats." + p.getName() + ".KilledMobs");
						if(	deaths == 0	) {
							kd = kills;
						}else {
							// For example, 7 kills and 2 deaths give 3.5. With 0 deaths the kill
							// count itself is used, which avoids dividing by zero.
							kd = ((double) kills /  deaths);
						}
						
						sendScoreboard(p, kills, deaths, killedMobs);

						try {
							cfg.save(scoreboard);
						} catch (IOException e) {
							e.printStackTrace();
						}

					} else if (cfg.isSet("Scoreboard." + p.getName())) {

						
						
						try {
							cfg.load(scoreboard);
						} catch (IOException | InvalidConfigurationException e) {

							e.printStackTrace();
						}

						cfg.set("Scoreboard." + p.getName(), null);

						try {
							cfg.save(scoreboard);
							API$.msgHim(p, Main.prefix + "§6You can no longer see the scoreboard!");
						} catch (IOException e) {
							e.printStackTrace();
						}
						// A fresh empty board replaces the sidebar board this player was given.
						p.setScoreboard(Bukkit.getScoreboardManager().getNewScoreboard());
					}

				}
			} else {
				API$.noPermissions(sender);
			}
		}

		// Bukkit treats false as a failed command and sends the command's usage text, if one is
		// defined, after any reply.
		return false;
	}

	public static void sendScoreboard(Player p, int kills, int deaths, int killedMobs) {
		Scoreboard board = Bukkit.getScoreboardManager().getNewScoreboard();
		Objective obj = board.registerNewObjective("aaa", "bbb");
		obj.setDisplayName("§aYour Stats");
		obj.setDisplaySlot(DisplaySlot.SIDEBAR);

		Score killScore = obj.getScore("§7Kills: " + kills);
		// Sidebar lines sort by score, highest first, so 0, -1, -2 and -3 list kills, deaths, K/D
		// and mobs from top to bottom. Each value is part of its line's text, not the score.
		killScore.setScore(+0);

		Score deathScore = obj.getScore("§7Deaths: " + deaths);
		deathScore.setScore(-1);

		if(	deaths == 0	) {
			kd = kills;
		}else {
			kd = ((double) kills /  deaths);
		}
		Score kdScore = obj.getScore("§7K/D: " + kd);
		kdScore.setScore(-2);

		Score killedMobsScore = obj.getScore("§7Mobs killed: " + killedMobs);
		killedMobsScore.setScore(-3);

		p.setScoreboard(board);

	}

}
