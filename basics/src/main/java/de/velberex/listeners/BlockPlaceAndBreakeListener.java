/*
 * Keeps per-player counts of blocks broken and placed in plugins/Basics/stats.yml, counting only
 * players in survival or adventure mode. Each handler reloads the file, adds one to the player's
 * counter under Stats.<name> and saves at once, so both handlers share one configuration object
 * and the disk holds the running totals.
 */
package de.velberex.listeners;

import java.io.File;
import java.io.IOException;

import org.bukkit.GameMode;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;

public class BlockPlaceAndBreakeListener implements Listener {

	File stats = new File("plugins/Basics", "stats.yml");
	/**
	 * Loaded once when the listener is created; each handler reloads it from disk before changing
	 * it, so edits made to the file in between are kept.
	 */
	FileConfiguration cfg = YamlConfiguration.loadConfiguration(stats);

	/**
	 * Hold only the last value written; each event reads the count from the file again.
	 */
	int brokenBlocks;
	int placedBlocks;

	/*
	 * Zählt alle abgebauten Blöcke eines Spielers und speichert die summe
	 * in der stats.yml
	 */

	@EventHandler
	public void onBlockBreak(BlockBreakEvent e) {
		if (e.getPlayer() instanceof Player) {
			Player p = e.getPlayer();
			if (p.getGameMode() == GameMode.SURVIVAL || p.getGameMode() == GameMode.ADVENTURE) {
				try {
					// If loading fails, the error is printed and counting goes on with whatever
					// the configuration already holds.
					cfg.load(stats);
				} catch (IOException | InvalidConfigurationException e1) {
					e1.printStackTrace();
				}

				if (!cfg.isSet("Stats." + p.getName() + ".BrokenBlocks")) {
					cfg.set("Stats." + p.getName() + ".BrokenBlocks", 0);
				}

				// Example: a stored 4 becomes 5 and is written back under the same key.
				brokenBlocks = cfg.getInt("Stats." + p.getName() + ".BrokenBlocks");
				brokenBlocks++;
				cfg.set("Stats." + p.getName() + ".BrokenBlocks", brokenBlocks);

				try {
					cfg.save(stats);
				} catch (IOException e1) {
					e1.printStackTrace();
				}

			}
		}
	}

	/*
	 * Zählt alle platzierten Blöcke eines Spielers und speichert die summe
	 * in der stats.yml
	 */

	@EventHandler
	public void onBlockPlace(BlockPlaceEvent e) {
		if (e.getPlayer() instanceof Player) {
			Player p = e.getPlayer();
			if (p.getGameMode() == GameMode.SURVIVAL || p.getGameMode() == GameMode.ADVENTURE) {
				try {
					cfg.load(stats);
				} catch (IOException | InvalidConfigurationException e1) {
					e1.printStackTrace();
				}

				// Keyed by player name, so a player whose name changes starts again from zero.
				if (!cfg.isSet("Stats." + p.getName() + ".PlacedBlocks")) {
					cfg.set("Stats." + p.getName() + ".PlacedBlocks", 0);
				}

				placedBlocks = cfg.getInt("Stats." + p.getName() + ".PlacedBlocks");
				placedBlocks++;
				cfg.set("Stats." + p.getName() + ".PlacedBlocks", placedBlocks);

				try {
					cfg.save(stats);
				} catch (IOException e1) {
					e1.printStackTrace();
				}

			}
		}
	}
}
