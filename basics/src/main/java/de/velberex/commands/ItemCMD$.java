/*
 * Adds items to the sender's own inventory by numeric material id, with an optional amount, under
 * permission basics.item. One argument gives a single item, two give the amount asked for, and any
 * other count prints usage.
 */
package de.velberex.commands;

import de.velberex.main.API$;
import de.velberex.main.Main;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class ItemCMD$ implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (API$.notPlayer(sender)) {
			return true;
		}
		Player p = (Player)sender;
		if(p.hasPermission("basics.item")) {
			if(args.length == 1) {
				// An id that is no number or names no material gets the usage line.
				try {
					int id = Integer.parseInt(args[0]);
					// The one-argument ItemStack constructor makes a stack with amount 1.
					ItemStack item = new ItemStack(Material.getMaterial(id));
					p.getInventory().addItem(item);
				} catch (Exception e) {
					p.sendMessage(Main.prefix + "§cPlease use /item <id> <number>");
				}
			}else if(args.length == 2) {
				try {
					int id = Integer.parseInt(args[0]);
					int stack = Integer.parseInt(args[1]);
					ItemStack item = new ItemStack(Material.getMaterial(id), stack);
					// addItem fills matching or free slots of the sender's inventory.
					p.getInventory().addItem(item);
				} catch (Exception e) {
					p.sendMessage(Main.prefix + "§cPlease use /item <id> <number>");
				}
			}else {
				p.sendMessage(Main.prefix + "§cPlease use /item <id> <number>");
			}
		}else {
			sender.sendMessage(Main.noperm);
		}
		return false;
	}

}
