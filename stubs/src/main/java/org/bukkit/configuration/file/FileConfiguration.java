// Stand-in for the Bukkit API (stubs/): written for this project, not the real server.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.MemorySection;

public abstract class FileConfiguration extends MemorySection {

	private final FileConfigurationOptions options = new FileConfigurationOptions();
	private MemorySection defaults;

	protected FileConfiguration() {
		super(null, "");
	}

	public FileConfigurationOptions options() {
		return options;
	}

	/** The defaults added so far, or null. */
	public MemorySection defaults() {
		return defaults;
	}

	public MemorySection defaults(boolean create) {
		if (defaults == null && create) {
			defaults = new YamlConfiguration();
		}
		return defaults;
	}

	/** Writes the file, making missing folders; with copyDefaults the defaults not set are written too. */
	public void save(File file) throws IOException {
		if (file.getAbsoluteFile().getParentFile() != null) {
			file.getAbsoluteFile().getParentFile().mkdirs();
		}
		Files.writeString(file.toPath(), saveToString(), StandardCharsets.UTF_8);
	}

	/** Reads the file in place of what was held; a missing file throws. */
	public void load(File file) throws IOException, InvalidConfigurationException {
		String text;
		try {
			text = Files.readString(file.toPath(), StandardCharsets.UTF_8);
		} catch (NoSuchFileException e) {
			throw new java.io.FileNotFoundException(file + " (No such file or directory)");
		}
		loadFromString(text);
	}

	public abstract String saveToString();

	public abstract void loadFromString(String contents) throws InvalidConfigurationException;
}
