package de.velberex.listeners;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

/**
 * The clock from /gui and /staff opens a menu of online players' heads; clicking a head teleports
 * the clicker to that player.
 */
public class Teleport$ implements Listener{

	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		if(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
			ItemStack item = e.getItem();
			if(item != null && item.getType() == Material.WATCH && item.hasItemMeta() && "§6§lPlayer-Teleporter".equals(item.getItemMeta().getDisplayName())) {
				Inventory inv = Bukkit.createInventory(null, 54, "§6§lPlayer-Teleporter");
				for(Player ps : Bukkit.getOnlinePlayers()) {
					ItemStack head = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
					SkullMeta meta = (SkullMeta) head.getItemMeta();
					// onClick takes the target from this name after stripping colour.
					meta.setDisplayName("§r§l§o" + ps.getName());
					meta.setOwner(ps.getName());
					head.setItemMeta(meta);
					inv.addItem(head);
				}
				p.openInventory(inv);
			}
		}
	}

	@EventHandler
	public void onClick(InventoryClickEvent e) {
		// Slot equals raw slot only in the menu itself, not in the player's inventory below.
		if(e.getInventory().getName().equalsIgnoreCase("§6§lPlayer-Teleporter") && e.getSlot() == e.getRawSlot()) {
			e.setCancelled(true);
			ItemStack clicked = e.getCurrentItem();
			if(clicked != null && clicked.getType() == Material.SKULL_ITEM && clicked.hasItemMeta()) {
				Player p = (Player) e.getWhoClicked();
				Player target = Bukkit.getPlayerExact(ChatColor.stripColor(clicked.getItemMeta().getDisplayName()));
				p.closeInventory();
				if(target != null) {
					p.teleport(target);
				}
			}
		}
	}
}
