/*
 * Opens a crafting-table window for the sender, under permission basics.workbench and only with no
 * arguments; any argument prints usage.
 */
package de.velberex.commands;

import de.velberex.main.API$;
import de.velberex.main.Main;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class WorkbenchCMD implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if (API$.notPlayer(sender)) {
			return true;
		}
		Player p = (Player)sender;
		Location loc = p.getLocation();
		
		if(p.hasPermission("basics.workbench")) {
			if(args.length == 0) {
				// The true flag opens the window even though no crafting table block is at the
				// player's location.
				p.openWorkbench(loc, true);
			}else {
				sender.sendMessage(Main.getInstance().prefix + "§c/workbench");
			}
		}else {
			sender.sendMessage(Main.getInstance().noperm);
		}
		return false;
	}

}
