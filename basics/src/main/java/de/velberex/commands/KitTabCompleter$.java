/*
 * Offers the kit names from kits.yml while the first argument is typed, re-reading the file on
 * every completion so new or deleted kits show at once; later arguments get one empty suggestion.
 */
package de.velberex.commands;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.configuration.file.YamlConfiguration;

public class KitTabCompleter$ implements TabCompleter {

	KitCMD$ kitCmd = new KitCMD$();

	@Override
	public List<String> onTabComplete(CommandSender sender, Command cmd, String label, String[] args) {

		List<String> kits = new ArrayList<>();

		if(args.length == 1) {
			kits.clear();    //Clean List
			for(String str : YamlConfiguration.loadConfiguration(kitCmd.kits).getConfigurationSection("Kits").getKeys(false)) {
				kits.add(str);
			}
			return kits;
		}

		kits.clear();
		kits.add("");
		return kits;
	}

}
