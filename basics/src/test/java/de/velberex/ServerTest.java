package de.velberex;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/**
 * Starts the stand-in server in an emptied working folder, with the update check turned off, and
 * loads and enables the plugin from its plugin.yml on the class path, in a class loader of its own,
 * so every test starts from fresh files and fresh static state.
 */
public abstract class ServerTest {

	protected Server server;
	protected Plugin plugin;

	@BeforeEach
	void start() throws Exception {
		clean(Path.of("plugins"));
		write("config.yml", "updater:\n  checkForUpdate: false\n");
		server = new Server(System.out::println);
		plugin = server.loadPluginFromClasspath();
		beforeEnable();
		server.getPluginManager().enablePlugin(plugin);
	}

	/** What a test sets up before the plugin is enabled. */
	protected void beforeEnable() throws Exception {
	}

	@AfterEach
	void stop() {
		server.shutdown();
	}

	protected static void clean(Path dir) throws IOException {
		if (Files.exists(dir)) {
			try (Stream<Path> paths = Files.walk(dir)) {
				paths.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
			}
		}
	}

	/** Writes a file of plugins/Basics. */
	protected static void write(String name, String text) throws IOException {
		Files.createDirectories(Path.of("plugins", "Basics"));
		Files.writeString(Path.of("plugins", "Basics", name), text);
	}

	/** A file of plugins/Basics as it is on disk now. */
	protected static YamlConfiguration yml(String name) {
		return YamlConfiguration.loadConfiguration(new File("plugins/Basics", name));
	}

	/** Joins a player who holds the given permissions. */
	protected Player join(String name, String... permissions) {
		for (String permission : permissions) {
			server.grant(name, permission);
		}
		return server.join(name);
	}

	protected Player op(String name) {
		server.setOp(name, true);
		return server.join(name);
	}

	/** Types a line as the player, then lets one tick pass, as the console does. */
	protected void type(Player p, String line) {
		p.chat(line);
		server.tick(1);
	}

	/** The messages the sender got, colour codes stripped. */
	protected static List<String> said(List<String> messages) {
		return messages.stream().map(ChatColor::stripColor).toList();
	}

	/** Asserts that some message to the player contains the text, colour codes stripped. */
	protected static void assertGot(Player p, String text) {
		assertTrue(said(p.getMessages()).stream().anyMatch(m -> m.contains(text)), () -> p.getName() + " got no \"" + text + "\" in " + said(p.getMessages()));
	}

	protected static boolean got(Player p, String text) {
		return said(p.getMessages()).stream().anyMatch(m -> m.contains(text));
	}
}
