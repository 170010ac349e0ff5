// Stand-in for the Bukkit API (stubs/): written for this project, not the real server.
package org.bukkit;

public enum WorldType {
	NORMAL, FLAT, LARGE_BIOMES, AMPLIFIED
}
