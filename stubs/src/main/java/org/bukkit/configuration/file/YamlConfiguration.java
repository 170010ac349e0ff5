// Stand-in for the Bukkit API (stubs/): written for this project, not the real server.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.inventory.ItemStack;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

/** A configuration read from and written to YAML through SnakeYAML; item stacks are kept as maps marked "==". */
public class YamlConfiguration extends FileConfiguration {

	private static Yaml yaml() {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		return new Yaml(options);
	}

	/** The file's configuration, or an empty one when the file is missing or unreadable. */
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try {
			config.load(file);
		} catch (FileNotFoundException e) {
			// an empty configuration
		} catch (IOException | InvalidConfigurationException e) {
			System.err.println("Cannot load " + file);
			e.printStackTrace();
		}
		return config;
	}

	@Override
	public String saveToString() {
		Map<String, Object> plain = toPlain();
		if (options().copyDefaults() && defaults() != null) {
			merge(plain, defaults().toPlain());
		}
		return plain.isEmpty() ? "" : yaml().dump(plain);
	}

	@SuppressWarnings("unchecked")
	private static void merge(Map<String, Object> into, Map<String, Object> defaults) {
		defaults.forEach((k, v) -> {
			if (!into.containsKey(k)) {
				into.put(k, v);
			} else if (into.get(k) instanceof Map && v instanceof Map) {
				merge((Map<String, Object>) into.get(k), (Map<String, Object>) v);
			}
		});
	}

	@Override
	public void loadFromString(String contents) throws InvalidConfigurationException {
		Object loaded;
		try {
			loaded = yaml().load(contents);
		} catch (YAMLException e) {
			throw new InvalidConfigurationException("Invalid YAML", e);
		}
		if (loaded != null && !(loaded instanceof Map)) {
			throw new InvalidConfigurationException("Top level is not a Map.", null);
		}
		map.clear();
		if (loaded != null) {
			((Map<?, ?>) loaded).forEach((k, v) -> set(String.valueOf(k), revive(v)));
		}
	}

	/** Turns the maps marked as item stacks back into stacks, in lists too. */
	@SuppressWarnings("unchecked")
	private static Object revive(Object value) {
		if (value instanceof Map && "org.bukkit.inventory.ItemStack".equals(((Map<?, ?>) value).get("=="))) {
			return ItemStack.deserialize((Map<String, Object>) value);
		}
		if (value instanceof Map) {
			Map<Object, Object> copy = new java.util.LinkedHashMap<>();
			((Map<?, ?>) value).forEach((k, v) -> copy.put(k, revive(v)));
			return copy;
		}
		if (value instanceof List) {
			List<Object> list = new ArrayList<>();
			((List<?>) value).forEach(o -> list.add(revive(o)));
			return list;
		}
		return value;
	}
}
