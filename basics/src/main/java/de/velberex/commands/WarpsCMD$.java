/*
 * Lists the top-level names under the Warps section of plugins/Basics/warps.yml to a player
 * holding basics.warp.list. Before each listing the file is created if it is missing and the
 * shared configuration is reloaded from disk, so changes written elsewhere show up. Non-players
 * get no reply.
 */
package de.velberex.commands;

import de.velberex.main.Main;

import java.io.File;
import java.io.IOException;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class WarpsCMD$ implements CommandExecutor {
	
	File ordner = new File("plugins//Basics");
	File warps = new File("plugins//Basics", "warps.yml");

	/**
	 * Loaded once when the executor is built, and reloaded on each list call.
	 */
	YamlConfiguration cfg = (YamlConfiguration.loadConfiguration(warps));
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player) sender;
			if (p.hasPermission("basics.warp.list")) {
				if (args.length == 0) {
					String message = "§7[§5Warps§7] §6Current warps: §c";
					
					if (!warps.exists()){
						try{
							warps.createNewFile();
						}catch (IOException e){e.printStackTrace();}
					}
					try {
						cfg.load(warps);
					} catch (IOException | InvalidConfigurationException e) {
						e.printStackTrace();
					}
					
					// Deep keys decide whether the section counts as empty, while the listing
					// below uses only direct children; for Warps holding spawn and shop the player
					// sees "Current warps: spawn shop " with a trailing space.
					if(cfg.getConfigurationSection("Warps") == null || cfg.getConfigurationSection("Warps").getKeys(true).isEmpty()) {
						p.sendMessage("§7[§5Warps§7] §cNo warps set yet!");
					}else {
						if (!cfg.getConfigurationSection("Warps").getKeys(false).isEmpty()) {
							for (String warp : cfg.getConfigurationSection("Warps").getKeys(false)) {
								message += (warp + " ");
							}
							
							p.sendMessage(message);
							return false;
						}
					}			
				}else {
					if (!warps.exists()){
						try{
							warps.createNewFile();
						}catch (IOException e){e.printStackTrace();}
					}
				}
			}else {
				sender.sendMessage(Main.noperm);
			}
		}
		return false;
	}
	
	
}
