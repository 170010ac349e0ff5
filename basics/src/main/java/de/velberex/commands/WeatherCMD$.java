/*
 * Sets the storm and thunder flags of the player's current world. Under the label weather, the
 * first argument picks the mode. Under the labels sun, rain, thunder, clear or reset, the label
 * itself is the mode and arguments are ignored. Only players with basics.weather are served,
 * console senders get no reply, and every path returns false.
 */
package de.velberex.commands;

import de.velberex.main.Main;

import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class WeatherCMD$ implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player) sender;
			if (p.hasPermission("basics.weather")) {
				World w = p.getWorld();
				if (label.equalsIgnoreCase("weather")) {

					// Any other argument count, or an unknown word such as "snow", leaves the
					// weather unchanged and sends nothing.
					if (args.length == 1) {
						if (args[0].equalsIgnoreCase("sun")) {
							// Sun, clear and reset all clear both flags; rain sets only storm, and
							// thunder sets both.
							w.setStorm(false);
							w.setThundering(false);
							p.sendMessage(Main.prefix + "§6You have set the weather to §c" + "sun" + "§6.");

						} else if (args[0].equalsIgnoreCase("rain")) {
							w.setStorm(true);
							w.setThundering(false);
							p.sendMessage(Main.prefix + "§6You have set the weather to §c" + "rain" + "§6.");
						} else if (args[0].equalsIgnoreCase("thunder")) {
							w.setStorm(true);
							w.setThundering(true);
							p.sendMessage(Main.prefix + "§6You have set the weather to §c" + "thunder" + "§6.");
						} else if (args[0].equalsIgnoreCase("clear") || args[0].equalsIgnoreCase("reset")) {
							w.setStorm(false);
							w.setThundering(false);
							p.sendMessage(Main.prefix + "§6You have §cresetted §6the weather.");
						}
					}
				} else if (label.equalsIgnoreCase("sun")) {
					w.setStorm(false);
					w.setThundering(false);
					p.sendMessage(Main.prefix + "§6You have set the weather to §c" + "sun" + "§6.");

				} else if (label.equalsIgnoreCase("rain")) {
					w.setStorm(true);
					w.setThundering(false);
					p.sendMessage(Main.prefix + "§6You have set the weather to §c" + "rain" + "§6.");
				} else if (label.equalsIgnoreCase("thunder")) {
					w.setStorm(true);
					w.setThundering(true);
					p.sendMessage(Main.prefix + "§6You have set the weather to §c" + "thunder" + "§6.");
				} else if (label.equalsIgnoreCase("reset") || label.equalsIgnoreCase("clear")) {
					w.setStorm(false);
					w.setThundering(false);
					p.sendMessage(Main.prefix + "§6You have §cresetted §6the weather.");
				}
			} else {
				sender.sendMessage(Main.noperm);
			}
		}
		return false;
	}

}
