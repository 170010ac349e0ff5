/*
 * Answers the bhelp command with one of three fixed pages of command descriptions. Every line
 * starts with the chat prefix read from the Main instance. The page is chosen from the argument
 * count and the first argument, and any other input gets a short usage line instead.
 */
package de.velberex.commands;

import de.velberex.main.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class HelpCMD implements CommandExecutor{

	/**
	 * Copied once when the executor is constructed, so Main.instance must already be set;
	 * Main.onEnable assigns it before registerCommands builds this executor.
	 */
	public String prefix = Main.getInstance().prefix;
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// A sender without basics.help who is not op gets no message at all, and true is still
		// returned below.
		if(cmd.getName().equalsIgnoreCase("bhelp") && (sender.hasPermission("basics.help") || sender.isOp()))
		{
			// No arguments shows page 1; a bare "1" does not match any branch and falls through to
			// the usage line.
			if(args.length == 0)
			{
			sender.sendMessage(Main.getInstance().prefix + "§e---------- §5§lHelp §e----------");
			sender.sendMessage(Main.getInstance().prefix + "§e/help" + " §7Shows you this");
			sender.sendMessage(Main.getInstance().prefix + "§e/broadcast" + " §7Broadcasts to all the players");
			sender.sendMessage(Main.getInstance().prefix + "§e/gamemode" + " §7Changes the gamemode of a player");
			sender.sendMessage(Main.getInstance().prefix + "§e/gms" + " §7Changes the gamemode of a player to survival");
			sender.sendMessage(Main.getInstance().prefix + "§e/gmc" + " §7Changes the gamemode of a player to creative");
			sender.sendMessage(Main.getInstance().prefix + "§e---------- §5§lPage 1/3§e----------");
			}else if(args.length == 1 && args[0].equalsIgnoreCase("2"))
			{
				sender.sendMessage(Main.getInstance().prefix + "§e---------- §5§lHelp §e----------");
				sender.sendMessage(Main.getInstance().prefix + "§e/gma" + " §7Changes the gamemode of a player to adventure");
				sender.sendMessage(Main.getInstance().prefix + "§e/gmsp" + " §7Changes the gamemode of a player to spectator");
				sender.sendMessage(Main.getInstance().prefix + "§e/vanish" + " §7No one knows that you are online :o");
				sender.sendMessage(Main.getInstance().prefix + "§e/adminchat" + " §7Chat only for the team");
				sender.sendMessage(Main.getInstance().prefix + "§e/fly" + " §7Set your or others fly mode");
				sender.sendMessage(Main.getInstance().prefix + "§e---------- §5§lPage 2/3§e----------");
			}else if(args.length == 1 && args[0].equalsIgnoreCase("3"))
			{
				// Page 3 is the last; its header marks these commands as coming soon.
				sender.sendMessage(Main.getInstance().prefix + "§e---------- §5§lHelp (Coming soon)§e----------");
				sender.sendMessage(Main.getInstance().prefix + "§e/heal" + " §7Heals you or others");
				sender.sendMessage(Main.getInstance().prefix + "§e/feed" + " §7Feeds you or others");
				sender.sendMessage(Main.getInstance().prefix + "§e/enderchest" + " §7Open your ec");
				sender.sendMessage(Main.getInstance().prefix + "§e/workbench" + " §7A mobile crafting table");
				sender.sendMessage(Main.getInstance().prefix + "§e---------- §5§lPage 3/3§e----------");
			}else
			{
				// Reached for anything else, for example "4", "two" or two arguments such as "2
				// x".
				sender.sendMessage(Main.getInstance().prefix + "§c/help <page>");
			}
		}
		// Always true, so Bukkit never prints the command's own usage text, even when nothing was
		// sent.
		return true;
	}

}
