/*
 * Moves the item in the sender's hand into the helmet slot and then empties the hand, under
 * permission basics.hat and only with no arguments.
 */
package de.velberex.commands;

import de.velberex.main.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class HatCMD implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		Player p = (Player)sender;
		if(p.hasPermission("basics.hat")) {
			if(args.length == 0) {
				ItemStack item = p.getItemInHand();
				p.getInventory().setHelmet(item);
				// The hand is cleared after the stack has gone to the helmet slot, so the item
				// ends up on the head and not in both places.
				p.setItemInHand(null);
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
