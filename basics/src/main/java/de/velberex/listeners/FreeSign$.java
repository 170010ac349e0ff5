/*
 * Lets permitted players make [FREE] signs. Right-clicking one opens a 9-slot view holding three
 * stacks of 64 of the item whose numeric ID is on the sign's second line, with an optional ":" and
 * subID after it.
 */
package de.velberex.listeners;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class FreeSign$ implements Listener{

	/**
	 * The last valid ID and subID are shared by every sign and every player. A sign with no ":"
	 * gives subID 0.
	 */
	int ID = 0;
	int subID = 0;
	
	@EventHandler
	public void onSign(SignChangeEvent e) {
		Player p = e.getPlayer();
		// With permission, "[free]" typed exactly, ignoring case, becomes the green bold marker.
		// Without it, colour codes and spaces are stripped before the check, so "&a [Free]" is
		// caught as well.
		if(p.hasPermission("basics.sign.free")) {
			if(e.getLine(0).equalsIgnoreCase("[free]")) {
				e.setLine(0, "§a§l[FREE]");
			}
		}else {
			String first = e.getLine(0);
			if(first != null && ChatColor.stripColor(ChatColor.translateAlternateColorCodes('&', first)).trim().equalsIgnoreCase("[free]")) {
				e.setLine(0, "No Permissions!");
			}
		}
	}
	
	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		if(e.getAction() == Action.RIGHT_CLICK_BLOCK) {
			if(e.getClickedBlock().getState() instanceof Sign) {
				Sign s = ((Sign) e.getClickedBlock().getState());
				// Only the exact marker that onSign writes matches here.
				if(s.getLine(0).equals("§a§l[FREE]")) {
					// An empty ID line is filled with "1", and the two lines below it note the
					// change.
					if(s.getLine(1).isEmpty()) {
						s.setLine(1, "1");
						s.setLine(2, "§cTo fix problems");
						s.setLine(3, "§cThe 1 was added");
						s.update();
					}
					int newID;
					int newSubID = 0;
					try {
						// For example, "35:14" gives ID 35 and subID 14, while "35:" splits into
						// one part and returns.
						if(s.getLine(1).contains(":")) {
							String[] array = s.getLine(1).split(":");
							if(array.length < 2) {
								return;
							}
							newID = Integer.valueOf(array[0].trim());
							newSubID = Integer.valueOf(array[1].trim());
						}else {
							newID = Integer.valueOf(s.getLine(1).trim());
						}
					} catch (NumberFormatException ex) {
						return;
					}
					// The subID must fit in a short for the ItemStack constructor, and the ID must
					// name a known material. Otherwise nothing opens and the stored IDs stay
					// unchanged.
					if(newID <= 0 || newSubID < Short.MIN_VALUE || newSubID > Short.MAX_VALUE || Material.getMaterial(newID) == null) {
						return;
					}
					ID = newID;
					subID = newSubID;
					Inventory inv = Bukkit.createInventory(null, 9, "§6§lFREE");
					ItemStack item = new ItemStack(ID, 64, (short)subID);
					// Slots 2, 4 and 6 are filled; the rest of the nine slots stay empty.
					inv.setItem(2, item);
					inv.setItem(4, item);
					inv.setItem(6, item);
					
					p.openInventory(inv);
				}
			}
		}
	}
}
