/*
 * Gives a player with basics.gui one watch item named "§6§lPlayer-Teleporter". The name is set on
 * the item's meta, which has to be written back with setItemMeta before the item is added to the
 * inventory.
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

public class TpGuiCMD$ implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		Player p = (Player) sender;
		if(p.hasPermission("basics.gui")) {
		ItemStack uhr = new ItemStack(Material.WATCH, 1);
		ItemMeta meta = uhr.getItemMeta();
		meta.setDisplayName("§6§lPlayer-Teleporter");
		uhr.setItemMeta(meta);
		p.getInventory().addItem(uhr);
		} else {
			sender.sendMessage(Main.noperm);
		}
		return false;
	}
}
