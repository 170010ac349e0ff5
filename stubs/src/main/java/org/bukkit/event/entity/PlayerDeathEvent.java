// Stand-in for the Bukkit API (stubs/): written for this project, not the real server.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;

/** Shares the handlers of EntityDeathEvent, so those handlers see player deaths too. */
public class PlayerDeathEvent extends EntityDeathEvent {

	private String deathMessage;

	public PlayerDeathEvent(Player player, String deathMessage) {
		super(player);
		this.deathMessage = deathMessage;
	}

	@Override
	public Player getEntity() {
		return (Player) entity;
	}

	public String getDeathMessage() {
		return deathMessage;
	}
}
