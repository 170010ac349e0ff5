/*
 * Sets the food level to 40 for the sender, or for a player named by the single argument, and
 * reports the change. Feeding yourself and feeding others need separate permissions.
 * API$.isEnglish() picks either English messages or the German helper methods, and both branches
 * do the same work.
 */
package de.velberex.commands;

import de.velberex.main.API$;
import de.velberex.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class FeedCMD$ implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(API$.isEnglish()) {
			if(args.length == 0) {
				if(sender.hasPermission("basics.feed")) {
					// Feeding yourself resolves the sender back to a Player by looking up its
					// name.
					Bukkit.getPlayer(sender.getName()).setFoodLevel(40);
					sender.sendMessage(Main.prefix+"§6Your hunger was stopped");
				}else {
					sender.sendMessage(Main.noperm);
				}				
			}else if(args.length == 1) {
				if(sender.hasPermission("basics.feed.others")) {
					try {
						// If no online player matches args[0], getPlayer returns null and this
						// line throws. The catch then sends the not-found message before any food
						// level or message changes.
						Bukkit.getPlayer(args[0]).setFoodLevel(40);
						Bukkit.getPlayer(args[0]).sendMessage(Main.prefix+"§6Your hunger was stopped by §3" +sender.getName()+" §6!");
						sender.sendMessage(Main.prefix+"§6You have stopped §2"+args[0]+"'s §6hunger!");
					}catch(Exception ex) {
						API$.PlayerNotFoundException(sender);
					}
				}else {
					sender.sendMessage(Main.noperm);
				}
			}else {
				sender.sendMessage(Main.prefix+"§c/feed <Player>");
			}
		}else if(!API$.isEnglish()) {
			if(args.length == 0) {
				if(sender.hasPermission("basics.feed")) {
					Bukkit.getPlayer(sender.getName()).setFoodLevel(40);
					sender.sendMessage(Main.prefix+"§6Dein Hunger wurde gestillt");
				}else {
					API$.noPermissionsGerman(sender);
				}				
			}else if(args.length == 1) {
				if(sender.hasPermission("basics.feed.others")) {
					try {
						Bukkit.getPlayer(args[0]).setFoodLevel(40);
						Bukkit.getPlayer(args[0]).sendMessage(Main.prefix+"§6Dein Hunger wurde von §3" +sender.getName()+" §6gestillt!");
						sender.sendMessage(Main.prefix+"§6Du hast §2"+args[0]+"'s §6Hunger gestillt!");
					}catch(Exception ex) {
						API$.PlayerNotFoundExceptionGerman(sender);
					}
				}else {
					API$.noPermissionsGerman(sender);
				}
			}else {
				// More than one argument only gets the syntax hint.
				API$.wrongSyntax(sender, "/feed <Spieler>");
			}
		}
		return false;
	}

}
