// Stand-in for the Bukkit API (stubs/): written for this project, not the real server.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;

/** Name, lore, enchantments and flags of an item; the subclasses add what their item types carry. */
public class ItemMeta implements Cloneable {

	private String displayName;
	private List<String> lore;
	private Map<Enchantment, Integer> enchants = new LinkedHashMap<>();
	private EnumSet<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);

	/** A new, empty meta of the kind the type carries, or null for air. */
	public static ItemMeta forType(Material type) {
		switch (type) {
		case AIR:
			return null;
		case SKULL_ITEM:
			return new SkullMeta();
		case LEATHER_HELMET: case LEATHER_CHESTPLATE: case LEATHER_LEGGINGS: case LEATHER_BOOTS:
			return new LeatherArmorMeta();
		case WRITTEN_BOOK: case BOOK_AND_QUILL:
			return new BookMeta();
		default:
			return new ItemMeta();
		}
	}

	public boolean hasDisplayName() {
		return displayName != null;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String name) {
		displayName = name;
	}

	public List<String> getLore() {
		return lore == null ? null : new ArrayList<>(lore);
	}

	public void setLore(List<String> lore) {
		this.lore = lore == null ? null : new ArrayList<>(lore);
	}

	public boolean addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction) {
		return !Objects.equals(enchants.put(ench, level), level);
	}

	public boolean hasEnchants() {
		return !enchants.isEmpty();
	}

	public int getEnchantLevel(Enchantment ench) {
		return enchants.getOrDefault(ench, 0);
	}

	public void addItemFlags(ItemFlag... itemFlags) {
		flags.addAll(List.of(itemFlags));
	}

	/** True when nothing is set, which counts the same as no meta at all. */
	public boolean isEmpty() {
		return serialize().isEmpty();
	}

	/** The set fields as plain values, the form the configuration files keep. */
	public Map<String, Object> serialize() {
		Map<String, Object> map = new LinkedHashMap<>();
		if (displayName != null) {
			map.put("display-name", displayName);
		}
		if (lore != null) {
			map.put("lore", new ArrayList<>(lore));
		}
		if (!enchants.isEmpty()) {
			Map<String, Object> e = new LinkedHashMap<>();
			enchants.forEach((k, v) -> e.put(k.name(), v));
			map.put("enchants", e);
		}
		if (!flags.isEmpty()) {
			List<String> f = new ArrayList<>();
			flags.forEach(flag -> f.add(flag.name()));
			map.put("flags", f);
		}
		return map;
	}

	@SuppressWarnings("unchecked")
	public void deserialize(Map<String, Object> map) {
		displayName = (String) map.get("display-name");
		setLore((List<String>) map.get("lore"));
		Map<String, Object> e = (Map<String, Object>) map.getOrDefault("enchants", Map.of());
		e.forEach((k, v) -> enchants.put(Enchantment.valueOf(k), ((Number) v).intValue()));
		for (Object flag : (List<Object>) map.getOrDefault("flags", List.of())) {
			flags.add(ItemFlag.valueOf(flag.toString()));
		}
	}

	@Override
	public ItemMeta clone() {
		try {
			ItemMeta copy = (ItemMeta) super.clone();
			copy.enchants = new LinkedHashMap<>(enchants);
			copy.flags = EnumSet.copyOf(flags);
			copy.lore = getLore();
			return copy;
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ItemMeta && o.getClass() == getClass() && serialize().equals(((ItemMeta) o).serialize());
	}

	@Override
	public int hashCode() {
		return serialize().hashCode();
	}

	@Override
	public String toString() {
		return serialize().toString();
	}
}
