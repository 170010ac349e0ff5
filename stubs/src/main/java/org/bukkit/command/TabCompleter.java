// Stand-in for the Bukkit API (stubs/): written for this project, not the real server.
package org.bukkit.command;

import java.util.List;

public interface TabCompleter {

	List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args);
}
