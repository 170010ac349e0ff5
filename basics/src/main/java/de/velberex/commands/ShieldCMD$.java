/*
 * Gives the sender an eye of ender whose display name is a gold, bold VIP-Shield$ label, provided
 * they hold basics.shield.give. The sender is cast to Player before the permission check.
 */
package de.velberex.commands;

import de.velberex.main.Main;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ShieldCMD$ implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		Player p = (Player) sender;

		if (p.hasPermission("basics.shield.give")) {

			ItemStack item = new ItemStack(Material.EYE_OF_ENDER);
			ItemMeta meta = item.getItemMeta();

			meta.setDisplayName("§6§lVIP-Shield$");
			item.setItemMeta(meta);

			p.getInventory().addItem(item);
		}

		else {
			sender.sendMessage(Main.noperm);
		}

		return false;
	}

}
