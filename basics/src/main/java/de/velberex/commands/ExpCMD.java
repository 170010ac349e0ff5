/*
 * Handles /exp <number>: the sender, who must be a player, gains the given number of levels and
 * is told the result.
 */
package de.velberex.commands;

import de.velberex.main.API$;
import de.velberex.main.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ExpCMD implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (API$.notPlayer(sender)) {
			return true;
		}
		Player p = (Player) sender;
		if(p.hasPermission("basics.exp")) {
			if(args.length == 1) {
				// Text that is not a whole number, such as "ten" or "1.5", gets the usage line.
				int exp;
				try {
					exp = Integer.parseInt(args[0]);
				} catch (NumberFormatException e) {
					p.sendMessage(Main.prefix + "§cPlease use /exp <number>");
					return true;
				}
				p.giveExpLevels(exp);
				// getLevel reports the number of levels the player has now.
				p.sendMessage(Main.prefix + "§6Du hast nun §c" + p.getLevel());
			} else {
				p.sendMessage(Main.prefix + "§cPlease use /exp <number>");
			}
		} else {
			p.sendMessage(Main.noperm);
		}
		return false;
	}

}
