/*
 * Handles /exp <number>: the sender, cast to Player up front, gains the given number of levels and
 * is told the result.
 */
package de.velberex.commands;

import de.velberex.main.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ExpCMD implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		Player p = (Player) sender;
		if(p.hasPermission("basics.exp")) {
			if(args.length == 1) {
				// Integer.parseInt throws NumberFormatException for text that is not a whole
				// number, such as "ten" or "1.5".
				int exp = Integer.parseInt(args[0]);
				p.giveExpLevels(exp);
				// getExp reports the progress fraction toward the next level, not the number of
				// levels.
				p.sendMessage(Main.prefix + "§6Du hast nun §c" + p.getExp());
			} else {
				p.sendMessage(Main.prefix + "§cPlease use /exp <number>");
			}
		} else {
			p.sendMessage(Main.noperm);
		}
		return false;
	}

}
