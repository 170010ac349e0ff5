/*
 * Offers "reload" as the only suggestion for the first /broadcast argument, whatever has been
 * typed so far.
 */
package de.velberex.commands;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

public class BroadcastTabCompleter implements TabCompleter {
	@Override
	public List<String> onTabComplete(CommandSender sender, Command cmd, String label, String[] args) {
		List<String> types = new ArrayList<>();
		types.add("reload");
	    if (args.length == 1) {
	        return types;
	    } else {
	        // Null lets Bukkit fall back to its default completion of online player names.
	        return null;
	    }
	}
}
