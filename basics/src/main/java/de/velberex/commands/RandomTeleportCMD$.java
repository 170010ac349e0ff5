/*
 * Handles the random-teleport command. A permitted player names a world, and the code picks a
 * point a few thousand blocks from the origin. It builds a 3x3 bedrock platform two blocks above
 * the Y returned for the highest block there, teleports the player onto it, and schedules the
 * platform's removal. The delayed task keeps final references to the platform blocks, so they stay
 * bedrock only for its delay. A wrong argument count or a missing permission gets a reply through
 * API$; non-player senders get none.
 */
package de.velberex.commands;

import de.velberex.main.API$;
import de.velberex.main.Main;

import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class RandomTeleportCMD$ implements CommandExecutor {

	/**
	 * Always returns true, so Bukkit adds no usage text after these replies.
	 */
	public boolean onCommand(final CommandSender sender, Command cmd, String label, String[] args) {
		
		if(sender instanceof Player) {
			final Player p = (Player) sender;
			
			if(	p.hasPermission("basics.teleport.random")	) {
				if(	args.length == 1	) {
					
					World w = null;
					try {
						w = Bukkit.getWorld(args[0]);
					} catch (Exception e) {
						e.printStackTrace();
						return false;
					}
					// Bukkit.getWorld gives null for an unknown world name. Returning false here
					// lets Bukkit print the command's usage text instead of sending a message.
					if (w == null)
						return false;
					
					Random rnd = new Random();				
					Location loc = new Location(w, 0, 0, 0);
					
					// nextInt's bound is exclusive, so both coordinates start in 0..8000
					// inclusive.
					double x = rnd.nextInt(8001),
						   z = rnd.nextInt(8001);
	
					// adding negative values
					if(	x >= 1000 && x <= 3000	)
						x -= (2 * x);
					
					// x -= 2 * x negates the value. So x in 1000..3000 becomes -1000..-3000, and z
					// in 4000..7000 becomes -4000..-7000; every other value stays positive.
					if( z >= 4000 && z <= 7000	)
						z -= (2 * z);
					
					// pushing values close to '0' further away
					if( 	x >= 	   0	&&		x < 	500		)
						x += 1234;
					
					if( 	x <=       0	&&		x >= 	-500	)
						x -= 1234;
					
					// Values from 0 up to 499 move out by 1234. For example, z = 200 becomes 1434
					// and z = 0 becomes 1234.
					if( 	z >=       0	&&		z < 	500		)
						z += 1234;
					
					if( 	z <=       0	&&		z >= 	-500	)
						z -= 1234;
					
					
					// Equal coordinates are drawn once more. The new values come straight from
					// 0..8000 and skip the sign and distance adjustments above.
					if(		x ==	   z											)
					{
						x = rnd.nextInt(8001);
						z = rnd.nextInt(8001);
					}
					
					
					// The column is read at the truncated integer coordinates. Adding 3 puts the
					// player's block three above the returned Y, so the platform row lands two
					// above it.
					double y = w.getHighestBlockYAt((int) x, (int) z);
					y += 3;
					
					// setting random location
					loc.setX(	x	);
					loc.setY(	y	);
					loc.setZ(	z	);
					loc.setWorld(w);
					// setting a 3x3 bedrock platform underneath the player
					final Block playerBlock = loc 			  .getBlock();
					// The platform is centred on the block under the player's feet. The
					// getRelative pairs below reach its ring; for example, NORTH then WEST is the
					// north-west corner.
					final Block blockUnder  = playerBlock.getRelative(BlockFace.DOWN);

					blockUnder.setType(Material.BEDROCK);

					blockUnder			  .getRelative(BlockFace.EAST    ).setType(Material.BEDROCK);
					// setData((byte) 0) resets the legacy data value of each ring block after its
					// type is set.
					blockUnder			  .getRelative(BlockFace.EAST    ).setData(		   (byte) 0	);
					
					blockUnder			  .getRelative(BlockFace.WEST    ).setType(Material.BEDROCK);
					blockUnder			  .getRelative(BlockFace.WEST    ).setData(		   (byte) 0	);
					
					blockUnder			  .getRelative(BlockFace.NORTH   ).setType(Material.BEDROCK);
					blockUnder			  .getRelative(BlockFace.NORTH   ).setData(		   (byte) 0	);
					
					blockUnder			  .getRelative(BlockFace.SOUTH   ).setType(Material.BEDROCK);
					blockUnder			  .getRelative(BlockFace.SOUTH   ).setData(		   (byte) 0	);
					
					blockUnder			  .getRelative(BlockFace.NORTH   )
					.getRelative(	BlockFace.WEST    ).setType(Material.BEDROCK);
					
					blockUnder			  .getRelative(BlockFace.NORTH   )
					.getRelative(	BlockFace.WEST    ).setData(		   (byte) 0	);
					
					blockUnder			  .getRelative(BlockFace.SOUTH   )
					.getRelative(	BlockFace.WEST    ).setType(Material.BEDROCK);
					
					blockUnder			  .getRelative(BlockFace.SOUTH   )
					.getRelative(	BlockFace.WEST    ).setData(		   (byte) 0	);
					
					blockUnder			  .getRelative(BlockFace.NORTH   )
					.getRelative(	BlockFace.EAST    ).setType(Material.BEDROCK);
					
					blockUnder			  .getRelative(BlockFace.NORTH   )
					.getRelative(	BlockFace.EAST    ).setData(		   (byte) 0	);
					
					blockUnder			  .getRelative(BlockFace.SOUTH   )
					.getRelative(	BlockFace.EAST    ).setType(Material.BEDROCK);
					
					blockUnder			  .getRelative(BlockFace.SOUTH   )
					.getRelative(	BlockFace.EAST    ).setData(		   (byte) 0	);
					
					
					
					// replacing bedrock under the player with air
					Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getInstance(), new Runnable() {
						
						// Runs on the main server thread once the delay has passed. It turns all
						// nine platform spots into air whatever they hold by then, so anything
						// placed there meanwhile is removed too.
						@Override
						public void run() {
							blockUnder.setType(Material.AIR);

							blockUnder			  .getRelative(BlockFace.EAST    ).setType(Material.AIR);
							blockUnder			  .getRelative(BlockFace.EAST    ).setData(		   (byte) 0	);
							
							blockUnder			  .getRelative(BlockFace.WEST    ).setType(Material.AIR);
							blockUnder			  .getRelative(BlockFace.WEST    ).setData(		   (byte) 0	);
							
							blockUnder			  .getRelative(BlockFace.NORTH   ).setType(Material.AIR);
							blockUnder			  .getRelative(BlockFace.NORTH   ).setData(		   (byte) 0	);
							
							blockUnder			  .getRelative(BlockFace.SOUTH   ).setType(Material.AIR);
							blockUnder			  .getRelative(BlockFace.SOUTH   ).setData(		   (byte) 0	);
							
							blockUnder			  .getRelative(BlockFace.NORTH   )
							.getRelative(	BlockFace.WEST    ).setType(Material.AIR);
							
							blockUnder			  .getRelative(BlockFace.NORTH   )
							.getRelative(	BlockFace.WEST    ).setData(		   (byte) 0	);
							
							blockUnder			  .getRelative(BlockFace.SOUTH   )
							.getRelative(	BlockFace.WEST    ).setType(Material.AIR);
							
							blockUnder			  .getRelative(BlockFace.SOUTH   )
							.getRelative(	BlockFace.WEST    ).setData(		   (byte) 0	);
							
							blockUnder			  .getRelative(BlockFace.NORTH   )
							.getRelative(	BlockFace.EAST    ).setType(Material.AIR);
							
							blockUnder			  .getRelative(BlockFace.NORTH   )
							.getRelative(	BlockFace.EAST    ).setData(		   (byte) 0	);
							
							blockUnder			  .getRelative(BlockFace.SOUTH   )
							.getRelative(	BlockFace.EAST    ).setType(Material.AIR);
							
							blockUnder			  .getRelative(BlockFace.SOUTH   )
							.getRelative(	BlockFace.EAST    ).setData(		   (byte) 0	);
						}
						
					}, (10 * 20L));
					

					
					// The teleport comes after the blocks are placed, so the platform is already
					// there when the player arrives. The 10 * 20 tick delay, 10 seconds at the
					// normal 20 ticks per second, started when the task was scheduled.
					p.teleport(loc);
					
				}else {
					API$.wrongSyntax(p, "/rtp <world>");
				}
			}else {
				API$.noPermissions(sender);
			}
			
		}
		
		
		return true;
	}

}
