// Stand-in for the Bukkit API (stubs/): written for this project, not the real server.
package org.bukkit.scoreboard;

public class Score {

	private final Objective objective;
	private final String entry;
	private int score;

	Score(Objective objective, String entry) {
		this.objective = objective;
		this.entry = entry;
	}

	public Objective getObjective() {
		return objective;
	}

	public String getEntry() {
		return entry;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}
}
