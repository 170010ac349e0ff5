package de.velberex.listeners;

import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;

/**
 * The eye of ender from /shield: it is not thrown, and players who come within three blocks of
 * its holder are pushed away.
 */
public class Shield$ implements Listener{

	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		if(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
			if(isShield(e.getItem())) {
				e.setCancelled(true);
			}
		}
	}

	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		for(Entity ent : p.getNearbyEntities(3, 3, 3)) {
			if(ent instanceof Player && isShield(((Player) ent).getItemInHand())) {
				p.setVelocity(p.getLocation().toVector().subtract(ent.getLocation().toVector()).normalize().setY(0.5));
			}
		}
	}

	// The same name ShieldCMD$ gives the item, colour codes included.
	private static boolean isShield(ItemStack item) {
		return item != null && item.getType() == Material.EYE_OF_ENDER && item.hasItemMeta() && "§6§lVIP-Shield$".equals(item.getItemMeta().getDisplayName());
	}
}
