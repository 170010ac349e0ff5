/*
 * Suggests "reload" and "reloadall" for the basics command at every argument position, whatever
 * has already been typed.
 */
package de.velberex.commands;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

public class BasicsTabCompleter$ implements TabCompleter {
	
	@Override
    public List<String> onTabComplete(CommandSender sender, Command cmd, String label, String[] args) {
		List<String> types = new ArrayList<String>();
		
		types.add("reload");
		types.add("reloadall");
		
		return types;
	}
}
