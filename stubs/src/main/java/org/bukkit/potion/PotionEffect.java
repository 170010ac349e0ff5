// Stand-in for the Bukkit API (stubs/): written for this project, not the real server.
package org.bukkit.potion;

public class PotionEffect {

	private final PotionEffectType type;

	public PotionEffect(PotionEffectType type, int duration, int amplifier, boolean ambient) {
		this.type = type;
	}

	public PotionEffectType getType() {
		return type;
	}
}
