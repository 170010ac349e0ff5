package de.velberex.commands;

import de.velberex.main.API$;
import de.velberex.main.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ExpCMD$ implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (API$.notPlayer(sender)) {
			return true;
		}
		Player p = (Player) sender;
		if(p.hasPermission("basics.exp")) {
			if(args.length == 1) {
				// "1.5" or non-numbers get the usage line; the float is only widened and cast
				// back.
				float exp;
				try {
					exp = Integer.parseInt(args[0]);
				} catch (NumberFormatException e) {
					p.sendMessage(Main.prefix+"§cPlease use /exp <number>");
					return true;
				}
				p.giveExpLevels((int)exp);
				// Reports the player's level after the levels were given.
				p.sendMessage(Main.prefix+"§6You now have §c"+p.getLevel());
			}else {
				p.sendMessage(Main.prefix+"§cPlease use /exp <number>");
			}
		}else {
			p.sendMessage(Main.noperm);
		}
		return false;
	}

}
