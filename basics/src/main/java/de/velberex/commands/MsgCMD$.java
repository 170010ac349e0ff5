/*
 * Sends a private message from one player to another online player and echoes it back to the
 * sender; at least two arguments are needed, the target name and the words.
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

public class MsgCMD$ implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if (API$.notPlayer(sender)) {
			return true;
		}
		Player p = (Player)sender;
		
		if(p.hasPermission("basics.msg")) {

			if(!(args.length == 0 || args.length == 1)) {
				String message = "";
				// Words from the second argument on are joined, each followed by a space, so "/msg
				// <player> hi there" sends "hi there ".
				for(int i = 1; i < args.length; i++) {
					message = message + args[i] + " ";
				}
				Player target;
				try {
					target = Bukkit.getPlayer(args[0]);
					target.sendMessage("§6[" + p.getDisplayName() + " §6-> §cme§6] §r" + message );
					// Only this echo translates & colour codes; the target sees the text as typed.
					p.sendMessage("§6[§cme §6-> " + target.getDisplayName() + "§6] §r" + ChatColor.translateAlternateColorCodes('&', message));
					
				} catch (Exception ex) {
					// Bukkit.getPlayer returns null for a player who is not online, so the send
					// above throws and lands here.
					API$.PlayerNotFoundException(p);

				}

			} else {
				p.sendMessage(Main.prefix + "§cTry this: /msg <Player> <Message>");
			}

		}
		return false;
	}

}
