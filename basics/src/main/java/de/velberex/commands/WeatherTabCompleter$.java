/*
 * Offers the same five weather words at every argument position, in a new list per call and
 * without filtering by what the sender has typed.
 */
package de.velberex.commands;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

public class WeatherTabCompleter$ implements TabCompleter {

	@Override
	public List<String> onTabComplete(CommandSender sender, Command cmd, String label, String[] args) {
		List<String> types = new ArrayList<String>();
		 
		
        types.add("sun");
        types.add("rain");
        types.add("thunder");
        types.add("clear");
        types.add("reset");
        
		
		return types;
	}

}
