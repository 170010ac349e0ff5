// Stand-in for the Bukkit API (stubs/): written for this project, not the real server.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;

public class BlockState {

	protected final Block block;

	public BlockState(Block block) {
		this.block = block;
	}

	public Block getBlock() {
		return block;
	}

	public Material getType() {
		return block.getType();
	}

	public Location getLocation() {
		return block.getLocation();
	}

	public boolean update() {
		return true;
	}
}
