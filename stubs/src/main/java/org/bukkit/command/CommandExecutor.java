// Stand-in for the Bukkit API (stubs/): written for this project, not the real server.
package org.bukkit.command;

public interface CommandExecutor {

	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
