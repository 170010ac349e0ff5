/*
 * Gives players a craftable chest named Rucksack that opens a 36-slot personal store, kept in
 * backpacks.yml under each player's UUID. Right-clicking air with the item builds the view from
 * the config in loadBackpack, and closing that holderless view writes each slot back in
 * saveBackpack. Right-clicking a block with it is cancelled, so the chest is not placed. The
 * crafting recipe exists only after loadRecipe has been called.
 */
package de.velberex.listeners;

import de.velberex.main.Main;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;

public class Backpack$  implements Listener{
	
	/**
	 * The config is read once, when the listener is built; later loads read this in-memory copy,
	 * and each save writes the whole copy to the file.
	 */
	File file = new File(Main.getInstance().getDataFolder(), "backpacks.yml");
	YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	
	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		if(e.getAction() == Action.RIGHT_CLICK_AIR) {
			// Only a chest whose display name, colour codes included, equals the backpack name
			// counts; the comparison ignores case.
			if(e.getItem() != null && e.getItem().getType() != Material.AIR && e.getItem().getType() == Material.CHEST) {
				if(e.getItem().getItemMeta() != null) {
					if("§6§lRucksack".equalsIgnoreCase(e.getItem().getItemMeta().getDisplayName())) {
						e.getPlayer().openInventory(loadBackpack(e.getPlayer()));
						e.getPlayer().playSound(e.getPlayer().getLocation(), Sound.BLOCK_CHEST_OPEN, 1, 1);
					}
				}
			}
		}else if(e.getAction() == Action.RIGHT_CLICK_BLOCK) {
			if(e.getItem() != null && e.getItem().getType() != Material.AIR && e.getItem().getType() == Material.CHEST){
				if(e.getItem().getItemMeta() != null) {
					if("§6§lRucksack".equalsIgnoreCase(e.getItem().getItemMeta().getDisplayName())) {
						e.getPlayer().sendMessage(Main.prefix + "§cTo be sure that you won't place it accidently this event was cancelled!");
						e.getPlayer().sendMessage(Main.prefix + "§cIf you can't see your Block in your Inventory: Open it and click on the Slot where it was!");
						e.getPlayer().sendMessage(Main.prefix + "§cThen it will come back!");
						e.setCancelled(true);
					}
				}
			}
		}
	}

	@EventHandler
	public void onClose(InventoryCloseEvent e) {
		if(e.getPlayer() instanceof Player) {
			Player p = (Player) e.getPlayer();
			// The backpack view has no holder, so a placed chest renamed "Rucksack" is not saved
			// into the closing player's backpack.
			if(e.getInventory().getHolder() == null && e.getInventory().getName().equalsIgnoreCase("Rucksack")) {
				saveBackpack(p, e.getInventory());
				p.playSound(p.getLocation(), Sound.BLOCK_CHEST_CLOSE, 1, 1);
			}
		}
	}
	
	private static ItemStack backpack() {
		ItemStack item = new ItemStack(Material.CHEST);
		ItemMeta imeta = item.getItemMeta();
		imeta.setDisplayName("§6§lRucksack");
		item.setItemMeta(imeta);
		return item;
	}
		
	public static void loadRecipe(){
		ShapedRecipe recipe = new ShapedRecipe(backpack());
				
		// Eight leather around one chest in the middle of the grid.
		recipe.shape("LLL", "LCL", "LLL");
				
		recipe.setIngredient('L', Material.LEATHER);
		recipe.setIngredient('C', Material.CHEST);
		  
		Bukkit.addRecipe(recipe);
	}
	
	private void saveBackpack(Player p, Inventory inv) {

		// Slots 0 to 35 match the 36-slot view built in loadBackpack. An empty slot stores null,
		// which removes that key from the config.
		for(int i = 0; i < 36; i++) {
			ItemStack item = inv.getItem(i);
			// Keys look like "Backpack$.<uuid>.5" for slot 5, the same form that loadBackpack
			// reads.
			cfg.set("Backpack$." + p.getUniqueId() + "." + i, item);
			try {
				// The file is written again after each slot, so one close writes it 36 times.
				cfg.save(file);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	private Inventory loadBackpack(Player p) {
		
		// The null holder and the "Rucksack" title are exactly what onClose checks before it
		// saves.
		Inventory inv = Bukkit.createInventory(null, 9 * 4, "Rucksack");
		
		for(int i = 0; i < 36; i++) {
			// A missing key gives null, which leaves that slot empty.
			ItemStack item = cfg.getItemStack("Backpack$." + p.getUniqueId() + "." + i);
			inv.setItem(i, item);
		}
		return inv;
	}
}
