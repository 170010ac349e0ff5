/*
 * Handles /give <Player> <ID> [amount]: it parses a numeric material ID and adds an item stack of
 * that material to the named player's inventory. The sender, a player or the console, must hold
 * basics.give.
 */
package de.velberex.commands;

import de.velberex.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class GiveCMD implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		CommandSender p = sender;
		// The target is resolved before the permission and argument checks. The length guard means
		// zero arguments leave it null instead of indexing an empty array.
		Player target = args.length > 0 ? Bukkit.getPlayer(args[0]) : null;
		if(p.hasPermission("basics.give")) {
			if((args.length == 2 || args.length == 3) && target == null) {
				p.sendMessage(Main.prefix + "§cPlayer not found!");
			} else if(args.length == 2) {
				// An ID that is no number or names no material gets the usage hint.
				try {
					int id = Integer.parseInt(args[1]);
					// The single-argument ItemStack constructor gives an amount of one.
					ItemStack item = new ItemStack(Material.getMaterial(id));
					target.getInventory().addItem(item);
				} catch (Exception e) {
					p.sendMessage(Main.prefix + "§cPlease use /give <Player> <ID> <Number>");
				}
			} else if(args.length == 3) {
				try {
					int id = Integer.parseInt(args[1]);
					// The third argument sets the stack amount, so "/give Steve 12 64" passes ID 12
					// with amount 64.
					int stack = Integer.parseInt(args[2]);
					ItemStack item = new ItemStack(Material.getMaterial(id), stack);
					// addItem returns a map of whatever did not fit, and that result is not used
					// here.
					target.getInventory().addItem(item);
				} catch (Exception e) {
					p.sendMessage(Main.prefix + "§cPlease use /give <Player> <ID> <Number>");
				}
			} else {
				// Any argument count other than 2 or 3 gets this usage hint.
				p.sendMessage(Main.prefix + "§cPlease use /give <Player> <ID> <Number>");
			}
		} else {
			sender.sendMessage(Main.noperm);
		}
		return false;
	}

}
