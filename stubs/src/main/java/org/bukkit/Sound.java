// Stand-in for the Bukkit API (stubs/): written for this project, not the real server.
package org.bukkit;

public enum Sound {
	BLOCK_CHEST_OPEN, BLOCK_CHEST_CLOSE
}
