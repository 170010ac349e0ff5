/*
 * Prints a paged in-chat list of the plugin's commands for /bhelp, in five pages framed by a
 * header and a page footer. The single argument picks the page by text comparison, and no argument
 * means page 1; any other input gets a usage line. Each page is a fixed run of messages with
 * Main.prefix, so adding a command means editing the matching branch by hand.
 */
package de.velberex.commands;

import de.velberex.main.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class HelpCMD implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// The name check keeps this executor silent if it is ever registered for a command with
		// another name.
		if(cmd.getName().equalsIgnoreCase("bhelp")) {
			// Page 1 covers both a bare /bhelp and /bhelp 1; the argument is matched as a string,
			// so inputs such as "01" do not select it.
			if(args.length == 0 || (args.length == 1 && args[0].equalsIgnoreCase("1"))) {
				sender.sendMessage(Main.prefix + "§e---------- §5§lHelp §e----------");
				sender.sendMessage(Main.prefix + "§e/bhelp" + " §7Shows you this");
				sender.sendMessage(Main.prefix + "§e/broadcast" + " §7Broadcasts to all the players");
				sender.sendMessage(Main.prefix + "§e/gamemode" + " §7Changes the gamemode of a player");
				sender.sendMessage(Main.prefix + "§e/gms" + " §7Changes the gamemode of a player to survival");
				sender.sendMessage(Main.prefix + "§e/gmc" + " §7Changes the gamemode of a player to creative");
				// The page total of 5 is written into every footer, so a sixth page means changing
				// all footers and the usage hint at the end.
				sender.sendMessage(Main.prefix + "§e---------- §5§lPage 1/5§e----------");
			}else if(args.length == 1 && args[0].equalsIgnoreCase("2")) {
				sender.sendMessage(Main.prefix + "§e---------- §5§lHelp §e----------");
				sender.sendMessage(Main.prefix + "§e/gma" + " §7Changes the gamemode of a player to adventure");
				sender.sendMessage(Main.prefix + "§e/gmsp" + " §7Changes the gamemode of a player to spectator");
				sender.sendMessage(Main.prefix + "§e/vanish" + " §7No one knows that you are online :o");
				sender.sendMessage(Main.prefix + "§e/adminchat" + " §7Chat only for the team");
				// These descriptions are plain text and are not checked against the commands that
				// are actually registered.
				sender.sendMessage(Main.prefix + "§e/fly" + " §7Set your or others fly mode");
				sender.sendMessage(Main.prefix + "§e---------- §5§lPage 2/5§e----------");
			}else if(args.length == 1 && args[0].equalsIgnoreCase("3")) {
				sender.sendMessage(Main.prefix + "§e---------- §5§lHelp §e----------");
				sender.sendMessage(Main.prefix + "§e/heal" + " §7Heals you or others");
				sender.sendMessage(Main.prefix + "§e/feed" + " §7Feeds you or others");
				sender.sendMessage(Main.prefix + "§e/enderchest" + " §7Open your ec");
				sender.sendMessage(Main.prefix + "§e/invsee" + " §7Open others Inventory");
				sender.sendMessage(Main.prefix + "§e/workbench" + " §7A mobile crafting table");
				sender.sendMessage(Main.prefix + "§e---------- §5§lPage 3/5§e----------");
			}else if(args.length == 1 && args[0].equalsIgnoreCase("4")) {
				sender.sendMessage(Main.prefix + "§e---------- §5§lHelp §e----------");
				sender.sendMessage(Main.prefix + "§e/hat" + " §7Gives you a cool hat!");
				sender.sendMessage(Main.prefix + "§e/item" + " §7Give yourself items");
				sender.sendMessage(Main.prefix + "§e/give" + " §7Give someone else items");
				sender.sendMessage(Main.prefix + "§e/suicide" + " §7Kill yourself");
				sender.sendMessage(Main.prefix + "§e/exp" + " §7Give yourself exp or take it (with -<number>)");
				sender.sendMessage(Main.prefix + "§e---------- §5§lPage 4/5§e----------");
			}else if(args.length == 1 && args[0].equalsIgnoreCase("5")) {
				sender.sendMessage(Main.prefix + "§e---------- §5§lHelp §e----------");
				sender.sendMessage(Main.prefix + "§e/repair" + " §7Repairs the item you held!");
				sender.sendMessage(Main.prefix + "§e/skull" + " §7Gives you a skull of a player");
				sender.sendMessage(Main.prefix + "§e/msg" + " §7Private chat with a player");
				sender.sendMessage(Main.prefix + "§e/god" + " §7Get no damage");
				sender.sendMessage(Main.prefix + "§e---------- §5§lPage 5/5§e----------");
			}else {
				sender.sendMessage(Main.prefix + "§c/bhelp <1-5>");
				// Returning true here stops Bukkit from also printing the plugin.yml usage text
				// after the custom hint.
				return true;
			}
			
			
		}
		return false;
	}

}
