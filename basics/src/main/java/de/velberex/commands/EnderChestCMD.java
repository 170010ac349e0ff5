/*
 * Handles /enderchest in two forms: with no arguments it opens the sender's own ender chest, and
 * with one player name it opens that online player's ender chest in the sender's view. Each form
 * checks its own permission, and any other argument count gets the /ec usage hint. Prefix and
 * no-permission texts come from the shared Main instance.
 */
package de.velberex.commands;

import de.velberex.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class EnderChestCMD implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("enderchest")) {
			if (args.length == 0) {
				if (sender.hasPermission("basics.enderchest")) {
					// The sender is turned into a Player by looking up its name through Bukkit
					// rather than by a cast.
					Player p = Bukkit.getPlayer(sender.getName());
					p.openInventory(p.getEnderChest());
					sender.sendMessage(Main.getInstance().prefix + "§6You have opened your EnderChest");
				} else {
					sender.sendMessage(Main.getInstance().noperm);
				}
			} else if (args.length == 1) {
				if (sender.hasPermission("basics.enderchest.others")) {
					Player p = Bukkit.getPlayer(sender.getName());
					// Bukkit.getPlayer returns null when no matching online player exists, and the
					// check below turns that into the "Player not found" reply.
					Player target = Bukkit.getPlayer(args[0]);
					if (target != null) {
						// The sender sees the target's own ender chest inventory, so items moved
						// in that view change the target's storage.
						p.openInventory(target.getEnderChest());
						// The name shown is the target's display name, looked up again by the
						// typed argument.
						sender.sendMessage(Main.getInstance().prefix + "§6You have opened §2" + Bukkit.getPlayer(args[0]).getDisplayName() + "'s §6EnderChest!");
					} else {
						sender.sendMessage(Main.getInstance().prefix + "§cPlayer not found!");
					}
				} else {
					sender.sendMessage(Main.getInstance().noperm);
				}
			} else {
				sender.sendMessage(Main.getInstance().prefix + "§c/ec <Player>");
			}
		}
		
		return false;
	}
}
