// Stand-in for the Bukkit API (stubs/): written for this project, not the real server.
package org.bukkit.configuration;

import java.util.List;
import java.util.Set;

import org.bukkit.inventory.ItemStack;

/** Values under dotted paths; a missing value reads as the default added for its path, else as zero, false or null. */
public interface ConfigurationSection {

	Set<String> getKeys(boolean deep);

	boolean contains(String path);

	boolean isSet(String path);

	Object get(String path);

	void set(String path, Object value);

	ConfigurationSection createSection(String path);

	ConfigurationSection getConfigurationSection(String path);

	boolean isConfigurationSection(String path);

	String getString(String path);

	int getInt(String path);

	long getLong(String path);

	double getDouble(String path);

	boolean getBoolean(String path);

	boolean getBoolean(String path, boolean def);

	List<String> getStringList(String path);

	ItemStack getItemStack(String path);

	void addDefault(String path, Object value);
}
