/*
 * Drives the plugin's chat commands through the simulated server of the ServerTest base, typing
 * lines as joined or op players and checking replies, inventories, world state and the files the
 * plugin writes. Every test starts from the config written in beforeEnable. The small helpers each
 * do one job: answers clears a player's messages before each line, console captures only the
 * output of one dispatch, and hold and weather set up or check a single step. The tests cover the
 * working path of each command first, then refused permissions, wrong argument counts, console
 * senders and unknown player names.
 */
package de.velberex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;
import org.junit.jupiter.api.Test;

class CommandsTest extends ServerTest {

	/**
	 * Runs before the plugin is enabled, so the plugin reads this config at start-up; the
	 * broadcast test takes its [News] text from the prefix set here.
	 */
	@Override
	protected void beforeEnable() throws Exception {
		write("config.yml", "updater:\n  checkForUpdate: false\nprefixes:\n  broadcast: '&7[&bNews&7] &a'\n");
	}

	/** Types each line as the player; each must answer with the text. */
	private void answers(Player p, String text, String... lines) {
		// Clearing before every line keeps a reply to an earlier line from passing the check for
		// the next one; the failure text lists what the player did get and is built only on
		// failure.
		for (String line : lines) {
			p.getMessages().clear();
			type(p, line);
			assertTrue(got(p, text), () -> line + " gave " + said(p.getMessages()));
		}
	}

	/** Runs a command line from the console; what the console got for it, colour codes stripped. */
	private List<String> console(String line) {
		List<String> messages = server.getConsoleSender().getMessages();
		// The size before the dispatch marks where this command's output starts, so messages from
		// earlier calls are left out.
		int from = messages.size();
		server.dispatchCommand(server.getConsoleSender(), line);
		return said(messages.subList(from, messages.size()));
	}

	private Player alex() {
		return join("Alex");
	}

	private void hold(Player p, Material type, int amount) {
		// Replaces whatever is in the held slot; tests that read slot 0 afterwards assume the held
		// slot starts at 0.
		p.getInventory().setItem(p.getInventory().getHeldItemSlot(), new ItemStack(type, amount));
	}

	private void weather(Player p, String line, boolean storm, boolean thunder) {
		type(p, line);
		World w = server.getWorld("world");
		assertEquals(storm, w.hasStorm(), line);
		assertEquals(thunder, w.isThundering(), line);
	}

	/**
	 * reload answers with one line for each of its four parts, and the plugin must still be
	 * enabled after both reload and reloadall; reloadall's confirmation is read from the console.
	 */
	@Test
	void basicsInfoReloadAndReloadAll() {
		Player steve = op("Steve");
		answers(steve, "This Plugin was made by ExampleDev", "/basics");
		type(steve, "/basics reload");
		for (String what : new String[] { "Config", "Nicknames", "Homes", "Warps" }) {
			assertGot(steve, what + " reloaded!");
		}
		assertTrue(plugin.isEnabled());
		type(steve, "/basics reloadall");
		assertTrue(said(server.getConsoleSender().getMessages()).contains("[Basics] Plugin reloaded!"));
		assertTrue(plugin.isEnabled());
		answers(steve, "Page 2/7", "/bhelp 2");
	}

	/**
	 * The files are rewritten on disk while the plugin runs. After reload, the homes set in the
	 * session are still listed and the blacklisted word from the new config.yml blocks chat at
	 * once. reloadall afterwards must leave that word in the file.
	 */
	@Test
	void reloadReadsConfigHomesAndNicknamesFromTheirFiles() throws Exception {
		Player steve = op("Steve");
		Player alex = alex();
		type(steve, "/sethome a");
		type(steve, "/home a");
		type(steve, "/sethome b");
		write("nicknames.yml", "nicknames:\n- Edited\n");
		write("config.yml", "updater:\n  checkForUpdate: false\nblacklistedWords: [badword]\n");
		type(steve, "/basics reload");
		answers(steve, "Your homes: a b", "/homes");
		assertEquals(java.util.List.of("Edited"), yml("nicknames.yml").getStringList("nicknames"));
		answers(alex, "Don't write that!", "a badword");
		type(steve, "/basics reloadall");
		assertEquals(java.util.List.of("badword"), yml("config.yml").getStringList("blacklistedWords"));
	}

	@Test
	void helpPages() {
		Player alex = alex();
		type(alex, "/bhelp 1");
		assertGot(alex, "/gms Changes the gamemode of a player to survival");
		assertGot(alex, "Page 1/7");
		type(alex, "/bhelp 5");
		assertGot(alex, "/skull Gives you a skull of a player");
		assertGot(alex, "Page 5/7");
	}

	/**
	 * The broadcast reaches every online player and the console, each time with the prefix from
	 * the config.
	 */
	@Test
	void broadcastReachesEveryoneWithTheConfiguredPrefix() {
		Player steve = op("Steve");
		Player alex = alex();
		type(steve, "/broadcast Server restarts soon");
		assertGot(alex, "[News] Server restarts soon");
		assertGot(steve, "[News] Server restarts soon");
		assertTrue(said(server.getConsoleSender().getMessages()).stream().anyMatch(m -> m.contains("[News] Server restarts soon")));
	}

	/**
	 * Covers the short labels and the numeric argument, where 0, 1 and 2 give survival, creative
	 * and adventure; changing another player's mode tells both players.
	 */
	@Test
	void gamemodeLabelsAndNumbers() {
		Player steve = op("Steve");
		Player alex = alex();
		type(steve, "/gmc");
		assertEquals(GameMode.CREATIVE, steve.getGameMode());
		assertGot(steve, "Your gamemode was changed to creative");
		type(steve, "/gma");
		assertEquals(GameMode.ADVENTURE, steve.getGameMode());
		type(steve, "/gmsp");
		assertEquals(GameMode.SPECTATOR, steve.getGameMode());
		type(steve, "/gms");
		assertEquals(GameMode.SURVIVAL, steve.getGameMode());
		type(steve, "/gamemode 1");
		assertEquals(GameMode.CREATIVE, steve.getGameMode());
		type(steve, "/gamemode 0");
		assertEquals(GameMode.SURVIVAL, steve.getGameMode());
		type(steve, "/gamemode 2 Alex");
		assertEquals(GameMode.ADVENTURE, alex.getGameMode());
		assertGot(steve, "You have changed Alex's gamemode to adventure");
		assertGot(alex, "Your gamemode was changed to adventure by Steve");
	}

	@Test
	void vanishHidesFromOthersAndBack() {
		Player steve = op("Steve");
		Player alex = alex();
		type(steve, "/vanish");
		assertFalse(alex.canSee(steve));
		assertGot(steve, "You are now in vanish!");
		type(steve, "/vanish");
		assertTrue(alex.canSee(steve));
		assertGot(steve, "You are no longer in vanish!");
	}

	/**
	 * The sender and every holder of basics.adminchat.use see the line; a player without that
	 * permission gets nothing containing the text.
	 */
	@Test
	void adminChatReachesOnlyHoldersOfItsPermission() {
		Player steve = join("Steve", "basics.adminchat.use");
		Player alex = join("Alex", "basics.adminchat.use");
		Player bob = join("Bob");
		type(steve, "/ac hi team");
		assertGot(alex, "[AdminOnlyChat] Steve: hi team");
		assertGot(steve, "[AdminOnlyChat] Steve: hi team");
		assertFalse(got(bob, "hi team"));
	}

	@Test
	void flyToggles() {
		Player steve = op("Steve");
		answers(steve, "Set fly mode to enabled!", "/fly");
		assertTrue(steve.getAllowFlight() && steve.isFlying());
		answers(steve, "Set fly mode to disabled!", "/fly");
		assertFalse(steve.getAllowFlight() || steve.isFlying());
	}

	/**
	 * Damage of 7 leaves 13 health, and /heal must bring it back to the full 20.
	 */
	@Test
	void healRestoresHealth() {
		Player steve = op("Steve");
		steve.damage(7);
		answers(steve, "You were healed!", "/heal");
		assertEquals(20, steve.getHealth());
	}

	@Test
	void feedStopsHunger() {
		Player steve = op("Steve");
		steve.hunger(12);
		answers(steve, "Your hunger was stopped", "/feed");
		assertTrue(steve.getFoodLevel() >= 20, "food " + steve.getFoodLevel());
	}

	/**
	 * Compares by identity, so the open view must be the player's own ender chest and not a copy
	 * of it.
	 */
	@Test
	void enderchestOpensTheEnderChest() {
		Player steve = op("Steve");
		answers(steve, "You have opened your EnderChest", "/enderchest");
		assertTrue(steve.getOpenInventory().getTopInventory() == steve.getEnderChest());
	}

	@Test
	void invseeOpensThePlayersInventory() {
		Player steve = op("Steve");
		Player alex = alex();
		answers(steve, "You have opened Alex's Inventory!", "/invsee Alex");
		assertTrue(steve.getOpenInventory().getTopInventory() == alex.getInventory());
	}

	@Test
	void workbenchOpensACraftingView() {
		Player steve = op("Steve");
		type(steve, "/workbench");
		assertTrue(steve.hasInventoryOpen());
		assertEquals("Crafting", steve.getOpenInventory().getTitle());
	}

	/**
	 * /hat swaps hand and helmet. The held block moves to the head and leaves slot 0 empty. A
	 * second call with the empty hand moves the helmet back into slot 0. A third call from empty
	 * slot 1 with no helmet is refused.
	 */
	@Test
	void hatPutsTheHeldItemOnTheHead() {
		Player steve = op("Steve");
		hold(steve, Material.DIAMOND_BLOCK, 1);
		answers(steve, "Enjoy you new cool hat!", "/hat");
		assertEquals(Material.DIAMOND_BLOCK, steve.getInventory().getHelmet().getType());
		assertNull(steve.getInventory().getItem(0));
		// an empty hand takes the hat off into the hand
		answers(steve, "Enjoy you new cool hat!", "/hat");
		assertEquals(Material.DIAMOND_BLOCK, steve.getInventory().getItem(0).getType());
		assertNull(steve.getInventory().getHelmet());
		steve.getInventory().setHeldItemSlot(1);
		answers(steve, "Hold an item or wear a helmet!", "/hat");
	}

	/**
	 * By these assertions, id 264 gives diamonds and id 1 gives stone, and the second item lands
	 * in slot 1 because slot 0 is taken. A non-numeric id, an unknown id and a non-numeric amount
	 * each get the usage text and add nothing, so slot 2 stays empty.
	 */
	@Test
	void itemGivesByIdAndAmount() {
		Player steve = op("Steve");
		type(steve, "/item 264 5");
		assertEquals(new ItemStack(Material.DIAMOND, 5), steve.getInventory().getItem(0));
		type(steve, "/item 1");
		assertEquals(new ItemStack(Material.STONE, 1), steve.getInventory().getItem(1));
		answers(steve, "Please use /item <id> <number>", "/item stone", "/item 9999", "/item 1 many");
		assertNull(steve.getInventory().getItem(2));
	}

	/**
	 * Items go only to the named player, and the sender's inventory stays empty; an unknown id
	 * gets the usage text and gives nothing.
	 */
	@Test
	void giveByIdIntoAnotherPlayersInventory() {
		Player steve = op("Steve");
		Player alex = alex();
		type(steve, "/give Alex 264 3");
		type(steve, "/give Alex 1");
		assertEquals(new ItemStack(Material.DIAMOND, 3), alex.getInventory().getItem(0));
		assertEquals(new ItemStack(Material.STONE, 1), alex.getInventory().getItem(1));
		assertNull(steve.getInventory().getItem(0));
		answers(steve, "Please use /give <Player> <ID> <Number>", "/give Alex 9999 3");
		assertNull(alex.getInventory().getItem(2));
	}

	@Test
	void suicideKills() {
		Player steve = op("Steve");
		answers(steve, "You took you own life!", "/suicide");
		assertEquals(0, steve.getHealth());
	}

	@Test
	void expGivesLevels() {
		Player steve = op("Steve");
		answers(steve, "You now have 5", "/exp 5");
		assertEquals(5, steve.getLevel());
	}

	/**
	 * Durability counts damage taken, so 120 marks a worn sword, and /repair must set it back to
	 * 0.
	 */
	@Test
	void repairMendsTheHeldItem() {
		Player steve = op("Steve");
		hold(steve, Material.IRON_SWORD, 1);
		steve.getItemInHand().setDurability((short) 120);
		answers(steve, "Item repaired.", "/repair");
		assertEquals(0, steve.getItemInHand().getDurability());
	}

	/**
	 * Data value 3 is the player-head variant that Teleport$ also uses for its menu heads, and the
	 * owner must be the name that was typed.
	 */
	@Test
	void skullGivesThePlayersHead() {
		Player steve = op("Steve");
		answers(steve, "You got the skull of Notch!", "/skull Notch");
		ItemStack skull = steve.getInventory().getItem(0);
		assertEquals(Material.SKULL_ITEM, skull.getType());
		assertEquals(3, skull.getDurability());
		assertEquals("Notch", ((SkullMeta) skull.getItemMeta()).getOwner());
	}

	/**
	 * Each end gets the line in its own form, and a third player gets none of it.
	 */
	@Test
	void msgReachesOnlyTheTarget() {
		Player steve = op("Steve");
		Player alex = alex();
		Player bob = join("Bob");
		type(steve, "/msg Alex see you at spawn");
		assertGot(alex, "[Steve -> me] see you at spawn");
		assertGot(steve, "[me -> Alex] see you at spawn");
		assertFalse(got(bob, "see you"));
	}

	/**
	 * With godmode on, 5 damage leaves health at 20; once it is off, the same damage leaves 15.
	 */
	@Test
	void godCancelsDamage() {
		Player steve = op("Steve");
		answers(steve, "You have set your godmode to enabled!", "/god");
		steve.damage(5);
		assertEquals(20, steve.getHealth());
		answers(steve, "You have set your godmode to disabled!", "/god");
		steve.damage(5);
		assertEquals(15, steve.getHealth());
	}

	@Test
	void kickRemovesThePlayerWithAndWithoutReason() {
		Player steve = op("Steve");
		Player alex = alex();
		Player bob = join("Bob");
		answers(steve, "You have kicked Alex!", "/kick Alex");
		assertFalse(alex.isOnline());
		answers(steve, "You have kicked Bob!", "/kick Bob spamming the chat");
		assertFalse(bob.isOnline());
		assertTrue(steve.isOnline());
	}

	@Test
	void stackFillsTheHeldStack() {
		Player steve = op("Steve");
		hold(steve, Material.DIRT, 3);
		answers(steve, "Your item was stacked to 64.", "/stack");
		assertEquals(64, steve.getItemInHand().getAmount());
	}

	/**
	 * cmd runs the rest of the line as the target, so the help page goes to the target and not to
	 * the sender. c: makes the target chat, which the sender sees as an ordinary chat line.
	 */
	@Test
	void sudoRunsCommandsAndChatsAsTheTarget() {
		Player steve = op("Steve");
		Player alex = alex();
		type(steve, "/sudo Alex cmd bhelp 3");
		assertGot(alex, "Page 3/7");
		assertFalse(got(steve, "Page 3/7"));
		type(steve, "/sudo Alex c: hello there");
		assertGot(steve, "<Alex> hello there");
	}

	/**
	 * Without an argument every player gets at least the 100 empty lines that API$.clearChat
	 * sends, then the notice; with a name, only that player is cleared.
	 */
	@Test
	void clearchatClearsEveryoneOrOnePlayer() {
		Player steve = op("Steve");
		Player alex = alex();
		type(steve, "/clearchat");
		assertGot(steve, "Your chat was cleared!");
		assertGot(alex, "Your chat was cleared!");
		assertTrue(alex.getMessages().stream().filter(String::isEmpty).count() >= 100);
		steve.getMessages().clear();
		alex.getMessages().clear();
		type(steve, "/clearchat Alex");
		assertGot(alex, "Your chat was cleared!");
		assertFalse(got(steve, "Your chat was cleared!"));
	}

	/**
	 * Clearing removes armour as well as the held stack, and clearing another player tells that
	 * player who did it.
	 */
	@Test
	void invclearClearsOwnOrAnotherInventory() {
		Player steve = op("Steve");
		Player alex = alex();
		hold(steve, Material.DIRT, 3);
		steve.getInventory().setHelmet(new ItemStack(Material.DIAMOND_HELMET));
		hold(alex, Material.STONE, 5);
		answers(steve, "Your inventory was cleared!", "/invclear");
		assertNull(steve.getInventory().getItem(0));
		assertNull(steve.getInventory().getHelmet());
		type(steve, "/invclear Alex");
		assertNull(alex.getInventory().getItem(0));
		assertGot(alex, "Your inventory was cleared by Steve!");
	}

	/**
	 * add writes the word to config.yml, and list prints it with a trailing comma. A plain
	 * player's message containing the word is blocked and reaches no one. A holder of
	 * basics.blacklist.ignore gets a notice, but the message goes through. After remove, the word
	 * is delivered again, and a second remove reports that it isn't listed.
	 */
	@Test
	void blacklistModifiesTheListAndFiltersChat() {
		Player steve = op("Steve");
		Player alex = alex();
		Player bob = join("Bob", "basics.blacklist.ignore");
		answers(steve, "You have added the word darn to the blacklist!", "/blacklist add darn");
		assertEquals(java.util.List.of("darn"), yml("config.yml").getStringList("blacklistedWords"));
		answers(steve, "Blacklisted Words: darn,", "/blacklist list");
		type(alex, "oh darn it");
		assertGot(alex, "Don't write that!");
		assertFalse(got(steve, "oh darn it"));
		type(bob, "darn again");
		assertGot(bob, "You wrote a blacklisted word, but your rank is allowing that!");
		assertGot(steve, "<Bob> darn again");
		answers(steve, "You have removed the word darn from the blacklist!", "/blacklist remove darn");
		assertTrue(yml("config.yml").getStringList("blacklistedWords").isEmpty());
		answers(steve, "This word isn't blacklisted!", "/blacklist remove darn");
		type(alex, "darn now");
		assertGot(steve, "<Alex> darn now");
	}

	/**
	 * /night sets 14000 and /day sets 0. 2147483648 is one more than the largest int, so it gets
	 * the usage text and the time stays at 1000, while 2000000000 fits and is accepted.
	 */
	@Test
	void timeDayAndNight() {
		Player steve = op("Steve");
		World w = server.getWorld("world");
		answers(steve, "The time is now:6000!", "/time 6000");
		assertEquals(6000, w.getTime());
		answers(steve, "It is now night!", "/night");
		assertEquals(14000, w.getTime());
		answers(steve, "It is now day!", "/day");
		assertEquals(0, w.getTime());
		answers(steve, "The time is now: 1000 in world world!", "/time 1000 world");
		assertEquals(1000, w.getTime());
		answers(steve, "This world doesn't exists!", "/day nowhere", "/night nowhere", "/time 5 nowhere");
		answers(steve, "Please use: /time <time in ticks> [world]", "/time noon", "/time noon world", "/time 2147483648");
		assertEquals(1000, w.getTime());
		answers(steve, "The time is now:2000000000!", "/time 2000000000");
	}

	/**
	 * Thunder must set both flags and rain only the storm flag; the two last checks read replies
	 * kept from earlier lines, since weather never clears messages.
	 */
	@Test
	void weatherAndItsLabels() {
		Player steve = op("Steve");
		weather(steve, "/weather thunder", true, true);
		weather(steve, "/weather sun", false, false);
		weather(steve, "/weather rain", true, false);
		weather(steve, "/weather clear", false, false);
		weather(steve, "/thunder", true, true);
		weather(steve, "/sun", false, false);
		weather(steve, "/rain", true, false);
		weather(steve, "/reset", false, false);
		weather(steve, "/thunder", true, true);
		weather(steve, "/clear", false, false);
		assertGot(steve, "You have resetted the weather.");
		assertGot(steve, "You have set the weather to rain.");
	}

	/**
	 * Bob holds no permissions and is refused everywhere, while admin chat answers with its own
	 * wording. Alex holds the permissions for himself but is refused every form that targets
	 * another player. The closing checks confirm that no refused command changed anything.
	 */
	@Test
	void missingPermissions() {
		op("Steve");
		Player alex = join("Alex", "basics.gamemode", "basics.god", "basics.heal", "basics.fly", "basics.clearinv");
		Player bob = join("Bob");
		answers(bob, "You don't have permissions to use this command!", "/basics", "/broadcast hi", "/gamemode 1", "/gmc", "/gma",
				"/gmsp", "/vanish", "/fly", "/heal", "/feed", "/ec", "/invsee Steve", "/workbench", "/hat", "/item 1", "/give Bob 1",
				"/suicide", "/exp 3", "/repair", "/skull Steve", "/god", "/kick Steve", "/stack", "/sudo Steve c: hi", "/clearchat",
				"/invclear", "/blacklist list", "/time 100", "/day", "/night", "/weather sun", "/rain");
		answers(alex, "You don't have permissions to use this command!", "/gamemode 1 Bob", "/gmc Bob", "/god Bob", "/heal Bob",
				"/fly Bob", "/invclear Bob");
		answers(bob, "[AdminOnlyChat] You have no permissions to execute this command!", "/ac hi");
		assertEquals(GameMode.SURVIVAL, bob.getGameMode());
		assertEquals(20, bob.getHealth());
		assertFalse(bob.getAllowFlight());
		assertTrue(server.getPlayerExact("Steve").isOnline());
		assertTrue(server.getWorld("world").getTime() == 0 && !server.getWorld("world").hasStorm());
	}

	/**
	 * Each wrong count must get the usage text, and none may take effect: health stays full, no
	 * inventory is open and the other player is still online.
	 */
	@Test
	void wrongArgumentCounts() {
		Player steve = op("Steve");
		alex();
		answers(steve, "/broadcast <text to broadcast>", "/broadcast");
		answers(steve, "/gamemode <0|1|2|3> <Player>", "/gamemode", "/gamemode 5");
		answers(steve, "/bhelp <1-7>", "/bhelp 8", "/bhelp 1 2");
		answers(steve, "/vanish <Player>", "/vanish a b");
		answers(steve, "/heal <Player>", "/heal a b");
		answers(steve, "/feed <Player>", "/feed a b");
		answers(steve, "/ec <Player>", "/ec a b");
		answers(steve, "Please use: /invsee <player>", "/invsee", "/invsee a b");
		answers(steve, "/workbench", "/workbench x");
		answers(steve, "/hat", "/hat x");
		answers(steve, "Please use /item <id> <number>", "/item", "/item 1 2 3");
		answers(steve, "Please use /give <Player> <ID>", "/give Alex");
		answers(steve, "/suicide", "/suicide now");
		answers(steve, "Please use /exp <number>", "/exp");
		answers(steve, "Please use /repair", "/repair x");
		answers(steve, "Please use: /skull <name>", "/skull", "/skull a b");
		answers(steve, "Try this: /msg <Player> <Message>", "/msg", "/msg Alex");
		answers(steve, "Please use: /god [player]", "/god a b");
		answers(steve, "Please use: /kick <player> [reason]", "/kick");
		answers(steve, "Please use: /stack", "/stack x");
		answers(steve, "Please use: /sudo <player> <c: (Chat) | cmd (Command)>", "/sudo", "/sudo Alex c:");
		answers(steve, "Please use: /clearchat (for everybody) | /clearchat <player>", "/clearchat a b");
		answers(steve, "Please use: /time <time in ticks> [world]", "/time", "/time 1 world x");
		answers(steve, "Please use: /day", "/day a b");
		answers(steve, "Please use: /night", "/night a b");
		answers(steve, "Try it that way: /ac", "/ac");
		assertEquals(20, steve.getHealth());
		assertFalse(steve.hasInventoryOpen());
		assertTrue(server.getPlayerExact("Alex").isOnline());
	}

	/**
	 * console returns exactly what one command sent, so each equality also proves that only one
	 * message came back. blacklist, clearchat and give work from the console, while every command
	 * that needs a player refuses with the same line and sends the other player nothing.
	 */
	@Test
	void consoleUsesWhatNeedsNoPlayerAndIsToldTheRest() {
		Player alex = alex();
		assertEquals(List.of("[Basics] You have added the word darn to the blacklist!"), console("blacklist add darn"));
		assertEquals(List.of("darn"), yml("config.yml").getStringList("blacklistedWords"));
		console("clearchat");
		assertGot(alex, "Your chat was cleared!");
		console("give Alex 264 2");
		assertEquals(new ItemStack(Material.DIAMOND, 2), alex.getInventory().getItem(0));
		for (String line : new String[] { "god", "god Alex", "msg Alex hi", "nick", "time 100", "day", "spawn", "vanish", "delhome x" }) {
			assertEquals(List.of("[Basics] Only players can use this command!"), console(line), line);
		}
		assertFalse(got(alex, "godmode") || got(alex, "hi"));
	}

	/**
	 * Every command given an unknown name must answer Player not found rather than act; clearchat
	 * gets there through the failing first message described at API$.clearChat.
	 */
	@Test
	void unknownPlayers() {
		Player steve = op("Steve");
		answers(steve, "Player not found!", "/gamemode 1 Nobody", "/fly Nobody", "/feed Nobody", "/ec Nobody", "/invsee Nobody",
				"/god Nobody", "/kick Nobody", "/msg Nobody hi there", "/clearchat Nobody", "/invclear Nobody", "/gms Nobody",
				"/gmc Nobody", "/gma Nobody", "/gmsp Nobody", "/give Nobody 264 3", "/heal Nobody", "/sudo Nobody c: hi",
				"/vanish Nobody");
		// An internal error text would mean an exception escaped the command instead of the
		// not-found reply.
		assertFalse(got(steve, "You have changed Nobody's gamemode") || got(steve, "internal error"));
		assertEquals(GameMode.SURVIVAL, steve.getGameMode());
		assertFalse(steve.getAllowFlight() || steve.hasInventoryOpen());
	}
}
