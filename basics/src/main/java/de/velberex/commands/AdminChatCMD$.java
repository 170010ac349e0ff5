/*
 * Relays a staff chat line. A sender with the admin-chat permission gets their arguments joined
 * and broadcast to every holder of the same permission, and anyone else gets a refusal. The
 * language flag from API$ only picks the wording of the hint and the refusal; the broadcast is the
 * same in both branches.
 */
package de.velberex.commands;

import de.velberex.main.API$;
import de.velberex.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class AdminChatCMD$ implements CommandExecutor {

	/**
	 * Prefix text is read from the config once, when this executor is created, and goes through
	 * '&' colour translation at each use.
	 */
	public String prefixAO = Main.instance.getConfig().getString("prefixes.adminchat");

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if (API$.isEnglish()) {

			if (sender.hasPermission("basics.adminchat.use")) {

				if(args.length == 0) {
					
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefixAO) + 
							"Try it that way: /ac Hey guys I'm new in this team :)");
					
				} else if(args.length > 0) {
					
					// Each argument gets one trailing space, so "/ac hi all" yields "hi all " with
					// a space at the end.
					String text = "";
					for (int i = 0; i < args.length; i++) {
						text = text + args[i] + " ";
					}
					
					// The permission argument limits delivery to holders of basics.adminchat.use,
					// so only staff receive the line, the sender included.
					Bukkit.broadcast(ChatColor.translateAlternateColorCodes('&', prefixAO) + "§9" + sender.getName() + "§a: " + text, "basics.adminchat.use");
					
				}


			} else {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefixAO) + "§cYou have no permissions to execute this command!");
			}
			
			
		} else if (!API$.isEnglish()) {
			
			if (sender.hasPermission("basics.adminchat.use")) {
				
				if(args.length == 0) {
					
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefixAO) + 
							"Versuche es mit: /ac Hey Leute, ich bin neu im Team :)");
					
				} else if(args.length > 0) {
					
					String text = "";
					for (int i = 0; i < args.length; i++) {
						text = text + args[i] + " ";
					}
					
					Bukkit.broadcast(ChatColor.translateAlternateColorCodes('&', prefixAO) + "§9" + sender.getName() + "§a: " + text, "basics.adminchat.use");
					
				}

			} else {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefixAO) + "§cDu hast nicht die benötigten Rechte um diesen Befehl auszuführen!");
			}
			
			
		}
		
		return false;
	}

}
