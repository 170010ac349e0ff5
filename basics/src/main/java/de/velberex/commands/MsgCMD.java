/*
 * Sends a private message from the sender to one online player named by the first argument,
 * joining every later argument into the text. Both sides get a line that shows the direction,
 * using display names. Needs basics.msg, and fewer than two arguments print usage.
 */
package de.velberex.commands;

import de.velberex.main.API$;
import de.velberex.main.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MsgCMD implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if (API$.notPlayer(sender)) {
			return true;
		}
		Player p = (Player)sender;
		if(p.hasPermission("basics.msg")) {
			if(args.length == 0 || args.length == 1) {
				p.sendMessage(Main.prefix + "§cTry this: /msg <Player> <Message>");
			}else {
				String message = "";
				// Starts at index 1 because args[0] is the recipient; each word gets a trailing
				// space, so "/msg Bob hi there" gives "hi there ".
				for(int i=1; i<args.length; i++) {
					message = message + args[i] + " ";
					
				}
				
				Player target = Bukkit.getPlayer(args[0]);
				if(target != null) {
					target.sendMessage("§6[" + p.getDisplayName() + " §6-> §cme§6] §r" + message);
					// The echo passes the text through translateAlternateColorCodes, which turns &
					// color codes into § codes.
					p.sendMessage("§6[§cme §6-> " + target.getDisplayName() + "§6] §r" + ChatColor.translateAlternateColorCodes('&', message));
				}else {
					p.sendMessage(Main.prefix + "§cPlayer not found!");
				}
			}
		}
		
		return false;
	}

}
