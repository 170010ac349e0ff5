/*
 * Offers the names of all loaded worlds as completions for the first argument. For any other
 * position it returns a list holding one empty string, which suggests nothing.
 */
package de.velberex.commands;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

public class RandomTeleportTabCompleter$ implements TabCompleter {

	@Override
	public List<String> onTabComplete(CommandSender sender, Command cmd, String label, String[] args) {
		
		List<String> list = new ArrayList<String>();
		
		list.add("");
		
		if(	args.length == 1	) {
			
			list.clear();
			
			for (World ws : Bukkit.getWorlds()) {
				
				
				list.add(ws.getName());
				
			}
		}
		else {
			list.clear();
			list.add("");
		}
		
		
		
		return list;
	}

}
