package de.velberex.commands;

import de.velberex.main.API$;
import de.velberex.main.Main;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Opens a crafting view for a player; any other sender is told that only players can use it.
 */
public class WorkbenchCMD$ implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (API$.notPlayer(sender)) {
			return true;
		}
		Player p = (Player) sender;
		Location loc = p.getLocation();
		if (p.hasPermission("basics.workbench")) {
			if (args.length == 0) {
				// The true flag opens the crafting view even without a workbench block at the
				// location.
				p.openWorkbench(loc, true);
				p.playSound(loc, Sound.BLOCK_CHEST_OPEN, 1, 1);
			} else {
				sender.sendMessage(Main.prefix + "§c/workbench");
			}
		} else {
			sender.sendMessage(Main.noperm);
		}
		return false;
	}

}
