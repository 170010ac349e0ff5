/*
 * Lets a player with basics.suicide kill themselves by setting their health to zero; giving any
 * argument prints a usage line instead.
 */
package de.velberex.commands;

import de.velberex.main.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SuicideCMD$ implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String  label, String[] args) {
		Player p = (Player) sender;
		if(p.hasPermission("basics.suicide")) {
			if(args.length==0) {
				// Setting health to 0 kills the player.
				p.setHealth(0);
				p.sendMessage(Main.prefix + "§6You took you own life!");
			} else {
				p.sendMessage(Main.prefix + "§c/suicide");
			}
		} else {
			p.sendMessage(Main.noperm);
		}
		return false;
	}
}
