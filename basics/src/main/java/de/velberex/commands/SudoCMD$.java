/*
 * Makes another online player speak or run a command: a player with basics.sudo names the target,
 * then "c:" or "cmd", then the text. Arguments from the third on are joined into one string, which
 * is sent as chat through Player.chat or handed to API$.sudo.
 */
package de.velberex.commands;

import de.velberex.main.API$;
import de.velberex.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SudoCMD$ implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String	label, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player) sender;
			if (p.hasPermission("basics.sudo")) {
				// Fewer than three arguments only print the usage line.
				if(args.length==0||args.length==1||args.length==2) {
					p.sendMessage(Main.prefix + "§cPlease use: /sudo <player> <c: (Chat) | cmd (Command)>");
				}
				if(args.length>2) {
					Player target = Bukkit.getPlayer(args[0]);
					if(target == null) {
						API$.PlayerNotFoundException(p);
						return true;
					}
					if(args[1].equalsIgnoreCase("c:")) {

						String msg = "";
						// Each argument gets a trailing space, so "/sudo Bob c: hi all" makes Bob
						// say "hi all ".
						for(int i = 2; args.length > i; i++) {
							msg = msg + args[i] + " ";
						}

						target.chat(msg);
						return false;
					}
					if(args[1].equalsIgnoreCase("cmd")) {
						String msg = "";
						for(int i = 2; args.length > i; i++) {
							msg = msg + args[i] + " ";
						}
						
						API$.sudo(target, msg);
						return false;
					}
				}
			} else {
				sender.sendMessage(Main.noperm);
			}	
		}
		return false;
	}

}
