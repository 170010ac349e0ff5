package de.velberex.commands;

import de.velberex.main.API$;
import de.velberex.main.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class RepairCMD$ implements CommandExecutor {

	/**
	 * Only a player can repair a held item; any other sender is told so.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if (API$.notPlayer(sender)) {
			return true;
		}
		Player p = (Player) sender;

		if (p.hasPermission("basics.repair")) {
			if (args.length == 0) {
				ItemStack item = p.getItemInHand();
				// Durability 0 means undamaged. This also runs on an empty hand or on items with
				// no durability.
				item.setDurability((short) 0);

				p.sendMessage(Main.prefix + "§6Item repaired.");
			} else {
				p.sendMessage(Main.prefix + "§cPlease use /repair");
			}
		} else {
			p.sendMessage(Main.noperm);
		}
		// Returning true keeps Bukkit from adding the command usage after these replies.
		return true;
	}

}
