/*
 * Gives out a named stick that fires arrows on right click, and turns arrows into named ammo that
 * the stick uses up from hotbar slot 9, inventory index 8. The command builds the gun and ammo
 * stacks. onMinigun rebuilds the same gun to recognise the held item by equality, then in survival
 * or adventure takes one ammo and fires after a delay, while the other game modes fire without
 * ammo. The name and lore strings must match exactly in both places for the gun to be found.
 */
package de.velberex.commands;

import de.velberex.main.API$;
import de.velberex.main.Main;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class MinigunCMD$ implements CommandExecutor, Listener {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if(sender instanceof Player) {
			Player p = (Player)sender;

			if(p.hasPermission("basics.minigun")) {

				if(args.length == 0) {

					//Creating Item-Stack
					ItemStack gun = new ItemStack(Material.STICK);
					ItemMeta gunMeta = gun.getItemMeta();
					// Name and lore must stay identical to those built in onMinigun, since the
					// held item is recognised by full equality with that copy.
					gunMeta.setDisplayName("§5§lMinigun");
					gunMeta.setLore(Arrays.asList("§5Just hold right mouse button"));
					gun.setItemMeta(gunMeta);

					p.getInventory().addItem(gun);
				}

				if(args.length == 1) {

					if(p.getGameMode().equals(GameMode.ADVENTURE) || p.getGameMode().equals(GameMode.SURVIVAL)) {  //Checking Gamemode

						if(args[0].equalsIgnoreCase("getammo")) {

							// Keeps the count of the held arrows, so 23 arrows become 23 ammo. The
							// new stack carries only the ammo name and lore.
							if(p.getItemInHand() != null && p.getItemInHand().getType().equals(Material.ARROW)) {

								ItemStack hand = p.getItemInHand();
								int amount = hand.getAmount();

								ItemStack ammo = new ItemStack(Material.ARROW, amount);
								ItemMeta ammoMeta = ammo.getItemMeta();
								ammoMeta.setDisplayName("§5§lMinigun-Ammo");
								ammoMeta.setLore(Arrays.asList("§5Put me in slot 9!"));
								ammo.setItemMeta(ammoMeta);

								p.getInventory().setItemInHand(ammo);

							} else {
								API$.msgHim(p, Main.prefix + "§cYou need arrows in your hand to change them into §5§lMinigun-Ammo§r§c!");
							}
						}
					}

					// Unlike getammo, this branch works in every game mode.
					if(args[0].equalsIgnoreCase("ammo") && p.hasPermission("basics.minigun.cheatammo")) {

						ItemStack ammo = new ItemStack(Material.ARROW, 64);
						ItemMeta ammoMeta = ammo.getItemMeta();
						ammoMeta.setDisplayName("§5§lMinigun-Ammo");
						ammoMeta.setLore(Arrays.asList("§5Put me in slot 9!"));
						ammo.setItemMeta(ammoMeta);

						// Index 8 is hotbar slot 9, where a shot looks for ammo; if that slot is
						// taken, the 64 arrows go to any free space instead.
						if(p.getInventory().getItem(8) == null) {
							p.getInventory().setItem(8, ammo);
						} else {
							p.getInventory().addItem(ammo);
						}
					}

				}

			} else {
				API$.noPermissions(sender);
			}

		}
		return false;
	}

	@EventHandler
	public void onMinigun(PlayerInteractEvent e) {

		Player p = e.getPlayer();

		//Creating the minigun item to compare with
		ItemStack gun = new ItemStack(Material.STICK);
		ItemMeta gunMeta = gun.getItemMeta();
		gunMeta.setDisplayName("§5§lMinigun");
		gunMeta.setLore(Arrays.asList("§5Just hold right mouse button"));
		gun.setItemMeta(gunMeta);

		// ItemStack equality includes the amount, so only a single gun is recognised, not a stack
		// of two.
		if(e.getItem() != null && !e.getItem().equals(Material.AIR) && e.getItem().equals(gun)) {

			if(e.getAction().equals(Action.RIGHT_CLICK_AIR) || e.getAction().equals(Action.RIGHT_CLICK_BLOCK)) {

				// Cancelling stops the click's normal use, such as acting on the clicked block.
				e.setCancelled(true);

				if(p.getGameMode().equals(GameMode.ADVENTURE) || p.getGameMode().equals(GameMode.SURVIVAL)) {

					// Slot 9 must hold an item with meta, so a plain arrow stack fails here.
					if(p.getInventory().getItem(8) != null && p.getInventory().getItem(8).hasItemMeta()) {

						ItemStack ammoStack = p.getInventory().getItem(8);
						ItemMeta ammoMeta = ammoStack.getItemMeta();
						// The name and lore go on a copy of slot 9's item, so the first equals test
						// passes only when that item already is the ammo.
						ammoMeta.setDisplayName("§5§lMinigun-Ammo");
						ammoMeta.setLore(Arrays.asList("§5Put me in slot 9!"));
						ItemStack ammo = ammoStack.clone();
						ammo.setItemMeta(ammoMeta);

						// The second test accepts any item whose display name is the ammo name,
						// whatever its type.
						if(p.getInventory().getItem(8).equals(ammo) || "§5§lMinigun-Ammo".equals(p.getInventory().getItem(8).getItemMeta().getDisplayName())) {

							// A stack of 1 becomes 0 here; the delayed task then empties slot 9.
							int arrows = ammoStack.getAmount() - 1;

							ammoStack.setAmount(arrows);

							// The arrow is taken at once, but the shot and the slot update run 10
							// ticks later, half a second at the normal 20 ticks per second. The
							// task can read arrows because it is effectively final.
							Bukkit.getScheduler().scheduleSyncDelayedTask(Main.instance, new Runnable() {
								public void run() {
									API$.shoot(p, Arrow.class, 6.0);
									p.getInventory().setItem(8, arrows > 0 ? ammoStack : null);
								}
							}, 10L);
						} else {
							API$.msgHim(p, Main.prefix + "§cYou need §5§lMinigun-Ammo§r §cin slot 9 to shoot!");
						}
					} else {
						API$.msgHim(p, Main.prefix + "§cYou need §5§lMinigun-Ammo§r §cin slot 9 to shoot!");
					}
				} else {

					// Creative and spectator players shoot without ammo, after 5 ticks.
					Bukkit.getScheduler().scheduleSyncDelayedTask(Main.instance, new Runnable() {
						public void run() {
							API$.shoot(p, Arrow.class, 6.0);
						}
					}, 5L);
				}
			}
		}
	}

	@EventHandler
	public void onPickUpArrow(PlayerPickupItemEvent e) {

		// A one-arrow stack named "Test" is the value each picked-up item is compared with.
		ItemStack arrow = new ItemStack(Material.ARROW);
		ItemMeta arrowMeta = arrow.getItemMeta();
		arrowMeta.setDisplayName("Test");
		arrow.setItemMeta(arrowMeta);

		if(e.getItem().equals(arrow)) {
			e.setCancelled(true);
		}
	}
}
