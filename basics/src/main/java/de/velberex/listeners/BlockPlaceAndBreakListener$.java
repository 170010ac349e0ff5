/*
 * Counts blocks broken, blocks placed and mobs killed per player name in plugins/Basics/stats.yml,
 * and only for players in survival or adventure mode. Each counting handler reloads the file, sets
 * a missing key to 0, adds one and saves the file again. A mob kill takes two steps: onEntityKill
 * fires a PlayerKillMobEvent$ when a player killed the entity, and onMobKill in this same listener
 * catches that event and counts it.
 */
package de.velberex.listeners;

import de.velberex.events.PlayerKillMobEvent$;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDeathEvent;

public class BlockPlaceAndBreakListener$ implements Listener{
	
	/**
	 * The path is relative to the server's working directory.
	 */
	File stats = new File("plugins/Basics", "stats.yml");
	FileConfiguration cfg = YamlConfiguration.loadConfiguration(stats);
	/**
	 * These fields only hold the value being counted in the current handler; they are read from
	 * the config each time, so their earlier values do not matter.
	 */
	int brokenBlocks, placedBlocks, killedMobs;

	@EventHandler
	public void onBlockBreak(BlockBreakEvent e) {
		if(e.getPlayer() instanceof Player) {
			Player p = e.getPlayer();
			if(p.getGameMode() == GameMode.SURVIVAL || p.getGameMode() == GameMode.ADVENTURE) {
				try {
					// Reloading picks up any change made to the file outside this listener. If
					// loading fails, counting goes on with the values already in memory.
					cfg.load(stats);
				} catch (IOException | InvalidConfigurationException e1) {
					e1.printStackTrace();
				} 
				// For a player with no entry yet, "Stats.<name>.BrokenBlocks" is set to 0, then
				// read, raised to 1 and saved.
				if(!cfg.isSet("Stats."+p.getName()+".BrokenBlocks")) {
					cfg.set("Stats."+p.getName()+".BrokenBlocks", 0);
				}
				brokenBlocks = cfg.getInt("Stats."+p.getName()+".BrokenBlocks");
				brokenBlocks++;
				cfg.set("Stats."+p.getName()+".BrokenBlocks", brokenBlocks);
				try {
					cfg.save(stats);
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
		}
	}
	
	@EventHandler
	public void onBlockPlace(BlockPlaceEvent e) {
		if(e.getPlayer() instanceof Player) {
			Player p = e.getPlayer();
			if(p.getGameMode() == GameMode.SURVIVAL || p.getGameMode() == GameMode.ADVENTURE) {
				try {
					cfg.load(stats);
				} catch (IOException | InvalidConfigurationException e1) {
					e1.printStackTrace();
				} 
				if(!cfg.isSet("Stats."+p.getName()+".PlacedBlocks")) {
					cfg.set("Stats."+p.getName()+".PlacedBlocks", 0);
				}
				placedBlocks = cfg.getInt("Stats."+p.getName()+".PlacedBlocks");
				placedBlocks++;
				cfg.set("Stats."+p.getName()+".PlacedBlocks", placedBlocks);
				try {
					cfg.save(stats);
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
		}
	}
	
	@EventHandler
	public void onEntityKill(EntityDeathEvent e) {
		// getKiller is null when no player made the kill, and instanceof is false for null, so
		// those deaths are skipped.
		if(e.getEntity().getKiller() instanceof Player) {
			Player p = e.getEntity().getKiller();
			if(p.getGameMode() == GameMode.SURVIVAL || p.getGameMode() == GameMode.ADVENTURE) {
				// Skips a death where the dead entity is the killer itself.
				if(e.getEntity() != p) {
					Bukkit.getPluginManager().callEvent(new PlayerKillMobEvent$(e.getEntity()));
				}
			}
		}
	}
	
	@EventHandler
	public void onMobKill(PlayerKillMobEvent$ e) {
		// Runs the same kind of check again on the fired event before it counts the kill.
		if(e.getEntity() != e.getEntity().getKiller()) {
			Player p = e.getEntity().getKiller();
			if(p.getGameMode() == GameMode.SURVIVAL || p.getGameMode() == GameMode.ADVENTURE) {
				try {
					cfg.load(stats);
				} catch (IOException | InvalidConfigurationException e1) {
					e1.printStackTrace();
				} 
				// Same default-then-increment pattern as for broken blocks, under the KilledMobs
				// key.
				if(!cfg.isSet("Stats."+p.getName()+".KilledMobs")) {
					cfg.set("Stats."+p.getName()+".KilledMobs", 0);
				}
				killedMobs = cfg.getInt("Stats."+p.getName()+".KilledMobs");
				killedMobs++;
				cfg.set("Stats."+p.getName()+".KilledMobs", killedMobs);
				try {
					cfg.save(stats);
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
		}
	}

	
	
	
}
