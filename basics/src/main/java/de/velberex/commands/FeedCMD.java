/*
 * Handles /feed: with no arguments it sets the sender's food level, and with one name it sets that
 * player's food level and tells both sides. Each form checks its own permission, and any other
 * argument count gets the usage hint. Shared texts come from Main.
 */
package de.velberex.commands;

import de.velberex.main.API$;
import de.velberex.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class FeedCMD implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("feed")) {
			if (args.length == 0) {
				if (sender.hasPermission("basics.feed")) {
					if (API$.notPlayer(sender)) {
						return true;
					}
					// The sender is resolved to a Player by name; both forms set the same value of
					// 40.
					Bukkit.getPlayer(sender.getName()).setFoodLevel(40);
					sender.sendMessage(Main.getInstance().prefix + "§6Your hunger was stopped");
				} else {
					sender.sendMessage(Main.getInstance().noperm);
				}
			} else if (args.length == 1) {
				if (sender.hasPermission("basics.feed.others")) {
					if (Bukkit.getPlayer(args[0]) == null) {
						API$.PlayerNotFoundException(sender);
						return true;
					}
					// The target is looked up by name on each of these calls; every call queries
					// Bukkit again.
					Bukkit.getPlayer(args[0]).setFoodLevel(40);
					Bukkit.getPlayer(args[0]).sendMessage(Main.getInstance().prefix + "§6Your hunger was stopped by §3" + sender.getName() + " §6!");
					// The confirmation repeats args[0] as typed, not the resolved player's name.
					sender.sendMessage(Main.getInstance().prefix + "§6You have stopped §2" + args[0] + "'s §6hunger!");
				} else {
					sender.sendMessage(Main.getInstance().noperm);
				}
			} else {
				sender.sendMessage(Main.getInstance().prefix+ "§c/feed <Player>");
			}
		}
		return false;
	}
}
