/*
 * Runs before typed commands are carried out. Players without basics.cmds.see and without op get a
 * made-up one-entry plugin list in place of the real one. Players with a reload permission or op
 * get a broadcast warning, and the server reloads five seconds later.
 */
package de.velberex.listeners;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class CommandBlocker$ implements Listener{
	
	@EventHandler(priority = EventPriority.HIGH)
	public void onCommand(PlayerCommandPreprocessEvent e) {
		if(e.getPlayer() != null) {
			Player p = e.getPlayer();
			String msg = e.getMessage();
			
			// The permission or operator status lets a player see the real plugin list.
			if(!p.hasPermission("basics.cmds.see") && !p.isOp()) {
				// Only the bare command matches, ignoring case; with arguments added, as in "/pl
				// x", the command passes through.
				if(msg.equalsIgnoreCase("/pl") || msg.equalsIgnoreCase("/plugins") || msg.equalsIgnoreCase("/bukkit:pl") || msg.equalsIgnoreCase("/bukkit:plugins")) {
					e.setCancelled(true);
					p.sendMessage("Plugins (1): §aAnti-" + p.getName() + "-Plugin");
				}
			}
			
			// Cancelling stops the server's own reload, so the only reload is the delayed task
			// below. Players without these permissions are not stopped here.
			if((msg.equalsIgnoreCase("/rl") || msg.equalsIgnoreCase("/reload") || msg.equalsIgnoreCase("/bukkit:rl") || msg.equalsIgnoreCase("/bukkit:reload")) &&
				(p.hasPermission("basics.rl") || p.hasPermission("basics.reload") || p.isOp())) {
				e.setCancelled(true);					
				Bukkit.broadcastMessage("§7§l[§4§lServer§7§l] §4§lThe server reloads in five seconds! Please stand still.");
							
				// A delay of 100 ticks is five seconds at 20 ticks per second; the task belongs to
				// the plugin named "Basics".
				Bukkit.getScheduler().scheduleSyncDelayedTask(Bukkit.getPluginManager().getPlugin("Basics"), new Runnable(){ public void run() {
					Bukkit.broadcastMessage("§7§l[§4§lServer§7§l] §4§lThe server is reloading!");
					Bukkit.reload();
					Bukkit.broadcastMessage("§7§l[§4§lServer§7§l] §4§lThe server has finished reloading!");
					// After the reload this enables the plugin named "Basics" again.
					Bukkit.getPluginManager().enablePlugin(Bukkit.getPluginManager().getPlugin("Basics"));
				}}, 100L);
				
			}
		}
	}
}
