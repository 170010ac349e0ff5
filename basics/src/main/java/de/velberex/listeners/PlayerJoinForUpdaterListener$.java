/*
 * On every join this asks Updater$ for a newer plugin version, using a test address for one fixed
 * player name and the normal address for everyone else. If up.updateAvailable is then set and the
 * player has basics.informupdate, it schedules a message that names up.v.
 */
package de.velberex.listeners;

import de.velberex.main.API$;
import de.velberex.main.Main;
import de.velberex.utils.Changelog$;
import de.velberex.utils.Updater$;

import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoinForUpdaterListener$ implements Listener {

	/**
	 * One Updater$ is shared by all joins, so its updateAvailable and v fields carry over from the
	 * last check.
	 */
	Updater$ up = new Updater$();
	Changelog$ log = new Changelog$();

	@EventHandler
	public void on(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		if (p.getName().equals("ExampleDev")) {
			try {
				up.CheckForUpdate("http://updates.example/www/version/test/");
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		} else {
			try {
				up.CheckForUpdate("http://updates.example/www/version/");
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}
		if (p.hasPermission("basics.informupdate")) {
			if (up.updateAvailable) {
				// With no delay given, the task runs on the main thread on the next tick.
				Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getInstance(), new Runnable() {
					public void run() {
						API$.msgHim(p,
								Main.prefix + "§7An update is available: " + up.v
										+ "\nYou can download it on: https://dev.bukkit.org/projects/basics-english/files");
					}
				});
			}
		}
	}

}
