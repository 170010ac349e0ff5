/*
 * Opens a named online player's inventory for a player sender holding basics.invsee, and confirms
 * using the target's resolved name. A wrong argument count gets a syntax hint, an unknown name
 * gets the not-found message, and a non-player sender skips every branch.
 */
package de.velberex.commands;

import de.velberex.main.API$;
import de.velberex.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Opens the inventory of an online player for the sender.
 */
public class InvseeCMD$ implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player) sender;
			if (p.hasPermission("basics.invsee")) {
				if (args.length == 1) {
					Player target = Bukkit.getPlayer(args[0]);
					if (target != null) {
						p.openInventory(target.getInventory());
						p.sendMessage(Main.prefix + "§6You have opened §2" + target.getName() + "'s §6Inventory!");
					} else {
						API$.PlayerNotFoundException(p);
					}
				} else {
					API$.wrongSyntax(p, "/invsee <player>");
				}
			} else {
				API$.noPermissions(p);
			}
		}
		// Every path, success included, returns false, which makes Bukkit also print the command's
		// registered usage text.
		return false;
	}

}
