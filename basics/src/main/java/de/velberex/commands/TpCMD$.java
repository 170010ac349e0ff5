/*
 * Teleports players directly, without a request. One name moves the sender to that player under
 * basics.tp; two names move the first player to the second under basics.tp.others. In the two-name
 * case only the moved player is told, and the sender hears only about failures.
 */
package de.velberex.commands;

import de.velberex.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class TpCMD$ implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		Player p = (Player) sender;
		
		// With no arguments the usage line goes only to players holding basics.tp; others get no
		// reply.
		if(args.length==0) {
			if(p.hasPermission("basics.tp")) {
				p.sendMessage(Main.prefix + "§cPlease use: /tp <player> [player]");
			}
		} else {
			if(args.length==1) {
				if(p.hasPermission("basics.tp")) {
					Player target1 = Bukkit.getPlayer(args[0]);
					if(target1!=null) {
						p.teleport(target1);
						p.sendMessage(Main.prefix + "§6You were teleported to §2" + target1.getName() + "§6!");
					} else {
						p.sendMessage(Main.prefix + "§cPlayer not found!");
					}
				} else {
					p.sendMessage(Main.noperm);
				}
			} else {
				if(args.length==2) {
					if(p.hasPermission("basics.tp.others")) {
					Player target1 = Bukkit.getPlayer(args[0]);
					Player target2 = Bukkit.getPlayer(args[1]);
					// Both names must resolve to online players, or no one is moved.
					if(target1!=null&&target2!=null) {
						target1.teleport(target2);
						target1.sendMessage(Main.prefix + "§6You were teleported to §2" + target2.getName() + " §6by §3" + p.getName() + "§6!");
					} else {
						p.sendMessage(Main.prefix + "§cOne or both players not found!");
					}
					} else {
						p.sendMessage(Main.noperm);
					}
				} else {
					p.sendMessage(Main.prefix + "§cUse: /tp <player> [player]");
				}
			}
		}
		return false;
	}
}
