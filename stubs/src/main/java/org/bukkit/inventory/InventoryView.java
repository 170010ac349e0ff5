// Stand-in for the Bukkit API (stubs/): written for this project, not the real server.
package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;

/** What a player has open: the top inventory over their own; raw slots count the top first. */
public class InventoryView {

	private final HumanEntity player;
	private final Inventory top;

	public InventoryView(HumanEntity player, Inventory top) {
		this.player = player;
		this.top = top;
	}

	public HumanEntity getPlayer() {
		return player;
	}

	public Inventory getTopInventory() {
		return top;
	}

	public Inventory getBottomInventory() {
		return player.getInventory();
	}

	public String getTitle() {
		return top.getTitle();
	}

	/** Own inventory only, when the top is the player's own. */
	private boolean ownOnly() {
		return top == player.getInventory();
	}

	public Inventory getInventory(int rawSlot) {
		return rawSlot < top.getSize() ? top : getBottomInventory();
	}

	public int convertSlot(int rawSlot) {
		return ownOnly() || rawSlot < top.getSize() ? rawSlot : rawSlot - top.getSize();
	}

	public ItemStack getItem(int rawSlot) {
		return getInventory(rawSlot).getItem(convertSlot(rawSlot));
	}

	public void setItem(int rawSlot, ItemStack item) {
		getInventory(rawSlot).setItem(convertSlot(rawSlot), item);
	}
}
