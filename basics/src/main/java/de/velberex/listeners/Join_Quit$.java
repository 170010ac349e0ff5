/*
 * Swaps the join and quit broadcasts for texts from plugins/Basics/config.yml, with %p% replaced
 * by the player's name and & colour codes translated. This happens unless messages.Join_Quit is
 * false. On join it also sends players with basics.all, basics.* or op a message naming the
 * plugin's author.
 */
package de.velberex.listeners;

import de.velberex.main.Main;

import java.io.File;
import java.io.IOException;

import org.bukkit.ChatColor;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class Join_Quit$ implements Listener{
	
	File ordner = new File("plugins//Basics");
	File config = new File("plugins//Basics","config.yml");
	YamlConfiguration cfg = YamlConfiguration.loadConfiguration(config);
	/**
	 * The two messages and the flag are read once, when the listener is built; the cfg.load calls
	 * in the handlers do not change these fields.
	 */
	String joinmsg = cfg.getString("messages.join");
	String quitmsg = cfg.getString("messages.quit");
	/**
	 * The flag is true when the key is missing.
	 */
	boolean ok = cfg.getBoolean("messages.Join_Quit", true);
	
	@EventHandler(priority = EventPriority.HIGH)
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		try {
			cfg.load(config);
		} catch (IOException | InvalidConfigurationException e1) {
			e1.printStackTrace();
		} 
		if(ok) {
			// For example, "&e%p% joined" for a player named Steve becomes "Steve joined" in
			// yellow.
			String msg = joinmsg.replace("%p%", p.getName());
			e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', msg));
		}
		if(p.hasPermission("basics.all") || p.hasPermission("basics.*") || p.isOp()) {
			p.sendMessage(Main.prefix+"§7This Plugin was made by ExampleAuthor. " +"YT: https://video.example/channel/example");
		}
	}
	
	@EventHandler
	public void onLeave(PlayerQuitEvent e) {
		Player p = e.getPlayer();
		try {
			cfg.load(config);
		} catch (IOException | InvalidConfigurationException e1) {
			e1.printStackTrace();
		} 
		if(ok) {
			String msg = quitmsg.replace("%p%", p.getName());
			e.setQuitMessage(ChatColor.translateAlternateColorCodes('&', msg));
		}
	}
}
