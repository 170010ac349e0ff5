// Stand-in for the Bukkit API (stubs/): written for this project, not the real server.
package org.bukkit.potion;

public enum PotionEffectType {
	INCREASE_DAMAGE;

	public String getName() {
		return name();
	}
}
