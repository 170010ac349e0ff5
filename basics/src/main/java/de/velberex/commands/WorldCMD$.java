/*
 * Creates and loads a new world for players with basics.world.create. The argument count picks the
 * path: a name alone gives a normal world, a name and a type pick one of four world types, and a
 * third argument adds a numeric seed. Only the one-argument path reports success or failure, and
 * console senders get no reply.
 */
package de.velberex.commands;

import de.velberex.main.API$;

import org.bukkit.WorldCreator;
import org.bukkit.WorldType;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class WorldCMD$ implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		WorldCreator wc = new WorldCreator("test");
		WorldType normal = WorldType.NORMAL;
		WorldType amplified = WorldType.AMPLIFIED;
		WorldType flat = WorldType.FLAT;
		WorldType large_biomes = WorldType.LARGE_BIOMES;
		
		if(sender instanceof Player) {
			Player p = (Player) sender;
			if(p.hasPermission("basics.world.create")) {
				if(args.length == 0) {
					API$.wrongSyntax(p, "/world <name> <type (amplified|flat|normal|large_biomes)> [<seed>]");
				}
				if(args.length == 1) {
					// Bukkit's createWorld loads the world if one with that name already exists
					// and generates it otherwise; either way the player sees the finished message.
					wc = WorldCreator.name(args[0]);
					wc.type(normal);
					try {
						wc.createWorld();
						API$.msgHim(p, "§aWorld creating finished!");
					} catch (Exception e) {
						e.printStackTrace();
						API$.msgHim(p, "§cWorld creating failed!");
					}
				}
				if (args.length == 2) {
					wc = WorldCreator.name(args[0]);
					// Type names match case-insensitively, so "FLAT" and "flat" both work; an
					// unknown type sends the usage line and creates nothing.
					if(args[1].equalsIgnoreCase("amplified")) {
						wc.type(amplified);
						wc.createWorld();
					}else if(args[1].equalsIgnoreCase("flat")) {
						wc.type(flat);
						wc.createWorld();
					}else if(args[1].equalsIgnoreCase("normal")) {
						wc.type(normal);
						wc.createWorld();
					}else if(args[1].equalsIgnoreCase("large_biomes")) {
						wc.type(large_biomes);
						wc.createWorld();
					}else {
						API$.wrongSyntax(p, "/world <name> <type (amplified|flat|normal|large_biomes)> [<seed>]");
					}
				}
				// The seed is parsed before the type is checked, so a seed that is no whole number
				// gets the usage line even when the type is valid.
				if (args.length == 3) {
					wc = WorldCreator.name(args[0]);
					// Any long is accepted, e.g. "12345" or "9999999999".
					try {
						wc.seed(Long.parseLong(args[2]));
					} catch (NumberFormatException e) {
						API$.wrongSyntax(p, "/world <name> <type (amplified|flat|normal|large_biomes)> [<seed>]");
						return true;
					}
					// Example: /world mine flat 42 sets seed 42 first, then passes this check and
					// generates a flat world.
					if(args[1].equalsIgnoreCase("amplified")) {
						wc.type(amplified);
						wc.createWorld();
					}else if(args[1].equalsIgnoreCase("flat")) {
						wc.type(flat);
						wc.createWorld();
					}else if(args[1].equalsIgnoreCase("normal")) {
						wc.type(normal);
						wc.createWorld();
					}else if(args[1].equalsIgnoreCase("large_biomes")) {
						wc.type(large_biomes);
						wc.createWorld();
					}else {
						API$.wrongSyntax(p, "/world <name> <type (amplified|flat|normal|large_biomes)> [<seed>]");
					}
				}
				
			}else {
				API$.noPermissions(sender);
			}
		}
		return false;
	}

}
