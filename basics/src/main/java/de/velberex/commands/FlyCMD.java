/*
 * Toggles flight either for the sender or for a named player, each form behind its own permission.
 * The instance list flying is shared by every call to this executor, and whether a player is in it
 * decides whether a call turns flight on or off. That state exists only in memory, so it holds
 * only for players toggled through this executor since it was created.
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

public class FlyCMD implements CommandExecutor {
	/**
	 * Holds the players whose flight was switched on here. Membership in this list, not the
	 * player's actual flight state, picks the toggle direction, so a player given flight some
	 * other way is treated as not flying and the first call turns flight on.
	 */
	ArrayList<Player> flying = new ArrayList<Player>();

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("fly")) {
			if (args.length == 0) {
				if (sender.hasPermission("basics.fly")) {
					if (API$.notPlayer(sender)) {
						return true;
					}
					// The sender itself is used for the list check; the flags below go through
					// a name lookup instead.
					if (!flying.contains(sender)) {
						flying.add((Player)sender);
						// Flight must be allowed before setFlying(true), because Bukkit rejects
						// flying while allow-flight is off.
						Bukkit.getPlayer(sender.getName()).setAllowFlight(true);
						Bukkit.getPlayer(sender.getName()).setFlying(true);
						sender.sendMessage(Main.getInstance().prefix + "§6Set fly mode to §cenabled!");
						return true;
					} else if (flying.contains(sender)) {
						// Removing the player from the list pairs with the add above, so the next
						// call switches flight on again.
						flying.remove(sender);
						Bukkit.getPlayer(sender.getName()).setAllowFlight(false);
						Bukkit.getPlayer(sender.getName()).setFlying(false);
						sender.sendMessage(Main.getInstance().prefix + "§6Set fly mode to §cdisabled!");
						return true;
					}
				} else {
					sender.sendMessage(Main.getInstance().noperm);
				}
			} else if (args.length == 1) {
				if (sender.hasPermission("basics.fly.others")) {
					if (Bukkit.getPlayer(args[0]) == null) {
						API$.PlayerNotFoundException(sender);
						return true;
					}
					// The named player is looked up again for every list check and flag change.
					if (!flying.contains(Bukkit.getPlayer(args[0]))) {
						flying.add(Bukkit.getPlayer(args[0]));
						Bukkit.getPlayer(args[0]).setAllowFlight(true);
						Bukkit.getPlayer(args[0]).setFlying(true);
						sender.sendMessage(Main.getInstance().prefix + "§6You have set §2" + args[0] + "'s §6fly mode to §cenabled");
						Bukkit.getPlayer(args[0]).sendMessage(Main.getInstance().prefix + "§6Your fly mode was set to §cenabled §6by §3" + sender.getName());
						return true;
					} else if (flying.contains(Bukkit.getPlayer(args[0]))) {
						flying.remove(Bukkit.getPlayer(args[0]));
						Bukkit.getPlayer(args[0]).setFlying(false);
						Bukkit.getPlayer(args[0]).setAllowFlight(false);
						sender.sendMessage(Main.getInstance().prefix + "§6You have set §2" + args[0] + "'s §6fly mode to §cdisabled");
						Bukkit.getPlayer(args[0]).sendMessage(Main.getInstance().prefix + "§6Your fly mode was set to §cdisabled §6by §3" + sender.getName());
					}
				} else {
					sender.sendMessage(Main.getInstance().noperm);
				}
			}
		}
		// Reached after a permission denial, after any argument count other than 0 or 1, and after
		// the branch that disables flight for another player. Bukkit treats false as a request to
		// show the command's registered usage.
		return false;
	}
}
