// Stand-in for the Bukkit API (stubs/): written for this project, not the real server.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.EntityTargetEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scoreboard.Scoreboard;

/** An online player. Everything sent to them is kept in getMessages() and printed by the server. */
public class Player extends HumanEntity implements CommandSender, OfflinePlayer {

	private final Server server;
	private final List<String> messages = new ArrayList<>();
	private final Set<Player> hidden = new HashSet<>();
	private String displayName, listName;
	private int foodLevel = 20, level;
	private float exp;
	private boolean allowFlight, flying;
	private Scoreboard scoreboard;

	public Player(Server server, String name, Location location) {
		super(name, location, OfflinePlayer.uuidOf(name));
		this.server = server;
		displayName = listName = name;
		scoreboard = server.getScoreboardManager().getMainScoreboard();
	}

	@Override
	public Server getServer() {
		return server;
	}

	@Override
	public void sendMessage(String message) {
		// Here a message is only stored and printed to the console; Bukkit sends it to the
		// player's client.
		messages.add(message);
		server.print(getName(), message);
	}

	/** What the player has been sent so far. */
	public List<String> getMessages() {
		return messages;
	}

	public void sendTitle(String title, String subtitle) {
		// The title becomes an ordinary recorded message here, whereas Bukkit shows it on the
		// player's screen.
		sendMessage("[title] " + title + " / " + subtitle);
	}

	/**
	 * Does nothing in this stub; Bukkit plays the sound to the player.
	 */
	public void playSound(Location location, Sound sound, float volume, float pitch) {
	}

	@Override
	public boolean isOp() {
		return server.isOp(getName());
	}

	@Override
	public boolean hasPermission(String name) {
		return server.hasPermission(getName(), name);
	}

	@Override
	public boolean isOnline() {
		return server.getPlayerExact(getName()) == this;
	}

	@Override
	public Player getPlayer() {
		return this;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String name) {
		displayName = name == null ? getName() : name;
	}

	public String getPlayerListName() {
		return listName;
	}

	public void setPlayerListName(String name) {
		listName = name == null ? getName() : name;
	}

	public int getFoodLevel() {
		return foodLevel;
	}

	public void setFoodLevel(int value) {
		foodLevel = value;
	}

	public float getExp() {
		return exp;
	}

	public int getLevel() {
		return level;
	}

	public void giveExpLevels(int amount) {
		level = Math.max(0, level + amount);
	}

	/** The experience the current level needs to reach the next. */
	public int getExpToLevel() {
		return level >= 30 ? 9 * level - 158 : level >= 15 ? 5 * level - 38 : 2 * level + 7;
	}

	public boolean getAllowFlight() {
		return allowFlight;
	}

	public void setAllowFlight(boolean flight) {
		allowFlight = flight;
		flying &= flight;
	}

	public boolean isFlying() {
		return flying;
	}

	public void setFlying(boolean value) {
		if (value && !allowFlight) {
			throw new IllegalArgumentException("Cannot make player fly if getAllowFlight() is false");
		}
		flying = value;
	}

	public Scoreboard getScoreboard() {
		return scoreboard;
	}

	public void setScoreboard(Scoreboard scoreboard) {
		this.scoreboard = scoreboard;
	}

	public void hidePlayer(Player player) {
		hidden.add(player);
	}

	public void showPlayer(Player player) {
		hidden.remove(player);
	}

	public boolean canSee(Player player) {
		return !hidden.contains(player);
	}

	public void kickPlayer(String message) {
		server.print(getName(), "kicked: " + message);
		server.quit(this);
	}

	/** Says the line as the player: a command when it starts with "/", else a chat line. */
	public void chat(String msg) {
		if (msg.startsWith("/")) {
			PlayerCommandPreprocessEvent event = call(new PlayerCommandPreprocessEvent(this, msg));
			if (!event.isCancelled()) {
				server.dispatchCommand(this, event.getMessage().substring(1));
			}
			return;
		}
		AsyncPlayerChatEvent async = call(new AsyncPlayerChatEvent(this, msg));
		PlayerChatEvent chat = new PlayerChatEvent(this, async.getMessage());
		chat.setFormat(async.getFormat());
		chat.setCancelled(async.isCancelled());
		call(chat);
		if (!chat.isCancelled()) {
			// This stub's chat events carry no recipient set, unlike Bukkit's, so the formatted
			// line goes through broadcastMessage rather than to the chosen recipients.
			server.broadcastMessage(String.format(chat.getFormat(), displayName, chat.getMessage()));
		}
	}

	public boolean performCommand(String command) {
		return server.dispatchCommand(this, command);
	}

	private <E extends Event> E call(E event) {
		server.getPluginManager().callEvent(event);
		return event;
	}

	private static boolean passed(Event event) {
		return !(event instanceof Cancellable) || !((Cancellable) event).isCancelled();
	}

	// What a client does. The console and the tests drive players through these; each fires the
	// event a server fires and returns whether it went through.

	/** Right-clicks the air, or the given block, with what is in hand. */
	public boolean rightClick(Block block) {
		ItemStack hand = getInventory().getItem(getInventory().getHeldItemSlot());
		return passed(call(new PlayerInteractEvent(this, block == null ? Action.RIGHT_CLICK_AIR : Action.RIGHT_CLICK_BLOCK, hand, block)));
	}

	/** Moves to the location. */
	public boolean step(Location to) {
		Location before = location;
		PlayerMoveEvent move = call(new PlayerMoveEvent(this, getLocation(), to));
		if (move.isCancelled() || location != before) {
			// a handler that teleports the player overrules the move
			return false;
		}
		location = move.getTo().clone();
		return true;
	}

	/** Clicks a raw slot of the open view; unless cancelled, the stack there and the cursor change places. */
	public boolean click(int rawSlot) {
		InventoryView view = getOpenInventory();
		InventoryClickEvent event = call(new InventoryClickEvent(view, rawSlot, InventoryAction.SWAP_WITH_CURSOR));
		if (event.isCancelled()) {
			return false;
		}
		ItemStack picked = view.getItem(rawSlot);
		view.setItem(rawSlot, getItemOnCursor());
		setItemOnCursor(picked);
		return true;
	}

	public boolean place(Material type, Block block) {
		if (!passed(call(new BlockPlaceEvent(block, this)))) {
			return false;
		}
		block.setType(type);
		return true;
	}

	public boolean breakBlock(Block block) {
		if (!passed(call(new BlockBreakEvent(block, this)))) {
			return false;
		}
		block.setType(Material.AIR);
		return true;
	}

	/** Places a sign and writes the four lines on it. */
	public boolean writeSign(Block block, String[] lines) {
		block.setType(Material.SIGN_POST);
		SignChangeEvent event = call(new SignChangeEvent(block, this, lines.clone()));
		if (event.isCancelled()) {
			return false;
		}
		block.getWorld().setSignLines(block.getX(), block.getY(), block.getZ(), event.getLines());
		return true;
	}

	public boolean hunger(int amount) {
		FoodLevelChangeEvent event = call(new FoodLevelChangeEvent(this, Math.max(0, foodLevel - amount)));
		if (!event.isCancelled()) {
			foodLevel = event.getFoodLevel();
		}
		return !event.isCancelled();
	}

	/** Drops the held stack. */
	public boolean drop() {
		ItemStack hand = getInventory().getItem(getInventory().getHeldItemSlot());
		// The drop event here is built with no dropped Item entity, whereas Bukkit's
		// PlayerDropItemEvent carries one through getItemDrop().
		if (hand == null || !passed(call(new PlayerDropItemEvent(this)))) {
			return false;
		}
		setItemInHand(null);
		return true;
	}

	public boolean pickup(ItemStack stack) {
		if (!passed(call(new PlayerPickupItemEvent(this, new Item(getLocation(), stack))))) {
			return false;
		}
		getInventory().addItem(stack);
		return true;
	}

	/** A zombie beside the player picks them as its target. */
	public boolean targeted() {
		return passed(call(new EntityTargetEvent(new LivingEntity(EntityType.ZOMBIE, getLocation(), UUID.randomUUID()), this)));
	}

	/** Health down to 0 kills the player. */
	@Override
	public void setHealth(double health) {
		boolean alive = getHealth() > 0;
		super.setHealth(health);
		if (alive && health == 0) {
			die(null);
		}
	}

	public void die(Player killer) {
		setKiller(killer);
		super.setHealth(0);
		PlayerDeathEvent event = call(new PlayerDeathEvent(this, getName() + (killer == null ? " died" : " was slain by " + killer.getName())));
		if (event.getDeathMessage() != null) {
			server.broadcastMessage(event.getDeathMessage());
		}
	}

	public void respawn() {
		PlayerRespawnEvent event = call(new PlayerRespawnEvent(this, server.getWorlds().get(0).getSpawnLocation()));
		super.setHealth(getMaxHealth());
		setKiller(null);
		foodLevel = 20;
		location = event.getRespawnLocation().clone();
	}

	/** Kills a mob of the given type beside the player. */
	public void kill(EntityType type) {
		LivingEntity mob = new LivingEntity(type, getLocation(), UUID.randomUUID());
		mob.setHealth(0);
		mob.setKiller(this);
		// This death event carries no drops or dropped experience, which Bukkit's EntityDeathEvent
		// does.
		call(new EntityDeathEvent(mob));
	}
}
