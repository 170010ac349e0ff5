// Stand-in for the Bukkit API (stubs/): written for this project, not the real server.
package org.bukkit.plugin;

import java.io.File;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;

public interface Plugin {

	String getName();

	PluginDescriptionFile getDescription();

	boolean isEnabled();

	void setEnabled(boolean enabled);

	File getDataFolder();

	Server getServer();

	FileConfiguration getConfig();

	void saveConfig();

	void reloadConfig();

	void onEnable();

	void onDisable();
}
