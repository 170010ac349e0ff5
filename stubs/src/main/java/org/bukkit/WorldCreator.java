// Stand-in for the Bukkit API (stubs/): written for this project, not the real server.
package org.bukkit;

public class WorldCreator {

	private final String name;
	private WorldType type = WorldType.NORMAL;
	private long seed;

	public WorldCreator(String name) {
		this.name = name;
	}

	public static WorldCreator name(String name) {
		return new WorldCreator(name);
	}

	public String name() {
		return name;
	}

	public WorldCreator type(WorldType type) {
		this.type = type;
		return this;
	}

	public WorldType type() {
		return type;
	}

	public WorldCreator seed(long seed) {
		this.seed = seed;
		return this;
	}

	public long seed() {
		return seed;
	}

	/** Loads the world of this name, or creates it. */
	public World createWorld() {
		return Bukkit.createWorld(this);
	}
}
