/*
 * Gives a player holding basics.skull one player head whose owner is the single argument. Other
 * argument counts get a syntax hint, and non-player senders get no reply.
 */
package de.velberex.commands;

import de.velberex.main.API$;
import de.velberex.main.Main;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

/**
 * Gives the sender the head of the named player; damage 3 is the player-head variant.
 */
public class SkullCMD$ implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player) sender;
			if (p.hasPermission("basics.skull")) {
				if (args.length == 1) {
					ItemStack skull = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
					SkullMeta skullMeta = (SkullMeta) skull.getItemMeta();
					// No check that the name is online or exists, so any text typed becomes the
					// owner name.
					skullMeta.setOwner(args[0]);
					skull.setItemMeta(skullMeta);
					// addItem places the head wherever there is room; a full inventory leaves it
					// out, and the confirmation is still sent.
					p.getInventory().addItem(skull);
					p.sendMessage(Main.prefix + "§6You got the skull of §2" + args[0] + "§6!");
				} else {
					API$.wrongSyntax(p, "/skull <name>");
				}
			} else {
				API$.noPermissions(p);
			}
		}
		return false;
	}

}
