/*
 * Sets health to 20 for the sender or, with one argument, for a named player, then tells the
 * player who was healed. Healing yourself needs basics.heal and healing others needs
 * basics.heal.others. More than one argument prints a usage line.
 */
package de.velberex.commands;

import de.velberex.main.API$;
import de.velberex.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class HealCMD implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("heal")) {
			if(args.length == 0) {
				if(sender.hasPermission("basics.heal")) {
					if (API$.notPlayer(sender)) {
						return true;
					}
					// The sender is turned back into a Player by looking up its own name, so
					// self-healing works only for a sender that is an online player.
					Bukkit.getPlayer(sender.getName()).setHealth(20);
					Bukkit.getPlayer(sender.getName()).getActivePotionEffects().clear();
					sender.sendMessage(Main.getInstance().prefix + "§6You were healed!");
				}else {
					sender.sendMessage(Main.getInstance().noperm);
				}
			}else if(args.length == 1) {
				if(sender.hasPermission("basics.heal.others")) {
					if(Bukkit.getPlayer(args[0]) == null) {
						API$.PlayerNotFoundException(sender);
						return true;
					}
					// Each step looks the target up again by args[0] and does not keep the Player
					// in a variable.
					Bukkit.getPlayer(args[0]).setHealth(20);
					Bukkit.getPlayer(args[0]).getActivePotionEffects().clear();
					Bukkit.getPlayer(args[0]).sendMessage(Main.getInstance().prefix + "§6You were healed by §3" + sender.getName() + "§6!");
					sender.sendMessage(Main.getInstance().prefix + "§6You have healed §2" + args[0] + "§6!");
				}else {
					sender.sendMessage(Main.getInstance().noperm);
				}
			}else {
				sender.sendMessage(Main.getInstance().prefix + "§c/heal <Player>");
			}
		}
		return false;
	}

}
