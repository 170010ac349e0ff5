/*
 * Serves /day, /night and /time from one executor, telling them apart by the command name; each
 * needs a player sender and basics.time. /day and /night set the time to 0 or 14000 ticks, and
 * /time sets a given tick count. The change goes to the sender's world or, with an extra world
 * name, to that world. Unknown worlds and malformed tick values get a message, not an exception.
 */
package de.velberex.commands;

import de.velberex.main.API$;
import de.velberex.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class TimeCMD$ implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (API$.notPlayer(sender)) {
			return true;
		}
		Player p = (Player) sender;
		// Looks up the sender's own world by name; it is the target when no world argument is
		// given.
		World world = Bukkit.getWorld(p.getWorld().getName());
		if(cmd.getName().equalsIgnoreCase("day")) {
			if(p.hasPermission("basics.time")) {
				if(args.length==0) {
					world.setTime(0);
					p.sendMessage(Main.prefix + "§6It is now day!");
				} else if(args.length==1) {
					// With one argument the name selects another world; Bukkit.getWorld returns
					// null for an unknown name, which is answered instead.
					World targetWorld = Bukkit.getWorld(args[0]);
					if(targetWorld == null) {
						p.sendMessage(Main.prefix + "§cThis world doesn't exists!");
						return true;
					}
					targetWorld.setTime(0);
					p.sendMessage(Main.prefix + "§6It is now day in §c" + targetWorld.getName());
				} else {
					p.sendMessage(Main.prefix + "§cPlease use: /day");
				}
			} else {
				sender.sendMessage(Main.noperm);
			}
		}
		// The three name checks are separate ifs, but a command has one name, so at most one
		// branch runs.
		if(cmd.getName().equalsIgnoreCase("night")) {
			if(p.hasPermission("basics.time")) {
				if(args.length==0) {
					world.setTime(14000);
					p.sendMessage(Main.prefix + "§6It is now night!");

				} else if(args.length==1) {
					World targetWorld = Bukkit.getWorld(args[0]);
					if(targetWorld == null) {
						p.sendMessage(Main.prefix + "§cThis world doesn't exists!");
						return true;
					}
					targetWorld.setTime(14000);
					p.sendMessage(Main.prefix + "§6It is now night in §c" + targetWorld.getName());
				
				} else {
					p.sendMessage(Main.prefix + "§cPlease use: /night");
				}
			} else {
				sender.sendMessage(Main.noperm);
			}
		}
		if(cmd.getName().equalsIgnoreCase("time")) {
			if(p.hasPermission("basics.time")) {
				// In /time the tick value always comes first and the optional world second, e.g.
				// "/time 6000 lobby".
				if(args.length==0) {
					p.sendMessage(Main.prefix + "§cPlease use: /time <time in ticks> [world]");
				} else if(!isTicks(args[0])) {
					// A tick value that is no whole number, or too long for an int, gets the usage
					// line.
					p.sendMessage(Main.prefix + "§cPlease use: /time <time in ticks> [world]");
				} else if(args.length==1) {
					// Parsing cannot fail here because isTicks already accepted args[0] above.
					int time = Integer.parseInt(args[0]);
					world.setTime(time);
					p.sendMessage(Main.prefix + "§6The time is now:" + "§c" + time + "§6!");

				} else if(args.length==2) {
					World targetWorld = Bukkit.getWorld(args[1]);
					if(targetWorld == null) {
						p.sendMessage(Main.prefix + "§cThis world doesn't exists!");
						return true;
					}
					int time = Integer.parseInt(args[0]);
					targetWorld.setTime(time);
					p.sendMessage(Main.prefix + "§6The time is now: §c" + time + " §6in world §c" + targetWorld.getName() + "§6!");
				} else {
					p.sendMessage(Main.prefix + "§cPlease use: /time <time in ticks> [world]");
				}
			} else {
				sender.sendMessage(Main.noperm);
			}
		}
		return false;
	}

	/**
	 * True when the text is a tick value that Integer.parseInt takes.
	 */
	private static boolean isTicks(String text) {
		// Parses the text and discards the number, so the check matches exactly what the later
		// Integer.parseInt calls accept: "6000" and "-5" pass, "6k" fails.
		try {
			Integer.parseInt(text);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}
}
