// Stand-in for the Bukkit API (stubs/): written for this project, not the real server.
package org.bukkit.inventory;

public interface Recipe {

	ItemStack getResult();
}
