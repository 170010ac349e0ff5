/*
 * Teleports a player to the spawn location of a world chosen by case-insensitive name. The player
 * teleported is either the sender or, with basics.world.teleport.others, a named online player.
 * API$.isEnglish selects English or German texts, and both branches run the same checks. Worlds
 * are scanned in server order, the first name match wins, and the method then returns at once.
 */
package de.velberex.commands;

import de.velberex.main.API$;
import de.velberex.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class WorldTeleportCMD$ implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {
			final Player p = (Player) sender;
			if(API$.isEnglish()) {			
				if (p.hasPermission("basics.world.teleport")) {
					// Wrong counts get only the usage line; none of the following count checks can
					// match, so nothing else runs.
					if (args.length == 0 || args.length > 2) {
						API$.wrongSyntax(p, "/worldteleport <world> <player>");
					}
					if (args.length == 1) {
						for (World w : Bukkit.getWorlds()) {
							if (args[0].equalsIgnoreCase(w.getName())) {
								Location loc = w.getSpawnLocation();
								loc.setPitch(w.getSpawnLocation().getPitch());
								loc.setYaw(w.getSpawnLocation().getYaw());
								loc.setWorld(w);
								API$.msgHim(p, Main.prefix + "§6You were teleported to world §c" + w.getName() + "§6.");
								p.teleport(loc);
							return false;	
							}
						}
						// Reached only when the loop found no world with that name, since a match
						// returns inside it.
						API$.msgHim(p, Main.prefix + "§cThis world doesn't exists!");
					}
					if(args.length == 2) {
						if(p.hasPermission("basics.world.teleport.others")) {
							try {
								// getPlayer returns null when no online player matches, so the
								// teleport below throws and its catch reports the player as
								// offline, also logging the attempt to Main.cs.
								final Player target = Bukkit.getPlayer(args[1]);
								for (World w : Bukkit.getWorlds()) {
									if (args[0].equalsIgnoreCase(w.getName())) {
										Location loc = w.getSpawnLocation();
										loc.setWorld(w);
										try {
											target.teleport(loc);
										}catch(Exception e) {
											API$.msgHim(p, Main.prefix + "§cThis player isn't online!");
											Main.cs.sendMessage("§cPlayer " + p.getName() + " tried to teleport an offline player (" + args[1] + ") to the world " + w.getName() + ".");
										}
										// Returning here skips the outer catch; an unknown world
										// name in this branch ends without any message.
										return false;
									}
								}
							}catch(Exception Ex) {
								Ex.printStackTrace();
								API$.PlayerNotFoundException(p);
							}
						}
					}
				}else {
					API$.noPermissions(sender);
				}
			}else if(!API$.isEnglish()) {
				if (p.hasPermission("basics.world.teleport")) {
					if (args.length == 0 || args.length > 2) {
						API$.wrongSyntax(p, "/worldteleport <Welt> <Spieler>");
					}
					if (args.length == 1) {
						for (World w : Bukkit.getWorlds()) {
							if (args[0].equalsIgnoreCase(w.getName())) {
								Location loc = w.getSpawnLocation();
								loc.setPitch(w.getSpawnLocation().getPitch());
								loc.setYaw(w.getSpawnLocation().getYaw());
								loc.setWorld(w);
								API$.msgHim(p, Main.prefix + "§6Du wurdest zu der Welt §c" + w.getName() + " §6teleportiert.");
								p.teleport(loc);
							return false;	
							}
						}
						API$.msgHim(p, Main.prefix + "§cDiese Welt existiert nicht!");
					}
					// Without the others permission, a two-argument call does nothing and sends
					// nothing.
					if(args.length == 2 && p.hasPermission("basics.world.teleport.others")) {						
						final Player target = Bukkit.getPlayer(args[1]);
							for (World w : Bukkit.getWorlds()) {
								if (args[0].equalsIgnoreCase(w.getName())) {
									Location loc = w.getSpawnLocation();
									loc.setPitch(w.getSpawnLocation().getPitch());
									loc.setYaw(w.getSpawnLocation().getYaw());
									loc.setWorld(w);
									try {
										target.teleport(loc);
									}catch(Exception e) {
										API$.msgHim(p, Main.prefix + "§cDieser Spieler ist nicht online!");
										Main.cs.sendMessage("§cDer Spieler " + p.getName() + " hat versucht den offline Spieler (" + args[1] + ") zur Welt " + w.getName() + " zu teleportieren.");
									}
									return false;
								}
							}						
					}
				}else {
					API$.noPermissions(sender);
				}
			}
		}
		return false;
	}

}
