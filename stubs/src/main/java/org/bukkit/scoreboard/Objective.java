// Stand-in for the Bukkit API (stubs/): written for this project, not the real server.
package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Objective {

	private final Scoreboard scoreboard;
	private final String name;
	private String displayName;
	private DisplaySlot slot;
	private final Map<String, Score> scores = new LinkedHashMap<>();

	Objective(Scoreboard scoreboard, String name) {
		this.scoreboard = scoreboard;
		this.name = name;
		this.displayName = name;
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return displayName;
	}

	/**
	 * This stub stores any display name as given, including null, while Bukkit rejects a null
	 * display name with an IllegalArgumentException.
	 */
	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public DisplaySlot getDisplaySlot() {
		return slot;
	}

	public void setDisplaySlot(DisplaySlot slot) {
		scoreboard.show(this, slot);
		this.slot = slot;
	}

	void clearSlot() {
		slot = null;
	}

	/**
	 * A null entry is accepted here and gets its own score, while Bukkit rejects a null entry with
	 * an IllegalArgumentException.
	 */
	public Score getScore(String entry) {
		return scores.computeIfAbsent(entry, e -> new Score(this, e));
	}

	/** The entries, highest score first, as a sidebar lists them. */
	public List<String> getEntries() {
		List<Score> sorted = new ArrayList<>(scores.values());
		sorted.sort((a, b) -> Integer.compare(b.getScore(), a.getScore()));
		List<String> entries = new ArrayList<>();
		sorted.forEach(s -> entries.add(s.getEntry()));
		return entries;
	}
}
