/*
 * One executor serves /gamemode and the shortcut commands gms, gmc, gma and gmsp, and the command
 * name picks which block runs. /gamemode takes a mode digit 0 to 3, mapped to survival, creative,
 * adventure and spectator, plus an optional target name. Each shortcut fixes one of those modes.
 * Changing your own mode needs basics.gamemode and changing another player's needs
 * basics.gamemode.others. Messages use this class's own prefix field, and only the no-permission
 * text comes from Main.
 */
package de.velberex.commands;

import de.velberex.main.API$;
import de.velberex.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class GamemodeCMD implements CommandExecutor {
	/**
	 * Same prefix text as in BroadcastCMD, held as a field here so every reply can use it without
	 * going through Main.
	 */
	public String prefix = "§7[§6Basics§7] §r";

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("gamemode")) {
			// This outer check covers every /gamemode form, so setting another player's mode needs
			// both basics.gamemode and basics.gamemode.others.
			if (sender.hasPermission("basics.gamemode")) {
				// A bare /gamemode only prints the usage hint and returns true, so Bukkit prints
				// nothing more.
				if (args.length == 0) {
					sender.sendMessage(prefix + "§c/gamemode <0|1|2|3> <Player>");
					return true;
				} else if (args.length == 1) {
					if (API$.notPlayer(sender)) {
						return true;
					}
					// The mode is chosen by exact text, so "0" works but "00" or "survival" fall
					// through to the usage hint.
					if (args[0].equalsIgnoreCase("0")) {
						// The sender is resolved to a Player by its name for each mode change.
						Bukkit.getPlayer(sender.getName()).setGameMode(GameMode.SURVIVAL);
						sender.sendMessage(prefix + "§6Your gamemode was changed to §csurvival");
					} else if (args[0].equalsIgnoreCase("1")) {
						Bukkit.getPlayer(sender.getName()).setGameMode(GameMode.CREATIVE);
						sender.sendMessage(prefix + "§6Your gamemode was changed to §ccreative");
					} else if (args[0].equalsIgnoreCase("2")) {
						Bukkit.getPlayer(sender.getName()).setGameMode(GameMode.ADVENTURE);
						sender.sendMessage(prefix + "§6Your gamemode was changed to §cadventure");
					} else if (args[0].equalsIgnoreCase("3")) {
						Bukkit.getPlayer(sender.getName()).setGameMode(GameMode.SPECTATOR);
						sender.sendMessage(prefix + "§6Your gamemode was changed to §cspectator");
					} else {
						sender.sendMessage(prefix + "§c/gamemode <0|1|2|3> <Player>");
						return true;
					}
				} else if (args.length == 2) {
					if (sender.hasPermission("basics.gamemode.others")) {
						if (Bukkit.getPlayer(args[1]) == null) {
							API$.PlayerNotFoundException(sender);
							return true;
						}
						if (args[0].equalsIgnoreCase("0")) {
							// The target is looked up by name again on each call, and the mode is
							// set before either message goes out.
							Bukkit.getPlayer(args[1]).setGameMode(GameMode.SURVIVAL);
							sender.sendMessage(prefix + "§6You have changed §2" + args[1] + "'s §6gamemode to §csurvival");
							Bukkit.getPlayer(args[1]).sendMessage(prefix + "§6Your gamemode was changed to §csurvival §6by §3" + sender.getName());
						} else if (args[0].equalsIgnoreCase("1")) {
							Bukkit.getPlayer(args[1]).setGameMode(GameMode.CREATIVE);
							sender.sendMessage(prefix + "§6You have changed §2" + args[1] + "'s §6gamemode to §ccreative");
							Bukkit.getPlayer(args[1]).sendMessage(prefix + "§6Your gamemode was changed to §ccreative §6by §3" + sender.getName());
						} else if (args[0].equalsIgnoreCase("2")) {
							Bukkit.getPlayer(args[1]).setGameMode(GameMode.ADVENTURE);
							sender.sendMessage(prefix + "§6You have changed §2" + args[1] + "'s §6gamemode to §cadventure");
							Bukkit.getPlayer(args[1]).sendMessage(prefix + "§6Your gamemode was changed to §cadventure §6by §3" + sender.getName());
						} else if (args[0].equalsIgnoreCase("3")) {
							Bukkit.getPlayer(args[1]).setGameMode(GameMode.SPECTATOR);
							sender.sendMessage(prefix + "§6You have changed §2" + args[1] + "'s §6gamemode to §cspectator");
							Bukkit.getPlayer(args[1]).sendMessage(prefix + "§6Your gamemode was changed to §cspectator §6by §3" + sender.getName());
						} else {
							sender.sendMessage(prefix + "§c/gamemode <0|1|2|3> <Player>");
							return true;
						}
					} else {
						sender.sendMessage(Main.getInstance().noperm);
					}
				}
			} else {
				// Three or more arguments match no branch above and send nothing, while a missing
				// basics.gamemode is reported here.
				sender.sendMessage(Main.getInstance().noperm);
			}
		}
		// Each shortcut block is a separate if rather than else-if, but only one command name can
		// match, so at most one block runs. All four blocks share one shape: no arguments changes
		// the sender, and one name changes that player.
		if (cmd.getName().equalsIgnoreCase("gms")) {
			if (args.length == 0) {
				// The shortcuts check basics.gamemode only in the no-argument form.
				if (sender.hasPermission("basics.gamemode")) {
					if (API$.notPlayer(sender)) {
						return true;
					}
					Bukkit.getPlayer(sender.getName()).setGameMode(GameMode.SURVIVAL);
					sender.sendMessage(prefix + "§6Your gamemode was changed to §csurvival");
					return true;
				} else {
					sender.sendMessage(Main.getInstance().noperm);
				}
			} else if (args.length == 1) {
				// The one-name form checks only basics.gamemode.others, unlike /gamemode, which
				// also needs basics.gamemode.
				if (sender.hasPermission("basics.gamemode.others")) {
					if (Bukkit.getPlayer(args[0]) == null) {
						API$.PlayerNotFoundException(sender);
						return true;
					}
					// Here both messages are sent before the mode is set, the reverse of the
					// /gamemode order.
					sender.sendMessage(prefix + "§6You have changed §2" + args[0] + "'s §6gamemode to §csurvival");
					Bukkit.getPlayer(args[0]).sendMessage(prefix + "§6Your gamemode was changed to §csurvival §6by §3" + sender.getName());
					Bukkit.getPlayer(args[0]).setGameMode(GameMode.SURVIVAL);
				} else {
					sender.sendMessage(Main.getInstance().noperm);
				}
			}
		}
		// Same shape as gms, with creative as the fixed mode.
		if (cmd.getName().equalsIgnoreCase("gmc")) {
			if (args.length == 0) {
				if (sender.hasPermission("basics.gamemode")) {
					if (API$.notPlayer(sender)) {
						return true;
					}
					Bukkit.getPlayer(sender.getName()).setGameMode(GameMode.CREATIVE);
					sender.sendMessage(prefix + "§6Your gamemode was changed to §ccreative");
					return true;
				} else {
					sender.sendMessage(Main.getInstance().noperm);
				}
			} else if (args.length == 1) {
				if (sender.hasPermission("basics.gamemode.others")) {
					if (Bukkit.getPlayer(args[0]) == null) {
						API$.PlayerNotFoundException(sender);
						return true;
					}
					sender.sendMessage(prefix + "§6You have changed §2" + args[0] + "'s §6gamemode to §ccreative");
					Bukkit.getPlayer(args[0]).sendMessage(prefix + "§6Your gamemode was changed to §ccreative §6by §3" + sender.getName());
					Bukkit.getPlayer(args[0]).setGameMode(GameMode.CREATIVE);
				} else {
					sender.sendMessage(Main.getInstance().noperm);
				}
			}
		}
		// Same shape as gms, with adventure as the fixed mode.
		if (cmd.getName().equalsIgnoreCase("gma")) {
			if (args.length == 0) {
				if (sender.hasPermission("basics.gamemode")) {
					if (API$.notPlayer(sender)) {
						return true;
					}
					Bukkit.getPlayer(sender.getName()).setGameMode(GameMode.ADVENTURE);
					sender.sendMessage(prefix + "§6Your gamemode was changed to §cadventure");
					return true;
				} else {
					sender.sendMessage(Main.getInstance().noperm);
				}
			} else if (args.length == 1) {
				if (sender.hasPermission("basics.gamemode.others")) {
					if (Bukkit.getPlayer(args[0]) == null) {
						API$.PlayerNotFoundException(sender);
						return true;
					}
					sender.sendMessage(prefix + "§6You have changed §2" + args[0] + "'s §6gamemode to §cadventure");
					Bukkit.getPlayer(args[0]).sendMessage(prefix + "§6Your gamemode was changed to §cadventure §6by §3" + sender.getName());
					Bukkit.getPlayer(args[0]).setGameMode(GameMode.ADVENTURE);
				} else {
					sender.sendMessage(Main.getInstance().noperm);
				}
			}
		}
		// Same shape as gms, with spectator as the fixed mode.
		if (cmd.getName().equalsIgnoreCase("gmsp")) {
			if (args.length == 0) {
				if (sender.hasPermission("basics.gamemode")) {
					if (API$.notPlayer(sender)) {
						return true;
					}
					Bukkit.getPlayer(sender.getName()).setGameMode(GameMode.SPECTATOR);
					sender.sendMessage(prefix + "§6Your gamemode was changed to §cspectator");
					return true;
				} else {
					sender.sendMessage(Main.getInstance().noperm);
				}
			} else if (args.length == 1) {
				if (sender.hasPermission("basics.gamemode.others")) {
					if (Bukkit.getPlayer(args[0]) == null) {
						API$.PlayerNotFoundException(sender);
						return true;
					}
					sender.sendMessage(prefix + "§6You have changed §2" + args[0] + "'s §6gamemode to §cspectator");
					Bukkit.getPlayer(args[0]).sendMessage(prefix + "§6Your gamemode was changed to §cspectator §6by §3" + sender.getName());
					Bukkit.getPlayer(args[0]).setGameMode(GameMode.SPECTATOR);
				} else {
					sender.sendMessage(Main.getInstance().noperm);
				}
			}
		}
		
		// Every path ends in true, so Bukkit never adds the registered usage text; the usage hints
		// above are sent by hand.
		return true;
	}
}
