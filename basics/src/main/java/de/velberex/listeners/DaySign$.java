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
 * Signs marked [day] make it day in the clicker's world.
 */
public class DaySign$ implements Listener{

	@EventHandler
	public void onSign(SignChangeEvent e) {
		if(e.getPlayer().hasPermission("basics.sign.day") && e.getLine(0).equalsIgnoreCase("[day]")) {
			e.setLine(0, "§e§l[DAY]");
		}
	}

	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		if(e.getAction() == Action.RIGHT_CLICK_BLOCK) {
			if(e.getClickedBlock().getState() instanceof Sign) {
				Sign s = (Sign) e.getClickedBlock().getState();
				// Only the marked text counts, so a sign with a plain "[day]" does nothing.
				if(s.getLine(0).equals("§e§l[DAY]")) {
					p.getWorld().setTime(0);
					p.sendMessage(Main.prefix + "§6It is now day!");
				}
			}
		}
	}
}
