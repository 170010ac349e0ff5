// Stand-in for the Bukkit API (stubs/): written for this project, not the real server.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

/**
 * Keeps an entity's state in memory only: location and velocity are copied on the way in and out,
 * and nearby entities come from a scan of the world's entity list plus its players.
 */
public class Entity {

	private final EntityType type;
	private final UUID uuid;
	protected Location location;
	private Vector velocity = new Vector();
	private String customName;

	public Entity(EntityType type, Location location, UUID uuid) {
		this.type = type;
		this.location = location.clone();
		this.uuid = uuid;
	}

	public EntityType getType() {
		return type;
	}

	public UUID getUniqueId() {
		return uuid;
	}

	public String getName() {
		return customName != null ? customName : type.name().charAt(0) + type.name().substring(1).toLowerCase();
	}

	public Location getLocation() {
		return location.clone();
	}

	public World getWorld() {
		return location.getWorld();
	}

	public boolean teleport(Location to) {
		location = to.clone();
		return true;
	}

	public boolean teleport(Entity to) {
		return teleport(to.getLocation());
	}

	/** The other entities in the world, players included, within the given distances along each axis. */
	public List<Entity> getNearbyEntities(double x, double y, double z) {
		List<Entity> near = new ArrayList<>();
		List<Entity> all = new ArrayList<>(getWorld().getEntities());
		all.addAll(getWorld().getPlayers());
		for (Entity e : all) {
			Location l = e.getLocation();
			if (e != this && Math.abs(l.getX() - location.getX()) <= x && Math.abs(l.getY() - location.getY()) <= y
					&& Math.abs(l.getZ() - location.getZ()) <= z) {
				near.add(e);
			}
		}
		return near;
	}

	public Vector getVelocity() {
		return new Vector(velocity.getX(), velocity.getY(), velocity.getZ());
	}

	public void setVelocity(Vector v) {
		velocity = new Vector(v.getX(), v.getY(), v.getZ());
	}

	public String getCustomName() {
		return customName;
	}

	public void setCustomName(String name) {
		customName = name;
	}
}
