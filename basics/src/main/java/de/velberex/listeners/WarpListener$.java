/*
 * Turns signs into warp buttons. onSign marks a sign whose first line is [warp], in any case, when
 * its writer holds basics.warp. Right-clicking a marked sign teleports the player to the warp
 * named on its second line. Both handlers reload the warps file into WarpCMD$'s cfg before reading
 * it, so changes written elsewhere are picked up.
 */
package de.velberex.listeners;

import de.velberex.commands.WarpCMD$;
import de.velberex.main.Main;

import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Sign;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class WarpListener$ implements Listener{

	/**
	 * This WarpCMD$ instance is used only for its cfg and warps fields.
	 */
	WarpCMD$ warp = new WarpCMD$();

	@EventHandler
	public void on(PlayerInteractEvent e){
		if(e.getPlayer() instanceof Player){
			Player p = e.getPlayer();
			if(e.getAction() == Action.RIGHT_CLICK_BLOCK){
				if(e.getClickedBlock().getState() instanceof Sign){
					Sign s = (Sign) e.getClickedBlock().getState();
					// The marker is compared exactly, colour codes included, so only signs
					// rewritten by onSign match.
					if(s.getLine(0).equals("§1§l[WARP]")){
						
						try {
							warp.cfg.load(warp.warps);
						} catch (IOException | InvalidConfigurationException e1) {
							e1.printStackTrace();
						}
						String str = s.getLine(1);
			    		if(warp.cfg.isSet("Warps." + str)){
			    			// The player's current location serves as a Location object whose
			    			// coordinates, rotation and world are all overwritten from the stored
			    			// warp.
			    			Location loc = p.getLocation();
			    			double yaw = warp.cfg.getDouble("Warps." + str + ".yaw");
			    			double pitch = warp.cfg.getDouble("Warps." + str + ".pitch");
			    			loc.setX(warp.cfg.getDouble("Warps." + str + ".X"));
			    			loc.setY(warp.cfg.getDouble("Warps." + str + ".Y"));
			    			loc.setZ(warp.cfg.getDouble("Warps." + str + ".Z"));
			    			loc.setYaw((float) yaw);
			    			loc.setPitch((float) pitch);
			    			// An unknown world name gives null from getWorld, and the player stays.
			    			World world = Bukkit.getWorld(warp.cfg.getString("Warps." + str + ".world"));
			    			if(world == null) {
			    				p.sendMessage(Main.prefix + "§cThis world doesn't exists!");
			    				return;
			    			}
			    			loc.setWorld(world);
			    			p.teleport(loc);
			    		}
					}
				}
			}
		}
	}

	@EventHandler
	public void onSign(SignChangeEvent e){
		Player p = e.getPlayer();
		if(p.hasPermission("basics.warp") && e.getLine(0).equalsIgnoreCase("[warp]")){
			e.setLine(0, "§1§l[WARP]");
			try {
				warp.cfg.load(warp.warps);
			} catch (IOException | InvalidConfigurationException e1) {
				e1.printStackTrace();
			}
			ConfigurationSection warpsSection = warp.cfg.getConfigurationSection("Warps");
			if(warpsSection == null){
				return;
			}
			// Match the warp name case-insensitively and write it as stored
			for(String w : warpsSection.getKeys(false)){
				if(e.getLine(1).equalsIgnoreCase(w)){
					e.setLine(1, w);
				}
			}
		}
	}
	
}
