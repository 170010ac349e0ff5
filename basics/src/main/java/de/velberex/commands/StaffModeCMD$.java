/*
 * Builds a staff hotbar for a player holding basics.staff after the inventory is reset through
 * API$.resetInv. Slot 0 gets a teleporter watch and slot 2 a dye that toggles visibility, chosen
 * from the player's custom name. Slot 4 gets a star offering the next game mode, slot 6 a sword,
 * and slot 8 an admin item when the player has basics.admingui. Three public static player lists
 * belong to the class, so they are shared across the whole server run rather than held per
 * executor.
 */
package de.velberex.commands;

import de.velberex.main.API$;

import java.util.ArrayList;
import java.util.Arrays;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public
class StaffModeCMD$ implements CommandExecutor, Listener {
	
	/**
	 * Static and public, so every reference to StaffModeCMD$.vanishps sees the same list no matter
	 * which instance is used.
	 */
	public static ArrayList<Player> vanishps = new ArrayList<Player>();
	public static ArrayList<Player> hackerRecker = new ArrayList<Player>();
	
	public static ArrayList<Player> flying = new ArrayList<Player>();
	
	
	/**
	 * Covers the ItemStack constructor that takes a short data value, which is used for the two
	 * dye items.
	 */
	@SuppressWarnings("deprecation")
	public
	boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		Player p = (Player) sender;
		if(p.hasPermission("basics.staff")) {
			
			// Any argument skips all item building, and the player gets no reply.
			if(args.length == 0) {
				
				ItemStack watch = new ItemStack(Material.WATCH);
				ItemMeta watchMeta = watch.getItemMeta();
				watchMeta.setDisplayName("§6§lPlayer-Teleporter");
				watch.setItemMeta(watchMeta);
				
				// The short data value selects the dye variant; the two toggle items differ only
				// in it and in their display names.
				ItemStack rot = new ItemStack(Material.INK_SACK, 1, (short) 1);
				ItemMeta rotMeta = rot.getItemMeta();
				rotMeta.setDisplayName("§aToggle to INVISIBLE");
				rot.setItemMeta(rotMeta);
				
				ItemStack green = new ItemStack(Material.INK_SACK, 1, (short) 10);
				ItemMeta greenMeta = green.getItemMeta();
				greenMeta.setDisplayName("§cToggle to VISIBLE");
				green.setItemMeta(greenMeta);
				
				ItemStack survival = new ItemStack(Material.NETHER_STAR);
				ItemMeta survivalMeta = survival.getItemMeta();
				survivalMeta.setDisplayName("§7Change to §csurvival");
				survival.setItemMeta(survivalMeta);
			
				ItemStack creative = new ItemStack(Material.NETHER_STAR);
				ItemMeta creativeMeta = creative.getItemMeta();
				creativeMeta.setDisplayName("§7Change to §ccreative");
				creative.setItemMeta(creativeMeta);
				
				ItemStack spectator = new ItemStack(Material.NETHER_STAR);
				ItemMeta spectatorMeta = spectator.getItemMeta();
				spectatorMeta.setDisplayName("§7Change to §cspectator");
				spectator.setItemMeta(spectatorMeta);
				
				ItemStack admingui = new ItemStack(Material.BEDROCK);
				ItemMeta adminguiMeta = admingui.getItemMeta();
				adminguiMeta.setDisplayName("§2§lAdmin-GUI");
				admingui.setItemMeta(adminguiMeta);
				
				ItemStack sword = new ItemStack(Material.DIAMOND_SWORD);
				ItemMeta swordMeta = sword.getItemMeta();
				swordMeta.setDisplayName("§4§lHacker Recker");
				// The lore points the player back to /staff, which resets the inventory and places
				// fresh items.
				swordMeta.setLore(Arrays.asList("If the durability isn't normal, just do /staff"));
				sword.setItemMeta(swordMeta);
				
				ItemStack helmet = new ItemStack(Material.DIAMOND_HELMET);
				ItemMeta helmetMeta = helmet.getItemMeta();
				// The true flag lifts the enchantment's normal level limit, which is what allows
				// level 10.
				helmetMeta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 10, true);
				helmetMeta.setDisplayName("§4§lHacker Recker Armor");
				helmet.setItemMeta(helmetMeta);
				
				ItemStack brust = new ItemStack(Material.DIAMOND_CHESTPLATE);
				ItemMeta brustMeta = brust.getItemMeta();
				brustMeta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 10, true);
				brustMeta.setDisplayName("§4§lHacker Recker Armor");
				brust.setItemMeta(brustMeta);
				
				ItemStack hose = new ItemStack(Material.DIAMOND_LEGGINGS);
				ItemMeta hoseMeta = hose.getItemMeta();
				hoseMeta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 10, true);
				hoseMeta.setDisplayName("§4§lHacker Recker Armor");
				hose.setItemMeta(hoseMeta);
				
				ItemStack boots = new ItemStack(Material.DIAMOND_BOOTS);
				ItemMeta bootsMeta = boots.getItemMeta();
				bootsMeta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 10, true);
				bootsMeta.setDisplayName("§4§lHacker Recker Armor");
				boots.setItemMeta(bootsMeta);
				
				// The reset runs before any setItem, so it cannot wipe the items placed below.
				API$.resetInv(p);
				
				p.getInventory().setItem(0, watch);
				
				// Offer the next game mode in the cycle
				if(p.getGameMode().equals(GameMode.SURVIVAL)) {
					// For example, a player in survival gets the creative star; a creative player
					// gets spectator, and a spectator gets survival.
					p.getInventory().setItem(4, creative);
				} else {
					if(p.getGameMode().equals(GameMode.CREATIVE)) {
						p.getInventory().setItem(4, spectator);
					} else {
						if(p.getGameMode().equals(GameMode.SPECTATOR)) {
							p.getInventory().setItem(4, survival);
						} else {
							// Adventure is offered creative, the same as survival.
							if(p.getGameMode().equals(GameMode.ADVENTURE)) {
								p.getInventory().setItem(4, creative);
							}
						}
					}
				}
				
				// Without this permission, slot 8 keeps whatever the reset left there.
				if(p.hasPermission("basics.admingui")) {
					p.getInventory().setItem(8, admingui);
				}
				
				// The visibility toggle depends on the custom name; no custom name counts as not
				// vanished, and a custom name neither marked nor equal to the plain name gets no
				// toggle in slot 2.
				if(p.getCustomName() != null && p.getCustomName().contains("VANISHED")) {
					// The green dye is shown while vanished and is labelled as the way back to
					// visible.
					p.getInventory().setItem(2, green);
				} else {
					if(p.getCustomName() == null || p.getCustomName().equals(p.getName())) {
						p.getInventory().setItem(2, rot);
					}
				}
				
				// The sword is placed in slot 6 whatever the game mode or permissions.
				p.getInventory().setItem(6, sword);
				
			}
			
		} else {
			API$.noPermissions(p);
		}
		// Returning false after a successful run still makes Bukkit print the command's usage
		// text.
		return false;
	}

}
