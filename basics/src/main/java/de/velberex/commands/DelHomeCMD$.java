/*
 * Deletes a named home of the calling player from homes.yml, where each home is stored under
 * "<player name>.<home name>" with a world entry. The file is loaded into one configuration object
 * when the executor is created and reloaded before each deletion, so homes saved elsewhere since
 * then are seen. Only players with basics.home.del can use it.
 */
package de.velberex.commands;

import de.velberex.main.API$;
import de.velberex.main.Main;

import java.io.File;
import java.io.IOException;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class DelHomeCMD$ implements CommandExecutor {

	/**
	 * The path is relative to the server's working directory.
	 */
	File homes = new File("plugins//Basics//homes.yml");
	YamlConfiguration cfg = YamlConfiguration.loadConfiguration(homes);

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if (API$.notPlayer(sender)) {
			return true;
		}
		Player p = (Player) sender;
		if(API$.isEnglish()) {
			if (p.hasPermission("basics.home.del")) {

				if (args.length == 1) {
					try {
						// A failed load is only printed, and the check below then runs on whatever
						// the object still holds.
						cfg.load(homes);
					} catch (IOException | InvalidConfigurationException e) {
						e.printStackTrace();
					}
					// The world entry serves as the existence test; for example, player "p1"
					// deleting "base" checks "p1.base.world".
					if (cfg.isSet(p.getName() + "." + args[0] + ".world")) {
						// Setting the home's section to null removes it together with all its
						// entries.
						cfg.set(p.getName() + "." + args[0], null);
						p.sendMessage(Main.prefix + "§6The home §c" + args[0] + "§6 was deleted!");
						try {
							cfg.save(homes);
						} catch (IOException e) {
							e.printStackTrace();
						}
					} else {
						p.sendMessage(Main.prefix + "§cThe home " + args[0] + " doesn't exist!");
					}
					try {
						cfg.save(homes);
					} catch (IOException e) {
						e.printStackTrace();
					}
				} else {
					p.sendMessage(Main.prefix + "§cPlease use: /delhome <name>");
				}

			} else {
				sender.sendMessage(Main.noperm);
			}
		} else if (!API$.isEnglish()){
			if (p.hasPermission("basics.home.del")) {

				if (args.length == 1) {
					try {
						cfg.load(homes);
					} catch (IOException | InvalidConfigurationException e) {
						e.printStackTrace();
					}
					if (cfg.isSet(p.getName() + "." + args[0] + ".world")) {
						cfg.set(p.getName() + "." + args[0], null);
						p.sendMessage(Main.prefix + "§6Du hast dein Home §c" + args[0] + "§6 gelöscht!");
						try {
							cfg.save(homes);
						} catch (IOException e) {
							e.printStackTrace();
						}
					} else {
						p.sendMessage(Main.prefix + "§cDieses Home (" + args[0] + ") gibt es nicht!!");
					}
					try {
						cfg.save(homes);
					} catch (IOException e) {
						e.printStackTrace();
					}
				} else {
					API$.wrongSyntax(p, "/delhome <home name>");
				}

			} else {
				API$.noPermissionsGerman(p);
			}
		}

		return false;
	}

}
