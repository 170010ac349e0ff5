// Stand-in for the Bukkit API (stubs/): written for this project, not the real server.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.inventory.ItemStack;

/**
 * Keeps values in one linked map per section and looks up defaults in the root's separate defaults
 * section by full dotted path; each section holds its root and its own path, and the root is its
 * own root. Unlike Bukkit, which stores a map value as given, set turns a map into a nested
 * section.
 */
public class MemorySection implements ConfigurationSection {

	protected final Map<String, Object> map = new LinkedHashMap<>();
	private final FileConfiguration root;
	private final String path;

	protected MemorySection(FileConfiguration root, String path) {
		this.root = root == null ? (FileConfiguration) this : root;
		this.path = path;
	}

	private String fullPath(String relative) {
		return path.isEmpty() ? relative : path + "." + relative;
	}

	/** The value stored here under the path, defaults left out. */
	protected Object raw(String key) {
		int dot = key.indexOf('.');
		if (dot < 0) {
			return map.get(key);
		}
		Object child = map.get(key.substring(0, dot));
		return child instanceof MemorySection ? ((MemorySection) child).raw(key.substring(dot + 1)) : null;
	}

	private Object fallback(String key) {
		MemorySection defaults = root.defaults();
		return defaults == null || defaults == this ? null : defaults.raw(fullPath(key));
	}

	@Override
	public Object get(String key) {
		Object value = raw(key);
		return value != null ? value : fallback(key);
	}

	@Override
	public boolean contains(String key) {
		return get(key) != null;
	}

	@Override
	public boolean isSet(String key) {
		return raw(key) != null || root.options().copyDefaults() && fallback(key) != null;
	}

	@Override
	public Set<String> getKeys(boolean deep) {
		Set<String> keys = new LinkedHashSet<>();
		collectKeys(keys, "", deep);
		Object defaults = !root.options().copyDefaults() || root.defaults() == null ? null : path.isEmpty() ? root.defaults() : root.defaults().raw(path);
		if (defaults instanceof MemorySection && defaults != this) {
			((MemorySection) defaults).collectKeys(keys, "", deep);
		}
		return keys;
	}

	private void collectKeys(Set<String> keys, String prefix, boolean deep) {
		for (Map.Entry<String, Object> e : map.entrySet()) {
			keys.add(prefix + e.getKey());
			if (deep && e.getValue() instanceof MemorySection) {
				((MemorySection) e.getValue()).collectKeys(keys, prefix + e.getKey() + ".", true);
			}
		}
	}

	/** Sets the value, making the sections on the way; null removes the key, and a map becomes a section. */
	@Override
	public void set(String key, Object value) {
		int dot = key.indexOf('.');
		if (dot >= 0) {
			String first = key.substring(0, dot);
			Object child = map.get(first);
			if (!(child instanceof MemorySection)) {
				if (value == null) {
					return;
				}
				child = createSection(first);
			}
			((MemorySection) child).set(key.substring(dot + 1), value);
			return;
		}
		if (value == null) {
			map.remove(key);
		} else if (value instanceof Map) {
			MemorySection section = (MemorySection) createSection(key);
			((Map<?, ?>) value).forEach((k, v) -> section.set(String.valueOf(k), v));
		} else {
			map.put(key, value);
		}
	}

	@Override
	public ConfigurationSection createSection(String key) {
		int dot = key.lastIndexOf('.');
		if (dot >= 0) {
			Object parent = raw(key.substring(0, dot));
			MemorySection section = parent instanceof MemorySection ? (MemorySection) parent
					: (MemorySection) createSection(key.substring(0, dot));
			return section.createSection(key.substring(dot + 1));
		}
		MemorySection section = new MemorySection(root, fullPath(key));
		map.put(key, section);
		return section;
	}

	@Override
	public ConfigurationSection getConfigurationSection(String key) {
		Object value = get(key);
		return value instanceof ConfigurationSection ? (ConfigurationSection) value : null;
	}

	@Override
	public boolean isConfigurationSection(String key) {
		return get(key) instanceof ConfigurationSection;
	}

	@Override
	public String getString(String key) {
		Object value = get(key);
		return value == null || value instanceof ConfigurationSection ? null : value.toString();
	}

	@Override
	public int getInt(String key) {
		Object value = get(key);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	@Override
	public long getLong(String key) {
		Object value = get(key);
		return value instanceof Number ? ((Number) value).longValue() : 0;
	}

	@Override
	public double getDouble(String key) {
		Object value = get(key);
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}

	@Override
	public boolean getBoolean(String key) {
		return get(key) instanceof Boolean value && value;
	}

	@Override
	public boolean getBoolean(String key, boolean def) {
		return raw(key) instanceof Boolean ? (Boolean) raw(key) : def;
	}

	/** A new list of the values as text, empty when there is no list. */
	@Override
	public List<String> getStringList(String key) {
		List<String> list = new ArrayList<>();
		// Unlike Bukkit, which keeps only strings and primitive wrappers, this keeps every
		// non-null element as its toString.
		if (get(key) instanceof List<?> values) {
			for (Object o : values) {
				if (o != null) {
					list.add(o.toString());
				}
			}
		}
		return list;
	}

	@Override
	public ItemStack getItemStack(String key) {
		Object value = get(key);
		return value instanceof ItemStack ? (ItemStack) value : null;
	}

	@Override
	public void addDefault(String key, Object value) {
		root.defaults(true).set(fullPath(key), value);
	}

	/** The section's values as plain maps, lists and scalars, ready to be written. */
	public Map<String, Object> toPlain() {
		Map<String, Object> plain = new LinkedHashMap<>();
		map.forEach((k, v) -> plain.put(k, plain(v)));
		return plain;
	}

	private static Object plain(Object value) {
		if (value instanceof MemorySection) {
			return ((MemorySection) value).toPlain();
		}
		if (value instanceof ItemStack) {
			Map<String, Object> item = new LinkedHashMap<>();
			item.put("==", "org.bukkit.inventory.ItemStack");
			item.putAll(((ItemStack) value).serialize());
			return item;
		}
		if (value instanceof Object[]) {
			value = Arrays.asList((Object[]) value);
		}
		if (value instanceof List) {
			List<Object> list = new ArrayList<>();
			((List<?>) value).forEach(o -> list.add(plain(o)));
			return list;
		}
		return value;
	}
}
