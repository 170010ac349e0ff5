/*
 * Saves a player's current location as the server spawn when they hold basics.setspawn and give no
 * arguments. X, Y, Z, yaw, pitch and world name go into spawn.yml, followed by a confirmation;
 * wrong argument counts get a syntax hint and non-players get no reply.
 */
package de.velberex.commands;

import de.velberex.main.API$;
import de.velberex.main.Main;

import java.io.File;
import java.io.IOException;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

/**
 * Writes the sender's position under Spawns.Spawn in spawn.yml, where SpawnCMD$ reads it.
 */
public class SetSpawnCMD$ implements CommandExecutor {

	/**
	 * Read once when the executor is built, so a later edit to prefixes.spawn only shows in a new
	 * instance; its & codes are translated when the message is sent.
	 */
	public String prefixSpawn = Main.instance.getConfig().getString("prefixes.spawn");

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player) sender;
			if (p.hasPermission("basics.setspawn")) {
				if (args.length == 0) {
					File spawn = new File("plugins//Basics//spawn.yml");
					// Loading the file before setting keeps its other entries, and only the
					// Spawns.Spawn values are replaced on save.
					YamlConfiguration cfg = YamlConfiguration.loadConfiguration(spawn);
					Location loc = p.getLocation();
					cfg.set("Spawns.Spawn.X", loc.getX());
					cfg.set("Spawns.Spawn.Y", loc.getY());
					cfg.set("Spawns.Spawn.Z", loc.getZ());
					cfg.set("Spawns.Spawn.yaw", loc.getYaw());
					cfg.set("Spawns.Spawn.pitch", loc.getPitch());
					cfg.set("Spawns.Spawn.world", loc.getWorld().getName());
					try {
						cfg.save(spawn);
					} catch (IOException e) {
						e.printStackTrace();
					}
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', prefixSpawn) + "§6You have set the spawn!");
				} else {
					API$.wrongSyntax(p, "/setspawn");
				}
			} else {
				API$.noPermissions(p);
			}
		}
		return false;
	}

}
