/*
 * Lets a chat message that starts with "7" run as a command: the chat is cancelled, and the player
 * sends the text again with every '7' turned into '/'.
 */
package de.velberex.listeners;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChatEvent;

public class AntiSevenCommand$ implements Listener{
	
	@EventHandler
	public void onChat(PlayerChatEvent e) {
		if(e.getPlayer() != null) {
			if(e.getMessage().startsWith("7")) {
				e.setCancelled(true);
				String msg = e.getMessage().replace('7', '/');
				e.getPlayer().chat(msg);
			}
		}
	}
}
