/*
 * Drives the plugin through the test server and checks what players and the console see. It covers
 * stats and their stored file, the sidebar scoreboard, join and quit messages, delayed reloads,
 * update checks, full-server joins, language switching, disable and enable, and tab completion.
 * Each test joins players through the inherited helpers, types commands that run after one tick,
 * then checks colour-stripped chat lines, YAML files re-read from disk, or sidebar entries. The
 * constructor keeps the running test's name so that beforeEnable, which ServerTest.start calls
 * before enabling the plugin, can write a test-specific config.
 */
package de.velberex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.DisplaySlot;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestInfo;

import com.sun.net.httpserver.HttpServer;

class ServerEventsTest extends ServerTest {

	/** The running test's name, as beforeEnable runs before the test method. */
	private final String test;

	ServerEventsTest(TestInfo info) {
		// JUnit passes a TestInfo to the constructor and builds one instance per test method by
		// default, so the name is fixed for the whole test; get() relies on the info coming from a
		// method, which holds for every @Test here.
		test = info.getTestMethod().get().getName();
	}

	@Override
	protected void beforeEnable() throws IOException {
		// Only the two joinQuit tests get this config. Join_Quit is true just for
		// joinQuitMessagesWhenOn, so joinQuitMessagesWhenOff writes false and expects the server's
		// own join line. The file replaces the one start() wrote, so it repeats checkForUpdate
		// false.
		if (test.startsWith("joinQuit")) {
			write("config.yml", "updater:\n  checkForUpdate: false\nmessages:\n  Join_Quit: " + test.equals("joinQuitMessagesWhenOn")
					+ "\n  join: '&b%p% is here'\n  quit: '&b%p% is gone'\n");
		}
	}

	private static List<String> sidebar(Player p) {
		Objective o = p.getScoreboard().getObjective(DisplaySlot.SIDEBAR);
		// Null when nothing sits in the sidebar slot, which the tests use to show the scoreboard
		// is hidden; entries are compared without colour codes.
		return o == null ? null : o.getEntries().stream().map(ChatColor::stripColor).toList();
	}

	private List<String> consoleSince(int from) {
		// Callers take the console size before an action and pass it in; subList then holds only
		// later lines, and from must not exceed the current size or subList throws.
		List<String> all = said(server.getConsoleSender().getMessages());
		return all.subList(from, all.size());
	}

	/** A loopback HTTP server that answers every path with the line. */
	private static HttpServer serve(String line) throws IOException {
		// Port 0 lets the system choose a free port, which callers read back through
		// getAddress().getPort().
		HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		http.createContext("/", x -> {
			// The body is the line plus a newline, and its exact length is sent as the content
			// length before the body is written; close ends the exchange.
			byte[] body = (line + "\n").getBytes();
			x.sendResponseHeaders(200, body.length);
			x.getResponseBody().write(body);
			x.close();
		});
		http.start();
		return http;
	}

	private static String setProperty(String key, String value) {
		// Returns the previous value so a finally block can restore it; passing that back as null
		// clears the key, because System.setProperty throws on a null value.
		String old = System.getProperty(key);
		if (value == null) {
			System.clearProperty(key);
		} else {
			System.setProperty(key, value);
		}
		return old;
	}

	@Test
	void statsCountKillsDeathsMobsAndBlocks() {
		// Alex counts one zombie kill, one placed and one broken block in survival, then a
		// placement and a second zombie kill in creative, then dies to Steve; the asserts show
		// creative actions add nothing (killed mobs 1, placed 1) and K/D is 0 kills / 1 death =
		// 0.0.
		Player steve = join("Steve", "basics.stats"), alex = join("Alex", "basics.stats");
		alex.kill(EntityType.ZOMBIE);
		Block b = server.getWorld("world").getBlockAt(5, 64, 5);
		alex.place(Material.STONE, b);
		alex.breakBlock(b);
		alex.setGameMode(GameMode.CREATIVE);
		alex.place(Material.STONE, b);
		alex.kill(EntityType.ZOMBIE);
		alex.die(steve);
		// Clearing first makes said(...) hold only the reply to /stats, so the list can be
		// compared whole.
		alex.getMessages().clear();
		type(alex, "/stats");
		assertEquals(List.of("Alex's Stats:\n", "Kills: 0", "Deaths: 1", "K/D: 0.0", "Killed mobs: 1"), said(alex.getMessages()));
		// yml reloads the file from disk, so these values prove the counters were written, not
		// just kept in memory.
		YamlConfiguration y = yml("stats.yml");
		assertEquals(List.of(1, 1, 1), List.of(y.getInt("Stats.Alex.PlacedBlocks"), y.getInt("Stats.Alex.BrokenBlocks"), y.getInt("Stats.Steve.Kills")));
		type(alex, "/stats Steve");
		assertGot(alex, "Steve's Stats:");
		assertGot(alex, "Kills: 1");
	}

	@Test
	void statsModifyForms() {
		Player mod = join("Mod", "basics.stats", "basics.stats.modify");
		join("Alex");
		String[] forms = { "kills", "deaths", "killedmobs", "placedblocks", "brokenblocks" };
		String[] keys = { "Kills", "Deaths", "KilledMobs", "PlacedBlocks", "BrokenBlocks" };
		// Each form sets its counter to i + 1: kills 1, deaths 2, killed mobs 3, placed blocks 4,
		// broken blocks 5, checked in the file after every command.
		for (int i = 0; i < forms.length; i++) {
			type(mod, "/stats Alex set" + forms[i] + " " + (i + 1));
			assertEquals(i + 1, yml("stats.yml").getInt("Stats.Alex." + keys[i]));
		}
		assertGot(mod, "You have set Alex's kills to 1");
		assertGot(mod, "You have set Alex's broken blocks to 5");
		type(mod, "/stats Alex");
		// K/D comes from the values set above: 1 kill / 2 deaths = 0.5.
		assertGot(mod, "K/D: 0.5");
		assertGot(mod, "Killed mobs: 3");
		type(mod, "/stats Alex reset");
		assertGot(mod, "You have resetted Alex's stats");
		for (String key : keys) {
			// get returns the stored object, so comparing with 0 also requires that reset writes
			// zeros rather than removing the keys.
			assertEquals(0, yml("stats.yml").get("Stats.Alex." + key));
		}
	}

	@Test
	void scoreboardShowsRefreshesAndHides() throws IOException {
		Player sam = join("Sam", "basics.scoreboard");
		// Stats are written after the join, so the first sidebar already reads the file: 3 kills /
		// 2 deaths gives K/D 1.5.
		write("stats.yml", "Stats:\n  Sam:\n    Kills: 3\n    Deaths: 2\n");
		type(sam, "/scoreboard");
		assertGot(sam, "You can now see the scoreboard!");
		assertEquals(List.of("Kills: 3", "Deaths: 2", "K/D: 1.5", "Mobs killed: 0"), sidebar(sam));
		write("stats.yml", "Stats:\n  Sam:\n    Kills: 4\n    Deaths: 2\n");
		// Changing the file and waiting 200 ticks shows a periodic refresh that reads the file
		// again: 4 / 2 gives K/D 2.0.
		server.tick(200);
		assertEquals(List.of("Kills: 4", "Deaths: 2", "K/D: 2.0", "Mobs killed: 0"), sidebar(sam));
		type(sam, "/scoreboard");
		assertGot(sam, "You can no longer see the scoreboard!");
		server.tick(200);
		assertNull(sidebar(sam));
	}

	@Test
	void joinQuitMessagesWhenOn() {
		Player watcher = join("Watcher");
		server.quit(join("Jo"));
		assertGot(watcher, "Jo is here");
		assertGot(watcher, "Jo is gone");
	}

	@Test
	void joinQuitMessagesWhenOff() {
		Player watcher = join("Watcher");
		server.quit(join("Jo"));
		// The supplier builds the failure text only when the assert fails, listing everything the
		// watcher got.
		assertFalse(got(watcher, "Jo is here") || got(watcher, "Jo is gone"), () -> said(watcher.getMessages()).toString());
		assertGot(watcher, "Jo joined the game");
	}

	@Test
	void pluginListHiddenAndReloadDelayedForAnOp() {
		Player max = join("Max"), admin = op("Admin");
		type(max, "/pl");
		// A non-op typing /pl gets this fixed line instead of the plugin list or an
		// unknown-command reply.
		assertGot(max, "Plugins (1): Anti-Max-Plugin");
		assertFalse(got(max, "Unknown command"));
		type(max, "/reload");
		// A reload typed by a non-op announces nothing; only the op's reload below reaches Max.
		assertFalse(got(max, "The server reloads in five seconds!"));
		type(admin, "/reload");
		assertGot(max, "The server reloads in five seconds! Please stand still.");
		// Counted after the op's command and its one tick, so consoleSince sees only what the
		// reload itself logs.
		int from = server.getConsoleSender().getMessages().size();
		// One tick passed in type and 98 here: 99 ticks bring nothing, and the next tick, the
		// 100th, five seconds at 20 ticks a second, starts the reload.
		server.tick(98);
		assertEquals(List.of(), consoleSince(from));
		server.tick(1);
		assertTrue(consoleSince(from).containsAll(List.of("[Server] The server is reloading!", "[Basics] Plugin succesfully disabled!",
				"[Basics] Plugin succesfully enabled!", "[Server] The server has finished reloading!")), consoleSince(from)::toString);
		// Help still answering after the reload shows the plugin was enabled again.
		type(admin, "/bhelp");
		assertGot(admin, "---------- Help ----------");
	}

	@Test
	void sevenTypedForSlash() {
		Player op = op("Olli");
		type(op, "7bhelp");
		assertGot(op, "---------- Help ----------");
		// The typed line runs bhelp and never appears on the console.
		assertFalse(said(server.getConsoleSender().getMessages()).stream().anyMatch(m -> m.contains("7bhelp")));
	}

	@Test
	void updateCheckComparesVersions() throws Exception {
		write("config.yml", "updater:\n  checkForUpdate: true\n");
		// Loaded by name through the plugin's own class loader, which ServerTest sets up per test,
		// so the class is reached by reflection instead of a direct reference.
		Class<?> updater = Class.forName("de.velberex.utils.Updater$", true, plugin.getClass().getClassLoader());
		// The local server answers every path with the version, so the URL path given below makes
		// no difference: 1.0.1 must report an update and 0.9.9 must not, while v holds "Basics v"
		// plus the served version in both cases.
		for (String version : List.of("1.0.1", "0.9.9")) {
			HttpServer http = serve(version);
			try {
				Object up = updater.getConstructor().newInstance();
				updater.getMethod("CheckForUpdate", String.class).invoke(up, "http://127.0.0.1:" + http.getAddress().getPort() + "/www/version/");
				assertEquals(version.equals("1.0.1"), updater.getField("updateAvailable").get(up));
				assertEquals("Basics v" + version, updater.getField("v").get(up));
			} finally {
				// Stopped with no delay in finally so a failed assert still frees the port before
				// the next version.
				http.stop(0);
			}
		}
	}

	@Test
	void updateNoticeOnJoinWithPermission() throws Exception {
		write("config.yml", "updater:\n  checkForUpdate: true\n");
		HttpServer http = serve("9.9.9");
		// Pointing the JVM's HTTP proxy at the local server routes the plugin's plain HTTP
		// requests there, whatever host they name; the old values are kept for the finally block.
		String host = setProperty("http.proxyHost", "127.0.0.1"), port = setProperty("http.proxyPort", "" + http.getAddress().getPort());
		try {
			Player staff = join("Staff", "basics.informupdate"), guest = join("Guest");
			assertFalse(got(staff, "An update is available"));
			// The notice is not sent during the join itself but after one tick, and only to the
			// holder of basics.informupdate.
			server.tick(1);
			assertGot(staff, "An update is available: Basics v9.9.9");
			assertFalse(got(guest, "An update is available"));
		} finally {
			setProperty("http.proxyHost", host);
			setProperty("http.proxyPort", port);
			http.stop(0);
		}
	}

	@Test
	void fullServerMakesRoomForJoinPlus() {
		// One slot: the basics.joinplus holder gets in by removing First, while the plain Guest is
		// refused and join returns null.
		server.setMaxPlayers(1);
		Player first = join("First");
		assertNotNull(join("Vip", "basics.joinplus"));
		assertFalse(first.isOnline());
		assertNull(join("Guest"));
		assertEquals(1, server.getOnlinePlayers().size());
	}

	@Test
	void privilegedJoinKicksOnlyPlayersOnlineNow() {
		// Both slots are full of plain players; each op removes one, and P3 is refused because
		// only ops are online by then, leaving exactly two.
		server.setMaxPlayers(2);
		Player bob = join("Bob"), carl = join("Carl");
		assertNotNull(op("P1"));
		assertNotNull(op("P2"));
		assertNull(op("P3"));
		assertFalse(bob.isOnline() || carl.isOnline());
		assertEquals(2, server.getOnlinePlayers().size());
	}

	@Test
	void germanAnswersAfterLanguageEdit() throws IOException {
		Player hans = join("Hans", "basics.gamemode");
		type(hans, "/gamemode 1");
		assertGot(hans, "Your gamemode was changed to creative");
		// The file is changed with no reload, yet the next command already answers in German.
		write("language.yml", "Plugin-Language: de_DE\n");
		type(hans, "/gamemode 0");
		assertGot(hans, "Du bist nun im survival");
		assertEquals(GameMode.SURVIVAL, hans.getGameMode());
		Player steve = op("Steve");
		type(steve, "/give Nobody 264 3");
		assertGot(steve, "Spieler nicht gefunden!");
	}

	@Test
	void disableResetsNicksAndStopsTasksEnableAgainWorks() throws IOException {
		Player nina = join("Nina", "basics.nick", "basics.scoreboard");
		type(nina, "/nick Bob");
		type(nina, "/scoreboard");
		assertEquals("Bob", nina.getPlayerListName());
		boolean[] othersRan = new boolean[1];
		// A task owned by another plugin instance, due in 5 ticks, checks that disabling cancels
		// only the plugin's own tasks.
		server.getScheduler().scheduleSyncDelayedTask(new JavaPlugin() {}, () -> othersRan[0] = true, 5);
		server.getPluginManager().disablePlugin(plugin);
		// Disabling must put the custom, display and list names back to the real name.
		assertEquals(List.of("Nina", "Nina", "Nina"), List.of(nina.getCustomName(), nina.getDisplayName(), nina.getPlayerListName()));
		assertTrue(said(server.getConsoleSender().getMessages()).contains("[Basics] Plugin succesfully disabled!"));
		write("stats.yml", "Stats:\n  Nina:\n    Kills: 9\n");
		server.tick(200);
		assertTrue(othersRan[0], "another plugin's task was cancelled");
		// The file now says 9 kills but the sidebar still shows 0, so the refresh stopped with the
		// plugin.
		assertEquals("Kills: 0", sidebar(nina).get(0));
		server.getPluginManager().enablePlugin(plugin);
		// After enabling and one tick, Nina's sidebar is back and reads the file again; the
		// /scoreboard after that hides it, so she still counts as showing it.
		server.tick(1);
		assertEquals("Kills: 9", sidebar(nina).get(0));
		type(nina, "/scoreboard");
		assertNull(sidebar(nina));
	}

	@Test
	void tabCompleters() {
		Player p = join("Tab", "basics.stats.modify");
		assertEquals(List.of("sun", "rain", "thunder", "clear", "reset"), server.tabComplete(p, "weather "));
		assertEquals(List.of("reload", "reloadall"), server.tabComplete(p, "basics "));
		assertEquals(List.of("reload"), server.tabComplete(p, "broadcast "));
		assertEquals(List.of("Tab"), server.tabComplete(p, "broadcast hi "));
		assertEquals(List.of("Tab"), server.tabComplete(p, "stats "));
		// Tab holds basics.stats.modify, so the second argument lists reset and every set form.
		assertEquals(List.of("reset", "setkills", "setdeaths", "setkilledmobs", "setplacedblocks", "setbrokenblocks"), server.tabComplete(p, "stats Tab "));
		// A list with one empty string is what the completers give where nothing is suggested, as
		// for a number or for a player without the permission below.
		assertEquals(List.of(""), server.tabComplete(p, "stats Tab setkills "));
		assertEquals(List.of("world"), server.tabComplete(p, "worldteleport "));
		assertEquals(List.of("Tab"), server.tabComplete(p, "worldteleport world "));
		assertEquals(List.of("default"), server.tabComplete(p, "kit "));
		assertEquals(List.of("default"), server.tabComplete(p, "deletekit "));
		assertEquals(List.of("world"), server.tabComplete(p, "rtp "));
		assertEquals(List.of(""), server.tabComplete(p, "rtp world "));
		assertEquals(List.of(""), server.tabComplete(join("Guest"), "stats "));
	}

	@Test
	void kitCompletionFollowsCreatedAndDeletedKits() {
		Player steve = op("Steve");
		type(steve, "/createkit newone");
		// Completion follows kits created and deleted while running, in the order they are listed.
		assertEquals(List.of("default", "newone"), server.tabComplete(steve, "kit "));
		type(steve, "/deletekit default");
		assertEquals(List.of("newone"), server.tabComplete(steve, "deletekit "));
	}

	@Test
	void statsErrors() throws IOException {
		Player pat = join("Pat", "basics.stats"), mod = join("Mod", "basics.stats", "basics.stats.modify");
		type(pat, "/stats Nobody");
		assertGot(pat, "Player stats not found!");
		// Pat lacks basics.stats.modify: set and reset are ignored with no confirmation, and Pat's
		// kills stay at the 0 written on join.
		type(pat, "/stats Pat setkills 5");
		type(pat, "/stats Mod reset");
		assertFalse(got(pat, "You have set") || got(pat, "resetted"));
		assertEquals(0, yml("stats.yml").get("Stats.Pat.Kills"));
		type(mod, "/stats Pat setkills many");
		assertGot(mod, "You have to set a number!");
		// A value that is not a number is refused and the attempt is logged on the console with
		// its raw text.
		assertTrue(said(server.getConsoleSender().getMessages()).contains("[Basics] Mod tried to set Pat's kills to many"));
		assertEquals(0, yml("stats.yml").get("Stats.Pat.Kills"));
		type(pat, "/stats a b c d");
		assertGot(pat, "Please use: /stats <player>");
		// Emptying the file drops every entry; /stats for Pat writes Pat's entry again with 0,
		// while Mod, gone from the file, is now not found, which makes the second not-found line.
		write("stats.yml", "");
		type(pat, "/stats");
		assertGot(pat, "Pat's Stats:");
		assertEquals(0, yml("stats.yml").get("Stats.Pat.Kills"));
		type(pat, "/stats Mod");
		assertEquals(2, said(pat.getMessages()).stream().filter(m -> m.contains("Player stats not found!")).count());
	}

	@Test
	void scoreboardAndStatsNeedPermission() {
		Player p = join("Plain");
		type(p, "/scoreboard");
		type(p, "/stats");
		// Both commands answer with the permission line; neither shows a sidebar nor stores Plain
		// in scoreboard.yml.
		assertEquals(2, said(p.getMessages()).stream().filter(m -> m.contains("You don't have permissions to use this command!")).count());
		assertNull(sidebar(p));
		assertFalse(yml("scoreboard.yml").isSet("Scoreboard.Plain"));
	}
}
