// Stand-in for the Bukkit API (stubs/): written for this project, not the real server.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;

/** A stack lying in the world. */
public class Item extends Entity {

	private final ItemStack stack;

	public Item(Location location, ItemStack stack) {
		super(EntityType.DROPPED_ITEM, location, UUID.randomUUID());
		this.stack = stack.clone();
	}

	public ItemStack getItemStack() {
		return stack.clone();
	}
}
