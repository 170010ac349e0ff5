/*
 * Checks the plugin's movement and place commands: teleports and teleport requests, the stored
 * spawn and respawn, homes and their limit, warps and warp signs, world creation, world spawns and
 * random teleport. Players are moved with step, so each test can compare exact locations before
 * and after a command. server.tick advances scheduled work such as the warp delay and the
 * random-teleport platform. The later tests cover missing or empty data files, unknown names,
 * wrong argument counts and missing permissions.
 */
package de.velberex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

/** Teleports, spawn, homes, warps and worlds. */
class PlacesTest extends ServerTest {

	@Override
	protected void beforeEnable() throws Exception {
		// every test here runs with a limit of one home per player
		write("config.yml", "updater:\n  checkForUpdate: false\nMax-Homes: 1\n");
	}

	private World world() {
		return server.getWorld("world");
	}

	private Location at(double x, double y, double z) {
		// Yaw and pitch stay 0, so a location from here only equals one that also faces 0.
		return new Location(world(), x, y, z);
	}

	/** Types the line with the player's messages cleared, then asserts a reply contains the text. */
	private void reply(Player p, String line, String text) {
		p.getMessages().clear();
		type(p, line);
		assertGot(p, text);
	}

	/**
	 * A denied request leaves the requester where it stood; an accepted one puts the requester at
	 * the target's exact location, not the other way round.
	 */
	@Test
	void tpaDeniedStaysAcceptedMovesRequesterToTarget() {
		Player alex = join("Alex", "basics.tpa"), steve = join("Steve");
		steve.step(at(50.5, 64, 50.5));
		Location start = alex.getLocation();
		type(alex, "/tpa Steve");
		assertGot(steve, "Alex has requested to teleport to you!");
		type(steve, "/tpdeny");
		assertGot(alex, "Steve has denied your teleport request!");
		assertEquals(start, alex.getLocation());
		type(alex, "/tpa Steve");
		type(steve, "/tpaccept");
		assertGot(alex, "Steve has accepted your teleport request!");
		assertEquals(steve.getLocation(), alex.getLocation());
	}

	/**
	 * With two names the first player is moved to the second, here the sender, and the moved
	 * player is told who did it.
	 */
	@Test
	void tpMovesSenderToPlayerOrOnePlayerToAnother() {
		Player alex = join("Alex", "basics.tp", "basics.tp.others"), steve = join("Steve");
		steve.step(at(50.5, 64, 50.5));
		reply(alex, "/tp Steve", "You were teleported to Steve!");
		assertEquals(steve.getLocation(), alex.getLocation());
		alex.step(at(-20.5, 64, 7.5));
		type(alex, "/tp Steve Alex");
		assertGot(steve, "You were teleported to Alex by Alex!");
		assertEquals(alex.getLocation(), steve.getLocation());
	}

	/**
	 * The spawn is stored as a world name plus X, Y, Z, yaw and pitch, all read back as doubles.
	 * /spawn with an unknown name leaves the player in place, and after death the respawn lands on
	 * the same spot, facing included.
	 */
	@Test
	void setspawnThenSpawnAndRespawnBringThePlayerBack() {
		Player steve = op("Steve");
		Location spawn = new Location(world(), 5.5, 70, -3.5, 90, 10);
		steve.step(spawn);
		reply(steve, "/setspawn", "[Spawn] You have set the spawn!");
		YamlConfiguration yml = yml("spawn.yml");
		assertEquals(List.of(5.5, 70.0, -3.5, 90.0, 10.0), List.of("X", "Y", "Z", "yaw", "pitch").stream().map(k -> yml.getDouble("Spawns.Spawn." + k)).toList());
		assertEquals("world", yml.getString("Spawns.Spawn.world"));
		steve.step(at(100, 64, 100));
		reply(steve, "/spawn Nobody", "Player not found!");
		assertEquals(at(100, 64, 100), steve.getLocation());
		reply(steve, "/spawn", "[Spawn] You were teleported to spawn!");
		assertEquals(spawn, steve.getLocation());
		steve.step(at(100, 64, 100));
		steve.die(null);
		steve.respawn();
		assertEquals(spawn, steve.getLocation());
	}

	/**
	 * The home keeps its world and facing, and after delhome its whole section is gone from
	 * homes.yml.
	 */
	@Test
	void sethomeHomeHomesDelhome() {
		Player steve = op("Steve");
		Location base = new Location(world(), 12.5, 64, -7.5, 45, 20);
		steve.step(base);
		reply(steve, "/sethome base", "Your home was set! (base)");
		assertEquals("world", yml("homes.yml").getString("Steve.base.world"));
		steve.step(at(300, 64, 300));
		reply(steve, "/home base", "You were teleported to your home: base!");
		assertEquals(base, steve.getLocation());
		reply(steve, "/homes", "Your homes: base");
		reply(steve, "/delhome base", "The home base was deleted!");
		assertFalse(yml("homes.yml").isSet("Steve.base"));
	}

	/**
	 * warps.yml starts empty. During the wait after /warp, the step attempt reports false and the
	 * player stays where it stood: still there after 58 ticks, and at the warp one tick later.
	 */
	@Test
	void setwarpWarpAfterThreeSecondHoldWarpsDelwarp() throws Exception {
		write("warps.yml", "");
		Player alex = join("Alex", "basics.warp", "basics.warp.set", "basics.warp.list", "basics.warp.del");
		Location warp = new Location(world(), 20.5, 64, 30.5, 180, 0);
		alex.step(warp);
		reply(alex, "/setwarp shop", "You have set the warppoint: shop!");
		Location stood = at(-40.5, 64, 2.5);
		alex.step(stood);
		type(alex, "/warp shop");
		assertFalse(alex.step(at(-30.5, 64, 2.5)));
		server.tick(58);
		assertEquals(stood, alex.getLocation());
		server.tick(1);
		assertEquals(warp, alex.getLocation());
		assertGot(alex, "You were teleported to: shop!");
		reply(alex, "/warps", "[Warps] Current warps: shop");
		reply(alex, "/delwarp shop", "You have deleted the warp shop!");
		assertFalse(yml("warps.yml").isSet("Warps.shop"));
		reply(alex, "/warps", "No warps set yet!");
	}

	/**
	 * The sign names the warp in lower case although it was set as Shop, so the lookup must ignore
	 * case.
	 */
	@Test
	void warpSignTeleportsOnRightClick() throws Exception {
		write("warps.yml", "");
		Player steve = op("Steve");
		Location warp = at(20.5, 64, 30.5);
		steve.step(warp);
		type(steve, "/setwarp Shop");
		steve.step(at(3.5, 64, 5.5));
		Block sign = world().getBlockAt(3, 64, 3);
		steve.writeSign(sign, new String[] { "[warp]", "shop", "", "" });
		steve.rightClick(sign);
		assertEquals(warp, steve.getLocation());
	}

	/**
	 * A seed above the int range is still accepted, but a non-numeric seed gets the usage text and
	 * creates no world.
	 */
	@Test
	void worldcreateAddsAWorld() {
		Player steve = op("Steve");
		reply(steve, "/worldcreate mars", "World creating finished!");
		assertNotNull(server.getWorld("mars"));
		type(steve, "/worldcreate venus flat 9999999999");
		assertNotNull(server.getWorld("venus"));
		reply(steve, "/worldcreate pluto flat cold", "Please use: /world <name> <type (amplified|flat|normal|large_biomes)> [<seed>]");
		assertNull(server.getWorld("pluto"));
	}

	@Test
	void worldteleportGoesToThatWorldsSpawn() {
		World mars = server.createWorld(new WorldCreator("mars"));
		Player steve = op("Steve");
		reply(steve, "/worldteleport mars", "You were teleported to world mars.");
		assertEquals(mars.getSpawnLocation(), steve.getLocation());
	}

	/**
	 * The world spawn is kept in whole blocks: 10.7 and -20.2 round down to 10 and -21, and
	 * worldteleport lands exactly there, facing 0.
	 */
	@Test
	void setworldspawnIsWhereWorldteleportGoes() {
		Player steve = op("Steve");
		steve.step(at(10.7, 64, -20.2));
		reply(steve, "/setworldspawn", "You have set the spawn of world world!");
		steve.step(at(99, 64, 99));
		type(steve, "/worldteleport world");
		assertEquals(at(10, 64, -21), steve.getLocation());
	}

	/**
	 * The landing point must lie more than 500 blocks from the world origin, measured
	 * horizontally; the bedrock under it is still there after 198 ticks and gone after 199.
	 */
	@Test
	void rtpLandsFarAwayOnBedrockThatGoesAfter200Ticks() {
		Player steve = op("Steve");
		type(steve, "/rtp world");
		Location l = steve.getLocation();
		assertTrue(Math.hypot(l.getX(), l.getZ()) > 500, l::toString);
		platform(l, Material.BEDROCK);
		server.tick(198);
		platform(l, Material.BEDROCK);
		server.tick(1);
		platform(l, Material.AIR);
	}

	private void platform(Location l, Material m) {
		// Checks the nine blocks one below the feet, from one block before to one block after in
		// both X and Z.
		for (int dx = -1; dx < 2; dx++) {
			for (int dz = -1; dz < 2; dz++) {
				assertEquals(m, l.getWorld().getBlockAt(l.getBlockX() + dx, l.getBlockY() - 1, l.getBlockZ() + dz).getType());
			}
		}
	}

	/**
	 * Max-Homes 1 stops a second home for a plain player, and nothing is written for it;
	 * basics.homes.set.unlimited lifts the limit, yet reusing a name is still refused.
	 */
	@Test
	void homeLimitFromConfigAndUnlimitedPermissionLiftsIt() {
		Player alex = join("Alex", "basics.home.set"), steve = join("Steve", "basics.home.set", "basics.homes.set.unlimited");
		type(alex, "/sethome a");
		reply(alex, "/sethome b", "You can't have more homes!");
		assertFalse(yml("homes.yml").isSet("Alex.b"));
		type(steve, "/sethome a");
		reply(steve, "/sethome b", "Your home was set! (b)");
		reply(steve, "/sethome a", "The home a already exists!");
	}

	/**
	 * None of these may move the player. /rtp to an unknown world answers with nothing at all, and
	 * /tp with one unknown name out of two has its own message.
	 */
	@Test
	void unknownWorldsHomesWarpsPlayersAndRequests() throws Exception {
		write("warps.yml", "");
		Player steve = op("Steve");
		Location start = steve.getLocation();
		reply(steve, "/worldteleport mars", "This world doesn't exists!");
		steve.getMessages().clear();
		type(steve, "/rtp mars");
		assertEquals(List.of(), steve.getMessages());
		reply(steve, "/home nope", "The home nope doesn't exist!");
		reply(steve, "/delhome nope", "The home nope doesn't exist!");
		reply(steve, "/warp nope", "Warp not found!");
		reply(steve, "/delwarp nope", "Warp not found!");
		reply(steve, "/tpa Nobody", "Player not found!");
		reply(steve, "/tp Nobody", "Player not found!");
		reply(steve, "/tp Steve Nobody", "One or both players not found!");
		reply(steve, "/tpaccept", "No one asked to teleport to you!");
		reply(steve, "/tpdeny", "No one asked to teleport to you!");
		assertEquals(start, steve.getLocation());
	}

	/**
	 * With no warps.yml, a warp lookup gets a different message from an unknown warp in an
	 * existing file, and setwarp creates the file. With no spawn.yml, /spawn reports that there is
	 * no spawnpoint, and an empty homes.yml reads as no homes.
	 */
	@Test
	void missingWarpsAndSpawnFilesAndEmptyHomesFile() throws Exception {
		write("homes.yml", "");
		Player steve = op("Steve");
		reply(steve, "/warp shop", "Not found! Please create a warp!");
		reply(steve, "/setwarp shop", "You have set the warppoint: shop!");
		assertTrue(yml("warps.yml").isSet("Warps.shop"));
		reply(steve, "/warps", "Current warps: shop");
		reply(steve, "/spawn", "There is no spawnpoint");
		reply(steve, "/homes", "You have no homes!");
		reply(steve, "/sethome base", "Your home was set! (base)");
	}

	@Test
	void wrongArgumentCounts() throws Exception {
		write("warps.yml", "");
		Player steve = op("Steve");
		// Sets a spawn first so that the /spawn case below is answered with its syntax text.
		type(steve, "/setspawn");
		reply(steve, "/spawn a b", "Or wrong Syntax: /spawn <Player>");
		reply(steve, "/setspawn x", "Please use: /setspawn");
		reply(steve, "/tpa", "/tpa <Player>");
		reply(steve, "/tp", "Please use: /tp <player> [player]");
		reply(steve, "/tp a b c", "Use: /tp <player> [player]");
		reply(steve, "/sethome", "Please give your home a name!");
		reply(steve, "/home", "Please use: /home <name>");
		reply(steve, "/homes x", "Please use: /homes");
		reply(steve, "/delhome", "Please use: /delhome <name>");
		reply(steve, "/setwarp", "Please use: /setwarp <name>");
		reply(steve, "/warp", "Check your Syntax: /warp <name> <Player>");
		reply(steve, "/delwarp", "/delwarp <warp>");
		reply(steve, "/worldcreate", "Please use: /world <name>");
		reply(steve, "/worldteleport", "Please use: /worldteleport <world> <player>");
		reply(steve, "/setworldspawn x", "Please use: /setworldspawn");
		reply(steve, "/rtp", "Please use: /rtp <world>");
	}

	@Test
	void withoutPermissionTheseCommandsRefuse() throws Exception {
		// Seeds warp a so that no refusal can come from a missing warp.
		write("warps.yml", "Warps:\n  a:\n    X: 9.5\n    Y: 64.0\n    Z: 9.5\n    world: world\n");
		Player alex = join("Alex"), steve = join("Steve", "basics.tp", "basics.warp");
		Location start = alex.getLocation();
		for (String line : List.of("/tpa Steve", "/tp Steve", "/setspawn", "/spawn", "/sethome a", "/home a", "/homes", "/delhome a", "/setwarp b",
				"/warp a", "/warps", "/delwarp a", "/worldcreate b", "/worldteleport world", "/setworldspawn", "/rtp world")) {
			reply(alex, line, "You don't have permissions to use this command!");
		}
		// Targeting another player needs more than the base tp and warp permissions.
		reply(steve, "/tp Alex Steve", "You don't have permissions to use this command!");
		reply(steve, "/warp a Alex", "You don't have permissions to use this command!");
		assertEquals(start, alex.getLocation());
		assertNull(server.getWorld("b"));
		// Same path that PlayerRespawnListener$ reads, so a refused /setspawn must not create it.
		assertFalse(new File("plugins/Basics/spawn.yml").exists());
		assertTrue(yml("warps.yml").isSet("Warps.a"));
		Block sign = world().getBlockAt(3, 64, 3);
		alex.writeSign(sign, new String[] { "[warp]", "a", "", "" });
		alex.rightClick(sign);
		// The sign written without permission keeps its plain first line and does nothing when
		// clicked.
		assertEquals("[warp]", ((Sign) sign.getState()).getLine(0));
		assertEquals(start, alex.getLocation());
	}
}
