// Stand-in for the Bukkit API (stubs/): written for this project, not the real server.
package org.bukkit;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/** The item and block types the plugin and the console use, with their numeric ids. */
public enum Material {
	AIR(0), STONE(1), GRASS(2), DIRT(3), COBBLESTONE(4), WOOD(5), BEDROCK(7), SAND(12), LOG(17), GLASS(20),
	CHEST(54), DIAMOND_BLOCK(57), WORKBENCH(58), SIGN_POST(63, 16), WALL_SIGN(68, 16), STONE_PLATE(70), BARRIER(166),
	APPLE(260), ARROW(262), DIAMOND(264), IRON_INGOT(265), IRON_SWORD(267, 1), WOOD_SWORD(268, 1), STONE_SWORD(272, 1),
	STONE_SPADE(273, 1), STONE_PICKAXE(274, 1), STONE_AXE(275, 1), DIAMOND_SWORD(276, 1), STICK(280),
	MUSHROOM_SOUP(282, 1), FEATHER(288), STONE_HOE(291, 1), BREAD(297), LEATHER_HELMET(298, 1),
	LEATHER_CHESTPLATE(299, 1), LEATHER_LEGGINGS(300, 1), LEATHER_BOOTS(301, 1), DIAMOND_HELMET(310, 1),
	DIAMOND_CHESTPLATE(311, 1), DIAMOND_LEGGINGS(312, 1), DIAMOND_BOOTS(313, 1), SIGN(323, 16), LEATHER(334),
	WATCH(347), INK_SACK(351), COOKED_BEEF(364), EYE_OF_ENDER(381), BOOK_AND_QUILL(386, 1), WRITTEN_BOOK(387, 16),
	SKULL_ITEM(397), NETHER_STAR(399);

	private static final Map<Integer, Material> BY_ID = new HashMap<>();

	static {
		for (Material m : values()) {
			BY_ID.put(m.id, m);
		}
	}

	private final int id;
	private final int maxStack;

	Material(int id) {
		this(id, 64);
	}

	Material(int id, int maxStack) {
		this.id = id;
		this.maxStack = maxStack;
	}

	public int getMaxStackSize() {
		return maxStack;
	}

	public static Material getMaterial(int id) {
		return BY_ID.get(id);
	}

	public static Material getMaterial(String name) {
		try {
			return valueOf(name);
		} catch (IllegalArgumentException e) {
			return null;
		}
	}

	/** By name in any case, or by id. */
	public static Material matchMaterial(String name) {
		try {
			return getMaterial(Integer.parseInt(name));
		} catch (NumberFormatException e) {
			return getMaterial(name.toUpperCase(Locale.ROOT));
		}
	}
}
