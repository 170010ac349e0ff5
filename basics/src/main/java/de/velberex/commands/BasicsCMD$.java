/*
 * Handles the plugin's main command, for players only. With no arguments it shows a credit line.
 * With "reload" it reloads the config, nicknames, homes and warps in turn and reports each step,
 * and with "reloadall" it calls Main.reloadEverything without any reply. Access needs basics.*,
 * the wildcard permission or operator status; the language flag only changes the refusal and the
 * credit wording.
 */
package de.velberex.commands;

import de.velberex.main.API$;
import de.velberex.main.Main;

import java.io.IOException;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.entity.Player;

public class BasicsCMD$ implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Console and other non-player senders fall through with no reply.
		if(sender instanceof Player) {
			Player p = (Player) sender;
			if (API$.isEnglish()) {
				// A sender is refused only when all three checks fail, so any one of them grants
				// access.
				if (!p.hasPermission("basics.*") && !p.isOp() && !p.hasPermission("*")) {

					API$.noPermissions(sender);
				} else {
					if(args.length == 0) {

						API$.msgHim(p, Main.prefix+"§7This Plugin was made by ExampleDev. YT: https://www.youtube.com/channel/UC0000000000000000000000");


					}
					// Other argument counts and unknown single words do nothing.
					if (args.length == 1) {
						// The word is matched ignoring case, so "Reload" works as well.
						if(args[0].equalsIgnoreCase("reload")){
							Main.reloadOwnConfig();
							API$.msgHim(p, Main.prefix + "§6Config reloaded!");
							Main.reloadNicknames();
							API$.msgHim(p, Main.prefix + "§6Nicknames reloaded!");
							// A failed homes or warps reload is only printed to the console, and
							// the player is not told it was reloaded.
							try {
								Main.reloadHomes();
								API$.msgHim(p, Main.prefix + "§6Homes reloaded!");
							} catch (IOException | InvalidConfigurationException e) {
								e.printStackTrace();
							}
							try {
								Main.reloadWarps();
								API$.msgHim(p, Main.prefix + "§6Warps reloaded!");
							} catch (IOException | InvalidConfigurationException e) {
								e.printStackTrace();
							}
						}else if (args[0].equalsIgnoreCase("reloadall")){
							try {
								// This path sends the player nothing, whether it succeeds or
								// fails; a failure is only printed to the console.
								Main.reloadEverything();
							} catch (IOException | InvalidConfigurationException e) {
								e.printStackTrace();
							}
						}
					}


				}
			} else if (!API$.isEnglish()) {
				if (!p.hasPermission("basics.*") && !p.isOp() && !p.hasPermission("*")) {
					API$.noPermissionsGerman(p);
				} else {
					if(args.length == 0) {
						API$.msgHim(p, Main.prefix + "§7Dieses Plugin wurde von ExampleDev gemacht. YT: https://www.youtube.com/channel/UC0000000000000000000000");


					}
					if (args.length == 1) {
						if(args[0].equalsIgnoreCase("reload")){
							// The reload replies stay in English in this branch as well.
							Main.reloadOwnConfig();
							API$.msgHim(p, Main.prefix + "§6Config reloaded!");
							Main.reloadNicknames();
							API$.msgHim(p, Main.prefix + "§6Nicknames reloaded!");
							try {
								Main.reloadHomes();
								API$.msgHim(p, Main.prefix + "§6Homes reloaded!");
							} catch (IOException | InvalidConfigurationException e) {
								e.printStackTrace();
							}
							try {
								Main.reloadWarps();
								API$.msgHim(p, Main.prefix + "§6Warps reloaded!");
							} catch (IOException | InvalidConfigurationException e) {
								e.printStackTrace();
							}
						}else if (args[0].equalsIgnoreCase("reloadall")){
							try {
								Main.reloadEverything();
							} catch (IOException | InvalidConfigurationException e) {
								e.printStackTrace();
							}
						}
					}
				}


			}
		}
		// Returning false makes Bukkit also show the command's usage text, if one is defined,
		// after every call.
		return false;
	}
}
