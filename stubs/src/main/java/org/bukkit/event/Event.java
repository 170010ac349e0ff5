// Stand-in for the Bukkit API (stubs/): written for this project, not the real server.
package org.bukkit.event;

public abstract class Event {

	public abstract HandlerList getHandlers();

	public String getEventName() {
		return getClass().getSimpleName();
	}
}
