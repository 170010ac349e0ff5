package de.velberex.listeners;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerRespawnEvent;

/**
 * Respawns players at the spawn stored by /setspawn, read the way SpawnCMD$ reads it.
 */
public class PlayerRespawnListener$ implements Listener{

	@EventHandler
	public void onRespawn(PlayerRespawnEvent e) {
		// A missing file loads as an empty configuration, so no spawn set means no change.
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(new File("plugins//Basics//spawn.yml"));
		if(cfg.isSet("Spawns.Spawn")) {
			World world = Bukkit.getWorld(cfg.getString("Spawns.Spawn.world"));
			e.setRespawnLocation(new Location(world, cfg.getDouble("Spawns.Spawn.X"), cfg.getDouble("Spawns.Spawn.Y"), cfg.getDouble("Spawns.Spawn.Z"), (float) cfg.getDouble("Spawns.Spawn.yaw"), (float) cfg.getDouble("Spawns.Spawn.pitch")));
		}
	}
}
