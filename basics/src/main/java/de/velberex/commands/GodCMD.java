/*
 * Toggles godmode for the caller or, with the extra permission, for another online player, by
 * adding or removing names in one shared list. The list is the only state kept here, and it lives
 * in memory only and is not written to disk.
 */
package de.velberex.commands;

import de.velberex.main.API$;
import de.velberex.main.Main;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class GodCMD implements CommandExecutor {

	/**
	 * Holds player names, not UUIDs; being static, every reader in the process sees the same list.
	 */
	public static ArrayList<String> godmode = new ArrayList<String>();
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (API$.notPlayer(sender)) {
			return true;
		}
		Player p = (Player)sender;
		if (p.hasPermission("basics.god")) {
			if (args.length == 0) {
				if (godmode.contains(p.getName())) {
					godmode.remove(p.getName());
					p.sendMessage(Main.prefix + "§6You have set your godmode to §cdisabled§6!");
				} else {
					godmode.add(p.getName());
					// Enabling godmode for yourself also refills health and hunger to 20; toggling
					// another player leaves their stats alone.
					p.setHealth(20);
					p.setFoodLevel(20);
					p.sendMessage(Main.prefix + "§6You have set your godmode to §cenabled§6!");
				}
			} else if (args.length == 1) {
				// Null when no online player matches, which leads to the not-found message.
				Player target = Bukkit.getPlayer(args[0]);
				if (p.hasPermission("basics.god.others")) {
					if (target != null) {
						if (godmode.contains(target.getName())) {
							godmode.remove(target.getName());
							p.sendMessage(Main.prefix + "§6You have set §2" + target.getDisplayName() + "'s §6godmode to §cdisabled§6!");
							target.sendMessage(Main.prefix + "§6Your godmode was set to §cdisabled §6by §3" + p.getDisplayName() + "§6!");
						} else {
							godmode.add(target.getName());
							p.sendMessage(Main.prefix + "§6You have set §2" + target.getDisplayName() + "'s §6godmode to §cenabled§6!");
							target.sendMessage(Main.prefix + "§6Your godmode was set to §cenabled §6by §3" + p.getDisplayName() + "§6!");
						}
					} else {
						p.sendMessage(Main.prefix + "§cPlayer not found!");
					}
				} else {
					p.sendMessage(Main.noperm);
				}
			} else if (args.length > 1) {
				sender.sendMessage(Main.prefix + "§cPlease use: /god [player]");
			}
		} else {
			sender.sendMessage(Main.noperm);
		}
		
		// Returning true in every branch keeps Bukkit from printing the plugin.yml usage line for
		// /god.
		return true;
	}

}
