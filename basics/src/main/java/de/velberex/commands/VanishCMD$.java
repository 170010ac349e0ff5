/*
 * Toggles whether a player is hidden from everyone online. It works for the sender under
 * basics.vanish or, when a name is given, for another player under basics.vanish.others as well.
 * The flag lives behind API$.isVanished and API$.setVanished; each toggle flips it and calls
 * hidePlayer or showPlayer on every online player, the vanished one included.
 */
package de.velberex.commands;

import de.velberex.main.API$;
import de.velberex.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class VanishCMD$ implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(cmd.getName().equalsIgnoreCase("vanish")) {
			if(sender.hasPermission("basics.vanish")) {
				if(args.length==0) {
					// Only the self-toggle needs a player sender; the named-player branch works
					// from any sender holding both permissions.
					if (API$.notPlayer(sender)) {
						return true;
					}
					Player p = (Player) sender;
					if(API$.isVanished(p)) {
						API$.setVanished(p, false);
						sender.sendMessage("§aYou are no longer in vanish!");
						for(Player all : Bukkit.getOnlinePlayers()) {
							all.showPlayer((Player)sender);
						}
					} else {
						// Hiding happens before the flag is set, and showing happens after it is
						// cleared; either way the flag and the hidden state agree once the branch
						// ends.
						for(Player all : Bukkit.getOnlinePlayers()) {
							all.hidePlayer((Player)sender);
						}
						API$.setVanished(p, true);
						sender.sendMessage("§aYou are now in vanish!");	
					}
				} else if(args.length==1) {
					if(sender.hasPermission("basics.vanish.others")) {
						// The name is looked up again on every use; Bukkit.getPlayer returns null
						// when nobody by that name is online, which is answered instead.
						if(Bukkit.getPlayer(args[0]) == null) {
							API$.PlayerNotFoundException(sender);
						} else if(API$.isVanished(Bukkit.getPlayer(args[0]))) {
							API$.setVanished(Bukkit.getPlayer(args[0]), false);
							sender.sendMessage("§a" + args[0] + " is now no longer in vanish!");
							Bukkit.getPlayer(args[0]).sendMessage("§aYou are no longer in vanish!");
							for(Player all : Bukkit.getOnlinePlayers()) {
								all.showPlayer(Bukkit.getPlayer(args[0]));
							}
						} else {
							for(Player all : Bukkit.getOnlinePlayers()) {
								all.hidePlayer(Bukkit.getPlayer(args[0]));
							}
							API$.setVanished(Bukkit.getPlayer(args[0]), true);
							sender.sendMessage("§a" + args[0] + " is now in vanish!");
							Bukkit.getPlayer(args[0]).sendMessage("§aYou are now in vanish!");
						}
					} else {
						sender.sendMessage(Main.noperm);
					}
				} else {
					// Two or more arguments get the usage line.
					sender.sendMessage(Main.prefix + "§c/vanish <Player>");
				}
			} else {
				sender.sendMessage(Main.noperm);
			}
		}
		return false;		
	}
}
