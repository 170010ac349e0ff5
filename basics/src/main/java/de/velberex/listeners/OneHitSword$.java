/*
 * Adds a crafting recipe, six nether stars over three sticks, that gives a wooden sword with
 * Sharpness 1000 whose enchantment and attribute lines are hidden. The recipe exists only after
 * loadRecipe has been called; the class handles no events.
 */
package de.velberex.listeners;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;

public class OneHitSword$ implements Listener{
	
	public static void loadRecipe(){
		  ShapedRecipe recipe = new ShapedRecipe(oneHitSword());
		  
		  // The rows run from top to bottom: two rows of stars, then a row of sticks.
		  recipe.shape("NNN", "NNN", "SSS");
		  
		  recipe.setIngredient('N', Material.NETHER_STAR);
		  recipe.setIngredient('S', Material.STICK);
		  
		  Bukkit.addRecipe(recipe);
	  }
	
	private static ItemStack oneHitSword() {
		ItemStack item = new ItemStack(Material.WOOD_SWORD);
		ItemMeta imeta = item.getItemMeta();
		imeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&4&lOneHit-&6&lSword"));
		imeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
		imeta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
		item.setItemMeta(imeta);
		// The unsafe variant is needed because level 1000 is above the enchantment's normal
		// maximum.
		item.addUnsafeEnchantment(Enchantment.DAMAGE_ALL,1000);
		item.setDurability((short)57);
		return item;
	}
}
