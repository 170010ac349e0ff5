/*
 * Handles the spawn command by reading a stored spawn point from plugins/Basics/spawn.yml and
 * teleporting a player there. With no argument the sender is moved. With one argument and the
 * extra permission, a named online player is moved and both players are told. The position comes
 * from the keys under "Spawns.Spawn": X, Y, Z, yaw, pitch and world.
 */
package de.velberex.commands;

import de.velberex.main.API$;
import de.velberex.main.Main;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public
class SpawnCMD$ implements CommandExecutor {
	/**
	 * Read from the main config once, when this executor is constructed, so later config changes
	 * are not seen by this instance.
	 */
	public String prefixSpawn = de.velberex.main.Main.instance.getConfig().getString("prefixes.spawn");
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
    	// Only a player can use the command; any other sender is told so.
    	if (API$.notPlayer(sender)) {
    		return true;
    	}
    	Player p = (Player) sender;
    	if(p.hasPermission("basics.spawn")) {
    		File spawn = new File("plugins//Basics//spawn.yml");
			YamlConfiguration cfg = YamlConfiguration.loadConfiguration(spawn);
			// The file is loaded before this check, but the check returns before any coordinate is
			// read, so a missing file only produces the message.
			if(!spawn.exists()) {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', prefixSpawn) + "§cThere is no spawnpoint");
				return true;
			}
			if(args.length == 0) {
				// Every coordinate, both angles and the world are overwritten, so nothing of the
				// player's own position remains; yaw and pitch are stored as doubles and narrowed
				// to float.
				Location loc = p.getLocation();
		        double yaw = cfg.getDouble("Spawns.Spawn.yaw");
		        double pitch = cfg.getDouble("Spawns.Spawn.pitch");
		        loc.setX(cfg.getDouble("Spawns.Spawn.X"));
		        loc.setY(cfg.getDouble("Spawns.Spawn.Y"));
		        loc.setZ(cfg.getDouble("Spawns.Spawn.Z"));
		        loc.setYaw((float) yaw);
		        loc.setPitch((float) pitch);
		        World world = Bukkit.getWorld(cfg.getString("Spawns.Spawn.world"));
		        loc.setWorld(world);
		        p.teleport(loc);
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', prefixSpawn) + "§6You were teleported to spawn!");
			} else {
    	// One argument without basics.spawn.others, or two or more arguments, falls through to the
    	// combined no-permission or syntax message.
    	if(args.length == 1 && p.hasPermission("basics.spawn.others")) {
    		Player target = Bukkit.getPlayer(args[0]);
    		if (target == null) {
    			API$.PlayerNotFoundException(p);
    			return true;
    		}
    		Location loc = target.getLocation();
	        double yaw = cfg.getDouble("Spawns.Spawn.yaw");
	        double pitch = cfg.getDouble("Spawns.Spawn.pitch");
	        loc.setX(cfg.getDouble("Spawns.Spawn.X"));
	        loc.setY(cfg.getDouble("Spawns.Spawn.Y"));
	        loc.setZ(cfg.getDouble("Spawns.Spawn.Z"));
	        loc.setYaw((float) yaw);
	        loc.setPitch((float) pitch);
	        World world = Bukkit.getWorld(cfg.getString("Spawns.Spawn.world"));
	        loc.setWorld(world);
	        target.teleport(loc);
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', prefixSpawn) + "§6You have teleported §2"+target.getDisplayName()+" §6to spawn!");
			target.sendMessage(ChatColor.translateAlternateColorCodes('&', prefixSpawn) + "§6You were teleported to spawn by §3" + p.getDisplayName() + "§6!");
    	} else {
    		p.sendMessage(Main.noperm + " §cOr wrong Syntax: /spawn <Player>");
    	}
			}
		} else {
			sender.sendMessage(Main.noperm);
		}
        // All paths that reach here return false, which makes Bukkit also show the command's usage
        // text; the early exits return true instead.
        return false;
    }
}
