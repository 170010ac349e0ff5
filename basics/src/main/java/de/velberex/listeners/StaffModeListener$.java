/*
 * Makes hotbar items act as staff-mode buttons and enforces the rules that go with vanish, god
 * mode and the Hacker Recker window, all through Bukkit event handlers. Each handler rebuilds the
 * item it expects and compares it with ItemStack.equals, so a button is recognised only if its
 * type, data value and meta match exactly. Right clicks drive the sword, dye, star and bedrock
 * buttons, and clicks in the Admin, Heal and Kick menus heal, toggle fly or god mode, or kick.
 * Shared state sits in StaffModeCMD$'s hackerRecker, vanishps and flying collections and in API$'s
 * vanish and god flags, which the other handlers read to cancel block, item, targeting and hunger
 * events.
 */
package de.velberex.listeners;

import de.velberex.commands.StaffModeCMD$;
import de.velberex.main.API$;
import de.velberex.main.Main;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityTargetEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class StaffModeListener$ implements Listener{

	/**
	 * Cancels every inventory click by a player that API$ reports as vanished. The same event is
	 * also handled by onInventoryClick, and both run on their own.
	 */
	@EventHandler
	public void on(InventoryClickEvent e){
		Player p = (Player) e.getWhoClicked();
		if(API$.isVanished(p)){
			e.setCancelled(true);
		}
	}
	
	/**
	 * Runs at HIGHEST priority and handles only right clicks. The four material blocks are
	 * separate ifs, and each one checks its own material and permission.
	 */
	@EventHandler(priority=EventPriority.HIGHEST)
	public void onInteract(PlayerInteractEvent e){
		if(e.getPlayer() != null){
			Player p = e.getPlayer();
			if(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK){
				if(e.getMaterial().equals(Material.DIAMOND_SWORD) && !e.getMaterial().equals(Material.AIR)){
					if(p.hasPermission("basics.staff")){
		                // A reference sword rebuilt on each click. The held sword must match its
		                // name and lore exactly and must not carry any extra enchantment, or the
		                // equals check fails.
		                ItemStack sword = new ItemStack(Material.DIAMOND_SWORD);
		    	        ItemMeta swordMeta = sword.getItemMeta();
		    	        swordMeta.setDisplayName("§4§lHacker Recker");
		    	        swordMeta.setLore(Arrays.asList("If the durability isn't normal, just do /staff"));
		    	        sword.setItemMeta(swordMeta);
		    	        
		    	        if(e.getItem().equals(sword)){
		    	        	// Cancelling stops the normal right-click use of the held sword.
		    	        	e.setCancelled(true);
		    	        	
		    	        	API$.setHackerReckerInv(p);
		    	        	
		    	        	ItemStack sword1 = new ItemStack(Material.DIAMOND_SWORD);
		    				ItemMeta swordMeta1 = sword1.getItemMeta();
		    	        	swordMeta1.setDisplayName("§4§lHacker Recker");
		    	        	swordMeta1.setLore(Arrays.asList("If the durability isn't normal, just do /staff"));
		    	        	swordMeta1.addEnchant(Enchantment.DAMAGE_ALL, 100, true);
		    	        	sword1.setItemMeta(swordMeta1);
		    	        	// The enchanted copy goes into hotbar slot 6. Because it carries
		    	        	// Sharpness 100, it no longer equals the reference sword, so
		    	        	// right-clicking it again does not restart this sequence.
		    	        	p.getInventory().setItem(6, sword1);
		    	        	
		    	        	// While the player is in hackerRecker, onDrop cancels their item
		    	        	// drops.
		    	        	StaffModeCMD$.hackerRecker.add(p);
		    	        	
		    	        	// 220 ticks of Strength at amplifier 9 (level 10). This outlasts the
		    	        	// 200-tick reset below, so the effect covers the whole window.
		    	        	PotionEffect strength = new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 220, 9, true);
		                    p.addPotionEffect(strength, true);
		    	        	                    
		    	        	// After 200 ticks (about 10 seconds at 20 ticks per second), this
		    	        	// resets the inventory, runs /staff as the player and removes them
		    	        	// from hackerRecker, in that order.
		    	        	Bukkit.getScheduler().scheduleSyncDelayedTask(Main.instance, new Runnable(){
		    	        		public void run(){
		    	        			API$.resetInv(p);
		    	        			p.performCommand("staff");
		    	        			StaffModeCMD$.hackerRecker.remove(p);
		    	        		}
		    	        	}, 200L);
		    	        }	
					}else{
						API$.noPermissions(p);
					}
				}
				
				if(e.getMaterial().equals(Material.INK_SACK) && !e.getMaterial().equals(Material.AIR)){
					if(p.hasPermission("basics.staff")){
						e.setCancelled(true);
						
						// The two dyes differ by data value (1 and 10) and by display name. Each
						// click swaps the dye in hotbar slot 2 for the other one.
						ItemStack rot = new ItemStack(Material.INK_SACK, 1, (short) 1);
						ItemMeta rotMeta = rot.getItemMeta();
						rotMeta.setDisplayName("§aToggle to INVISIBLE");
						rot.setItemMeta(rotMeta);
						
						ItemStack green = new ItemStack(Material.INK_SACK, 1, (short) 10);
						ItemMeta greenMeta = rot.getItemMeta();
						greenMeta.setDisplayName("§cToggle to VISIBLE");
						green.setItemMeta(greenMeta);
						
						// To vanish, the player joins vanishps, gets a custom name prefixed with
						// VANISHED, and is hidden from every online player without
						// basics.vanish.see.
						if(e.getItem().equals(rot)){
							StaffModeCMD$.vanishps.add(p);
							p.setCustomName("VANISHED" + p.getName());
							p.getInventory().setItem(2, green);
							for(Player others : Bukkit.getOnlinePlayers()){
								if(!others.hasPermission("basics.vanish.see")){
									others.hidePlayer(p);
								}
							}
							p.sendMessage(Main.prefix + "§aYou are now §lINVISIBLE");
						}else if(e.getItem().equals(green)){
							// To unvanish, the player is shown again to all online players,
							// whatever their permissions.
							StaffModeCMD$.vanishps.remove(p);
							p.setCustomName(p.getName());
							p.getInventory().setItem(2, rot);
							for(Player others : Bukkit.getOnlinePlayers()){
								others.showPlayer(p);
							}
							p.sendMessage(Main.prefix + "§cYou are now §lVISIBLE");
						}
					}else{
						API$.noPermissions(p);
					}
				}
				
				if(e.getMaterial().equals(Material.NETHER_STAR) && !e.getMaterial().equals(Material.AIR)){
					if(p.hasPermission("basics.gamemode")){
						e.setCancelled(true);
						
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
						
						// The star cycles creative, then spectator, then survival, then back to
						// creative. The name of the held star picks the mode to switch to, and
						// slot 4 gets the star for the next mode. For example, holding the
						// creative star sets CREATIVE and puts the spectator star in slot 4.
						if(e.getItem().equals(creative)){
							p.setGameMode(GameMode.CREATIVE);
							p.getInventory().setItem(4, spectator);
						}else if(e.getItem().equals(spectator)){
							p.sendMessage(Main.prefix + "§6To switch your gamemode just click on a block");
							p.sendMessage(Main.prefix + "§6or open your Inventory and click on the netherstar");
							p.setGameMode(GameMode.SPECTATOR);
							p.getInventory().setItem(4, survival);
						}else if(e.getItem().equals(survival)){
							p.setGameMode(GameMode.SURVIVAL);
							p.getInventory().setItem(4, creative);
						}
						
					}else{
						API$.noPermissions(p);
					}
				}
				
				if(e.getMaterial().equals(Material.BEDROCK) && !e.getMaterial().equals(Material.AIR)){
					if(p.hasPermission("basics.admingui")){
						
						e.setCancelled(true);
						
						ItemStack admingui = new ItemStack(Material.BEDROCK);
						ItemMeta adminguiMeta = admingui.getItemMeta();
						adminguiMeta.setDisplayName("§2§lAdmin-GUI");
						admingui.setItemMeta(adminguiMeta);
						
						if(e.getItem().equals(admingui)){
							// A fresh 27-slot (three-row) inventory. onInventoryClick recognises
							// it only by this exact title.
							Inventory adminguiInv = Bukkit.createInventory(null, 27, "§2§lAdmin-GUI");
							
							ItemStack pilzsuppe = new ItemStack(Material.MUSHROOM_SOUP);
							ItemMeta pilzsuppeMeta = pilzsuppe.getItemMeta();
							pilzsuppeMeta.setDisplayName("§aHeal a player");
							pilzsuppe.setItemMeta(pilzsuppeMeta);
							
							ItemStack feather = new ItemStack(Material.FEATHER);
							ItemMeta featherMeta = feather.getItemMeta();
							featherMeta.setDisplayName("§7Toggle §3§lfly");
							feather.setItemMeta(featherMeta);
							
							ItemStack skull = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
							SkullMeta skullMeta = (SkullMeta) skull.getItemMeta();
							skullMeta.setDisplayName("§3Kick a player");
							skullMeta.setOwner("ExampleStaffer");
							skull.setItemMeta(skullMeta);
							
							ItemStack barrier = new ItemStack(Material.BARRIER);
							ItemMeta barrierMeta = barrier.getItemMeta();
							barrierMeta.setDisplayName("§7Toggle your §cgodmode");
							barrier.setItemMeta(barrierMeta);
							
							// In the 9-wide grid, slots 4, 11, 15 and 22 place the buttons at top
							// centre, middle-row left, middle-row right and bottom centre.
							adminguiInv.clear();
							adminguiInv.setItem(4, pilzsuppe);
							adminguiInv.setItem(11, feather);
							adminguiInv.setItem(15, skull);
							adminguiInv.setItem(22, barrier);
							
							p.openInventory(adminguiInv);
						}
						
					}else{
						API$.noPermissions(p);
					}
				}
			}
		}
	}
	
	/**
	 * Handles clicks by players with basics.staff and tells the Admin, Heal and Kick menus apart
	 * by inventory title. kickInv and healInv are created fresh on every click but are filled and
	 * opened only when their button is pressed.
	 */
	@EventHandler
	public void onInventoryClick(InventoryClickEvent e){
		if(e.getWhoClicked() != null){
			Player p = (Player) e.getWhoClicked();
			if(p.hasPermission("basics.staff")){
				
				Inventory inventory = e.getInventory();
				
				ItemStack clicked = e.getCurrentItem();
				
				Inventory kickInv = Bukkit.createInventory(null, 54, "§3Kick-GUI");
				Inventory healInv = Bukkit.createInventory(null, 36, "§aHeal-GUI");
				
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
				
				if(p.getGameMode() == GameMode.SPECTATOR && (e.getAction().equals(Action.RIGHT_CLICK_AIR) || e.getAction().equals(Action.RIGHT_CLICK_BLOCK)) && e.getCurrentItem().hasItemMeta() && e.getCurrentItem().equals(survival)){
					p.setGameMode(GameMode.SURVIVAL);
					p.getInventory().setItem(4, creative);
				}
				
				// Clicking the survival star in the player's own inventory while in spectator
				// continues the star cycle. It sets survival and puts the creative star in slot 4.
				if(p.getGameMode() == GameMode.SPECTATOR && e.getInventory().getHolder().equals(p) && e.getCurrentItem().hasItemMeta() && e.getCurrentItem().equals(survival)){
					p.setGameMode(GameMode.SURVIVAL);
					p.getInventory().setItem(4, creative);
				}
				
				if(e.getInventory().getName().equalsIgnoreCase("§2§lAdmin-GUI")){
					// Only clicks in the top menu have equal slot and raw slot. Clicks in the
					// player's own inventory below therefore fall outside this block and are not
					// cancelled here.
					if(e.getSlot() == e.getRawSlot()){
						e.setCancelled(true);
						
						if(e.getCurrentItem() != null && e.getCurrentItem().hasItemMeta()){
							
							ItemStack pilzsuppe = new ItemStack(Material.MUSHROOM_SOUP);
							ItemMeta pilzsuppeMeta = pilzsuppe.getItemMeta();
							pilzsuppeMeta.setDisplayName("§aHeal a player");
							pilzsuppe.setItemMeta(pilzsuppeMeta);
							
							// This fills healInv with one head per online player, named with
							// reset, bold and italic codes followed by the player name. The
							// Heal-GUI branch strips those codes to get the name back.
							if(e.getCurrentItem().equals(pilzsuppe)){
								
								p.closeInventory();
								
								for(Player ps : Bukkit.getOnlinePlayers()){
									
									ItemStack item = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
									SkullMeta meta = (SkullMeta) item.getItemMeta();
									meta.setDisplayName("§r§l§o" + ps.getName());
									meta.setOwner(ps.getName());
									item.setItemMeta(meta);
									healInv.addItem(item);
								}
								
								p.openInventory(healInv);
								
							}
							
							ItemStack feather = new ItemStack(Material.FEATHER);
							ItemMeta featherMeta = feather.getItemMeta();
							featherMeta.setDisplayName("§7Toggle §3§lfly");
							feather.setItemMeta(featherMeta);
							
							// Membership in flying is the toggle state. A player not in it gets
							// flight turned on; a player in it gets flight turned off.
							if(e.getCurrentItem().equals(feather)){
								if(!StaffModeCMD$.flying.contains(p)){
									StaffModeCMD$.flying.add(p);
									p.setAllowFlight(true);
									p.setFlying(true);
									API$.msgHim(p, Main.prefix + "§6Set fly mode to §cenabled!");
									p.closeInventory();
								}else if(StaffModeCMD$.flying.contains(p)){
									StaffModeCMD$.flying.remove(p);
									p.setAllowFlight(false);
									p.setFlying(false);
									API$.msgHim(p, Main.prefix + "§6Set fly mode to §cdisabled!");
									p.closeInventory();
								}
							}
							
							ItemStack skull = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
							SkullMeta skullMeta = (SkullMeta) skull.getItemMeta();
							skullMeta.setOwner("ExampleStaffer");
							skullMeta.setDisplayName("§3Kick a player");
							skull.setItemMeta(skullMeta);
							
							// Any skull with meta in this menu counts as the kick button. The list
							// it builds skips online players who hold basics.staff, so staff never
							// appear as kick targets.
							if(clicked.hasItemMeta() && clicked.getType().equals(Material.SKULL_ITEM)){
								
								for(Player ps : Bukkit.getOnlinePlayers()){
								
									ItemStack item = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
									SkullMeta meta = (SkullMeta) item.getItemMeta();
									meta.setDisplayName("§r§l§o" + ps.getName());
									meta.setOwner(ps.getName());
									item.setItemMeta(meta);
									
									if(!ps.hasPermission("basics.staff")){
										kickInv.addItem(item);
									}
									
								}
								
								p.openInventory(kickInv);
								
							}
							
							ItemStack barrier = new ItemStack(Material.BARRIER);
							ItemMeta barrierMeta = barrier.getItemMeta();
							barrierMeta.setDisplayName("§7Toggle your §cgodmode");
							barrier.setItemMeta(barrierMeta);
							
							// God mode is looked up by player name and flipped, and the menu then
							// closes.
							if(clicked.hasItemMeta() && clicked.equals(barrier)){
								
								if(API$.isGod(p.getName())){
									API$.setGod(p, false);
									p.sendMessage(Main.prefix + "§6You have set your godmode to §cdisabled§6!");
								}else{
									API$.setGod(p, true);
									p.sendMessage(Main.prefix + "§6You have set your godmode to §cenabled§6!");
								}
								
								p.closeInventory();
								
							}
							
						}
						
					}
					
				}else if(e.getInventory().getName().equalsIgnoreCase("§aHeal-GUI")){
					
					if(e.getSlot() == e.getRawSlot()){
						
						e.setCancelled(true);
						
						if(e.getCurrentItem() != null && e.getCurrentItem().hasItemMeta()){
							
							e.setCancelled(true);
							
							// Stripping colour codes turns the head's display name back into the
							// plain name, so '§r§l§oSteve' becomes 'Steve' for getPlayerExact. If
							// that player has left since the menu opened, the result is null and
							// nothing happens.
							String pname = ChatColor.stripColor(e.getCurrentItem().getItemMeta().getDisplayName());
							
							Player pp = Bukkit.getPlayerExact(pname);
							
							if(pp != null){
								// 20 health is ten full hearts, and 20 food is a full hunger bar.
								pp.setHealth(20);
								pp.setFoodLevel(20);
								p.sendMessage(Main.prefix + "§6You have healed §2" + pp.getName() + "§6!");
								pp.sendMessage(Main.prefix + "§6You were healed by §3" + p.getName() + "§6!");
								p.closeInventory();
							}
							
						}
						
					}
					
				}else if(inventory.getName().equals(kickInv.getName())){
					// The kick menu is matched by the title of the freshly created kickInv. A
					// click in the top area kicks the player named on the head, and a click in the
					// player's own inventory is explicitly left uncancelled.
					if(e.getSlot() == e.getRawSlot()){
						e.setCancelled(true);
						if(e.getCurrentItem() != null && e.getCurrentItem().hasItemMeta()){
							
							String pname = ChatColor.stripColor(e.getCurrentItem().getItemMeta().getDisplayName());
							
							Player pp = Bukkit.getPlayerExact(pname);
							if(pp != null){
								pp.kickPlayer("§cYou were kicked by " + p.getName());
							}
							
						}
					}else{
						e.setCancelled(false);
					}	
				}
				
			}
		}
	}
	
	/**
	 * First, each vanished player is hidden from the newcomer unless the newcomer holds
	 * basics.vanish.see, and every non-vanished player is shown. Then API$'s vanish flag for the
	 * joining player is set to match their vanishps membership.
	 */
	@EventHandler
	public void onJoin(PlayerJoinEvent e){
		Player p = e.getPlayer();
		for(Player ps : Bukkit.getOnlinePlayers()){
			// Holders of basics.vanish.see keep seeing vanished staff, as everywhere else.
			if(StaffModeCMD$.vanishps.contains(ps) && !p.hasPermission("basics.vanish.see")){
				p.hidePlayer(ps);
			}else if(!StaffModeCMD$.vanishps.contains(ps)){
				p.showPlayer(ps);
			}
		}
		
		if(StaffModeCMD$.vanishps.contains(p)){
			API$.setVanished(p, true);
		}else if(!StaffModeCMD$.vanishps.contains(p)){
			API$.setVanished(p, false);
		}
	}
	
	/**
	 * Stops mobs from targeting vanished players. Any exception is printed rather than rethrown.
	 */
	@EventHandler
	public void onGetTarget(EntityTargetEvent e){
		try {
			if(e.getTarget() instanceof Player){
				if(e.getTarget() != null){
					Player p = (Player) e.getTarget();
					if(API$.isVanished(p)){
						e.setCancelled(true);
					}
				}
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}
	
	/**
	 * A vanished player cannot break blocks, so vanish leaves no trace in the world.
	 */
	@EventHandler
	public void onBlockBreak(BlockBreakEvent e){
		if(e.getPlayer() != null){
			Player p = e.getPlayer();
			if(API$.isVanished(p)){
				e.setCancelled(true);
			}
		}
	}
	
	/**
	 * A vanished player cannot place blocks either.
	 */
	@EventHandler
	public void onBlockPlace(BlockPlaceEvent e){
		if(e.getPlayer() != null){
			Player p = e.getPlayer();
			if(API$.isVanished(p)){
				e.setCancelled(true);
			}
		}
	}
	
	/**
	 * A vanished player cannot pick up items from the ground.
	 */
	@EventHandler
	public void onPickUp(PlayerPickupItemEvent e){
		if(e.getPlayer() != null){
			Player p = e.getPlayer();
			if(API$.isVanished(p)){
				e.setCancelled(true);
			}
		}
	}
	
	/**
	 * Drops are cancelled both for vanished players and during the Hacker Recker window, so the
	 * enchanted sword cannot be thrown away.
	 */
	@EventHandler
	public void onDrop(PlayerDropItemEvent e){
		if(e.getPlayer() != null){
			Player p = e.getPlayer();
			if(API$.isVanished(p)){
				e.setCancelled(true);
			}
			
			if(StaffModeCMD$.hackerRecker.contains(p)){
				e.setCancelled(true);
			}
			
		}
	}
	
	/**
	 * In god mode, every food level change for that player is cancelled, so the hunger bar stays
	 * where it is.
	 */
	@EventHandler
	public void onFoodChange(FoodLevelChangeEvent e){
		if(e.getEntity() instanceof Player){
			Player p = (Player) e.getEntity();
			if(API$.isGod(p.getName())){
				e.setCancelled(true);
			}
		}
	}
	
}
