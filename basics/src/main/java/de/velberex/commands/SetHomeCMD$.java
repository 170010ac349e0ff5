/*
 * Saves the player's current position as a named home in homes.yml under <player>.<name>, with
 * world, X, Y, Z, Yaw and Pitch keys. A player may add homes while their count is below the plugin
 * config's Max-Homes value. Past that limit, only holders of basics.homes.set.unlimited may add
 * more. A name that already has a world entry is refused rather than overwritten. The YAML is
 * reloaded from disk before each check, so homes written by other code are counted.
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

public class SetHomeCMD$ implements CommandExecutor {
	File homes = new File("plugins//Basics//homes.yml");
	File configFile = new File("plugins//Basics//config.yml");

	/**
	 * Loaded once when the executor is built; onCommand reloads it from disk before use.
	 */
	YamlConfiguration cfg = YamlConfiguration.loadConfiguration(homes);
	YamlConfiguration configCfg = YamlConfiguration.loadConfiguration(configFile);

	int max = configCfg.getInt("max_homes");

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if (API$.notPlayer(sender)) {
			return true;
		}
		Player p = (Player) sender;
		if (p.hasPermission("basics.home.set")) {
			if (args.length == 1) {

				try {
					cfg.load(homes);
				} catch (IOException | InvalidConfigurationException e) {
					e.printStackTrace();
				}

				// players without any home yet have no section
				int homeCount = cfg.isConfigurationSection(p.getName())
						? cfg.getConfigurationSection(p.getName()).getKeys(false).size() : 0;
				// For example, with Max-Homes set to 3, a player holding two homes passes (2 < 3).
				// A player holding three is sent to the unlimited-permission branch.
				if (homeCount < Main.pl.getConfig()
						.getInt("Max-Homes")) {

					// The .world key marks an existing home; without this check the new values
					// would replace the stored ones.
					if (!cfg.isSet(p.getName() + "." + args[0] + ".world")) {

						try {
							cfg.load(homes);
						} catch (IOException | InvalidConfigurationException e) {

							e.printStackTrace();
						}

						Location loc = p.getLocation();

						double x = loc.getX();
						double y = loc.getY();
						double z = loc.getZ();
						double yaw = loc.getYaw();
						double pitch = loc.getPitch();
						String world = p.getWorld().getName();

						// Every key sits under the player's name, so the section counted above
						// grows by one home name.
						cfg.set(p.getName() + "." + args[0] + ".world", world);
						cfg.set(p.getName() + "." + args[0] + ".X", x);
						cfg.set(p.getName() + "." + args[0] + ".Y", y);
						cfg.set(p.getName() + "." + args[0] + ".Z", z);
						cfg.set(p.getName() + "." + args[0] + ".Yaw", yaw);
						cfg.set(p.getName() + "." + args[0] + ".Pitch", pitch);

						try {
							// The save writes the whole file, including every other player's homes
							// loaded above.
							cfg.save(homes);
						} catch (IOException e) {
							e.printStackTrace();
						}

						p.sendMessage(Main.prefix + "§6Your home was set! (" + args[0] + ")");
					} else {
						p.sendMessage(Main.prefix + "§cThe home " + args[0] + " already exists!");
					}
				} else {

					// Same steps as the branch above; only this permission lets the count reach or
					// exceed the limit.
					if (p.hasPermission("basics.homes.set.unlimited")) {

						if (!cfg.isSet(p.getName() + "." + args[0] + ".world")) {

							try {
								cfg.load(homes);
							} catch (IOException | InvalidConfigurationException e) {

								e.printStackTrace();
							}

							Location loc = p.getLocation();

							double x = loc.getX();
							double y = loc.getY();
							double z = loc.getZ();
							double yaw = loc.getYaw();
							double pitch = loc.getPitch();
							String world = p.getWorld().getName();

							cfg.set(p.getName() + "." + args[0] + ".world", world);
							cfg.set(p.getName() + "." + args[0] + ".X", x);
							cfg.set(p.getName() + "." + args[0] + ".Y", y);
							cfg.set(p.getName() + "." + args[0] + ".Z", z);
							cfg.set(p.getName() + "." + args[0] + ".Yaw", yaw);
							cfg.set(p.getName() + "." + args[0] + ".Pitch", pitch);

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
						API$.msgHim(p, "§cYou can't have more homes!");
					}
				}
			} else {
				// Any argument count other than exactly one lands here.
				p.sendMessage(Main.prefix + "§cPlease give your home a name!");
			}
		} else {
			sender.sendMessage(Main.noperm);
		}

		// A false result makes Bukkit also send the command's usage text, if one is defined.
		return false;
	}

}
