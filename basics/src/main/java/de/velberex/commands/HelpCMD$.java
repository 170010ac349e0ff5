/*
 * Prints one of seven fixed help pages, each with five command lines, chosen by a single numeric
 * argument; no argument shows page 1. Pages are matched literally against "1" to "7", so inputs
 * such as "01", "8" or two arguments fall through to the usage line.
 */
package de.velberex.commands;

import de.velberex.main.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class HelpCMD$ implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Any other command name routed to this executor produces no output and returns false.
		if (cmd.getName().equalsIgnoreCase("bhelp")){
			// Page 1 is both the default and the answer to "1".
			if (args.length == 0 || (args.length == 1 && args[0].equalsIgnoreCase("1"))) {
				// Every page opens with this header and closes with a footer naming its number out
				// of 7. Adding a page therefore means changing every footer, the usage text and
				// the number checks.
				sender.sendMessage(Main.prefix + "§e---------- §5§lHelp §e----------");
				sender.sendMessage(Main.prefix + "§e/bhelp §7Shows you this");
				sender.sendMessage(Main.prefix + "§e/broadcast §7Broadcasts to all the players");
				sender.sendMessage(Main.prefix + "§e/gamemode §7Changes the gamemode of a player");
				sender.sendMessage(Main.prefix + "§e/gms §7Changes the gamemode of a player to survival");
				sender.sendMessage(Main.prefix + "§e/gmc §7Changes the gamemode of a player to creative");
				sender.sendMessage(Main.prefix + "§e---------- §5§lPage 1/7" + "§e----------");
			} else if (args.length == 1 && args[0].equalsIgnoreCase("2")) {
				sender.sendMessage(Main.prefix + "§e---------- §5§lHelp §e----------");
				// The command and its description are joined with " §7", so the description shows
				// in gray after the yellow command name.
				sender.sendMessage(Main.prefix + "§e/gma" + " §7Changes the gamemode of a player to adventure");
				sender.sendMessage(Main.prefix + "§e/gmsp" + " §7Changes the gamemode of a player to spectator");
				sender.sendMessage(Main.prefix + "§e/vanish" + " §7No one knows that you are online :o");
				sender.sendMessage(Main.prefix + "§e/adminchat" + " §7Chat only for the team");
				sender.sendMessage(Main.prefix + "§e/fly" + " §7Set your or others fly mode");
				sender.sendMessage(Main.prefix + "§e---------- §5§lPage 2/7§e----------");
			} else if (args.length == 1 && args[0].equalsIgnoreCase("3")) {
				// Page 3 groups healing, feeding and inventory-opening commands.
				sender.sendMessage(Main.prefix + "§e---------- §5§lHelp §e----------");
				sender.sendMessage(Main.prefix + "§e/heal" + " §7Heals you or others");
				sender.sendMessage(Main.prefix + "§e/feed" + " §7Feeds you or others");
				sender.sendMessage(Main.prefix + "§e/enderchest" + " §7Open your ec");
				sender.sendMessage(Main.prefix + "§e/invsee" + " §7Open others Inventory");
				sender.sendMessage(Main.prefix + "§e/workbench" + " §7A mobile crafting table");
				sender.sendMessage(Main.prefix + "§e---------- §5§lPage 3/7" + "§e----------");
			} else if (args.length == 1 && args[0].equalsIgnoreCase("4")) {
				sender.sendMessage(Main.prefix + "§e---------- §5§lHelp §e----------");
				sender.sendMessage(Main.prefix + "§e/hat" + " §7Gives you a cool hat!");
				sender.sendMessage(Main.prefix + "§e/item" + " §7Give yourself items");
				sender.sendMessage(Main.prefix + "§e/give" + " §7Give someone else items");
				sender.sendMessage(Main.prefix + "§e/suicide" + " §7Kill yourself");
				sender.sendMessage(Main.prefix + "§e/exp" + " §7Give yourself exp or take it (with -<number>)");
				sender.sendMessage(Main.prefix + "§e---------- §5§lPage 4/7§e----------");
			} else if (args.length == 1 && args[0].equalsIgnoreCase("5")) {
				// Page 5 mixes item, messaging, godmode and teleport-request entries.
				sender.sendMessage(Main.prefix + "§e---------- §5§lHelp §e----------");
				sender.sendMessage(Main.prefix + "§e/repair" + " §7Repairs the item you held!");
				sender.sendMessage(Main.prefix + "§e/skull" + " §7Gives you a skull of a player");
				sender.sendMessage(Main.prefix + "§e/msg" + " §7Private chat with a player");
				sender.sendMessage(Main.prefix + "§e/god" + " §7Get no damage");
				sender.sendMessage(Main.prefix + "§e/tpa" + " §7Request to teleport to a player");
				sender.sendMessage(Main.prefix + "§e---------- §5§lPage 5/7§e----------");
			} else if (args.length == 1 && args[0].equalsIgnoreCase("6")) {
				sender.sendMessage(Main.prefix + "§e---------- §5§lHelp §e----------");
				sender.sendMessage(Main.prefix + "§e/tpaccept" + " §7Accept a teleport request");
				sender.sendMessage(Main.prefix + "§e/tpdeny" + " §7Deny a teleport request");
				sender.sendMessage(Main.prefix + "§e/tp" + " §7Teleport to a player or teleport player to player");
				sender.sendMessage(Main.prefix + "§e/setspawn" + " §7Sets the new spawn");
				sender.sendMessage(Main.prefix + "§e/spawn" + " §7Teleport to spawn");
				sender.sendMessage(Main.prefix + "§e---------- §5§lPage 6/7§e----------");
			} else if (args.length == 1 && args[0].equalsIgnoreCase("7")) {
				sender.sendMessage(Main.prefix + "§e---------- §5§lHelp §e----------");
				sender.sendMessage(Main.prefix + "§e/sethome" + " §7Set a home");
				sender.sendMessage(Main.prefix + "§e/delhome" + " §7Delete a home");
				sender.sendMessage(Main.prefix + "§e/home" + " §7Teleport to a home");
				sender.sendMessage(Main.prefix + "§e/gui" + " §7Get a teleport item");
				sender.sendMessage(Main.prefix + "§e/time (/day + /night)" + " §7Set the time");
				sender.sendMessage(Main.prefix + "§e---------- §5§lPage 7/7§e----------");
			} else {
				// Only this invalid-input branch returns true; valid pages reach the final return
				// false.
				sender.sendMessage(Main.prefix + "§c/bhelp <1-7>");
				return true;
			}
		}
		return false;
	}

}
