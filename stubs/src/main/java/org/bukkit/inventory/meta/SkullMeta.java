// Stand-in for the Bukkit API (stubs/): written for this project, not the real server.
package org.bukkit.inventory.meta;

import java.util.Map;

public class SkullMeta extends ItemMeta {

	private String owner;

	public String getOwner() {
		return owner;
	}

	public boolean setOwner(String owner) {
		this.owner = owner;
		return true;
	}

	@Override
	public Map<String, Object> serialize() {
		Map<String, Object> map = super.serialize();
		if (owner != null) {
			map.put("skull-owner", owner);
		}
		return map;
	}

	@Override
	public void deserialize(Map<String, Object> map) {
		super.deserialize(map);
		owner = (String) map.get("skull-owner");
	}
}
