/*
 * Removes one of the caller's homes from homes.yml, where each home is stored under
 * "<uuid>.<name>" with world, X, Y, Z, Yaw and Pitch keys. The file is reloaded before the check
 * so that homes written by the other home commands are seen, since each of those commands keeps
 * its own configuration object on the same file.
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

public class DelHomeCMD implements CommandExecutor {

	File homes = new File("plugins//Basics//homes.yml");
	YamlConfiguration cfg = YamlConfiguration.loadConfiguration(homes);
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (API$.notPlayer(sender)) {
			return true;
		}
		Player p = (Player)sender;
		if (p.hasPermission("basics.home.del")) {
			if (args.length == 1) {
				try {
					cfg.load(homes);
				} catch (IOException | InvalidConfigurationException e) {
					e.printStackTrace();
				}
				// A home counts as existing only if its world key is set; for UUID u and "/delhome
				// base" the key checked is "u.base.world".
				if (cfg.isSet(p.getUniqueId()+"."+args[0]+".world")) {
					// Setting each key to null removes it; the changed configuration is then
					// written back to homes.yml.
					cfg.set(p.getUniqueId()+"."+args[0]+".world", null);
					cfg.set(p.getUniqueId()+"."+args[0]+".X", null);
					cfg.set(p.getUniqueId()+"."+args[0]+".Y", null);
					cfg.set(p.getUniqueId()+"."+args[0]+".Z", null);
					cfg.set(p.getUniqueId()+"."+args[0]+".Yaw", null);
					cfg.set(p.getUniqueId()+"."+args[0]+".Pitch", null);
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
		
		return false;
	}

}
