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
		return copyOf(armor);
	}

	public void setArmorContents(ItemStack[] items) {
		for (int i = 0; i < 4; i++) {
			setArmor(i, i < items.length ? items[i] : null);
		}
	}

	public ItemStack getHelmet() {
		return armor[3];
	}

	public void setHelmet(ItemStack item) {
		setArmor(3, item);
	}

	public void setChestplate(ItemStack item) {
		setArmor(2, item);
	}

	public void setLeggings(ItemStack item) {
		setArmor(1, item);
	}

	public void setBoots(ItemStack item) {
		setArmor(0, item);
	}

	private void setArmor(int slot, ItemStack item) {
		armor[slot] = item == null || item.getType() == Material.AIR ? null : item.clone();
	}

	public int getHeldItemSlot() {
		return heldSlot;
	}

	public void setHeldItemSlot(int slot) {
		heldSlot = slot;
	}

	/** The held stack itself, so changing it changes the slot; air when the hand is empty. */
	public ItemStack getItemInHand() {
		return getItem(heldSlot) != null ? items[heldSlot] : new ItemStack(Material.AIR, 0);
	}

	public void setItemInHand(ItemStack item) {
		setItem(heldSlot, item);
	}
}
