// Stand-in for the Bukkit API (stubs/): written for this project, not the real server.
package org.bukkit.inventory.meta;

import java.util.Map;

import org.bukkit.Color;

public class LeatherArmorMeta extends ItemMeta {

	private Color color;

	public Color getColor() {
		return color;
	}

	public void setColor(Color color) {
		this.color = color;
	}

	@Override
	public Map<String, Object> serialize() {
		Map<String, Object> map = super.serialize();
		if (color != null) {
			map.put("color", color.asRGB());
		}
		return map;
	}

	@Override
	public void deserialize(Map<String, Object> map) {
		super.deserialize(map);
		color = map.containsKey("color") ? Color.fromRGB(((Number) map.get("color")).intValue()) : null;
	}
}
