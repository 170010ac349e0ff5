// Stand-in for the Bukkit API (stubs/): written for this project, not the real server.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;

public class Projectile extends Entity {

	public Projectile(EntityType type, Location location) {
		super(type, location, UUID.randomUUID());
	}
}
