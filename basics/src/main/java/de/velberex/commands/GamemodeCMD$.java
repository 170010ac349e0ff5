/*
 * Handles /gamemode and the four shortcuts gms, gmc, gma and gmsp in one executor by testing the
 * command name in separate if blocks, so one instance can be registered for all five. Each path
 * checks a permission, uses the argument count to pick either the sender or a named online player,
 * asks API$ to switch the mode and then messages the people involved. The number argument maps 0
 * to survival, 1 to creative, 2 to adventure and 3 to spectator. Only /gamemode has German texts,
 * chosen through API$.isEnglish; the shortcuts always answer in English.
 */
package de.velberex.commands;

import de.velberex.main.API$;
import de.velberex.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class GamemodeCMD$ implements CommandExecutor {

	/**
	 * Prepended to every reply sent from this class.
	 */
	public String prefix = "§7[§6Basics§7] §r";

	@SuppressWarnings("deprecation")
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {

		// Names are compared ignoring case, and the five blocks are independent ifs, so a command
		// name matches at most one block and then falls through to the shared return at the end.
		if (cmd.getName().equalsIgnoreCase("gamemode")) {

			// The language flag is read here and again in the else-if below; the two branches hold
			// the same logic and differ only in message text and in how a missing permission is
			// reported.
			if (API$.isEnglish() == true) {
				if (sender.hasPermission("basics.gamemode")) {
					// The argument count picks the target. No arguments gives the usage line, one
					// argument changes the sender's own mode, and two change the named player and
					// need the extra others permission. Three or more arguments get no reply.
					if (args.length == 0) {
						sender.sendMessage(prefix + "§c/gamemode <0|1|2|3> <Player>");
					} else if (args.length == 1) {
						// This one-argument form changes the sender, so only a player can use it.
						if (API$.notPlayer(sender)) {
							return true;
						}
						if (args[0].equalsIgnoreCase("0")) {
							API$.setSurvival((Player) sender);		
							sender.sendMessage(prefix + "§6Your gamemode was changed to §csurvival");
						} else if (args[0].equalsIgnoreCase("1")) {
							API$.setCreative((Player) sender);
							sender.sendMessage(prefix + "§6Your gamemode was changed to §ccreative");
						} else if (args[0].equalsIgnoreCase("2")) {
							API$.setAdventure((Player) sender);
							sender.sendMessage(prefix + "§6Your gamemode was changed to §cadventure");
						} else if (args[0].equalsIgnoreCase("3")) {
							API$.setSpectator((Player) sender);
							sender.sendMessage(prefix + "§6Your gamemode was changed to §cspectator");
						} else {
							// Any other first argument, such as "s" or "5", gets the usage line.
							// The test is a text comparison, so "00" is rejected too.
							sender.sendMessage(prefix + "§c/gamemode <0|1|2|3> <Player>");	
						}
					} else if (args.length == 2) {
						// This permission is required on top of basics.gamemode, which was already
						// checked above.
						if (sender.hasPermission("basics.gamemode.others")) {
							// Bukkit.getPlayer returns null when no online player matches the
							// name, and the later sendMessage on that lookup then throws. The
							// catch turns this, and any other failure in the block, into API$'s
							// player-not-found message to the sender.
							try {
								Player target = Bukkit.getPlayer(args[1]);
								if (args[0].equalsIgnoreCase("0")) {
									API$.setSurvival(target);
									// The sender's confirmation echoes args[1] as typed, and the
									// target's notice looks the player up again by the same name.
									sender.sendMessage(prefix + "§6You have changed §2" + args[1] + "'s §6gamemode to §csurvival");
									Bukkit.getPlayer(args[1]).sendMessage(prefix + "§6Your gamemode was changed to §csurvival §6by §3" + sender.getName());
								} else if(args[0].equalsIgnoreCase("1")) {
									API$.setCreative(target);
									sender.sendMessage(prefix + "§6You have changed §2" + args[1] + "'s §6gamemode to §ccreative");
									Bukkit.getPlayer(args[1]).sendMessage(prefix + "§6Your gamemode was changed to §ccreative §6by §3" + sender.getName());
								} else if (args[0].equalsIgnoreCase("2")) {
									API$.setAdventure(target);
									sender.sendMessage(prefix + "§6You have changed §2" + args[1] + "'s §6gamemode to §cadventure");
									Bukkit.getPlayer(args[1]).sendMessage(prefix + "§6Your gamemode was changed to §cadventure §6by §3" + sender.getName());
								} else if (args[0].equalsIgnoreCase("3")) {
									API$.setSpectator(target);
									sender.sendMessage(prefix + "§6You have changed §2" + args[1] + "'s §6gamemode to §cspectator");
									Bukkit.getPlayer(args[1]).sendMessage(prefix + "§6Your gamemode was changed to §cspectator §6by §3" + sender.getName());
								} else {
									sender.sendMessage(prefix + "§c/gamemode <0|1|2|3> <Player>");	
								}
							} catch(Exception ex) {
								API$.PlayerNotFoundException(sender);
							}
						} else {
							sender.sendMessage(Main.noperm);
						}
					}
				} else {
					sender.sendMessage(Main.noperm);
				}
			} else if (API$.isEnglish() == false) {
				if (sender.hasPermission("basics.gamemode")) {
					if (args.length == 0) {
						sender.sendMessage(prefix + "§c/gamemode <0|1|2|3> <Spieler>");
					} else if (args.length == 1) {
						if (API$.notPlayer(sender)) {
							return true;
						}
						if (args[0].equalsIgnoreCase("0")) {
							API$.setSurvival((Player) sender);		
							sender.sendMessage(prefix + "§6Du bist nun im §csurvival");
						} else if (args[0].equalsIgnoreCase("1")) {
							API$.setCreative((Player) sender);
							sender.sendMessage(prefix + "§6Du bist nun im §ccreative");
						} else if (args[0].equalsIgnoreCase("2")) {
							API$.setAdventure((Player) sender);
							sender.sendMessage(prefix + "§6Du bist nun im §cadventure");
						} else if (args[0].equalsIgnoreCase("3")) {
							API$.setSpectator((Player) sender);
							sender.sendMessage(prefix + "§6Du bist nun im §cspectator");	
						} else {
							sender.sendMessage(prefix + "§c/gamemode <0|1|2|3> <Spieler>");	
						}
					} else if (args.length == 2) {
						if (sender.hasPermission("basics.gamemode.others")) {
							try {
								Player target = Bukkit.getPlayer(args[1]);
								if (args[0].equalsIgnoreCase("0")) {
									API$.setSurvival(target);
									sender.sendMessage(prefix + "§6Du hast §2" + args[1] + " §6in §csurvival §6gesetzt!");
									Bukkit.getPlayer(args[1]).sendMessage(prefix + "§6Du bist nun im §csurvival §6dank §3" + sender.getName());
								} else if(args[0].equalsIgnoreCase("1")) {
									API$.setCreative(target);
									sender.sendMessage(prefix + "§6Du hast §2" + args[1] + " §6in §ccreative §6gesetzt!");
									Bukkit.getPlayer(args[1]).sendMessage(prefix + "§6Du bist nun im §ccreative §6dank §3" + sender.getName());
								} else if (args[0].equalsIgnoreCase("2")) {
									API$.setAdventure(target);
									sender.sendMessage(prefix + "§6Du hast §2" + args[1] + " §6in §cadventure §6gesetzt!");
									Bukkit.getPlayer(args[1]).sendMessage(prefix + "§6Du bist nun im §cadventure §6dank §3" + sender.getName());
								} else if (args[0].equalsIgnoreCase("3")) {
									API$.setSpectator(target);
									sender.sendMessage(prefix + "§6Du hast §2" + args[1] + " §6in §cspectator §6gesetzt!");
									Bukkit.getPlayer(args[1]).sendMessage(prefix + "§6Du bist nun im §cspectator §6dank §3" + sender.getName());
								} else {
									sender.sendMessage(prefix + "§c/gamemode <0|1|2|3> <Spieler>");	
								}
							} catch(Exception ex) {
								API$.PlayerNotFoundExceptionGerman(sender);
							}
						} else {
							API$.noPermissionsGerman(sender);
						}
					}
				} else {
					API$.noPermissionsGerman(sender);		
				}
			}
		}
			
		// Survival shortcut. The bare form changes the sender and returns at once. The
		// one-argument form changes the named player and checks only basics.gamemode.others, not
		// basics.gamemode.
		if (cmd.getName().equalsIgnoreCase("gms")) {
			if (args.length == 0) {
				if (sender.hasPermission("basics.gamemode")) {		
					if (API$.notPlayer(sender)) {
						return true;
					}
					API$.setSurvival((Player) sender);
					sender.sendMessage(prefix + "§6Your gamemode was changed to §csurvival");
					return true;
				}
			} else if (args.length == 1) {
				if (sender.hasPermission("basics.gamemode.others")) {
					if (sender.hasPermission("basics.gamemode.others")) {
                        // A name that matches no online player is answered before anything else.
                        if (Bukkit.getPlayer(args[0]) == null) {
                            API$.PlayerNotFoundException(sender);
                            return true;
                        }
                        // Both messages are sent before the mode is applied.
                        sender.sendMessage(prefix + "§6You have changed §2" + args[0] + "'s §6gamemode to §csurvival");
                        Bukkit.getPlayer(args[0]).sendMessage(prefix + "§6Your gamemode was changed to §csurvival §6by §3"+ sender.getName());
                        API$.setSurvival(Bukkit.getPlayer(args[0]));
                    } else {
                        sender.sendMessage(Main.noperm);
                    } 	
				}
			}
		}
			
		// Creative shortcut with the same argument rules; here the mode is set first and the two
		// messages follow.
		if (cmd.getName().equalsIgnoreCase("gmc")) {
			if (args.length == 0) {
				if (sender.hasPermission("basics.gamemode")) {				
					if (API$.notPlayer(sender)) {
						return true;
					}
					API$.setCreative((Player) sender);
					sender.sendMessage(prefix + "§6Your gamemode was changed to §ccreative");
					return true;
				} else {
                        sender.sendMessage(Main.noperm);
				} 	
			} else if (args.length == 1) {
				if (sender.hasPermission("basics.gamemode.others")) {
                    if (Bukkit.getPlayer(args[0]) == null) {
                        API$.PlayerNotFoundException(sender);
                        return true;
                    }
                   	API$.setCreative(Bukkit.getPlayer(args[0]));
                    sender.sendMessage(prefix + "§6You have changed §2" + args[0] + "'s §6gamemode to §ccreative");
                    Bukkit.getPlayer(args[0]).sendMessage(prefix + "§6Your gamemode was changed to §ccreative §6by §3"+ sender.getName());
                } else {
                	sender.sendMessage(Main.noperm);
                } 	
			}
		}
			
		// Adventure shortcut; like gms, it sends the messages first and applies the mode last.
		if (cmd.getName().equalsIgnoreCase("gma")) {
			if (args.length == 0) {
				if (sender.hasPermission("basics.gamemode")) {				
					if (API$.notPlayer(sender)) {
						return true;
					}
					API$.setAdventure((Player) sender);
					sender.sendMessage(prefix + "§6Your gamemode was changed to §cadventure");
					return true;
				} else {
                    sender.sendMessage(Main.noperm);
				}
			} else if (args.length == 1) {
				if (sender.hasPermission("basics.gamemode.others")) {
					if (Bukkit.getPlayer(args[0]) == null) {
						API$.PlayerNotFoundException(sender);
						return true;
					}
					sender.sendMessage(prefix + "§6You have changed §2" + args[0] + "'s §6gamemode to §cadventure");
                    Bukkit.getPlayer(args[0]).sendMessage(prefix + "§6Your gamemode was changed to §cadventure §6by §3"+ sender.getName());
                    API$.setAdventure(Bukkit.getPlayer(args[0]));
				} else {
                     sender.sendMessage(Main.noperm);
				} 	
			}
		}
					
		// Spectator shortcut in the same order as gma: confirmation to the sender, notice to the
		// target, then the mode change.
		if (cmd.getName().equalsIgnoreCase("gmsp")) {
		if (args.length == 0) {
			if (sender.hasPermission("basics.gamemode")) {				
				if (API$.notPlayer(sender)) {
					return true;
				}
				API$.setSpectator((Player) sender);
				sender.sendMessage(prefix + "§6Your gamemode was changed to §cspectator");
				return true;
			} else {
                sender.sendMessage(Main.noperm);
			}
		} else if (args.length == 1) {
			if (sender.hasPermission("basics.gamemode.others")) {
				if (Bukkit.getPlayer(args[0]) == null) {
					API$.PlayerNotFoundException(sender);
					return true;
				}
                sender.sendMessage(prefix + "§6You have changed §2" + args[0] + "'s §6gamemode to §cspectator");
                Bukkit.getPlayer(args[0]).sendMessage(prefix + "§6Your gamemode was changed to §cspectator §6by §3"+ sender.getName());
                API$.setSpectator(Bukkit.getPlayer(args[0]));
			} else {
                 sender.sendMessage(Main.noperm);
			} 	
		}
	}
			
	// Always true, so Bukkit never adds the usage text from the plugin description; each path
	// sends its own usage line instead.
	return true;
}

}
