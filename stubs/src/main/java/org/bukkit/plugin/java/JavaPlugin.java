// Stand-in for the Bukkit API (stubs/): written for this project, not the real server.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

/** The base of a plugin's main class; the server hands it its description and commands when it loads it. */
public abstract class JavaPlugin implements Plugin, CommandExecutor {

	private Server server;
	private PluginDescriptionFile description;
	private File dataFolder;
	private final Map<String, PluginCommand> commands = new LinkedHashMap<>();
	private FileConfiguration config;
	private boolean enabled;

	public final void init(Server server, PluginDescriptionFile description) {
		this.server = server;
		this.description = description;
		this.dataFolder = new File("plugins", description.getName());
		description.getCommands().forEach((name, info) -> commands.put(name,
				new PluginCommand(name, (String) info.get("usage"), PluginDescriptionFile.aliases(info), this)));
	}

	public Map<String, PluginCommand> getCommands() {
		return commands;
	}

	@Override
	public String getName() {
		return description.getName();
	}

	@Override
	public PluginDescriptionFile getDescription() {
		return description;
	}

	@Override
	public boolean isEnabled() {
		return enabled;
	}

	@Override
	public void setEnabled(boolean enabled) {
		// Only sets the flag, where Bukkit's setEnabled also calls onEnable or onDisable when the
		// state changes.
		this.enabled = enabled;
	}

	@Override
	public File getDataFolder() {
		return dataFolder;
	}

	@Override
	public Server getServer() {
		return server;
	}

	/** The command plugin.yml declares under this name, or null. */
	public PluginCommand getCommand(String name) {
		// Finds only names declared in plugin.yml, not aliases, where Bukkit asks the server's
		// command map and also tries the plugin-name prefix.
		return commands.get(name.toLowerCase());
	}

	@Override
	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	@Override
	public void reloadConfig() {
		// Bukkit also sets the config.yml inside the plugin jar as defaults; this stub reads only
		// the file in the data folder.
		config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
	}

	@Override
	public void saveConfig() {
		try {
			getConfig().save(new File(dataFolder, "config.yml"));
		} catch (IOException e) {
			System.err.println("Could not save config to " + new File(dataFolder, "config.yml"));
			e.printStackTrace();
		}
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	@Override
	public void onEnable() {
	}

	@Override
	public void onDisable() {
	}
}
