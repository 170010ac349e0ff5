// Stand-in for the Bukkit API (stubs/): written for this project, not the real server.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;

/** 36 slots, 0 to 8 the hotbar, and four armour slots beside them. */
public class PlayerInventory extends Inventory {

	private final ItemStack[] armor = new ItemStack[4];
	private int heldSlot;

	public PlayerInventory(HumanEntity owner) {
		super(owner, 36, "container.inventory");
	}

	@Override
	public HumanEntity getHolder() {
		return (HumanEntity) super.getHolder();
	}

	/** Boots first, helmet last. */
	public ItemStack[] getArmorContents() {
		ItemStack[] copy = new ItemStack[4];
		for (int i = 0; i < 4; i++) {
			copy[i] = armor[i] == null ? null : armor[i].clone();
		}
		return copy;
	}

	public void setArmorContents(ItemStack[] items) {
		for (int i = 0; i < 4; i++) {
			armor[i] = i < items.length && items[i] != null ? items[i].clone() : null;
		}
	}

	public ItemStack getHelmet() {
		return armor[3];
	}

	public void setHelmet(ItemStack item) {
		armor[3] = item == null ? null : item.clone();
	}

	public void setChestplate(ItemStack item) {
		armor[2] = item == null ? null : item.clone();
	}

	public void setLeggings(ItemStack item) {
		armor[1] = item == null ? null : item.clone();
	}

	public void setBoots(ItemStack item) {
		armor[0] = item == null ? null : item.clone();
	}

	public int getHeldItemSlot() {
		return heldSlot;
	}

	public void setHeldItemSlot(int slot) {
		heldSlot = slot;
	}

	/** The held stack itself, so changing it changes the slot; air when the hand is empty. */
	public ItemStack getItemInHand() {
		return items[heldSlot] != null ? items[heldSlot] : new ItemStack(Material.AIR, 0);
	}

	public void setItemInHand(ItemStack item) {
		setItem(heldSlot, item);
	}
}
