// Stand-in for the Bukkit API (stubs/): written for this project, not the real server.
package org.bukkit.command;

import org.bukkit.Server;

public interface CommandSender {

	void sendMessage(String message);

	String getName();

	boolean hasPermission(String name);

	boolean isOp();

	Server getServer();
}
