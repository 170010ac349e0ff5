/*
 * Handles teleport requests across /tpa, /tpaccept and /tpdeny, which share the static tpa map.
 * /tpa records the sender as the requester for the named target and notifies both players.
 * /tpaccept teleports the stored requester to the accepting player, and /tpdeny drops the request;
 * each removes the map entry.
 */
package de.velberex.commands;

import de.velberex.main.Main;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class TpaCMD$ implements CommandExecutor {
	
	/**
	 * Keyed by the player being asked and valued by the requester, so each target holds at most
	 * one pending request, and a newer one from someone else replaces it.
	 */
	public static HashMap<Player, Player> tpa = new HashMap<>();

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		Player p = (Player) sender;
		if(cmd.getName().equalsIgnoreCase("tpa")) {
			if(p.hasPermission("basics.tpa")) {
			if(args.length==1) {
				Player target = Bukkit.getPlayer(args[0]);
				if(target==null) {
					p.sendMessage(Main.prefix + "§cPlayer not found!");
					return true;
				} else {
					// Compares by reference: resending to a player who already holds your request
					// is refused instead of repeating the messages.
					if(tpa.containsKey(target)&&tpa.get(target)==p) {
						p.sendMessage(Main.prefix + "§cTPA-Request already sent to this player!");
						return true;
					}
					target.sendMessage(Main.prefix + "§3" + p.getDisplayName() + " §6has requested to teleport to you!");
					target.sendMessage(Main.prefix + "§6Accept with §c/tpaccept");
					target.sendMessage(Main.prefix + "§6Deny with §c/tpdeny");
					p.sendMessage(Main.prefix + "§6You have requested to teleport to §2" + target.getDisplayName() + "§6.");
					if(tpa.containsKey(target)) {
						tpa.remove(target);
					}
					tpa.put(target, p); 
				}
			} else {
				p.sendMessage(Main.prefix + "§c/tpa <Player>");
			}
		} else {
			sender.sendMessage(Main.noperm);
		}
	}
		if(cmd.getName().equalsIgnoreCase("tpaccept")) {
			Player player = (Player) sender;
			
			if(tpa.containsKey(player)) {
				Player requester = tpa.get(player);
				// The requester moves to the accepter, not the other way round; the entry is then
				// removed, so a second /tpaccept finds nothing.
				requester.teleport(player);
				tpa.remove(player);
				player.sendMessage(Main.prefix + "§6You have accepted §2" + requester.getDisplayName() + "'s §6teleport request!");
				requester.sendMessage(Main.prefix + "§3" + player.getDisplayName() + " §6has accepted your teleport request!");
			} else {
				player.sendMessage(Main.prefix + "§cNo one asked to teleport to you!");
			}
		}
		if(cmd.getName().equalsIgnoreCase("tpdeny")) {
			Player player = (Player) sender;
			
			if(tpa.containsKey(player)) {
				Player requester = tpa.get(player);
				tpa.remove(player);
				player.sendMessage(Main.prefix + "§6You have denied §2" + requester.getDisplayName() + "'s §6teleport request!");
				requester.sendMessage(Main.prefix + "§3" + player.getDisplayName() + " §6has denied your teleport request!");
			} else {
				player.sendMessage(Main.prefix + "§cNo one asked to teleport to you!");
			}
		}
		return false;
	}
}
