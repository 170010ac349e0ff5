/*
 * Saves the caller's current position as a named home in homes.yml under "<uuid>.<name>", with
 * world, X, Y, Z, Yaw and Pitch keys. A name can't be reused, so an existing home must be removed
 * with the delete command first. The file is reloaded before checking and writing, so other
 * players' homes and changes made through the other commands survive the save.
 */
package de.velberex.commands;

import de.velberex.main.API$;
import de.velberex.main.Main;

import java.io.File;
import java.io.IOException;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class SetHomeCMD implements CommandExecutor {

	File homes = new File("plugins//Basics//homes.yml");
	File config = new File("plugins//Basics//config.yml");
	YamlConfiguration cfg = YamlConfiguration.loadConfiguration(homes);
	YamlConfiguration cfg2 = YamlConfiguration.loadConfiguration(config);
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (API$.notPlayer(sender)) {
			return true;
		}
		Player p = (Player)sender;
		if (p.hasPermission("basics.home.set")) {
			if (args.length == 1) {
				try {
					cfg.load(homes);
				} catch (IOException | InvalidConfigurationException e) {
					e.printStackTrace();
				}
				// The raw name is first looked up as a path from the file root, so a name equal to
				// an existing top-level key, such as a stored UUID, is refused as well.
				if (!cfg.contains(args[0])) {
					if (!cfg.isSet(p.getUniqueId()+"."+args[0]+".world")) {
						try {
							cfg.load(homes);
						} catch (IOException | InvalidConfigurationException e) {
							e.printStackTrace();
						}
						Location loc = p.getLocation();
						double x = loc.getX();
						double y = loc.getY();
						double z = loc.getZ();
						// Yaw and pitch are floats widened to double. The world is stored by name
						// so the home command can resolve it again with Bukkit.getWorld.
						double yaw = loc.getYaw();
						double pitch = loc.getPitch();
						String world = p.getWorld().getName();
						cfg.set(p.getUniqueId()+"."+args[0]+".world", world);
						cfg.set(p.getUniqueId()+"."+args[0]+".X", x);
						cfg.set(p.getUniqueId()+"."+args[0]+".Y", y);
						cfg.set(p.getUniqueId()+"."+args[0]+".Z", z);
						cfg.set(p.getUniqueId()+"."+args[0]+".Yaw", yaw);
						cfg.set(p.getUniqueId()+"."+args[0]+".Pitch", pitch);
						try {
							cfg.save(homes);
						} catch (IOException e) {
							e.printStackTrace();
						}
						p.sendMessage(Main.prefix + "§6Your home was set! (" + args[0] + ")");
					} else {
						p.sendMessage(Main.prefix + "§cThe home " + args[0] + " already exists!");
					}
				} else {
					p.sendMessage(Main.prefix + "§cThe home " + args[0] + " already exists!");
				}
			} else {
				p.sendMessage(Main.prefix + "§cPlease give your home a name!");
			}
		} else {
			sender.sendMessage(Main.noperm);
		}
		
		
		return false;
	}

}
