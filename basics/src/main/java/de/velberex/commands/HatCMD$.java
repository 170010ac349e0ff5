/*
 * Swaps the item in the player's hand with the helmet slot, so whatever is held can be worn as a
 * hat.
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

public class HatCMD$ implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (API$.notPlayer(sender)) {
			return true;
		}
		Player p = (Player) sender;
		if (p.hasPermission("basics.hat")) {
			if (args.length == 0) {
				ItemStack item = p.getItemInHand();
				ItemStack helm = p.getInventory().getHelmet();
				
				// With an empty hand, the helmet first moves into the hand and the slot is
				// cleared. The swap below then writes the empty hand stack back as helmet, so the
				// net result is that the helmet is taken off into the hand.
				if (item.getType() == Material.AIR) {
			        p.getInventory().setItemInHand(helm);
			        p.getInventory().setHelmet(null);
			    }

			    if (helm == null && p.getInventory().getItemInHand().getType() == Material.AIR) {
			        API$.msgHim(p, Main.prefix + "§6Hold an item or wear a helmet!");
			        return true;
			    }

				p.getInventory().setHelmet(item);
				p.setItemInHand(helm);	
				p.sendMessage(Main.prefix + "§6Enjoy you new cool hat!");
			} else {
				sender.sendMessage(Main.prefix + "§c/hat");
			}
		} else {
			sender.sendMessage(Main.noperm);
		}	
		// Returning true keeps Bukkit from adding the command's usage text after these replies.
		return true;
	}

}
