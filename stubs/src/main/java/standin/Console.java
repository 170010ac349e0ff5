// Stand-in for a Minecraft server's console (stubs/): written for this project, not the real server.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.StringJoiner;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;

/**
 * Starts the stand-in server in the working folder, loads and enables every jar in ./plugins and
 * plays what is typed on standard input, one tick after each line. The verbs are in README.md.
 */
public final class Console {

	private final Server server = new Server(System.out::println);

	public static void main(String[] args) throws Exception {
		Console console = new Console();
		List<Plugin> plugins = new ArrayList<>();
		File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) {
			plugins.add(console.server.loadPlugin(jar.toURI().toURL()));
		}
		plugins.forEach(console.server.getPluginManager()::enablePlugin);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
			try {
				console.run(line.stripLeading());
			} catch (RuntimeException e) {
				System.out.println("? " + e);
			}
			// Time moves only here, one tick after each line read, and through the tick verb. A
			// real Minecraft server ticks on its own about twenty times a second, whether or not
			// anything is typed.
			console.server.tick(1);
		}
		console.server.shutdown();
	}

	private void run(String line) {
		if (line.isEmpty()) {
			return;
		}
		String[] w = line.split(" ");
		String rest = line.substring(w[0].length()).stripLeading();
		switch (w[0]) {
		case "join":
			server.join(w[1]);
			return;
		case "quit":
			server.quit(player(w[1]));
			return;
		case "op":
			server.setOp(w[1], true);
			return;
		case "perm":
			server.grant(w[1], w[2]);
			return;
		case "maxplayers":
			server.setMaxPlayers(Integer.parseInt(w[1]));
			return;
		case "tick":
			server.tick(Integer.parseInt(w[1]));
			return;
		case "info":
			info(player(w[1]));
			return;
		case "console":
			server.dispatchCommand(server.getConsoleSender(), rest.substring(1));
			return;
		default:
			act(player(w[0]), w, rest);
		}
	}

	private void act(Player p, String[] w, String rest) {
		boolean done = true;
		switch (w.length > 1 ? w[1] : "") {
		case "tab":
			System.out.println("[" + p.getName() + "] tab: " + server.tabComplete(p, rest.substring(rest.indexOf('/') + 1)));
			return;
		case "give":
			ItemStack item = new ItemStack(Material.matchMaterial(w[2]), w.length > 3 ? Integer.parseInt(w[3]) : 1);
			if (w.length > 4) {
				ItemMeta meta = item.getItemMeta();
				meta.setDisplayName(String.join(" ", Arrays.copyOfRange(w, 4, w.length)));
				item.setItemMeta(meta);
			}
			p.getInventory().addItem(item);
			return;
		case "slot":
			p.getInventory().setHeldItemSlot(Integer.parseInt(w[2]));
			return;
		case "right":
			done = p.rightClick(w.length > 2 ? block(p, w, 2) : null);
			break;
		case "step":
			done = p.step(new Location(p.getWorld(), Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]),
					p.getLocation().getYaw(), p.getLocation().getPitch()));
			break;
		case "click":
			done = p.click(Integer.parseInt(w[2]));
			break;
		case "close":
			p.closeInventory();
			return;
		case "place":
			done = p.place(Material.matchMaterial(w[2]), block(p, w, 3));
			break;
		case "break":
			done = p.breakBlock(block(p, w, 2));
			break;
		case "sign":
			String[] lines = Arrays.copyOf(line(w, 5).split("\\|", -1), 4);
			for (int i = 0; i < 4; i++) {
				lines[i] = lines[i] == null ? "" : lines[i];
			}
			done = p.writeSign(block(p, w, 2), lines);
			break;
		case "damage":
			double health = p.getHealth();
			p.damage(Double.parseDouble(w[2]));
			done = p.getHealth() != health;
			break;
		case "hunger":
			done = p.hunger(Integer.parseInt(w[2]));
			break;
		case "drop":
			done = p.drop();
			break;
		case "pickup":
			done = p.pickup(new ItemStack(Material.matchMaterial(w[2])));
			break;
		case "targeted":
			done = p.targeted();
			break;
		case "die":
			p.die(w.length > 2 ? player(w[2]) : null);
			return;
		case "respawn":
			p.respawn();
			return;
		case "kill":
			p.kill(EntityType.valueOf(w[2].toUpperCase()));
			return;
		default:
			p.chat(rest);
			return;
		}
		if (!done) {
			System.out.println("[" + p.getName() + "] (" + w[1] + " did not go through)");
		}
	}

	private static String line(String[] w, int from) {
		return String.join(" ", Arrays.copyOfRange(w, from, w.length));
	}

	private Player player(String name) {
		Player p = server.getPlayerExact(name);
		if (p == null) {
			throw new IllegalArgumentException(name + " is not online");
		}
		return p;
	}

	private static org.bukkit.block.Block block(Player p, String[] w, int at) {
		return p.getWorld().getBlockAt(Integer.parseInt(w[at]), Integer.parseInt(w[at + 1]), Integer.parseInt(w[at + 2]));
	}

	private static void out(Player p, String text) {
		System.out.println("[" + p.getName() + "] " + ChatColor.stripColor(text));
	}

	private static void info(Player p) {
		World world = p.getWorld();
		out(p, "at " + p.getLocation() + ", " + p.getGameMode() + ", health " + p.getHealth() + ", food "
				+ p.getFoodLevel() + ", level " + p.getLevel() + ", flying " + p.isFlying() + " (allowed " + p.getAllowFlight() + "), velocity "
				+ p.getVelocity() + ", time " + world.getTime() + (world.hasStorm() ? ", storm" : "") + (world.isThundering() ? ", thunder" : ""));
		out(p, "names: display " + p.getDisplayName() + ", custom " + p.getCustomName() + ", list "
				+ p.getPlayerListName() + "; hand " + p.getItemInHand() + "; helmet " + p.getInventory().getHelmet() + "; cursor "
				+ p.getItemOnCursor());
		if (p.hasInventoryOpen()) {
			Inventory open = p.getOpenInventory().getTopInventory();
			StringJoiner items = new StringJoiner("; ");
			for (int i = 0; i < open.getSize(); i++) {
				if (open.getItem(i) != null) {
					items.add(i + ": " + open.getItem(i));
				}
			}
			out(p, "open: " + open.getTitle() + " [" + items + "]");
		}
		Objective sidebar = p.getScoreboard().getObjective(DisplaySlot.SIDEBAR);
		if (sidebar != null) {
			out(p, "sidebar: " + sidebar.getDisplayName() + " | " + String.join(" | ", sidebar.getEntries()));
		}
	}
}
