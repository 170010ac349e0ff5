/*
 * Toggles god mode for the sender or, with one argument, for a named online player by adding or
 * removing that player's name in a shared static list. The command only records membership and
 * sends chat notices to the players involved. Permission basics.god gates everything, and acting
 * on another player also needs basics.god.others.
 */
package de.velberex.commands;

import de.velberex.main.Main;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class GodCMD implements CommandExecutor{
	
	/**
	 * Public and static, so one list of player names is shared through the class itself; entries
	 * are exact getName() values, and the toggle below keeps each name in the list at most once.
	 */
	public static ArrayList<String> godmode = new ArrayList<String>();

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		Player p = (Player)sender;
		if(p.hasPermission("basics.god")) {
			if(args.length == 0) {
				// Being in the list means enabled, so the same command flips state: a first /god
				// adds the name and a second /god removes it.
				if(godmode.contains(p.getName())) {
					godmode.remove(p.getName());
					p.sendMessage(Main.prefix + "§6You have set your godmode to §cdisabled§6!");
				}else {
					godmode.add(p.getName());
					p.sendMessage(Main.prefix + "§6You have set your godmode to §cenabled§6!");
				}
			}else if(args.length == 1) {
				// The lookup runs before the permission check, but its result is only used once
				// basics.god.others passes.
				Player target = Bukkit.getPlayer(args[0]);
				if(p.hasPermission("basics.god.others")) {
					if(target != null) {
						if(godmode.contains(target.getName())) {
							godmode.remove(target.getName());
							p.sendMessage(Main.prefix + "§6You have set §2" + target.getDisplayName() + "'s §6godmode to §cdisabled§6!");
							target.sendMessage(Main.prefix + "§6Your godmode was set to §cdisabled §6by §3" + p.getDisplayName() + "§6!");
						}else {
							godmode.add(target.getName());
							p.sendMessage(Main.prefix + "§6You have set §2" + target.getDisplayName() + "'s §6godmode to §cenabled§6!");
							target.sendMessage(Main.prefix + "§6Your godmode was set to §cenabled §6by §3" + p.getDisplayName() + "§6!");
						}
					}else {
						p.sendMessage(Main.prefix + "§cPlayer not found!");
					}
				}else {
					p.sendMessage(Main.noperm);
				}
			}else if(args.length > 1) {
				sender.sendMessage(Main.prefix + "§cPlease use: /god [player]");
			}
		}else {
			sender.sendMessage(Main.noperm);
		}
		
		
		// Returning true tells Bukkit the command was handled, so the plugin.yml usage text is
		// never shown for /god.
		return true;
	}

}
