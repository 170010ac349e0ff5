/*
 * Handles the adminchat command. A sender holding basics.adminchat.use gets a usage hint when no
 * words follow, or has the words broadcast to everyone holding that same permission. Anyone else
 * is refused.
 */
package de.velberex.commands;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class AdminChatCMD implements CommandExecutor {

	public String prefixAO = "§8[§2AdminOnlyChat§8] §a";

	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {

		if (cmd.getName().equalsIgnoreCase("adminchat")) {

			if ((sender.hasPermission("basics.adminchat.use"))) {

				if (args.length == 0) {
					sender.sendMessage(prefixAO
							+ "Try it that way: /ac Hey guys I'm new in this team :)");
				} else if (args.length > 0) {
					String text = "";

					// Each argument is appended with a trailing space, so args {"hi","all"} become
					// "hi all ".
					for (int i = 0; i < args.length; i++) {
						text = text + args[i] + " ";

					}
					Bukkit.broadcast(prefixAO +  "§9" + sender.getName()
							+ "§a: " + text, "basics.adminchat.use");

					return false;

				}

			} else {
				sender.sendMessage(prefixAO + "§cYou have no permissions to execute this command!");
			}


			}
		return false;
		}
	}
