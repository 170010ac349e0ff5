// Stand-in for the Bukkit API (stubs/): written for this project, not the real server.
package org.bukkit.entity;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

/**
 * Every entity type here starts at 20 health and reports a maximum of 20, and its eye height is
 * 1.62.
 */
public class LivingEntity extends Entity {

	private double health = 20;
	private Player killer;
	private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();

	public LivingEntity(EntityType type, Location location, UUID uuid) {
		super(type, location, uuid);
	}

	public double getHealth() {
		return health;
	}

	public void setHealth(double health) {
		if (health < 0 || health > getMaxHealth()) {
			throw new IllegalArgumentException("Health must be between 0 and " + getMaxHealth());
		}
		this.health = health;
	}

	public double getMaxHealth() {
		// This stub always returns 20, whereas Bukkit reports the entity's own maximum health,
		// which differs between entity types.
		return 20;
	}

	/** Fires the damage event and takes the damage when nothing cancels it. */
	public void damage(double amount) {
		EntityDamageEvent event = new EntityDamageEvent(this, amount);
		Bukkit.getPluginManager().callEvent(event);
		if (!event.isCancelled()) {
			setHealth(Math.max(0, health - event.getDamage()));
		}
	}

	/** The player who dealt the killing blow, if any. */
	public Player getKiller() {
		return killer;
	}

	public void setKiller(Player killer) {
		this.killer = killer;
	}

	public Location getEyeLocation() {
		// The eye height here is 1.62 for every type, whereas Bukkit uses each entity's own eye
		// height.
		return getLocation().add(0, 1.62, 0);
	}

	public boolean addPotionEffect(PotionEffect effect) {
		return addPotionEffect(effect, false);
	}

	public boolean addPotionEffect(PotionEffect effect, boolean force) {
		if (!force && effects.containsKey(effect.getType())) {
			return false;
		}
		effects.put(effect.getType(), effect);
		return true;
	}

	public void removePotionEffect(PotionEffectType type) {
		effects.remove(type);
	}

	public Collection<PotionEffect> getActivePotionEffects() {
		return new ArrayList<>(effects.values());
	}

	public <T extends Projectile> T launchProjectile(Class<? extends T> projectile) {
		return launchProjectile(projectile, getLocation().getDirection());
	}

	/** Puts the projectile into the world at eye height, moving at the given velocity. */
	public <T extends Projectile> T launchProjectile(Class<? extends T> projectile, Vector velocity) {
		try {
			T launched = projectile.getConstructor(Location.class).newInstance(getEyeLocation());
			launched.setVelocity(velocity);
			getWorld().getEntities().add(launched);
			return launched;
		} catch (InstantiationException | IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
			throw new IllegalArgumentException("Cannot launch " + projectile.getSimpleName(), e);
		}
	}
}
