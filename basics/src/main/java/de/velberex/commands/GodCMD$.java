/*
 * Toggles god mode for the sender or for a named online player. The current state is read with
 * API$.isGod by player name, and the opposite is written back with API$.setGod, so every call
 * flips it. API$.isEnglish picks one of two branches that differ only in text. The English branch
 * names players by display name, the German one by plain name.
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

public class GodCMD$ implements CommandExecutor {
	
	/**
	 * Public and static, so a single list is shared across all instances and can be reached from
	 * other classes.
	 */
	public static ArrayList<String> godmode = new ArrayList<String>();

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		// Every path expects a player as sender; any other sender is told so.
		if (API$.notPlayer(sender)) {
			return true;
		}
		Player p = (Player) sender;
		
		if (API$.isEnglish() == true) {
    		if (p.hasPermission("basics.god")) {
    			// No argument toggles the sender, one argument toggles a named player, and more
    			// than one gets the usage line.
    			if (args.length == 0) {
    				if (API$.isGod(p.getName())) {
        				API$.setGod(p, false);
        				p.sendMessage(Main.prefix + "§6You have set your godmode to §cdisabled§6!");
        			} else {
        				API$.setGod(p, true);
        				p.sendMessage(Main.prefix + "§6You have set your godmode to §cenabled§6!");
        			}
    			} else if (args.length == 1) {
        			// The lookup runs before the permission check. A null result means no online
        			// player matched, and it is answered with a not-found message instead of being
        			// used.
        			Player target = Bukkit.getPlayer(args[0]);
        		    // Required on top of basics.god, which was checked above.
        		    if (p.hasPermission("basics.god.others")) {
        			   	if (target != null) {
        			   	    // Example: if the target currently has god mode, isGod returns true,
        			   	    // setGod(false) turns it off, and both players are told it is
        			   	    // disabled.
        			   	    if (API$.isGod(target.getName())) {
        					   	API$.setGod(target, false);
        						p.sendMessage(Main.prefix + "§6You have set §2" + target.getDisplayName() + "'s §6godmode to §cdisabled§6!");
        						target.sendMessage(Main.prefix + "§6Your godmode was set to §cdisabled §6by §3" + p.getDisplayName() + "§6!");
        					} else {
        				    	API$.setGod(target, true);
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
		} else if (API$.isEnglish() == false) {
    		if (p.hasPermission("basics.god")) {
    			if (args.length == 0) {
    				if (API$.isGod(p.getName())) {
        				API$.setGod(p, false);
        				p.sendMessage(Main.prefix + "§6Du bist nun §csterblich§6!");
        			} else {
        				API$.setGod(p, true);
        				p.sendMessage(Main.prefix + "§6Du bist nun §cunsterblich§6!");
        			}
    			} else if (args.length == 1) {
        			Player target = Bukkit.getPlayer(args[0]);
        		    if (p.hasPermission("basics.god.others")) {
        			   	if (target != null) {
        			   	    if (API$.isGod(target.getName())) {
        					   	API$.setGod(target, false);
        						p.sendMessage(Main.prefix + "§6Du hast §2" + target.getName() + " §csterblich§6 gemacht!");
        						target.sendMessage(Main.prefix + "§6Du bist nun §csterblich §6dank §3" + p.getName() + "§6!");
        					} else {
        				    	API$.setGod(target, true);
        				    	p.sendMessage(Main.prefix + "§6Du hast §2" + target.getName() + " §cunsterblich§6 gemacht!");
        				    	target.sendMessage(Main.prefix + "§6Du bist nun §cunsterblich §6dank §3" + p.getName() + "§6!");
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
		}
    	
		// Returning true keeps Bukkit from adding its own usage text after these replies.
		return true;
	}
}
