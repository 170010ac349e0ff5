/*
 * Announces server-wide messages for senders with the broadcast permission. No arguments gets a
 * usage hint, the single argument "reload" sends a fixed server notice, and any other input is
 * joined into one colored chat line.
 */
package de.velberex.commands;

import de.velberex.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class BroadcastCMD implements CommandExecutor {

	public String prefix = "§7[§6Basics§7] §r";
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("broadcast")) {
			if (sender.hasPermission("basics.broadcast")) {
				if (args.length == 0) {
					sender.sendMessage(this.prefix + "§c/broadcast <text to broadcast>");
				} else if (args.length == 1 && args[0].equals("reload")) {
					Bukkit.broadcastMessage("§7[§c§lServer§7] §4This Server is going to reload. Please stand still and don't move for a few seconds!");
				} else if (args.length > 0) {
					// Each argument is appended with a trailing space, so "/broadcast &cHi all"
					// becomes this prefix plus "&cHi all " before the & codes are turned into
					// color codes.
					String text = "§7[§aBroadcast§7] §a";
					for (int i = 0; i < args.length; i++) {
						text += args[i] + " ";
					}
					Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', text));
				}
			} else {
				sender.sendMessage(Main.getInstance().noperm);
			}
		}
		return false;
	}

}
