// Stand-in for the Bukkit API (stubs/): written for this project, not the real server.
package org.bukkit.scoreboard;

public enum DisplaySlot {
	BELOW_NAME, PLAYER_LIST, SIDEBAR
}
