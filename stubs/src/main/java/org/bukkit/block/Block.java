// Stand-in for the Bukkit API (stubs/): written for this project, not the real server.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

/** A view of one position of a world; its type and data live in the world. */
public class Block {

	private final World world;
	private final int x, y, z;

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld() {
		return world;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getZ() {
		return z;
	}

	public Location getLocation() {
		return new Location(world, x, y, z);
	}

	public Material getType() {
		return world.getTypeAt(x, y, z);
	}

	public void setType(Material type) {
		world.setTypeAt(x, y, z, type);
	}

	/** Data values are not kept: nothing reads them. */
	public void setData(byte data) {
	}

	public Block getRelative(BlockFace face) {
		return new Block(world, x + face.dx, y + face.dy, z + face.dz);
	}

	/** A copy of the block's state: a Sign for a sign, whose update() writes its lines back. */
	public BlockState getState() {
		String[] lines = world.getSignLines(x, y, z);
		return lines != null ? new Sign(this, lines) : new BlockState(this);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Block && ((Block) o).world == world && ((Block) o).x == x && ((Block) o).y == y && ((Block) o).z == z;
	}

	@Override
	public int hashCode() {
		return java.util.Objects.hash(world, x, y, z);
	}
}
