// Stand-in for the Bukkit API (stubs/): written for this project, not the real server.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/** What plugin.yml says: name, main class, version and the commands with their usage and aliases. */
public class PluginDescriptionFile {

	private final String name, main, version;
	private final Map<String, Map<String, Object>> commands = new LinkedHashMap<>();

	@SuppressWarnings("unchecked")
	public PluginDescriptionFile(InputStream stream) {
		Map<String, Object> map = new Yaml().load(stream);
		name = String.valueOf(map.get("name"));
		main = String.valueOf(map.get("main"));
		version = String.valueOf(map.get("version"));
		Map<String, Object> declared = (Map<String, Object>) map.get("commands");
		if (declared != null) {
			declared.forEach((command, info) -> commands.put(command, info == null ? Map.of() : (Map<String, Object>) info));
		}
	}

	public String getName() {
		return name;
	}

	public String getMain() {
		return main;
	}

	public String getVersion() {
		return version;
	}

	public Map<String, Map<String, Object>> getCommands() {
		return commands;
	}

	/** The aliases of a command, given as a list or as one name. */
	@SuppressWarnings("unchecked")
	public static List<String> aliases(Map<String, Object> command) {
		Object aliases = command.get("aliases");
		return aliases == null ? List.of() : aliases instanceof List ? (List<String>) aliases : List.of(aliases.toString());
	}
}
