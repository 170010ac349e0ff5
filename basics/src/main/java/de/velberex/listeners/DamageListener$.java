/*
 * Only player victims are checked, so damage to other entities, even damage dealt by a god player,
 * still goes through.
 */
package de.velberex.listeners;

import de.velberex.main.API$;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

/**
 * God mode: players whose name API$.isGod reports take no damage.
 */
public class DamageListener$ implements Listener{

	@EventHandler
	public void onDamage(EntityDamageEvent e) {
		if(e.getEntity() instanceof Player) {
			Player p = (Player) e.getEntity();
			if(API$.isGod(p.getName())) {
				e.setCancelled(true);
			}
		}
	}
}
