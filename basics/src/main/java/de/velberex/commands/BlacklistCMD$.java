/*
 * Keeps a list of forbidden words under "blacklistedWords" in the plugin config. The command
 * lists, adds or removes entries and saves the config at once, and the chat listener reads the
 * same list on every message to block or warn. Both parts reach the config through the plugin
 * instance passed to the constructor, so a change applies to the next chat message without a
 * reload.
 */
package de.velberex.commands;

import de.velberex.main.API$;
import de.velberex.main.Main;

import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class BlacklistCMD$ implements CommandExecutor, Listener {

	/**
	 * Source of the config and of its save; set once by the constructor.
	 */
	private Main plugin;
	
	public BlacklistCMD$(de.velberex.main.Main instance) {
		this.plugin = instance;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Every reply goes to the sender, so the console can use the command too.
		CommandSender p = sender;
	   if (API$.isEnglish()) {
		if (p.hasPermission("basics.blacklist.modify")) {
			
			if (args.length == 1 && args[0].equalsIgnoreCase("list")) {
				// Entries are joined with ", ", which leaves a trailing separator; an empty list
				// prints only the heading.
				String msg = "Blacklisted Words: ";
				for (String words : this.plugin.getConfig().getStringList("blacklistedWords")) {
					msg = msg + words + ", ";
				}
				API$.msgHim(p, msg);
			}
			
			// Add and remove need exactly two arguments; any other shape, such as a lone "add",
			// gets no reply.
			if (args.length == 2) {
				if (args[0].equalsIgnoreCase("add")) {
					List<String> words = this.plugin.getConfig().getStringList("blacklistedWords");
					// Adding does not check for duplicates: adding "foo" twice stores it twice,
					// and one remove then drops only the first copy.
					words.add(args[1]);
					this.plugin.getConfig().set("blacklistedWords", words);
					this.plugin.saveConfig();
					p.sendMessage(Main.prefix + "§6You have added the word §c" + args[1] + " §6to the blacklist!");
				} else if (args[0].equalsIgnoreCase("remove")) {
					List<String> words = this.plugin.getConfig().getStringList("blacklistedWords");
					// The match is exact and case-sensitive, so removing "Foo" misses a stored
					// "foo".
					if (words.contains(args[1])) {
						words.remove(args[1]);
						this.plugin.getConfig().set("blacklistedWords", words);
						this.plugin.saveConfig();
						p.sendMessage(Main.prefix + "§6You have removed the word §c" + args[1] + " §6from the blacklist!");
					} else {
						p.sendMessage(Main.prefix + "§cThis word isn't blacklisted!");
					}
				}
			}
			
		} else {
			API$.noPermissions(sender);
		}
	   } else if(!API$.isEnglish()) {
	   	if (p.hasPermission("basics.blacklist.modify")) {
	   		
	   		if (args.length == 1 && args[0].equalsIgnoreCase("list")) {
	   			String msg = "Blacklisted Words: ";
	   			for (String words : this.plugin.getConfig().getStringList("blacklistedWords")) {
	   				msg = msg + words + ", ";
	   			}
	   			API$.msgHim(p, msg);
	   		}
	   		
	   		if (args.length == 2) {
	   			if (args[0].equalsIgnoreCase("add")) {
	   				List<String> words = this.plugin.getConfig().getStringList("blacklistedWords");
	   				words.add(args[1]);
	   				this.plugin.getConfig().set("blacklistedWords", words);
	   				this.plugin.saveConfig();
	   				p.sendMessage(Main.prefix + "§6Du hast das Wort §c" + args[1] + " §6auf die Blacklist hinzugefügt!");
	   			} else if (args[0].equalsIgnoreCase("remove")) {
	   				List<String> words = this.plugin.getConfig().getStringList("blacklistedWords");
	   				if (words.contains(args[1])) {
	   					words.remove(args[1]);
	   					this.plugin.getConfig().set("blacklistedWords", words);
	   					this.plugin.saveConfig();
	   					p.sendMessage(Main.prefix + "§6Du hast das Wort §c" + args[1] + " §6von der Blacklist entfernt!");
	   				} else {
	   					p.sendMessage(Main.prefix + "§cDieses Wort ist nicht in der Blacklist!");
	   				}
	   			}
	   		}
	   		
	   	} else {
	   		API$.noPermissions(sender);
	   	}
	   }
		// Returning true keeps Bukkit from printing the usage text.
		return true;
	}

	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {
		Player p = e.getPlayer();
		String msg = e.getMessage();

		// Each entry is tested as a case-sensitive substring, so "bad" also matches "badge". A
		// message containing several entries gets one reply per entry.
		for (String words : this.plugin.getConfig().getStringList("blacklistedWords")) {
			if (msg.contains(words)) {
				if (!p.hasPermission("basics.blacklist.ignore")) {
					// Cancelling drops the message for everyone, but the loop keeps running, so
					// later matches add more warnings.
					e.setCancelled(true);
					p.sendMessage(Main.prefix + "§cDon't write that!");
					
				} else if(p.hasPermission("basics.blacklist.ignore") || p.isOp()) {
					// Only holders of basics.blacklist.ignore reach this branch, and their message
					// goes through with this notice.
					p.sendMessage(Main.prefix + "§cYou wrote a blacklisted word, but your rank is allowing that!");
				}
			}
		}
	}
}
