/*
 * Teleports players to named warps read from plugins/Basics/warps.yml, where each warp keeps X, Y,
 * Z, yaw, pitch and a world name under "Warps.<name>". One argument warps the sender, at once with
 * basics.warp.notimer or otherwise after a 60-tick delay. Two arguments warp a named player at
 * once under basics.warp.others. While a delayed warp is pending, the player sits in isWarping,
 * and onMove cancels their movement until the scheduled task removes them.
 */
package de.velberex.commands;

import de.velberex.main.Main;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class WarpCMD$ implements CommandExecutor, Listener {

	/**
	 * Players currently waiting for a timed warp; entries are added when the delay starts and
	 * removed when it runs. Static, so the executor and the registered listener share it.
	 */
	static List<Player> isWarping = new ArrayList<>();
	
	public File warps = new File("plugins//Basics", "warps.yml");
	
	/**
	 * Loaded once when the instance is built and reloaded from disk on each command, so warps
	 * edited in the file are seen without a restart.
	 */
	public YamlConfiguration cfg = YamlConfiguration.loadConfiguration(warps);
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player) sender;
			if(p.hasPermission("basics.warp")) {
				// If the file does not exist yet, every form of the command stops here with a
				// hint.
				if(!warps.exists()) {
					p.sendMessage(Main.prefix + "§cNot found! Please create a warp!");
					return true;
				} else {
					try {
						cfg.load(warps);
					} catch (IOException | InvalidConfigurationException e) {
						e.printStackTrace();
					}
					if(args.length==1) {
						try {
							cfg.load(warps);
						} catch (IOException | InvalidConfigurationException e) {
							e.printStackTrace();
						}
						if(cfg.isSet("Warps." + args[0])) {
							// Starts from the player's own location and overwrites the
							// coordinates, angles and world, so nothing of the current position
							// survives in the final target.
							Location loc = p.getLocation();
							double yaw = cfg.getDouble("Warps." + args[0] + ".yaw");
							double pitch = cfg.getDouble("Warps." + args[0] + ".pitch");
							
							loc.setX(cfg.getDouble("Warps." + args[0] + ".X"));
							loc.setY(cfg.getDouble("Warps." + args[0] + ".Y"));
							loc.setZ(cfg.getDouble("Warps." + args[0] + ".Z"));
							// Yaw and pitch are stored as doubles and narrowed to float for
							// Location.
							loc.setYaw((float)yaw);
							loc.setPitch((float)pitch);
							
							World world = Bukkit.getWorld(cfg.getString("Warps." + args[0] + ".world"));
							if(p.hasPermission("basics.warp.notimer")) {
								loc.setWorld(world);
								p.teleport(loc);
								p.sendMessage(Main.prefix + "§6You were teleported to: §c" + args[0] + "§6!");
							} else {
								// The player is listed before the task is scheduled, so onMove
								// holds them for the whole wait.
								isWarping.add(p);
								// Runs on the main server thread after 3 * 20 = 60 ticks, three
								// seconds at the normal 20 ticks per second; the task unlists the
								// player before teleporting them.
								Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getInstance(), new Runnable() {

									@Override
									public void run() {
										isWarping.remove(p);
										p.sendMessage(Main.prefix + "§6You were teleported to: §c" + args[0] + "§6!");
										loc.setWorld(world);
										p.teleport(loc);
									}
									
								}, 3 * 20);
							}
							
						} else {
							p.sendMessage(Main.prefix + "§cWarp not found!");
						}
					} else if(args.length==2) {
						if(p.hasPermission("basics.warp.others")) {
							try {
								cfg.load(warps);
							} catch (IOException | InvalidConfigurationException e) {
								e.printStackTrace();
							}
							if(cfg.isSet("Warps." + args[0])) {
								Player target = Bukkit.getPlayer(args[1]);
								// If the named player is offline, nothing is sent back.
								if(target!=null) {
									Location loc = target.getLocation();
									double yaw = cfg.getDouble("Warps." + args[0] + ".yaw");
									double pitch = cfg.getDouble("Warps." + args[0] + ".pitch");
									
									loc.setX(cfg.getDouble("Warps." + args[0] + ".X"));
									loc.setY(cfg.getDouble("Warps." + args[0] + ".Y"));
									loc.setZ(cfg.getDouble("Warps." + args[0] + ".Z"));
									loc.setYaw((float)yaw);
									loc.setPitch((float)pitch);
									
									World world = Bukkit.getWorld(cfg.getString("Warps." + args[0] + ".world"));
									loc.setWorld(world);
									target.teleport(loc);
									p.sendMessage(Main.prefix + "§6You have teleported §2" + target.getDisplayName() + " §6to warp §c" + args[0] + "§6!");
									target.sendMessage(Main.prefix + "§6You were teleported to warp §c" + args[0] + " §6by §3" + p.getDisplayName() + "§6!");
								}
							} else {
								p.sendMessage(Main.prefix + "§cNot found!");
							}
						} else {
							p.sendMessage(Main.noperm);
						}
					} else {
						p.sendMessage("§cCheck your Syntax: /warp <name> <Player>");
					}
				}
			} else {
				sender.sendMessage(Main.noperm);
			}
		}
		return false;
	}
	
	/**
	 * Bukkit calls this for every player move once the instance is registered as a listener.
	 */
	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		if(isWarping.contains(p)||isWarping.contains(p.getPlayer())||isWarping.contains(p.getName())) {
			// When the event's from and to Location objects are distinct, the player is put back
			// at from; the event is cancelled either way.
			if(e.getFrom()!=e.getTo()) {
				p.teleport(e.getFrom());
			}
			e.setCancelled(true);
		} else {
			e.setCancelled(false);
		}
	}
}
