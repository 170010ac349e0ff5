/*
 * Empties a player's inventory through API$.resetInv. With no arguments it clears the sender's own
 * inventory, which needs basics.clearinv; with one name it clears someone else's, which needs
 * basics.clearinv.others. Only players can run it.
 */
package de.velberex.commands;

import de.velberex.main.API$;
import de.velberex.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ClearInventoryCMD$ implements CommandExecutor {

	/**
	 * Sends the message with the plugin prefix in front.
	 */
	public static void msg(Player p, String message) {
		p.sendMessage(Main.prefix + message);
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player) sender;

			if (API$.isEnglish()) {
				if (args.length == 0) {
					if(p.hasPermission("basics.clearinv")) {
						API$.resetInv(p);
						msg(p, "§6Your inventory was cleared!");
					} else {
						API$.noPermissions(sender);
					}
				} else if (args.length == 1) {
					// Permission is checked only after the argument count, so two or more
					// arguments get no reply at all.
					if(!p.hasPermission("basics.clearinv.others")) API$.noPermissions(sender);
					else if(p.hasPermission("basics.clearinv.others")) {
						try {
							// An unknown name, or any failure while clearing, is answered as
							// player not found.
							Player target = Bukkit.getPlayer(args[0]);
							API$.resetInv(target);
							// The notice goes to the target, so the sender sees no confirmation
							// when clearing someone else's inventory.
							msg(target, "§6Your inventory was cleared by §2" + p.getName() + "§6!");
						} catch (Exception e) {
							API$.PlayerNotFoundException(p);
						}
					}
				}

			} else if (!API$.isEnglish()) {

				if (args.length == 0) {
					if(p.hasPermission("basics.clearinv")) {
						API$.resetInv(p);
						msg(p, "§6Dein Inventar wurde geleert!");
					} else {
						API$.noPermissions(sender);
					}
				} else if (args.length == 1) {
					if(!p.hasPermission("basics.clearinv.others")) API$.noPermissionsGerman(sender);
					else if(p.hasPermission("basics.clearinv.others")) {
						try {
						Player target = Bukkit.getPlayer(args[0]);
						API$.resetInv(target);
						msg(target, "§6Dein Inventar wurde von §2" + p.getName() + "§6 geleert!");
						} catch (Exception e) {
							API$.PlayerNotFoundExceptionGerman(p);
						}
					}
				}

			}
		}
		return false;
	}
}
