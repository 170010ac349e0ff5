/*
 * Toggles whether a player is hidden from everyone online, for the sender or for a player named in
 * the single argument. Hiding calls hidePlayer for every online player and records the name, and
 * unhiding undoes both. Needs basics.vanish, plus basics.vanish.others for other players; more
 * arguments print usage.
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

public class VanishCMD implements CommandExecutor{
	
	/**
	 * Names of vanished players, held per executor instance; being in the list means hidden, and
	 * contains is case-sensitive.
	 */
	ArrayList<String> vP = new ArrayList<String>();

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("vanish")) {
			if(sender.hasPermission("basics.vanish")) {
				if(args.length == 0) {
					if (API$.notPlayer(sender)) {
						return true;
					}
					if(vP.contains(sender.getName())) {
						vP.remove(sender.getName());
						sender.sendMessage("§aYou are no longer in vanish!");
						// Only the players online at this moment are told to show the player
						// again.
						for(Player all : Bukkit.getOnlinePlayers()) {
							all.showPlayer((Player) sender);
						}
						return false;
					}else {
						for(Player all : Bukkit.getOnlinePlayers()) {
							all.hidePlayer((Player) sender);
						}
						vP.add(sender.getName());
						sender.sendMessage("§aYou are now in vanish!");
						return false;
					}
				}else if(args.length == 1){
					if(sender.hasPermission("basics.vanish.others")) {
						if (Bukkit.getPlayer(args[0]) == null) {
							API$.PlayerNotFoundException(sender);
							return true;
						}
						// A name already in the list is shown again and any other name is hidden,
						// so the same command flips state.
						if(vP.contains(args[0])) {
							vP.remove(args[0]);
							sender.sendMessage("§a" + args[0] + " is now no longer in vanish!");
							Bukkit.getPlayer(args[0]).sendMessage("§aYou are no longer in vanish!");
							for(Player all : Bukkit.getOnlinePlayers()) {
								all.showPlayer(Bukkit.getPlayer(args[0]));
							}
							return false;
						}else {
							for(Player all : Bukkit.getOnlinePlayers()) {
								all.hidePlayer(Bukkit.getPlayer(args[0]));
							}
							// args[0] is stored as typed, so a later /vanish with different
							// capitalization finds no entry and hides the player again.
							vP.add(args[0]);
							sender.sendMessage("§a" + args[0] + " is now in vanish!");
							Bukkit.getPlayer(args[0]).sendMessage("§aYou are now in vanish!");
							return false;
						}
					}else {
						sender.sendMessage(Main.getInstance().noperm);
					}
				}else {
					sender.sendMessage(Main.getInstance().prefix + "§c/vanish <Player>");
				}
			}else {
				sender.sendMessage(Main.getInstance().noperm);
			}
		}
		return false;
	}

}
