// Stand-in for the Bukkit API (stubs/): written for this project, not the real server.
package org.bukkit.inventory;

import org.bukkit.Material;

/** The stand-in does no crafting, so a recipe keeps only its result. */
public class ShapedRecipe implements Recipe {

	private final ItemStack result;

	public ShapedRecipe(ItemStack result) {
		this.result = result.clone();
	}

	public ShapedRecipe shape(String... shape) {
		return this;
	}

	public ShapedRecipe setIngredient(char key, Material ingredient) {
		return this;
	}

	@Override
	public ItemStack getResult() {
		return result.clone();
	}
}
