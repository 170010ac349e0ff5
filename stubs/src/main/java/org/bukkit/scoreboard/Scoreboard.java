// Stand-in for the Bukkit API (stubs/): written for this project, not the real server.
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;

public class Scoreboard {

	private final Map<String, Objective> objectives = new LinkedHashMap<>();

	public Objective registerNewObjective(String name, String criteria) {
		if (objectives.containsKey(name)) {
			throw new IllegalArgumentException("An objective of name '" + name + "' already exists");
		}
		Objective objective = new Objective(this, name);
		objectives.put(name, objective);
		return objective;
	}

	public Objective getObjective(String name) {
		return objectives.get(name);
	}

	public Objective getObjective(DisplaySlot slot) {
		return objectives.values().stream().filter(o -> o.getDisplaySlot() == slot).findFirst().orElse(null);
	}

	/** Shown in one slot at a time: giving an objective a slot takes it from the others. */
	void show(Objective shown, DisplaySlot slot) {
		for (Objective o : objectives.values()) {
			if (o != shown && o.getDisplaySlot() == slot) {
				o.clearSlot();
			}
		}
	}
}
