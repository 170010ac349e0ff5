/*
 * Marks a sign whose first line reads [heal] in bold red when its writer holds basics.sign.heal,
 * and heals and feeds any player who right-clicks a sign marked that way.
 */
package de.velberex.listeners;

import de.velberex.main.Main;

import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;

/**
 * Signs marked [heal] give the clicker full health and food.
 */
public class HealSign$ implements Listener{

	@EventHandler
	public void onSign(SignChangeEvent e) {
		if(e.getPlayer().hasPermission("basics.sign.heal") && e.getLine(0).equalsIgnoreCase("[heal]")) {
			e.setLine(0, "§c§l[HEAL]");
		}
	}

	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		if(e.getAction() == Action.RIGHT_CLICK_BLOCK) {
			if(e.getClickedBlock().getState() instanceof Sign) {
				Sign s = (Sign) e.getClickedBlock().getState();
				// Compares the exact coloured text that onSign writes, so a [heal] sign written by
				// someone without the permission stays plain and heals nobody.
				if(s.getLine(0).equals("§c§l[HEAL]")) {
					p.setHealth(20);
					p.setFoodLevel(20);
					p.sendMessage(Main.prefix + "§6You were healed!");
				}
			}
		}
	}
}
