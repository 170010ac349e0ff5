/*
 * Swaps the item in the sender's hand with the helmet slot, under permission basics.hat and only
 * with no arguments.
 */
package de.velberex.commands;

import de.velberex.main.API$;
import de.velberex.main.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class HatCMD implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if (API$.notPlayer(sender)) {
			return true;
		}
		Player p = (Player)sender;
		if(p.hasPermission("basics.hat")) {
			if(args.length == 0) {
				ItemStack item = p.getItemInHand();
				ItemStack helm = p.getInventory().getHelmet();
				p.getInventory().setHelmet(item);
				// The old helmet goes into the hand, so the item ends up on the head and nothing
				// is lost.
				p.setItemInHand(helm);
				p.sendMessage(Main.prefix + "§6Enjoy you new cool hat!");
				
			}else {
				sender.sendMessage(Main.prefix + "§c/hat");
			}
		}else {
			sender.sendMessage(Main.noperm);
		}
		return false;
		
	}

}
