package de.velberex.listeners;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

/**
 * A stone pressure plate launches the player who steps onto it forward and up.
 */
public class Launchpad$ implements Listener{

	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		if(e.getTo().getBlock().getType() == Material.STONE_PLATE) {
			p.setVelocity(e.getTo().getDirection().multiply(3).setY(1));
		}
	}
}
