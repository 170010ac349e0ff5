// Stand-in for the Bukkit API (stubs/): written for this project, not the real server.
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.HashMap;

import org.bukkit.Material;

public class Inventory {

	protected final ItemStack[] items;
	private final InventoryHolder holder;
	private final String title;

	public Inventory(InventoryHolder holder, int size, String title) {
		this.holder = holder;
		this.items = new ItemStack[size];
		this.title = title;
	}

	public int getSize() {
		return items.length;
	}

	public String getName() {
		return title;
	}

	public String getTitle() {
		return title;
	}

	public InventoryHolder getHolder() {
		return holder;
	}

	public ItemStack getItem(int index) {
		emptyUsedUp();
		return items[index];
	}

	public void setItem(int index, ItemStack item) {
		items[index] = item == null || item.getType() == Material.AIR || item.getAmount() <= 0 ? null : item.clone();
	}

	/** Empties each slot whose stack was used up to amount 0 or below, as a server does. */
	protected void emptyUsedUp() {
		for (int i = 0; i < items.length; i++) {
			if (items[i] != null && items[i].getAmount() <= 0) {
				items[i] = null;
			}
		}
	}

	/** Fills matching stacks, then empty slots; what does not fit comes back by argument index. */
	public HashMap<Integer, ItemStack> addItem(ItemStack... add) {
		emptyUsedUp();
		HashMap<Integer, ItemStack> left = new HashMap<>();
		for (int a = 0; a < add.length; a++) {
			int amount = add[a].getAmount();
			for (int i = 0; i < items.length && amount > 0; i++) {
				if (add[a].isSimilar(items[i]) && items[i].getAmount() < items[i].getMaxStackSize()) {
					int moved = Math.min(amount, items[i].getMaxStackSize() - items[i].getAmount());
					items[i].setAmount(items[i].getAmount() + moved);
					amount -= moved;
				}
			}
			for (int i = 0; i < items.length && amount > 0; i++) {
				if (items[i] == null) {
					items[i] = add[a].clone();
					items[i].setAmount(Math.min(amount, add[a].getMaxStackSize()));
					amount -= items[i].getAmount();
				}
			}
			if (amount > 0) {
				ItemStack rest = add[a].clone();
				rest.setAmount(amount);
				left.put(a, rest);
			}
		}
		return left;
	}

	public ItemStack[] getContents() {
		emptyUsedUp();
		return copyOf(items);
	}

	/** A copy of the array with copies of its stacks. */
	protected static ItemStack[] copyOf(ItemStack[] stacks) {
		ItemStack[] copy = new ItemStack[stacks.length];
		for (int i = 0; i < stacks.length; i++) {
			copy[i] = stacks[i] == null ? null : stacks[i].clone();
		}
		return copy;
	}

	public void setContents(ItemStack[] contents) {
		clear();
		for (int i = 0; i < contents.length && i < items.length; i++) {
			setItem(i, contents[i]);
		}
	}

	public void clear() {
		Arrays.fill(items, null);
	}
}
