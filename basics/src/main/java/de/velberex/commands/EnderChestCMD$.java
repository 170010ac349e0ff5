/*
 * Opens an ender chest inventory for the sender: their own with no arguments, or a named online
 * player's with one argument. Each case is gated by its own permission. API$.isEnglish() picks the
 * message language, and the English and German branches run the same steps.
 */
package de.velberex.commands;

import de.velberex.main.API$;
import de.velberex.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class EnderChestCMD$ implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(API$.isEnglish()) {
			if(args.length == 0) {
				if(sender.hasPermission("basics.enderchest")) {
					// The cast assumes the command comes from a player, since the sender's own
					// ender chest is opened on that player.
					Player p = (Player)sender;
					p.openInventory(p.getEnderChest());
					sender.sendMessage(Main.prefix+"§6You have opened your EnderChest");
				}else {
					sender.sendMessage(Main.noperm);
				}
			}else if(args.length == 1) {
				if(sender.hasPermission("basics.enderchest.others")) {
					Player p = (Player)sender;
					try {
						// Bukkit.getPlayer returns null when no online player matches. The next
						// call on target then throws, and the catch sends the not-found message
						// instead.
						Player target = Bukkit.getPlayer(args[0]);
						p.openInventory(target.getEnderChest());
						sender.sendMessage(Main.prefix+"§6You have opened §2" +target.getDisplayName()+"'s §6EnderChest!");
					}catch (Exception e) {
						API$.PlayerNotFoundException(p);
					}
					}else {
						sender.sendMessage(Main.noperm);
					}
				}else {
					// Two or more arguments reach this usage line.
					sender.sendMessage(Main.prefix+"§c/ec <Player>");
				}
		}else if(!API$.isEnglish()) {
			if(args.length == 0) {
				if(sender.hasPermission("basics.enderchest")) {
					Player p = (Player)sender;
					p.openInventory(p.getEnderChest());
					sender.sendMessage(Main.prefix+"§6Du hast deine EnderChest geöffnet.");
				}else {
					sender.sendMessage(Main.noperm);
				}
			}else if(args.length == 1) {
				if(sender.hasPermission("basics.enderchest.others")) {
					Player p = (Player)sender;
					try {
						Player target = Bukkit.getPlayer(args[0]);
						p.openInventory(target.getEnderChest());
						// The German reply shows the account name, where the English one shows the
						// display name.
						sender.sendMessage(Main.prefix+"§6Du hast §2" +target.getName()+"'s §6EnderChest geöffnet!");
					}catch (Exception e) {
						API$.PlayerNotFoundExceptionGerman(p);
					}
					}else {
						sender.sendMessage(Main.noperm);
					}
				}else {
					API$.wrongSyntax(sender, "/ec <spieler>");
				}
		}
		return false;
	}

}
