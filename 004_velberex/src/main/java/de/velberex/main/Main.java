/*
 * Plugin entry point that stores itself in a static field, then attaches one executor object to
 * each command name. Executors read the shared prefix back through getInstance, so the instance is
 * set before any executor is built.
 */
package de.velberex.main;

import de.velberex.commands.AdminChatCMD;
import de.velberex.commands.BroadcastCMD;
import de.velberex.commands.EnderChestCMD;
import de.velberex.commands.FeedCMD;
import de.velberex.commands.FlyCMD;
import de.velberex.commands.GamemodeCMD;
import de.velberex.commands.HealCMD;
import de.velberex.commands.HelpCMD;
import de.velberex.commands.VanishCMD;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandExecutor;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements CommandExecutor{
	
	/**
	 * Section-sign colour codes; the trailing reset keeps the prefix colours from running into the
	 * message.
	 */
	public String prefix = "§7[§6Basics§7] §r";
	
	public static Main instance;
	
	public void onEnable() {
		
		// Must run before registerCommands, since HelpCMD reads the prefix through getInstance
		// while it is being constructed.
		instance = this;
		
		registerEvents();
		registerCommands();
		
		Bukkit.getConsoleSender().sendMessage(prefix + "§aPlugin succesfully enabled!");
		
	}
	
	public void onDisable() {
		
		Bukkit.getConsoleSender().sendMessage(prefix + "§cPlugin succesfully disabled!");
		
	}
	
	public void registerEvents() {
		
	}
	
	public void registerCommands() {
		
		// getCommand only finds commands that the plugin's plugin.yml declares.
		getCommand("bhelp").setExecutor(new HelpCMD());
		
		getCommand("broadcast").setExecutor(new BroadcastCMD());
		
		// Each gamemode name gets its own GamemodeCMD object, and that object receives the name of
		// the command that was run.
		getCommand("gamemode").setExecutor(new GamemodeCMD());
		getCommand("gms").setExecutor(new GamemodeCMD());
		getCommand("gma").setExecutor(new GamemodeCMD());
		getCommand("gmc").setExecutor(new GamemodeCMD());
		getCommand("gmsp").setExecutor(new GamemodeCMD());
		
		// A single VanishCMD object, so its list of vanished names lasts while the plugin stays
		// enabled.
		getCommand("vanish").setExecutor(new VanishCMD());
		
		getCommand("adminchat").setExecutor(new AdminChatCMD());
		
		getCommand("fly").setExecutor(new FlyCMD());
		
		getCommand("heal").setExecutor(new HealCMD());
		
		getCommand("feed").setExecutor(new FeedCMD());
		
		getCommand("enderchest").setExecutor(new EnderChestCMD());
		
	}
	
	public static Main getInstance() {
		return instance;
	}
	
}
