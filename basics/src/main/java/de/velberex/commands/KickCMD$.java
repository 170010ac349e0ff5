/*
 * Kicks a named online player for a player sender holding basics.kick, then confirms to the kicker
 * using the target's resolved name.
 */
package de.velberex.commands;

import de.velberex.main.API$;
import de.velberex.main.Main;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Kicks an online player with the words after the name as reason, or with the Kick-GUI text when
 * none is given.
 */
public class KickCMD$ implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player) sender;
			if (p.hasPermission("basics.kick")) {
				if (args.length >= 1) {
					Player target = Bukkit.getPlayer(args[0]);
					if (target != null) {
						// With only a name, the reason is a default naming the kicker. Otherwise
						// the arguments from index 1 on are joined by spaces, so "/kick Foo too
						// loud" gives "too loud".
						String reason = args.length == 1 ? "§cYou were kicked by " + p.getName()
								: String.join(" ", Arrays.copyOfRange(args, 1, args.length));
						target.kickPlayer(reason);
						p.sendMessage(Main.prefix + "§6You have kicked §2" + target.getName() + "§6!");
					} else {
						API$.PlayerNotFoundException(p);
					}
				} else {
					// Only zero arguments reach this branch.
					API$.wrongSyntax(p, "/kick <player> [reason]");
				}
			} else {
				API$.noPermissions(p);
			}
		}
		return false;
	}

}
