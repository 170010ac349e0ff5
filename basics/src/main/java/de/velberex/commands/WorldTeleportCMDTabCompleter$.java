/*
 * Suggests world names for the first argument and online player names for the second, matching the
 * argument order of the world teleport command. Suggestions are not filtered by the typed text.
 */
package de.velberex.commands;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

public class WorldTeleportCMDTabCompleter$ implements TabCompleter {

	@Override
	public List<String> onTabComplete(CommandSender sender, Command cmd, String label, String[] args) {
		// When args is empty, none of the checks below match and an empty list is returned, so
		// nothing is suggested.
		List<String> worlds = new ArrayList<String>();
		
		if(args.length == 1) {
			worlds.clear();
			for(World w : Bukkit.getWorlds()) {
				worlds.add(w.getName());
			}
		}
		if(args.length > 2) {
			worlds.clear();
			// nothing to suggest past the player argument
			worlds.add(""); 
		}
		if(args.length == 2) {
			worlds.clear();
			for(Player p : Bukkit.getOnlinePlayers()) {
				worlds.add(p.getName());
			}
			return worlds;
		}
		
		return worlds;
	}

}
