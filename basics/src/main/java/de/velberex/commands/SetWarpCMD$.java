/*
 * Stores the player's current location as a named warp in warps.yml, under Warps.<name>, with X,
 * Y, Z, yaw, pitch and world keys. It creates the folder and file first when they are missing. The
 * file is read fresh on every call, and a warp with the same name is overwritten.
 */
package de.velberex.commands;

import de.velberex.main.Main;

import java.io.File;
import java.io.IOException;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class SetWarpCMD$ implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player) sender;

			if (p.hasPermission("basics.warp.set")) {

				if (args.length == 1) {
					
					File ordner = new File("plugins//Basics");
					File warps = new File("plugins//Basics", "warps.yml");

					if (!ordner.exists()) {
						// mkdir creates only this last folder, so it succeeds only when plugins
						// already exists.
						ordner.mkdir();
					}

					if (!warps.exists()) {
						try {
							warps.createNewFile();

						} catch (IOException e) {
							e.printStackTrace();
						}
					}

					YamlConfiguration cfg = YamlConfiguration.loadConfiguration(warps);

					Location loc = p.getLocation();
					double x = loc.getX();
					double y = loc.getY();
					double z = loc.getZ();
					double yaw = loc.getYaw();
					double pitch = loc.getPitch();
					String world = loc.getWorld().getName();

					// These keys use lower-case yaw and pitch, unlike the home entries, so any
					// reader of this file must use these spellings.
					cfg.set("Warps." + args[0] + ".X", x);
					cfg.set("Warps." + args[0] + ".Y", y);
					cfg.set("Warps." + args[0] + ".Z", z);
					cfg.set("Warps." + args[0] + ".yaw", yaw);
					cfg.set("Warps." + args[0] + ".pitch", pitch);
					cfg.set("Warps." + args[0] + ".world", world);
					try {
						cfg.save(warps);
					} catch (IOException e) {
						e.printStackTrace();
					}
					p.sendMessage(Main.prefix + "§6You have set the warppoint: §c" + args[0] + "§6!");
				} else {
					sender.sendMessage(Main.prefix + "§cPlease use: /setwarp <name>");
				}

			} else {
				sender.sendMessage(Main.noperm);
			}

		}
		// Non-player senders fall through with no message.
		return false;
	}

}
