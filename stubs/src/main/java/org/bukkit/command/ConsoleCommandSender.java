// Stand-in for the Bukkit API (stubs/): written for this project, not the real server.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Server;

/** The server console: an operator with every permission. */
public class ConsoleCommandSender implements CommandSender {

	private final Server server;
	private final List<String> messages = new ArrayList<>();

	public ConsoleCommandSender(Server server) {
		this.server = server;
	}

	@Override
	public void sendMessage(String message) {
		messages.add(message);
		server.print(getName(), message);
	}

	/** What the console has been sent so far. */
	public List<String> getMessages() {
		return messages;
	}

	@Override
	public String getName() {
		return "CONSOLE";
	}

	@Override
	public boolean hasPermission(String name) {
		return true;
	}

	@Override
	public boolean isOp() {
		return true;
	}

	@Override
	public Server getServer() {
		return server;
	}
}
