// Stand-in for the Bukkit API (stubs/): written for this project, not the real server.
package org.bukkit.block;

public class Sign extends BlockState {

	private final String[] lines;

	public Sign(Block block, String[] lines) {
		super(block);
		this.lines = lines;
	}

	public String[] getLines() {
		return lines.clone();
	}

	public String getLine(int index) {
		return lines[index];
	}

	public void setLine(int index, String line) {
		lines[index] = line;
	}

	@Override
	public boolean update() {
		block.getWorld().setSignLines(block.getX(), block.getY(), block.getZ(), lines);
		return true;
	}
}
