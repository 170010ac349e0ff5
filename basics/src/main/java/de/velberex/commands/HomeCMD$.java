/*
 * Teleports the caller to one of their own homes, read from homes.yml under "<player name>.<name>", the
 * layout the set-home command writes. The file is reloaded before the lookup so that homes saved
 * or deleted through the other commands are visible, since each command keeps its own
 * configuration object.
 */
package de.velberex.commands;

import de.velberex.main.API$;
import de.velberex.main.Main;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class HomeCMD$ implements CommandExecutor {

	public static File homes = new File("plugins//Basics//homes.yml");
	public static YamlConfiguration cfg = YamlConfiguration.loadConfiguration(homes);
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (API$.notPlayer(sender)) {
			return true;
		}
		Player p = (Player)sender;
		// /homes lists the names kept under the player's name, the section /sethome writes.
		if (cmd.getName().equalsIgnoreCase("homes") && p.hasPermission("basics.home")) {
			if (args.length != 0) {
				p.sendMessage(Main.prefix + "§cPlease use: /homes");
				return false;
			}
			try {
				cfg.load(homes);
			} catch (IOException | InvalidConfigurationException e) {
				e.printStackTrace();
			}
			if (cfg.isConfigurationSection(p.getName())) {
				p.sendMessage(Main.prefix + "§6Your homes: §c" + String.join(" ", cfg.getConfigurationSection(p.getName()).getKeys(false)));
			} else {
				p.sendMessage(Main.prefix + "§cYou have no homes!");
			}
			return false;
		}
		if (p.hasPermission("basics.home")) {
			if (args.length == 1) {
				try {
					cfg.load(homes);
				} catch (IOException | InvalidConfigurationException e) {
					e.printStackTrace();
				}
				// The world key alone decides whether the home exists. The coordinate keys are
				// then read without their own checks, and getDouble yields 0 for any that are
				// missing.
				if (cfg.isSet(p.getName()+"."+args[0]+".world")) {
					try {
						cfg.load(homes);
					} catch (IOException | InvalidConfigurationException e) {
						e.printStackTrace();
					}
					String world = cfg.getString(p.getName()+"."+args[0]+".world");
					double x = cfg.getDouble(p.getName()+"."+args[0]+".X");
					double y = cfg.getDouble(p.getName()+"."+args[0]+".Y");
					double z = cfg.getDouble(p.getName()+"."+args[0]+".Z");
					double yaw = cfg.getDouble(p.getName()+"."+args[0]+".Yaw");
					double pitch = cfg.getDouble(p.getName()+"."+args[0]+".Pitch");
					// Yaw and pitch are applied afterwards because this constructor leaves both at
					// 0. They are stored as doubles and narrowed to float here, so a stored Yaw of
					// 90.0 and Pitch of -15.0 restore that exact facing.
					Location loc = new Location(Bukkit.getWorld(world), x, y, z);
					loc.setPitch((float)pitch);
					loc.setYaw((float)yaw);
					p.teleport(loc);
					p.sendMessage(Main.prefix + "§6You were teleported to your home: §c" + args[0] + "§6!");
				} else {
					p.sendMessage(Main.prefix + "§cThe home " + args[0] + " doesn't exist!");
				}
			} else {
				p.sendMessage(Main.prefix + "§cPlease use: /home <name>");
			}
		} else {
			sender.sendMessage(Main.noperm);
		}
		
		return false;
	}

}
