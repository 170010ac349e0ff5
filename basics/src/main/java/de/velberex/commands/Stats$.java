/*
 * Keeps per-player counters for kills, deaths, killed mobs, placed blocks and broken blocks in
 * plugins/Basics/stats.yml, under the key "Stats.<player name>". The command shows your own stats
 * with no arguments and another player's with one. With the modify permission, "reset" zeroes a
 * player's counters and "set<field> <number>" writes one counter. Join and death listeners create
 * entries and add to deaths and kills. Every read or write first reloads the shared static
 * configuration from disk, and every change is saved at once.
 */
package de.velberex.commands;

import de.velberex.main.API$;
import de.velberex.main.Main;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;

public
class Stats$ implements CommandExecutor, Listener {
	
	/**
	 * Static, so every Stats$ instance shares one file handle and one in-memory configuration; it
	 * is loaded at class initialisation and reloaded before each use.
	 */
	public static File stats = new File("plugins/Basics", "stats.yml");
	public static FileConfiguration cfg = YamlConfiguration.loadConfiguration(stats);
	
	/**
	 * Working values, not totals: getStats and the death listeners overwrite them on every call,
	 * and they are shared by all callers of this instance.
	 */
	int kills = 0;
	int tode = 0;
	double kd = 0;
	int killedMobs = 0;
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player) sender;
			if(p.hasPermission("basics.stats")) {
				
				// A fresh file is seeded with zeroed defaults under "Stats.Test";
				// copyDefaults(true) makes save write those defaults as real values.
				if(!stats.exists()) {
					try {
						stats.createNewFile();
						cfg.addDefault("Stats.Test.Kills", 0);
						cfg.addDefault("Stats.Test.Deaths", 0);
						cfg.options().copyDefaults(true);
						cfg.save(stats);
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				
				if(args.length == 0) {
					
					try {
						// Reloading picks up edits made to the file outside this configuration
						// object before the entry is checked.
						cfg.load(stats);
					} catch (IOException | InvalidConfigurationException e1) {
						e1.printStackTrace();
					}
					
					// Only Kills and Deaths are created; KilledMobs stays unset, and getInt reads
					// it as 0 in getStats.
					if(!cfg.isSet("Stats." + p.getName())) {
						cfg.set("Stats." + p.getName() + ".Kills", 0);
						cfg.set("Stats." + p.getName() + ".Deaths", 0);
						try {
							cfg.save(stats);
						} catch (IOException e1) {
							e1.printStackTrace();
						}
					}
					getStats(p, p);
				} else {
					if(args.length == 1) {
						
						try {
							cfg.load(stats);
						} catch (IOException | InvalidConfigurationException e1) {
							e1.printStackTrace();
						}
						
						// The target is looked up by the typed name, and its stats key uses
						// target.getName(), so the reply depends on whether that name has a
						// section in the file.
						OfflinePlayer target = Bukkit.getOfflinePlayer(args[0]);
						if(!cfg.isSet("Stats." + target.getName())) {
							p.sendMessage(Main.prefix + "§cPlayer stats not found!");
							return true;
						}
						
						getStats(p, target);
												
					} else {
					// Two arguments act only with the modify permission and the word "reset"; any
					// other second word sends nothing.
					if(args.length == 2) {
						if(p.hasPermission("basics.stats.modify")) {
							if(args[1].equalsIgnoreCase("reset")) {
							OfflinePlayer target = Bukkit.getOfflinePlayer(args[0]);
							if(target != null) {
								
								try {
									cfg.load(stats);
								} catch (IOException | InvalidConfigurationException e) {
									e.printStackTrace();
								}
								
								// Reset writes zero to all five counters, which also creates the
								// entry if the name had none.
								int nothing = 0;
								cfg.set("Stats." + target.getName() + ".Kills", nothing);
								cfg.set("Stats." + target.getName() + ".Deaths", nothing);
								cfg.set("Stats." + target.getName() + ".KilledMobs", nothing);
								
								cfg.set("Stats." + target.getName() + ".PlacedBlocks", nothing);
								cfg.set("Stats." + target.getName() + ".BrokenBlocks", nothing);
								
									try {
										cfg.save(stats);
									} catch (IOException e) {
										e.printStackTrace();
									}
								
								API$.msgHim(p, Main.prefix + "§6You have resetted §3"+target.getName()+"'s §6stats");
								
							}
						}
						}
					} else {
						if(args.length == 3) {
							
							// Each set subcommand reloads, parses, saves and reports; a non-number
							// is answered and nothing is saved.
							OfflinePlayer target = Bukkit.getOfflinePlayer(args[0]);
							
							if(args[1].equalsIgnoreCase("setkills") && p.hasPermission("basics.stats.modify")) {
								if(p.hasPermission("basics.stats.modify")) {
									try {
										cfg.load(stats);
									} catch (IOException | InvalidConfigurationException e) {
										e.printStackTrace();
									}
								}
								
								// For "/stats Alex setkills 12", 12 is parsed, stored at
								// Stats.Alex.Kills, saved and reported. "ten", or a number outside
								// int range such as 3000000000, throws instead, so the console is
								// told and the method returns before saving. Negative numbers like
								// -3 parse and are stored.
								int newkills = 0;
								try {
									newkills = Integer.parseInt(args[2]);
									cfg.set("Stats." + target.getName() + ".Kills", newkills);
								} catch (NumberFormatException e) {
									Main.cs.sendMessage(Main.prefix + "§c" + p.getName() + " tried to set " + target.getName() + "'s kills to " + args[2]);
									API$.msgHim(p, "§cYou have to set a number!");
								return true;
								}
								try {
									cfg.save(stats);
								} catch (IOException e) {
									e.printStackTrace();
								}
								API$.msgHim(p, "§6You have set §3"+target.getName()+"'s §6kills to §2" + newkills);
								
							}
							
							if(args[1].equalsIgnoreCase("setdeaths") && p.hasPermission("basics.stats.modify")) {
								if(p.hasPermission("basics.stats.modify")) {
									try {
										cfg.load(stats);
									} catch (IOException | InvalidConfigurationException e) {
										e.printStackTrace();
									}
								}
								
								int newdeaths = 0;
								try {
									newdeaths = Integer.parseInt(args[2]);
									cfg.set("Stats." + target.getName() + ".Deaths", newdeaths);
								} catch (NumberFormatException e) {
									Main.cs.sendMessage(Main.prefix + "§c" + p.getName() + " tried to set " + target.getName() + "'s deaths to " + args[2]);
									API$.msgHim(p, "§cYou have to set a number!");
								return true;
								}
								try {
									cfg.save(stats);
								} catch (IOException e) {
									e.printStackTrace();
								}
								API$.msgHim(p, "§6You have set §3"+target.getName()+"'s §6deaths to §2" + newdeaths);
								
							}
							
							if(args[1].equalsIgnoreCase("setkilledmobs") && p.hasPermission("basics.stats.modify")) {
								if(p.hasPermission("basics.stats.modify")) {
									try {
										cfg.load(stats);
									} catch (IOException | InvalidConfigurationException e) {
										e.printStackTrace();
									}
								}
								
								int killedMobs = 0;
								try {
									killedMobs = Integer.parseInt(args[2]);
									cfg.set("Stats." + target.getName() + ".KilledMobs", killedMobs);
								} catch (NumberFormatException e) {
									Main.cs.sendMessage(Main.prefix + "§c" + p.getName() + " tried to set " + target.getName() + "'s killed mobs to " + args[2]);
									API$.msgHim(p, "§cYou have to set a number!");
								return true;
								}
								try {
									cfg.save(stats);
								} catch (IOException e) {
									e.printStackTrace();
								}
								API$.msgHim(p, "§6You have set §3"+target.getName()+"'s §6killed mobs to §2" + killedMobs);
								
							}
							
							if(args[1].equalsIgnoreCase("setplacedblocks") && p.hasPermission("basics.stats.modify")) {
								if(p.hasPermission("basics.stats.modify")) {
									try {
										cfg.load(stats);
									} catch (IOException | InvalidConfigurationException e) {
										e.printStackTrace();
									}
								}
								
								int placedBlocks = 0;
								try {
									placedBlocks = Integer.parseInt(args[2]);
									cfg.set("Stats." + target.getName() + ".PlacedBlocks", placedBlocks);
								} catch (NumberFormatException e) {
									Main.cs.sendMessage(Main.prefix + "§c" + p.getName() + " tried to set " + target.getName() + "'s placed blocks to " + args[2]);
									API$.msgHim(p, "§cYou have to set a number!");
								return true;
								}
								try {
									cfg.save(stats);
								} catch (IOException e) {
									e.printStackTrace();
								}
								API$.msgHim(p, "§6You have set §3"+target.getName()+"'s §6placed blocks to §2" + placedBlocks);
								
							}
							
							// A three-argument call whose second word matches none of the five set
							// names gets no reply.
							if(args[1].equalsIgnoreCase("setbrokenblocks") && p.hasPermission("basics.stats.modify")) {
								if(p.hasPermission("basics.stats.modify")) {
									try {
										cfg.load(stats);
									} catch (IOException | InvalidConfigurationException e) {
										e.printStackTrace();
									}
								}
								
								int brokenBlocks = 0;
								try {
									brokenBlocks = Integer.parseInt(args[2]);
									cfg.set("Stats." + target.getName() + ".BrokenBlocks", brokenBlocks);
								} catch (NumberFormatException e) {
									Main.cs.sendMessage(Main.prefix + "§c" + p.getName() + " tried to set " + target.getName() + "'s broken blocks to " + args[2]);
									API$.msgHim(p, "§cYou have to set a number!");
								return true;
								}
								try {
									cfg.save(stats);
								} catch (IOException e) {
									e.printStackTrace();
								}
								API$.msgHim(p, "§6You have set §3"+target.getName()+"'s §6broken blocks to §2" + brokenBlocks);
								
							}
							
						} else {
							// Only four or more arguments reach this syntax message.
							API$.wrongSyntax(p, "/stats <player>");
						}
						}
					}
				}				
			} else {
				// A sender that is not a player skips this whole block and gets no reply.
				API$.noPermissions(sender);
			}
		}
		// Always true, so Bukkit never adds the usage text for this command.
		return true;
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		try {
			cfg.load(stats);
		} catch (IOException | InvalidConfigurationException e1) {
			e1.printStackTrace();
		}
		// A new name gets zeroed Kills and Deaths on its first join, so the stats lookup for one
		// argument finds a section for it.
		if(!cfg.isSet("Stats." + p.getName())) {
			cfg.set("Stats." + p.getName() + ".Kills", 0);
			cfg.set("Stats." + p.getName() + ".Deaths", 0);
			try {
				cfg.save(stats);
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}
	}
	
	/**
	 * Reloads the file, reads the three counters of statsfrom into the shared fields, derives the
	 * K/D and sends one line per value to p.
	 */
	public void getStats(Player p, OfflinePlayer statsfrom) {
		try {
			cfg.load(stats);
		} catch (IOException | InvalidConfigurationException e) {
			e.printStackTrace();
		}
		
		kills = cfg.getInt("Stats." + statsfrom.getName() + ".Kills");
		tode = cfg.getInt("Stats." + statsfrom.getName() + ".Deaths");
		killedMobs = cfg.getInt("Stats." + statsfrom.getName() + ".KilledMobs");
		
		// Without deaths the K/D equals the kill count
		if(tode == 0) {
			kd = kills;
		} else {
			// For example, 7 kills over 2 deaths gives 3.5; the cast keeps the division from
			// truncating to 3.
			kd = (double)kills / tode;
		}
		
		p.sendMessage("§7" + statsfrom.getName() + "'s Stats:" + "\n");
		p.sendMessage("§7Kills: " + kills);
		p.sendMessage("§7Deaths: " + tode);
		p.sendMessage("§7K/D: " + kd);
		p.sendMessage("§7Killed mobs: " + killedMobs);
	}
	
	@EventHandler
	public void onDeath(PlayerDeathEvent e) {
		Player p = e.getEntity();
		
		try {
			cfg.load(stats);
		} catch (IOException | InvalidConfigurationException e1) {
			e1.printStackTrace();
		}
		// A missing Deaths value reads as 0, so the first recorded death stores 1.
		tode = cfg.getInt("Stats." + p.getName() + ".Deaths");
		tode++;
		cfg.set("Stats." + p.getName() + ".Deaths", tode);
		try {
			cfg.save(stats);
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		
	}
	
	@EventHandler
	public void onKill(PlayerDeathEvent e) {
		Player p = e.getEntity();
		// The instanceof test also excludes a null killer, and the next check ignores self-kills,
		// so only a kill by another player is counted.
		if(p.getKiller() instanceof Player) {
			if(p.getKiller() != p) {
				Player killer = p.getKiller();
				try {
					cfg.load(stats);
				} catch (IOException | InvalidConfigurationException e1) {
					e1.printStackTrace();
				}
				kills = cfg.getInt("Stats." + killer.getName() + ".Kills");
				kills++;
				cfg.set("Stats." + killer.getName() + ".Kills", kills);
				
				try {
					cfg.save(stats);
				} catch (IOException e1) {
					e1.printStackTrace();
				}
				
			}
		}
	}
}
