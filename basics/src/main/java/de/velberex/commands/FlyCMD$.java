/*
 * Toggles flight for the sender or for a named player. The instance field flying remembers whose
 * flight this executor switched on. Each call chooses between enabling and disabling by checking
 * membership in that list, sets allowFlight and flying to match, and notifies the sender and, for
 * others, the target. The list lasts as long as this executor object and is shared by the self and
 * others paths, so a player enabled by someone else is disabled by their own next /fly. The
 * English and German branches run the same steps with different text.
 */
package de.velberex.commands;

import de.velberex.main.API$;
import de.velberex.main.Main;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class FlyCMD$ implements CommandExecutor {
	
	// Players whose flight was switched on through this command
	ArrayList<Player> flying = new ArrayList<Player>();
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(API$.isEnglish()) {
			if(args.length == 0) {
				if(sender.hasPermission("basics.fly")) {
					// The console is stopped here, before the cast and the list change below. The
					// others path has no such check.
					if (API$.notPlayer(sender)) {
						return true;
					}
					// Membership in the list, not the player's current flight flags, decides the
					// direction. A player who is already flying for another reason but is not in
					// the list is first set to enabled.
					if(flying.contains(sender) == false) {
						flying.add((Player)sender);
						// allowFlight is set before flying, because Bukkit refuses to put a player
						// into flight while flight is not allowed.
						Bukkit.getPlayer(sender.getName()).setAllowFlight(true);
						Bukkit.getPlayer(sender.getName()).setFlying(true);
						sender.sendMessage(Main.prefix+"§6Set fly mode to §cenabled!");
						return true;
					}
					else if(flying.contains(sender) == true) {
						flying.remove(sender);
						Bukkit.getPlayer(sender.getName()).setAllowFlight(false);
						Bukkit.getPlayer(sender.getName()).setFlying(false);
						sender.sendMessage(Main.prefix+"§6Set fly mode to §cdisabled!");
						return true;
					}
				}else {
					sender.sendMessage(Main.noperm);
				}
				
				
				
			}else if(args.length == 1) {
				if(sender.hasPermission("basics.fly.others")) {
					try {
					// An unknown name gives a null lookup. contains(null) is false, so control
					// goes to the enable branch, where the first call on the null player throws
					// and the catch reports not found.
					if(flying.contains(Bukkit.getPlayer(args[0])) == true) {
						if(flying.contains(Bukkit.getPlayer(args[0])) == true) {
							flying.remove(Bukkit.getPlayer(args[0]));
							// Disabling clears flying before allowFlight, the reverse of the
							// enabling order.
							Bukkit.getPlayer(args[0]).setFlying(false);
							Bukkit.getPlayer(args[0]).setAllowFlight(false);
							sender.sendMessage(Main.prefix+"§6You have set §2"+args[0]+"'s §6fly mode to §cdisabled");
							Bukkit.getPlayer(args[0]).sendMessage(Main.prefix+"§6Your fly mode was set to §cdisabled §6by §3"+sender.getName());
						}
						// Disabling another player returns false, while enabling returns true.
						return false;
					}else if(flying.contains(Bukkit.getPlayer(args[0])) == false) {
						flying.add(Bukkit.getPlayer(args[0]));
						Bukkit.getPlayer(args[0]).setAllowFlight(true);
						Bukkit.getPlayer(args[0]).setFlying(true);
						sender.sendMessage(Main.prefix+"§6You have set §2"+args[0]+"'s §6fly mode to §cenabled");
						Bukkit.getPlayer(args[0]).sendMessage(Main.prefix+"§6Your fly mode was set to §cenabled §6by §3"+sender.getName());
						return true;
					}
					}catch(Exception ex) {
						API$.PlayerNotFoundException(sender);
						return false;
					}
				}else {
					sender.sendMessage(Main.noperm);
				}
			}
		}else if(!API$.isEnglish()) {
			if(args.length == 0) {
				if(sender.hasPermission("basics.fly")) {
					if (API$.notPlayer(sender)) {
						return true;
					}
					if(flying.contains(sender) == false) {
						flying.add((Player)sender);
						Bukkit.getPlayer(sender.getName()).setAllowFlight(true);
						Bukkit.getPlayer(sender.getName()).setFlying(true);
						sender.sendMessage(Main.prefix+"§6Du kannst nun §cfliegen§6!");
						return true;
					}
					else if(flying.contains(sender) == true) {
						flying.remove(sender);
						Bukkit.getPlayer(sender.getName()).setAllowFlight(false);
						Bukkit.getPlayer(sender.getName()).setFlying(false);
						sender.sendMessage(Main.prefix+"§6Du kannst nur noch §claufen§6!");
						return true;
					}
				}else {
					API$.noPermissionsGerman(sender);
				}
				
				
				
			}else if(args.length == 1) {
				if(sender.hasPermission("basics.fly.others")) {
					try {
					if(flying.contains(Bukkit.getPlayer(args[0])) == true) {
						if(flying.contains(Bukkit.getPlayer(args[0])) == true) {
							flying.remove(Bukkit.getPlayer(args[0]));
							Bukkit.getPlayer(args[0]).setFlying(false);
							Bukkit.getPlayer(args[0]).setAllowFlight(false);
							sender.sendMessage(Main.prefix+"§6Der Spieler §2"+args[0]+" §6kann nur noch §claufen§6!");
							Bukkit.getPlayer(args[0]).sendMessage(Main.prefix+"§6Du kannst nur noch §claufen §6dank §3"+sender.getName()+"§6!");
						}
						return false;
					}else if(flying.contains(Bukkit.getPlayer(args[0])) == false) {
						flying.add(Bukkit.getPlayer(args[0]));
						Bukkit.getPlayer(args[0]).setAllowFlight(true);
						Bukkit.getPlayer(args[0]).setFlying(true);
						sender.sendMessage(Main.prefix+"§6Der Spieler §2"+args[0]+" §6kann nun §cfliegen§6!");
						Bukkit.getPlayer(args[0]).sendMessage(Main.prefix+"§6Du kannst nun §cfliegen §6dank §3"+sender.getName()+"§6!");
						return true;
					}
					}catch(Exception ex) {
						API$.PlayerNotFoundExceptionGerman(sender);
						return false;
					}
				}else {
					API$.noPermissionsGerman(sender);
				}
			}
		}
		// Reached with two or more arguments, which send no message, and after a failed permission
		// check.
		return false;
	}

}
