// Stand-in for the Bukkit API (stubs/): written for this project, not the real server.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

/** A flat world held in memory: bedrock at y 0, dirt up to grass at y 63, air above, and what was set since. */
public class World {

	private final String name;
	private final Map<String, Material> types = new HashMap<>();
	private final Map<String, String[]> signs = new HashMap<>();
	private final List<Entity> entities = new ArrayList<>();
	private Location spawn;
	private long time;
	private boolean storm, thundering;

	public World(String name) {
		this.name = name;
		spawn = new Location(this, 0.5, 64, 0.5);
	}

	public String getName() {
		return name;
	}

	public Block getBlockAt(int x, int y, int z) {
		return new Block(this, x, y, z);
	}

	public Block getBlockAt(Location loc) {
		return loc.getBlock();
	}

	public Material getTypeAt(int x, int y, int z) {
		Material set = types.get(x + "," + y + "," + z);
		if (set != null) {
			return set;
		}
		return y == 0 ? Material.BEDROCK : y < 63 && y > 0 ? Material.DIRT : y == 63 ? Material.GRASS : Material.AIR;
	}

	public void setTypeAt(int x, int y, int z, Material type) {
		String key = x + "," + y + "," + z;
		types.put(key, type);
		if (type != Material.SIGN_POST && type != Material.WALL_SIGN) {
			signs.remove(key);
		} else {
			signs.putIfAbsent(key, new String[] { "", "", "", "" });
		}
	}

	/** The lines of the sign there, or null where there is no sign. */
	public String[] getSignLines(int x, int y, int z) {
		String[] lines = signs.get(x + "," + y + "," + z);
		return lines == null ? null : lines.clone();
	}

	public void setSignLines(int x, int y, int z, String[] lines) {
		signs.put(x + "," + y + "," + z, lines.clone());
	}

	/** The y just above the highest block that is not air. */
	public int getHighestBlockYAt(int x, int z) {
		for (int y = 255; y >= 0; y--) {
			if (getTypeAt(x, y, z) != Material.AIR) {
				return y + 1;
			}
		}
		return 0;
	}

	public Location getSpawnLocation() {
		return spawn.clone();
	}

	public boolean setSpawnLocation(int x, int y, int z) {
		spawn = new Location(this, x, y, z);
		return true;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time % 24000;
	}

	public boolean hasStorm() {
		return storm;
	}

	public void setStorm(boolean storm) {
		this.storm = storm;
	}

	public boolean isThundering() {
		return thundering;
	}

	public void setThundering(boolean thundering) {
		this.thundering = thundering;
	}

	public List<Player> getPlayers() {
		List<Player> players = new ArrayList<>();
		for (Player p : Bukkit.getOnlinePlayers()) {
			if (p.getWorld() == this) {
				players.add(p);
			}
		}
		return players;
	}

	public List<Entity> getEntities() {
		return entities;
	}

	@Override
	public String toString() {
		return name;
	}
}
