/*
 * Checks the plugin's staff tools, items, kits, signs and nicknames through the test server,
 * asserting on inventory slots, open-menu titles, velocities, arrow counts and YAML files re-read
 * from disk. desc reduces a stack to type, damage and colour-stripped display name, so slots,
 * slots and all can compare whole inventories as one comma-joined string. beforeEnable keeps the
 * world for the location, sign and arrow helpers and, for one test only, writes a config before
 * the plugin is enabled. Tests press items with rightClick, passing null for a click in the air,
 * and with click on menu slots, and often assert the boolean these return.
 */
package de.velberex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.util.Vector;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestInfo;

class StaffAndItemsTest extends ServerTest {

	/**
	 * Compared with equals against whole colour-stripped lines, so the prefix is part of the
	 * match.
	 */
	private static final String NOPERM = "[Basics] You don't have permissions to use this command!";
	private final String test;
	private World w;

	StaffAndItemsTest(TestInfo info) {
		test = info.getTestMethod().get().getName();
	}

	@Override
	protected void beforeEnable() throws Exception {
		// ServerTest.start creates the server before calling beforeEnable, so the world is already
		// there.
		w = server.getWorld("world");
		if (test.equals("nickStaysOnLeaveWhenTheConfigSaysSo")) {
			// Only this test stores RemoveNickOnLeave$ as false; the rest keep the default config
			// written by start().
			write("config.yml", "updater:\n  checkForUpdate: false\nRemoveNickOnLeave$: false\n");
		}
	}

	/** Type, damage when set, and the display name without colours; "-" for an empty slot. */
	private static String desc(ItemStack i) {
		// A player head with damage 3 named Steve gives "SKULL_ITEM:3 Steve", a plain diamond
		// stack just "DIAMOND", an empty slot "-".
		return i == null ? "-" : i.getType() + (i.getDurability() != 0 ? ":" + i.getDurability() : "")
				+ (i.hasItemMeta() && i.getItemMeta().hasDisplayName() ? " " + ChatColor.stripColor(i.getItemMeta().getDisplayName()) : "");
	}

	private static String slots(Inventory inv, int from, int to) {
		// from is inclusive and to exclusive, so slots(inv, 0, 3) lists three slots.
		return IntStream.range(from, to).mapToObj(i -> desc(inv.getItem(i))).collect(Collectors.joining(", "));
	}

	private static String all(ItemStack[] items) {
		// Keeps the array's order; for armour contents that is boots, leggings, chestplate,
		// helmet, as the asserts expect.
		return Arrays.stream(items).map(StaffAndItemsTest::desc).collect(Collectors.joining(", "));
	}

	private static Inventory top(Player p) {
		// The opened menu, not the player's own inventory.
		return p.getOpenInventory().getTopInventory();
	}

	private static String title(Player p) {
		return ChatColor.stripColor(p.getOpenInventory().getTitle());
	}

	private static void hold(Player p, int slot) {
		p.getInventory().setHeldItemSlot(slot);
	}

	private Location at(double x, double z) {
		// Height 64, the same level as the blocks the tests place.
		return new Location(w, x, 64, z);
	}

	private long arrows() {
		// Counts arrows in the whole world; the minigun tests start from none.
		return w.getEntities().stream().filter(e -> e instanceof Arrow).count();
	}

	private Block sign(Player p, int x, String first, String second) {
		Block b = w.getBlockAt(x, 64, 1);
		// The sign is written as a player would, so the plugin can rewrite its first line; tests
		// pass distinct x values so signs never share a block.
		p.writeSign(b, new String[] { first, second, "", "" });
		return b;
	}

	private static String line0(Block b) {
		// The first line after the plugin handled the text, colours stripped.
		return ChatColor.stripColor(((Sign) b.getState()).getLine(0));
	}

	private static String names(Player p) {
		return p.getCustomName() + " " + p.getDisplayName() + " " + p.getPlayerListName();
	}

	@Test
	void guiClockTeleportsToTheClickedHead() {
		Player steve = join("Steve", "basics.gui"), bob = join("Bob");
		// Bob is moved away first, so Steve ending at exactly Bob's location proves the teleport.
		bob.step(at(30.5, 40.5));
		type(steve, "/gui");
		assertEquals("WATCH Player-Teleporter", desc(steve.getInventory().getItem(0)));
		steve.rightClick(null);
		assertEquals("Player-Teleporter", title(steve));
		// The menu holds one head per online player in join order, the last slot empty.
		assertEquals("SKULL_ITEM:3 Steve, SKULL_ITEM:3 Bob, -", slots(top(steve), 0, 3));
		// Clicking Bob's head teleports Steve and closes the menu.
		assertFalse(steve.click(1));
		assertFalse(steve.hasInventoryOpen());
		assertEquals(at(30.5, 40.5), steve.getLocation());
	}

	@Test
	void shieldIsNotThrownAndPushesPlayersNearItsHolder() {
		Player steve = join("Steve", "basics.shield.give"), bob = join("Bob");
		bob.step(at(20.5, 0.5));
		type(steve, "/shield");
		assertEquals("EYE_OF_ENDER VIP-Shield$", desc(steve.getItemInHand()));
		// Right-clicking the shield item must return false.
		assertFalse(steve.rightClick(null));
		// At 21.5 Bob is too far from Steve to be pushed; at 2.5 he is near and gets velocity (1,
		// 0.5, 0).
		bob.step(at(21.5, 0.5));
		assertEquals(new Vector(), bob.getVelocity());
		bob.step(at(2.5, 0.5));
		bob.step(at(2.5, 1.5));
		assertEquals(new Vector(1, 0.5, 0), bob.getVelocity());
	}

	@Test
	void staffPutsItsToolsInTheHotbar() {
		Player steve = join("Steve", "basics.staff", "basics.admingui");
		// The dirt in slot 20 vanishes, so /staff empties the inventory before laying out its
		// tools in slots 0, 2, 4, 6 and 8.
		steve.getInventory().setItem(20, new ItemStack(Material.DIRT));
		type(steve, "/staff");
		assertEquals("WATCH Player-Teleporter, -, INK_SACK:1 Toggle to INVISIBLE, -, NETHER_STAR Change to creative, -, "
				+ "DIAMOND_SWORD Hacker Recker, -, BEDROCK Admin-GUI", slots(steve.getInventory(), 0, 9));
		assertNull(steve.getInventory().getItem(20));
	}

	@Test
	void staffDyeTogglesVanish() {
		Player steve = join("Steve", "basics.staff"), bob = join("Bob"), ann = join("Ann", "basics.vanish.see");
		type(steve, "/staff");
		hold(steve, 2);
		assertFalse(steve.rightClick(null));
		assertGot(steve, "You are now INVISIBLE");
		// Bob no longer sees Steve, but Ann with basics.vanish.see still does; the dye turns from
		// damage 1 to 10 and back.
		assertFalse(bob.canSee(steve));
		assertTrue(ann.canSee(steve));
		assertEquals("INK_SACK:10 Toggle to VISIBLE", desc(steve.getItemInHand()));
		steve.rightClick(null);
		assertGot(steve, "You are now VISIBLE");
		assertTrue(bob.canSee(steve));
		assertEquals("INK_SACK:1 Toggle to INVISIBLE", desc(steve.getItemInHand()));
	}

	@Test
	void staffStarCyclesTheGameMode() {
		Player steve = join("Steve", "basics.staff", "basics.gamemode");
		type(steve, "/staff");
		hold(steve, 4);
		// Three presses go creative, spectator, survival, and the item ends under its first name
		// again.
		for (GameMode mode : List.of(GameMode.CREATIVE, GameMode.SPECTATOR, GameMode.SURVIVAL)) {
			assertFalse(steve.rightClick(null));
			assertEquals(mode, steve.getGameMode());
		}
		assertGot(steve, "To switch your gamemode just click on a block");
		assertEquals("NETHER_STAR Change to creative", desc(steve.getItemInHand()));
	}

	@Test
	void hackerReckerSwordArmsForTwoHundredTicks() {
		Player steve = join("Steve", "basics.staff");
		PlayerInventory inv = steve.getInventory();
		type(steve, "/staff");
		hold(steve, 6);
		// The press gives full armour, protection 10 on the helmet and sharpness 100 on the sword,
		// and blocks dropping while armed.
		assertFalse(steve.rightClick(null));
		assertEquals("DIAMOND_BOOTS Hacker Recker Armor, DIAMOND_LEGGINGS Hacker Recker Armor, "
				+ "DIAMOND_CHESTPLATE Hacker Recker Armor, DIAMOND_HELMET Hacker Recker Armor", all(inv.getArmorContents()));
		assertEquals(10, inv.getHelmet().getItemMeta().getEnchantLevel(Enchantment.PROTECTION_ENVIRONMENTAL));
		assertEquals(100, inv.getItem(6).getItemMeta().getEnchantLevel(Enchantment.DAMAGE_ALL));
		assertFalse(steve.drop());
		// The count starts at the press: after 199 ticks the armour is still there, at 200 it and
		// the sword's enchantments are gone and dropping works again.
		server.tick(199);
		assertNotNull(inv.getHelmet());
		server.tick(1);
		assertEquals("-, -, -, -", all(inv.getArmorContents()));
		assertEquals("DIAMOND_SWORD Hacker Recker", desc(inv.getItem(6)));
		assertFalse(inv.getItem(6).getItemMeta().hasEnchants());
		assertTrue(steve.drop());
	}

	/** Runs /staff and opens the Admin-GUI with the bedrock. */
	private void adminGui(Player p) {
		// Slot 8 holds the bedrock, which needs basics.admingui as well as basics.staff.
		type(p, "/staff");
		hold(p, 8);
		assertFalse(p.rightClick(null));
	}

	@Test
	void adminGuiSoupOpensTheHealMenu() {
		Player steve = join("Steve", "basics.staff", "basics.admingui"), bob = join("Bob");
		// Bob is hurt and hungry, so healing shows as both values back at 20.
		bob.damage(5);
		bob.hunger(5);
		adminGui(steve);
		assertEquals("Admin-GUI", title(steve));
		// The four actions sit in slots 4, 11, 15 and 22 of the menu.
		assertEquals("MUSHROOM_SOUP Heal a player, FEATHER Toggle fly, SKULL_ITEM:3 Kick a player, BARRIER Toggle your godmode",
				Stream.of(4, 11, 15, 22).map(i -> desc(top(steve).getItem(i))).collect(Collectors.joining(", ")));
		assertFalse(steve.click(4));
		assertEquals("Heal-GUI", title(steve));
		assertEquals("SKULL_ITEM:3 Steve, SKULL_ITEM:3 Bob, -", slots(top(steve), 0, 3));
		assertFalse(steve.click(1));
		assertEquals(20, bob.getHealth());
		assertEquals(20, bob.getFoodLevel());
		assertGot(steve, "You have healed Bob!");
		assertGot(bob, "You were healed by Steve!");
		assertFalse(steve.hasInventoryOpen());
	}

	@Test
	void adminGuiFeatherTogglesFlyAndBarrierGodMode() {
		Player steve = join("Steve", "basics.staff", "basics.admingui");
		// Every action closes the menu, so it is reopened before each click.
		adminGui(steve);
		assertFalse(steve.click(11));
		assertTrue(steve.isFlying());
		assertGot(steve, "Set fly mode to enabled!");
		adminGui(steve);
		steve.click(11);
		assertFalse(steve.getAllowFlight());
		assertGot(steve, "Set fly mode to disabled!");
		adminGui(steve);
		steve.click(22);
		assertGot(steve, "You have set your godmode to enabled!");
		assertFalse(steve.hasInventoryOpen());
		// With godmode on, 5 damage leaves 20 health; once it is off, the same damage leaves 15.
		steve.damage(5);
		assertEquals(20, steve.getHealth());
		adminGui(steve);
		steve.click(22);
		assertGot(steve, "You have set your godmode to disabled!");
		steve.damage(5);
		assertEquals(15, steve.getHealth());
	}

	@Test
	void adminGuiSkullOpensTheKickMenu() {
		Player steve = join("Steve", "basics.staff", "basics.admingui");
		join("Bob");
		adminGui(steve);
		assertFalse(steve.click(15));
		assertEquals("Kick-GUI", title(steve));
		// staff members are left out
		assertEquals("SKULL_ITEM:3 Bob, -", slots(top(steve), 0, 2));
		// Clicking Bob's head kicks him, and Steve stays online.
		assertFalse(steve.click(0));
		assertNull(server.getPlayerExact("Bob"));
		assertNotNull(server.getPlayerExact("Steve"));
	}

	@Test
	void nickIsDroppedWhenThePlayerLeaves() {
		Player steve = join("Steve", "basics.nick");
		type(steve, "/nick Foo");
		assertGot(steve, "You are now nicked as: Foo");
		assertEquals("Foo Foo Foo", names(steve));
		server.quit(steve);
		// Leaving restores the custom, display and list names to the real name.
		assertEquals("Steve Steve Steve", names(steve));
	}

	@Test
	void nickStaysOnLeaveWhenTheConfigSaysSo() {
		Player steve = join("Steve", "basics.nick");
		type(steve, "/nick Foo");
		server.quit(steve);
		// Under the config written in beforeEnable, the nick survives leaving.
		assertEquals("Foo Foo Foo", names(steve));
	}

	@Test
	void minigunShootsInCreativeAfterFiveTicks() {
		Player steve = join("Steve", "basics.minigun");
		type(steve, "/minigun");
		assertEquals("STICK Minigun", desc(steve.getItemInHand()));
		steve.setGameMode(GameMode.CREATIVE);
		assertFalse(steve.rightClick(null));
		// In creative no ammo is needed; the arrow appears on the fifth tick after the click, not
		// the fourth.
		server.tick(4);
		assertEquals(0, arrows());
		server.tick(1);
		assertEquals(1, arrows());
	}

	@Test
	void minigunInSurvivalUsesAmmoFromSlotNine() {
		Player steve = join("Steve", "basics.minigun", "basics.minigun.cheatammo");
		PlayerInventory inv = steve.getInventory();
		type(steve, "/minigun");
		steve.rightClick(null);
		server.tick(20);
		assertEquals(0, arrows());
		assertGot(steve, "You need Minigun-Ammo in slot 9 to shoot!");
		// a sword with lore in slot 9 is no ammo and stays as it is
		ItemStack sword = new ItemStack(Material.DIAMOND_SWORD);
		ItemMeta swordMeta = sword.getItemMeta();
		swordMeta.setLore(List.of("Sharp"));
		sword.setItemMeta(swordMeta);
		// A clone is stored so the later equals proves slot 9 was left unchanged.
		inv.setItem(8, sword.clone());
		// Cleared so the next assert can only match a new refusal.
		steve.getMessages().clear();
		steve.rightClick(null);
		server.tick(20);
		assertEquals(0, arrows());
		assertGot(steve, "You need Minigun-Ammo in slot 9 to shoot!");
		assertEquals(sword, inv.getItem(8));
		inv.setItem(8, null);
		type(steve, "/minigun getammo");
		assertGot(steve, "You need arrows in your hand to change them into Minigun-Ammo!");
		inv.setItem(1, new ItemStack(Material.ARROW, 12));
		hold(steve, 1);
		// Arrows held in slot 1 are turned into ammo in place, keeping all 12.
		type(steve, "/minigun getammo");
		assertEquals("ARROW Minigun-Ammo", desc(inv.getItem(1)));
		assertEquals(12, inv.getItem(1).getAmount());
		// This needs basics.minigun.cheatammo and puts ammo in slot 9, index 8.
		type(steve, "/minigun ammo");
		assertEquals("ARROW Minigun-Ammo", desc(inv.getItem(8)));
		hold(steve, 0);
		steve.rightClick(null);
		server.tick(10);
		assertEquals(1, arrows());
		// One shot within 10 ticks uses one arrow: 64 less 1 gives 63.
		assertEquals(63, inv.getItem(8).getAmount());
		inv.getItem(8).setAmount(1);
		steve.rightClick(null);
		server.tick(10);
		// Firing the last arrow empties the slot, and the next press reports missing ammo.
		assertNull(inv.getItem(8));
		steve.getMessages().clear();
		steve.rightClick(null);
		assertGot(steve, "You need Minigun-Ammo in slot 9 to shoot!");
	}

	@Test
	void defaultKitIsWrittenOnFirstStartAndGiven() {
		// kits.yml is written while the plugin is enabled, with 36 stored content entries for the
		// default kit.
		assertEquals(36, ((List<?>) yml("kits.yml").get("Kits.default.content")).size());
		Player steve = join("Steve", "basics.kit", "basics.kit.use");
		PlayerInventory inv = steve.getInventory();
		type(steve, "/kit default");
		assertGot(steve, "You got the kit default.");
		assertEquals("LEATHER_BOOTS, LEATHER_LEGGINGS, LEATHER_CHESTPLATE, LEATHER_HELMET", all(inv.getArmorContents()));
		// The leather helmet carries the colour stored in the kit, RGB 12, 121, 255.
		assertEquals(Color.fromRGB(12, 121, 255), ((LeatherArmorMeta) inv.getHelmet().getItemMeta()).getColor());
		assertEquals("STONE_SWORD, STONE_PICKAXE, STONE_AXE, STONE_SPADE, STONE_HOE, BREAD, WRITTEN_BOOK, -", slots(inv, 0, 8));
		assertEquals(16, inv.getItem(5).getAmount());
		assertEquals("My infos", ChatColor.stripColor(((BookMeta) inv.getItem(6).getItemMeta()).getTitle()));
	}

	@Test
	void createdKitIsListedGivenAndDeleted() {
		Player steve = op("Steve");
		PlayerInventory inv = steve.getInventory();
		inv.setItem(3, new ItemStack(Material.DIAMOND, 5));
		inv.setHelmet(new ItemStack(Material.DIAMOND_HELMET));
		// The kit is stored under the lower-cased name pvp, from Steve's own slot 3 and helmet.
		type(steve, "/createkit PvP");
		assertGot(steve, "You have created the kit pvp.");
		assertTrue(yml("kits.yml").isSet("Kits.pvp.content"));
		// Clearing first proves the items in slot 3 and the helmet slot come from the kit.
		inv.clear();
		inv.setHelmet(null);
		type(steve, "/kit pvp");
		assertEquals(new ItemStack(Material.DIAMOND, 5), inv.getItem(3));
		assertEquals(Material.DIAMOND_HELMET, inv.getHelmet().getType());
		type(steve, "/kits");
		// Kits are listed in order, each followed by "; ".
		assertGot(steve, "[Kit] default; pvp; ");
		type(steve, "/deletekit pvp");
		assertGot(steve, "You have deleted the kit pvp.");
		assertFalse(yml("kits.yml").isSet("Kits.pvp"));
		assertTrue(yml("kits.yml").isSet("Kits.default"));
	}

	@Test
	void recipesForBackpackAndOneHitSwordAreRegistered() {
		List<ItemStack> results = server.getRecipes().stream().map(r -> r.getResult()).toList();
		// The expected results are found by desc, so type, damage and display name must all match.
		assertTrue(results.stream().anyMatch(r -> desc(r).equals("CHEST Rucksack")), results::toString);
		ItemStack sword = results.stream().filter(r -> desc(r).equals("WOOD_SWORD:57 OneHit-Sword")).findFirst().get();
		assertEquals(1000, sword.getItemMeta().getEnchantLevel(Enchantment.DAMAGE_ALL));
	}

	@Test
	void backpackKeepsItsItems() {
		Player steve = join("Steve");
		ItemStack pack = new ItemStack(Material.CHEST);
		ItemMeta meta = pack.getItemMeta();
		// Colour codes are stripped in the title check, leaving "Rucksack".
		meta.setDisplayName("§6§lRucksack");
		pack.setItemMeta(meta);
		steve.getInventory().setItem(0, pack);
		steve.getInventory().setItem(1, new ItemStack(Material.DIAMOND, 5));
		steve.rightClick(null);
		assertEquals("Rucksack", title(steve));
		// own slot 1 lies below the 36 slots of the backpack
		steve.click(37);
		// Slot 37 picks up the diamonds, slot 0 of the backpack places them; closing saves them
		// under the player's id.
		steve.click(0);
		steve.closeInventory();
		assertEquals(new ItemStack(Material.DIAMOND, 5), yml("backpacks.yml").getItemStack("Backpack$." + steve.getUniqueId() + ".0"));
		steve.rightClick(null);
		assertEquals(new ItemStack(Material.DIAMOND, 5), top(steve).getItem(0));
		assertNull(steve.getInventory().getItem(1));
		steve.closeInventory();
		// a placed chest renamed "Rucksack" has a holder: closing it leaves the backpack as it was
		Inventory[] placed = new Inventory[1];
		// The array lets the holder lambda return the inventory that is only created on this line.
		placed[0] = server.createInventory(() -> placed[0], 27, "Rucksack");
		placed[0].setItem(0, new ItemStack(Material.STONE, 9));
		steve.openInventory(placed[0]);
		steve.closeInventory();
		assertEquals(new ItemStack(Material.DIAMOND, 5), yml("backpacks.yml").getItemStack("Backpack$." + steve.getUniqueId() + ".0"));
	}

	@Test
	void plainChestIsNoBackpack() {
		Player steve = join("Steve");
		steve.getInventory().setItem(0, new ItemStack(Material.CHEST));
		// System.err is captured and restored in finally; the check requires that neither click
		// prints anything there.
		PrintStream err = System.err;
		ByteArrayOutputStream errors = new ByteArrayOutputStream();
		System.setErr(new PrintStream(errors));
		try {
			steve.rightClick(null);
			// On a block the plain chest's click returns true.
			assertTrue(steve.rightClick(w.getBlockAt(3, 64, 3)));
		} finally {
			System.setErr(err);
		}
		assertEquals("", errors.toString());
	}

	@Test
	void freeSignOpensAnInventoryOfItsItem() {
		Player steve = join("Steve", "basics.sign.free");
		Block free = sign(steve, 1, "[free]", "264");
		// With basics.sign.free the first line is rewritten in capitals.
		assertEquals("[FREE]", line0(free));
		steve.rightClick(free);
		assertEquals("FREE", title(steve));
		// The item fills slots 2, 4 and 6 of a 9-slot menu, 64 each.
		assertEquals("-, -, DIAMOND, -, DIAMOND, -, DIAMOND, -, -", slots(top(steve), 0, 9));
		assertEquals(64, top(steve).getItem(2).getAmount());
		steve.closeInventory();
		// The second line is an id or id:damage, so "5:2" gives damage 2 and "5" none.
		steve.rightClick(sign(steve, 2, "[free]", "5:2"));
		assertEquals("WOOD:2", desc(top(steve).getItem(2)));
		steve.closeInventory();
		steve.rightClick(sign(steve, 3, "[free]", "5"));
		assertEquals("WOOD", desc(top(steve).getItem(2)));
	}

	@Test
	void healSignHeals() {
		Player steve = join("Steve", "basics.sign.heal");
		Block heal = sign(steve, 1, "[heal]", "");
		assertEquals("[HEAL]", line0(heal));
		steve.damage(5);
		steve.hunger(5);
		steve.rightClick(heal);
		assertEquals(20, steve.getHealth());
		assertEquals(20, steve.getFoodLevel());
		assertGot(steve, "You were healed!");
	}

	@Test
	void daySignMakesItDay() {
		Player steve = join("Steve", "basics.sign.day");
		Block day = sign(steve, 1, "[day]", "");
		assertEquals("[DAY]", line0(day));
		// 13000 is night here; the sign sets the time to 0.
		w.setTime(13000);
		steve.rightClick(day);
		assertEquals(0, w.getTime());
		assertGot(steve, "It is now day!");
	}

	@Test
	void signsWithoutPermissionAreNotMarked() {
		Player bob = join("Bob");
		Block free = sign(bob, 1, "[free]", "264"), heal = sign(bob, 2, "[heal]", ""), day = sign(bob, 3, "[day]", "");
		// Without permission the free sign's first line becomes "No Permissions!", while heal and
		// day keep their lines as typed.
		assertEquals("No Permissions! [heal] [day]", line0(free) + " " + line0(heal) + " " + line0(day));
		bob.damage(5);
		w.setTime(13000);
		// All three clicks do nothing: no menu, health stays 15 and the time stays 13000.
		bob.rightClick(free);
		bob.rightClick(heal);
		bob.rightClick(day);
		assertFalse(bob.hasInventoryOpen());
		assertEquals(15, bob.getHealth());
		assertEquals(13000, w.getTime());
	}

	@Test
	void stonePlateLaunchesThePlayer() {
		Player steve = join("Steve");
		w.getBlockAt(3, 64, 0).setType(Material.STONE_PLATE);
		steve.step(at(1.5, 0.5));
		assertEquals(new Vector(), steve.getVelocity());
		// Stepping onto the plate at x 3 gives velocity (0, 1, 3); the earlier step at x 1.5
		// leaves it zero.
		steve.step(at(3.5, 0.5));
		assertEquals(new Vector(0, 1, 3), steve.getVelocity());
	}

	@Test
	void commandsNeedTheirPermissions() {
		Player bob = join("Bob");
		for (String line : List.of("/staff", "/kit default", "/minigun", "/gui", "/shield", "/nick Foo")) {
			type(bob, line);
		}
		// Exactly one permission line for each of the six commands, with no item given and the
		// name unchanged.
		assertEquals(6, said(bob.getMessages()).stream().filter(NOPERM::equals).count());
		assertEquals("-, -, -, -, -, -, -, -, -", slots(bob.getInventory(), 0, 9));
		assertEquals("Bob", bob.getDisplayName());
		Player ann = join("Ann", "basics.staff");
		type(ann, "/staff");
		// Ann lacks basics.admingui, so slot 8 stays empty, and without basics.gamemode the star
		// leaves her in survival with the permission line as her last message.
		assertEquals("-", desc(ann.getInventory().getItem(8)));
		hold(ann, 4);
		ann.rightClick(null);
		assertEquals(GameMode.SURVIVAL, ann.getGameMode());
		assertEquals(NOPERM, said(ann.getMessages()).get(ann.getMessages().size() - 1));
		Player cid = join("Cid", "basics.kit");
		// basics.kit alone is not enough to receive a kit.
		type(cid, "/kit default");
		assertNull(cid.getInventory().getItem(0));
	}

	@Test
	void unknownKitIsNotFound() {
		Player steve = op("Steve");
		steve.getMessages().clear();
		type(steve, "/kit nope");
		type(steve, "/deletekit nope");
		// Both commands give the same not-found line and nothing is handed out.
		assertEquals(List.of("[Kit] Kit not found!", "[Kit] Kit not found!"), said(steve.getMessages()));
		assertNull(steve.getInventory().getItem(0));
	}

	@Test
	void kitCommandsWithWrongArgumentCounts() {
		Player steve = op("Steve");
		steve.getMessages().clear();
		for (String line : List.of("/createkit", "/createkit a b", "/kit", "/kit a b", "/kits x", "/deletekit", "/deletekit a b")) {
			type(steve, line);
		}
		// Each wrong count gets its usage line in order, and "/createkit a b" creates no kit a.
		assertEquals(Stream.of("/createkit <name>", "/createkit <name>", "/kit <name>", "/kit <name>", "/kits", "/deletekit <name>", "/deletekit <name>")
				.map(u -> "[Basics] Please use: " + u).toList(), said(steve.getMessages()));
		assertFalse(yml("kits.yml").isSet("Kits.a"));
	}

	@Test
	void emptyKitsFileHasNoKits() throws Exception {
		// Written after enabling, so both commands go by the empty file on disk.
		write("kits.yml", "");
		Player steve = op("Steve");
		type(steve, "/kits");
		assertGot(steve, "No kits available yet!");
		type(steve, "/kit default");
		assertGot(steve, "Kit not found!");
	}
}
