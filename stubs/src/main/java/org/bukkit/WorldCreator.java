// Stand-in for the Bukkit API (stubs/): written for this project, not the real server.
package org.bukkit;

public class WorldCreator {

	private final String name;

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
		return this;
	}

	public WorldCreator seed(long seed) {
		return this;
	}

	/** Loads the world of this name, or creates it; the stand-in's worlds are all flat, whatever the type and seed. */
	public World createWorld() {
		return Bukkit.createWorld(this);
	}
}
