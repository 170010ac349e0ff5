// Stand-in for the Bukkit API (stubs/): written for this project, not the real server.
package org.bukkit.entity;

public enum EntityType {
	PLAYER, ARROW, DROPPED_ITEM, ZOMBIE, SKELETON, CREEPER, SPIDER, COW, PIG, SHEEP, CHICKEN
}
