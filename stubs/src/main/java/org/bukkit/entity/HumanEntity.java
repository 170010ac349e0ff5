// Stand-in for the Bukkit API (stubs/): written for this project, not the real server.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/**
 * Keeps a player's inventories, cursor, game mode and one open view in memory; opening a view
 * first closes the last one, which fires an InventoryCloseEvent.
 */
public class HumanEntity extends LivingEntity implements InventoryHolder {

	private final String name;
	private final PlayerInventory inventory = new PlayerInventory(this);
	private final Inventory enderChest = new Inventory(this, 27, "Ender Chest");
	private InventoryView open;
	private ItemStack cursor;
	private GameMode gameMode = GameMode.SURVIVAL;

	public HumanEntity(String name, Location location, UUID uuid) {
		super(EntityType.PLAYER, location, uuid);
		this.name = name;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public PlayerInventory getInventory() {
		return inventory;
	}

	public Inventory getEnderChest() {
		return enderChest;
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode mode) {
		gameMode = mode;
	}

	public ItemStack getItemInHand() {
		return inventory.getItemInHand();
	}

	public void setItemInHand(ItemStack item) {
		inventory.setItemInHand(item);
	}

	public ItemStack getItemOnCursor() {
		return cursor;
	}

	public void setItemOnCursor(ItemStack item) {
		cursor = item;
	}

	/** Closes what is open first, as a client does. */
	public InventoryView openInventory(Inventory inv) {
		closeInventory();
		open = new InventoryView(this, inv);
		return open;
	}

	/**
	 * Ignores location and force, unlike Bukkit, and always opens a new ten-slot crafting
	 * inventory.
	 */
	public InventoryView openWorkbench(Location location, boolean force) {
		return openInventory(new Inventory(this, 10, "Crafting"));
	}

	/** The open view, or the player's own inventory when nothing else is open. */
	public InventoryView getOpenInventory() {
		return open != null ? open : new InventoryView(this, inventory);
	}

	public boolean hasInventoryOpen() {
		return open != null;
	}

	public void closeInventory() {
		if (open != null) {
			InventoryView closing = open;
			open = null;
			Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(closing));
		}
	}
}
