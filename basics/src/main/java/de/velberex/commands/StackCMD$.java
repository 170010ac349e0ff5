/*
 * Sets the amount of the item the player holds to 64 when they have basics.stack and give no
 * arguments.
 */
package de.velberex.commands;

import de.velberex.main.API$;
import de.velberex.main.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Fills the stack in the sender's hand to 64.
 */
public class StackCMD$ implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player) sender;
			if (p.hasPermission("basics.stack")) {
				if (args.length == 0) {
					ItemStack item = p.getItemInHand();
					// The amount ignores the item's own maximum stack size, so a single ender
					// pearl becomes 64.
					item.setAmount(64);
					p.setItemInHand(item);
					p.sendMessage(Main.prefix + "§6Your item was stacked to 64.");
				} else {
					API$.wrongSyntax(p, "/stack");
				}
			} else {
				API$.noPermissions(p);
			}
		}
		return false;
	}

}
