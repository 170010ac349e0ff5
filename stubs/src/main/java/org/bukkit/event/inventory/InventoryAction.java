// Stand-in for the Bukkit API (stubs/): written for this project, not the real server.
package org.bukkit.event.inventory;

public enum InventoryAction {
	NOTHING, PICKUP_ALL, PLACE_ALL, SWAP_WITH_CURSOR
}
