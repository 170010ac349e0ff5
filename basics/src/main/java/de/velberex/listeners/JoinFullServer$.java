/*
 * Lets players with basics.joinplus or op join a full server by kicking an online player who lacks
 * basics.joinplus.stay. Everyone else is refused with KICK_FULL once the online count reaches the
 * maximum.
 */
package de.velberex.listeners;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;

public class JoinFullServer$ implements Listener{
	
	/**
	 * Static state, shared across listeners and reused on every login.
	 */
	public static List<Player> players = new ArrayList<>();
	public static Random rdn = new Random();
	public static Player randomPlayer = null;
	
	@EventHandler
	public void onLogin(PlayerLoginEvent e) {
		Player p = e.getPlayer();
		int max = Bukkit.getMaxPlayers();
		int current = Bukkit.getOnlinePlayers().size();
		
		if(p.hasPermission("basics.joinplus") || p.isOp()) {
			
			if(current >= max) {
				players.clear();
				// The list grows by one player on each pass, and the random pick draws from the
				// players added so far. The first pick without the stay permission is kicked, the
				// login is allowed and the handler returns; a pick that has it marks the login as
				// refused, and the loop goes on.
				for(Player ps : Bukkit.getOnlinePlayers()) {
					players.add(ps);
					randomPlayer = players.get(rdn.nextInt(players.size()));
					if(!randomPlayer.hasPermission("basics.joinplus.stay")) {
						randomPlayer.kickPlayer("§cYou were kicked from the Server!\n\n§eReason: §cA higher ranked player joined the server!");
						e.allow();
						return;
					}else {
						e.disallow(PlayerLoginEvent.Result.KICK_OTHER, "§cCan't connect to the Server!\n\n§eReason: §cNo player found to kick for you!");
					}
				}
				
			}
		}else {
			if(current >= max) {
				e.disallow(PlayerLoginEvent.Result.KICK_FULL, "§cCan't connect to the Server!\n\n§eReason: §cThe server you tried to join is full!");
			}
		}
	}
}
