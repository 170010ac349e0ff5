// Stand-in for the Bukkit API (stubs/): written for this project, not the real server.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

/** Two stacks are equal when type, amount, durability and meta are; no meta counts as empty meta. */
public class ItemStack implements Cloneable {

	private Material type;
	private int amount;
	private short durability;
	private ItemMeta meta;

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this(type, amount, (short) 0);
	}

	public ItemStack(Material type, int amount, short damage) {
		this.type = Objects.requireNonNull(type, "Material cannot be null");
		this.amount = amount;
		this.durability = damage;
	}

	@Deprecated
	public ItemStack(int type, int amount, short damage) {
		this(Material.getMaterial(type), amount, damage);
	}

	public Material getType() {
		return type;
	}

	public void setType(Material type) {
		this.type = type;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public short getDurability() {
		return durability;
	}

	public void setDurability(short durability) {
		this.durability = durability;
	}

	public int getMaxStackSize() {
		return type.getMaxStackSize();
	}

	/** A copy of the meta, or a new empty one when the stack has none. */
	public ItemMeta getItemMeta() {
		return meta == null ? ItemMeta.forType(type) : meta.clone();
	}

	public boolean hasItemMeta() {
		return meta != null && !meta.isEmpty();
	}

	/**
	 * Always returns true, where Bukkit returns false and keeps the old meta when the meta does
	 * not suit the item type.
	 */
	public boolean setItemMeta(ItemMeta itemMeta) {
		meta = itemMeta == null || itemMeta.isEmpty() ? null : itemMeta.clone();
		return true;
	}

	public void addUnsafeEnchantment(Enchantment ench, int level) {
		ItemMeta m = getItemMeta();
		m.addEnchant(ench, level, true);
		setItemMeta(m);
	}

	/** Equal in all but the amount. */
	public boolean isSimilar(ItemStack o) {
		return o != null && o.type == type && o.durability == durability && Objects.equals(meta, o.meta);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ItemStack && isSimilar((ItemStack) o) && ((ItemStack) o).amount == amount;
	}

	@Override
	public int hashCode() {
		return Objects.hash(type, amount, durability, meta);
	}

	@Override
	public ItemStack clone() {
		ItemStack copy = new ItemStack(type, amount, durability);
		copy.meta = meta == null ? null : meta.clone();
		return copy;
	}

	/** The stack as plain values, the form the configuration files keep. */
	public Map<String, Object> serialize() {
		Map<String, Object> map = new LinkedHashMap<>();
		map.put("type", type.name());
		if (durability != 0) {
			map.put("damage", durability);
		}
		if (amount != 1) {
			map.put("amount", amount);
		}
		if (meta != null) {
			// Stores the meta's plain map, where Bukkit stores the ItemMeta object itself for the
			// YAML writer.
			map.put("meta", meta.serialize());
		}
		return map;
	}

	@SuppressWarnings("unchecked")
	public static ItemStack deserialize(Map<String, Object> map) {
		ItemStack item = new ItemStack(Material.valueOf((String) map.get("type")), ((Number) map.getOrDefault("amount", 1)).intValue(),
				((Number) map.getOrDefault("damage", 0)).shortValue());
		// Expects the meta as a plain map, where Bukkit expects an ItemMeta already built from the
		// file.
		if (map.get("meta") instanceof Map) {
			ItemMeta m = ItemMeta.forType(item.type);
			m.deserialize((Map<String, Object>) map.get("meta"));
			item.setItemMeta(m);
		}
		return item;
	}

	@Override
	public String toString() {
		return type + (durability != 0 ? ":" + durability : "") + " x " + amount + (meta != null ? " " + meta : "");
	}
}
