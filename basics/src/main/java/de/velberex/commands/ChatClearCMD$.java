/*
 * Clears chat for one named player, or for every online player when no arguments are given, using
 * the English or German clearing helper from API$ according to the language flag. The sender needs
 * basics.chatclear and may be the console. A wrong argument count gets a syntax hint.
 */
package de.velberex.commands;

import de.velberex.main.API$;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ChatClearCMD$ implements CommandExecutor {

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        // Every reply goes to the sender, so the console can clear the chat too.
        CommandSender p = sender;

        if (API$.isEnglish()) {
            if (p.hasPermission("basics.chatclear")) {
                if (args.length == 1) {
                    try {
                        // Bukkit.getPlayer looks up online players by name and returns null when
                        // none matches. Any exception from the lookup or the clearing is answered
                        // as player not found.
                        Player target = Bukkit.getPlayer(args[0]);
                        API$.clearChat(target);
                    } catch (Exception ex) {
                        API$.PlayerNotFoundException(p);
                    }
                } else if (args.length == 0) {
                    // Each online player's chat is cleared separately, and this method sends the
                    // sender no confirmation itself.
                    for(Player ps: Bukkit.getOnlinePlayers()) {
                        API$.clearChat(ps);
                    }
                } else {
                    API$.wrongSyntax(p, "/clearchat (for everybody) | /clearchat <player>");
                }
            } else {
                API$.noPermissions(sender);
            }
        } else if (!API$.isEnglish()) {
            if (p.hasPermission("basics.chatclear")) {
                if (args.length == 1) {
                    try {
                        Player target = Bukkit.getPlayer(args[0]);
                        API$.clearChatGerman(target);
                    } catch (Exception ex) {
                        API$.PlayerNotFoundExceptionGerman(p);
                    }
                } else if (args.length == 0) {
                    for(Player ps: Bukkit.getOnlinePlayers()) {
                        API$.clearChatGerman(ps);
                    }
                } else {
                    API$.wrongSyntax(p, "/clearchat (global) | /clearchat <spieler>");
                }
            } else {
                API$.noPermissionsGerman(sender);
            }
        }

        // Returning false lets Bukkit show the usage text after each run.
        return false;

    }
}
