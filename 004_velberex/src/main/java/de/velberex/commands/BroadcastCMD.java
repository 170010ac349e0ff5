/*
 * Handles /broadcast: a sender holding basics.broadcast has all arguments joined into one message
 * sent to the whole server, and anyone else gets the shared no-permission text from Main.
 */
package de.velberex.commands;

import de.velberex.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class BroadcastCMD implements CommandExecutor {
	/**
	 * Prefix kept in this class and used only for the usage hint.
	 */
	public String prefix = "§7[§6Basics§7] §r";

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("broadcast")) {
			if (sender.hasPermission("basics.broadcast")) {
				if(args.length == 0) {
					sender.sendMessage(prefix + "§c/broadcast <text to broadcast>");
				} else if (args.length > 0) {
					String text = "§7[§aBroadcast§7] §a";
					// Each argument is appended with a trailing space, so ["Hi","all"] becomes the
					// header followed by "Hi all ", with one space left at the end.
					for (int i = 0; i < args.length; i++) {
						text = (text + args[i] + " ");
					}
					// Only the & codes typed by the sender are translated here, so "&cHi" reaches
					// players as a § code; the header already uses § codes.
					Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&',text));
					return false;
				}
			} else {
				sender.sendMessage(Main.getInstance().noperm);
			}
		}
		return false;
	}
}
