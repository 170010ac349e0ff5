// Stand-in for the Bukkit API (stubs/): written for this project, not the real server.
package org.bukkit.event;

public interface Cancellable {

	boolean isCancelled();

	void setCancelled(boolean cancel);
}
