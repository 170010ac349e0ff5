/*
 * Suggests "reload" for the first argument of the broadcast command and the names of online
 * players for any later argument.
 */
package de.velberex.commands;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

public class BroadcastTabCompleter$ implements TabCompleter {
  @Override
  public List<String> onTabComplete(CommandSender sender, Command cmd, String label, String[] args) {
    List<String> types = new ArrayList<String>();
    List<String> players = new ArrayList<String>();
    types.add("reload");
    if(args.length == 1) return types;
    if(args.length > 1) {
      for(Player ps : Bukkit.getOnlinePlayers()) {
        players.add(ps.getName());
      }
      return players;
    }
    // With no arguments it returns null, which Bukkit treats as a request for its default
    // completion.
    return null;
  }
}
