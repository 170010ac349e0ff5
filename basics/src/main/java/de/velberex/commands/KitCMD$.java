/*
 * Saves, hands out, lists and deletes named kits kept in plugins/Basics/kits.yml, each stored as
 * the player's armor and inventory arrays under Kits.<lowercased name>. onCommand picks a branch
 * by the typed label, creates the file if it is missing, reloads the shared cfg to check whether
 * the kit exists, and then leaves the write or read to save, restore or delete. Each of those
 * helpers loads its own fresh copy of the file, so a kit saved by one call is found by the next
 * without a restart.
 */
package de.velberex.commands;

import de.velberex.main.API$;
import de.velberex.main.Main;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class KitCMD$ implements CommandExecutor {

	/**
	 * The tab completer reads this same path through its own instance.
	 */
	public File kits = new File("plugins/Basics", "kits.yml");
	public FileConfiguration cfg = YamlConfiguration.loadConfiguration(kits);

	/**
	 * Overwrites any kit of the same name: both keys are set on a fresh copy of the file and the
	 * whole file is written back, so other kits keep what was on disk.
	 */
	public void save(Player p, String name) throws IOException, InvalidConfigurationException {
		YamlConfiguration c = YamlConfiguration.loadConfiguration(kits);
		c.load(kits);
		c.set("Kits." + name.toLowerCase() + ".armor", p.getInventory().getArmorContents());
		c.set("Kits." + name.toLowerCase() + ".content", p.getInventory().getContents());
		c.save(kits);
	}

	/**
	 * The file is saved whether or not the kit existed, so an unknown name leaves its contents
	 * unchanged.
	 */
	public void delete(String name) throws IOException, InvalidConfigurationException {
		YamlConfiguration c = YamlConfiguration.loadConfiguration(kits);
		c.load(kits);
		if(c.isSet("Kits." + name.toLowerCase())) {
			c.set("Kits." + name.toLowerCase(), null);
		}
		c.save(kits);
	}

	/**
	 * Arrays written by save come back from YAML as lists, hence the unchecked casts and toArray.
	 * setArmorContents and setContents replace the player's slots outright, so what they held is
	 * lost rather than merged. An unknown name changes nothing.
	 */
	@SuppressWarnings("unchecked")
	public void restore(Player p, String name) throws IOException, InvalidConfigurationException {
		YamlConfiguration c = YamlConfiguration.loadConfiguration(kits);
		c.load(kits);
		if(c.isSet("Kits." + name.toLowerCase())) {
			ItemStack[] content = ((List<ItemStack>) c.get("Kits." + name.toLowerCase() + ".armor")).toArray(new ItemStack[0]);
			p.getInventory().setArmorContents(content);
			content = ((List<ItemStack>) c.get("Kits." + name.toLowerCase() + ".content")).toArray(new ItemStack[0]);
			p.getInventory().setContents(content);
		} else {
			return;
		}

	}



	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if(sender instanceof Player) {
			Player p = (Player)sender;

			// basics.kit gates all four commands; the sub-permissions below add a second check.
			if(p.hasPermission("basics.kit")) {

				// Branches match the label the player typed, not the registered command name, so
				// only these four exact labels reach them.
				if(label.equalsIgnoreCase("createkit")) {

					// Only this branch answers a missing sub-permission; the other three branches
					// do nothing silently.
					if(p.hasPermission("basics.kit.create")) {

						// A wrong argument count still creates kits.yml when it is missing, before
						// the usage line is printed.
						if(args.length == 0 || args.length > 1) {

							if(!kits.exists() ) {
								try {
									kits.createNewFile();
									
									cfg.options().copyDefaults();
									cfg.save(kits);
								} catch (IOException e) {
									e.printStackTrace();
								}
							}
							API$.wrongSyntax(p, "/createkit <name>");
						}

						// A second /createkit with an existing name replaces the stored kit.
						if(args.length == 1) {

							if(!kits.exists() ) {
								try {
									kits.createNewFile();
									
									cfg.options().copyDefaults();
									cfg.save(kits);
								} catch (IOException e) {
									e.printStackTrace();
								}
							}
							try {
								cfg.load(kits);
							} catch (IOException | InvalidConfigurationException e1) {
								e1.printStackTrace();
							}

							try {
								// Stores the whole current inventory. A player wearing iron armor
								// and holding a sword saves both arrays, and /kit later puts
								// exactly those into the receiver's armor and inventory slots.
								save(p, args[0].toLowerCase());
								API$.msgHim(p, "§7[§5Kit§7] §6You have created the kit §c" + args[0].toLowerCase() + "§6.");
							} catch (IOException | InvalidConfigurationException e) {
								e.printStackTrace();
							}
						}
					} else {
						API$.noPermissions(p);
					}
				}

				if(label.equalsIgnoreCase("kit") && p.hasPermission("basics.kit.use")) {

					if(args.length == 0 || args.length > 1) {

						if(!kits.exists() ) {
							try {
								kits.createNewFile();
								
								cfg.options().copyDefaults();
								cfg.save(kits);
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
						API$.wrongSyntax(p, "/kit <name>");
					}

					if(args.length == 1) {

						if(!kits.exists() ) {
							try {
								kits.createNewFile();
								
								cfg.options().copyDefaults();
								cfg.save(kits);
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
						try {
							cfg.load(kits);
						} catch (IOException | InvalidConfigurationException e1) {
							e1.printStackTrace();
						}

						// Checked against the freshly reloaded cfg; restore repeats the check on
						// its own copy of the file.
						if(cfg.isSet("Kits." + args[0].toLowerCase())) {
							try {
								restore(p, args[0].toLowerCase());
								API$.msgHim(p, Main.prefix + "§6You got the kit §c" + args[0].toLowerCase() + "§6.");
							} catch (IOException | InvalidConfigurationException e) {
								e.printStackTrace();
							}

						} else {
							API$.msgHim(p, "§7[§5Kit§7] §cKit not found!");
						}
					}
				}

				if(label.equalsIgnoreCase("kits") && p.hasPermission("basics.kit.list")) {

					if(args.length >= 1) {

						if(!kits.exists() ) {
							try {
								kits.createNewFile();
								
								cfg.options().copyDefaults();
								cfg.save(kits);
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
						API$.wrongSyntax(p, "/kits");
					}

					if(args.length == 0) {

						if(!kits.exists() ) {
							try {
								kits.createNewFile();
								
								cfg.options().copyDefaults();
								cfg.save(kits);
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
						try {
							cfg.load(kits);
						} catch (IOException | InvalidConfigurationException e1) {
							e1.printStackTrace();
						}

						String list = "§7[§5Kit§7] §6";

						// getKeys(true) is empty when Kits exists but holds nothing, so this
						// message covers both an absent and an empty section.
						if(cfg.getConfigurationSection("Kits") == null || cfg.getConfigurationSection("Kits").getKeys(true).isEmpty()) {
							API$.msgHim(p, "§7[§5Kit§7] §cNo kits available yet!");
						} else if(!cfg.getConfigurationSection("Kits").getKeys(false).isEmpty()){
							// Inside the loop the variable shadows the kits field. Each name is
							// followed by "; ", so kits pvp and tank produce the list text "pvp;
							// tank; " after the prefix.
							for(String kits : cfg.getConfigurationSection("Kits").getKeys(false)) {
								list = list + kits + "; ";
							}
							API$.msgHim(p, list);
						}
					}
				}

				if(label.equalsIgnoreCase("deletekit") && p.hasPermission("basics.kit.delete")) {

					if(args.length == 0 || args.length > 1) {

						if(!kits.exists() ) {
							try {
								kits.createNewFile();
								
								cfg.options().copyDefaults();
								cfg.save(kits);
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
						API$.wrongSyntax(p, "/deletekit <name>");
					}

					if(args.length == 1) {

						if(!kits.exists() ) {
							try {
								kits.createNewFile();
								
								cfg.options().copyDefaults();
								cfg.save(kits);
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
						try {
							cfg.load(kits);
						} catch (IOException | InvalidConfigurationException e1) {
							e1.printStackTrace();
						}

						// delete is only called for a name that exists, so this not-found message
						// and delete's own check agree.
						if(cfg.isSet("Kits." + args[0].toLowerCase())) {
							try {
								delete(args[0].toLowerCase());
								API$.msgHim(p, "§7[§5Kit§7] §6You have deleted the kit §c" + args[0].toLowerCase() + "§6.");
							} catch (IOException | InvalidConfigurationException e) {
								e.printStackTrace();
							}

						} else {
							API$.msgHim(p, "§7[§5Kit§7] §cKit not found!");
						}
					}
				}

			} else {
				API$.noPermissions(sender);
			}
		}
		// Every path returns false, successful ones included, so Bukkit also shows the command's
		// plugin.yml usage text if one is set. Non-player senders get no reply.
		return false;
	}
}
