package de.velberex.commands;

import de.velberex.main.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ExpCMD$ implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		Player p = (Player) sender;
		if(p.hasPermission("basics.exp")) {
			if(args.length == 1) {
				// Integer parsing rejects "1.5" or non-numbers with an uncaught
				// NumberFormatException; the float is only widened and cast back.
				float exp = Integer.parseInt(args[0]);
				p.giveExpLevels((int)exp);
				// Reports the experience still needed for the next level, not the levels just
				// given.
				p.sendMessage(Main.prefix+"§6You now have §c"+p.getExpToLevel());
			}else {
				p.sendMessage(Main.prefix+"§cPlease use /exp <number>");
			}
		}else {
			p.sendMessage(Main.noperm);
		}
		return false;
	}

}
