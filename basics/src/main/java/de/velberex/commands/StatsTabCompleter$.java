/*
 * Suggests completions for the stats command. For the first argument it offers online player
 * names, and for the second it offers the subcommand names; both require basics.stats.modify.
 */
package de.velberex.commands;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

public
class StatsTabCompleter$ implements TabCompleter {

	public List<String> onTabComplete(CommandSender sender, Command cmd, String label, String[] args) {
		List<String> types = new ArrayList<String>();
		types.clear();
		
		List<String> ps = new ArrayList<String>();
		for( Player pls : Bukkit.getOnlinePlayers()) {
			ps.add(pls.getName());
		}
		
		types.addAll(ps);
		
		// Without the modify permission, every call returns a single empty string; with it, zero
		// arguments or more than two do the same.
		if(sender.hasPermission("basics.stats.modify")) {
			if(args.length == 2) {
				types.clear();
				types.add("reset");
				types.add("setkills");
				types.add("setdeaths");
				types.add("setkilledmobs");
				types.add("setplacedblocks");
				types.add("setbrokenblocks");
			}
		}
		else
		{
			types.clear();
			types.add("");
		}
		
		if(args.length == 0 || args.length > 2){
			types.clear();
			types.add("");
		}
		
		return types;
	}

}
