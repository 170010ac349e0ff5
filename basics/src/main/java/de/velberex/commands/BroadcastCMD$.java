/*
 * Sends server-wide announcements. The arguments are appended to a configured prefix, '&' colour
 * codes are translated and the result goes to everyone; a lone "reload" sends a fixed reload
 * warning instead. Only holders of basics.broadcast may use it, and the language flag picks the
 * wording.
 */
package de.velberex.commands;

import de.velberex.main.API$;
import de.velberex.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class BroadcastCMD$ implements CommandExecutor {
	
	/**
	 * Read once when this executor is created, so a later config edit reaches it only through a
	 * new instance.
	 */
	public String prefixBC = Main.instance.getConfig().getString("prefixes.broadcast");

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (API$.isEnglish()) {
			if (sender.hasPermission("basics.broadcast")) {
				if (args.length == 0) {
					sender.sendMessage(Main.prefix + "§c/broadcast <text to broadcast>");
				} else if (args.length == 1 && args[0].equals("reload")) {
					Bukkit.broadcastMessage("§7[§c§lServer§7] §4This Server is going to reload. Please stand still and don't move for a few seconds!");
				} else if (args.length > 0) {
					// A missing prefix shows as the text "null" once the words are appended.
					String text = prefixBC;

					for (int i = 0; i < args.length; i++) {
						text = text + args[i] + " ";
					}
					// Translation covers the typed words too, so senders can colour their own text
					// with '&' codes.
					Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', text));
				}
			} else {
				sender.sendMessage(Main.noperm);
			}
		} else if (!API$.isEnglish()) {
			if (sender.hasPermission("basics.broadcast")) {
				if (args.length == 0) {
					sender.sendMessage(Main.prefix + "§c/broadcast <text>");
				} else if (args.length == 1 && args[0].equals("reload")) {
					Bukkit.broadcastMessage("§7[§c§lServer§7] §4Der Server wird gleich neugeladen/neugestartet. Bitte bleib stehen und mache nichts!");
				} else if (args.length > 0) {
					String text = prefixBC;

					for (int i = 0; i < args.length; i++) {
						text = text + args[i] + " ";
					}
					Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', text));
				}
			} else {
				API$.noPermissionsGerman(sender);
			}
		}
		return false;
	}
}
