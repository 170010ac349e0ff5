/*
 * Moves the spawn point of the player's current world to their position when they hold
 * basics.world.setspawn and give no arguments; any argument gets a syntax hint.
 */
package de.velberex.commands;

import de.velberex.main.API$;
import de.velberex.main.Main;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Makes the sender's block position the spawn of the world they stand in, used by /worldteleport.
 */
public class SetWorldSpawnCMD$ implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player) sender;
			if (p.hasPermission("basics.world.setspawn")) {
				if (args.length == 0) {
					Location loc = p.getLocation();
					// Block coordinates round down, so standing at X 10.7, Z -3.2 stores block 10,
					// -4; yaw and pitch are not kept.
					p.getWorld().setSpawnLocation(loc.getBlockX(), loc.getBlockY(), loc.getBlockZ());
					p.sendMessage(Main.prefix + "§6You have set the spawn of world §c" + p.getWorld().getName() + "§6!");
				} else {
					API$.wrongSyntax(p, "/setworldspawn");
				}
			} else {
				API$.noPermissions(p);
			}
		}
		return false;
	}

}
