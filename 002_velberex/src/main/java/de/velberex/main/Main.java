/*
 * Plugin entry point. On enable it stores itself in a static field and then binds each command
 * name to an executor. Command classes read the shared prefix and instance through getInstance.
 */
package de.velberex.main;

import de.velberex.commands.AdminChatCMD;
import de.velberex.commands.BroadcastCMD;
import de.velberex.commands.FlyCMD;
import de.velberex.commands.GamemodeCMD;
import de.velberex.commands.HelpCMD;
import de.velberex.commands.VanishCMD;

import org.bukkit.command.CommandExecutor;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements CommandExecutor
{

	/**
	 * Section-sign colour codes are prepended to every help line.
	 */
	public String prefix = "§7[§6Basics§7] §r";
	public static Main instance;
	
	@Override
	public void onEnable() {
		// Must run before registerCommands, because HelpCMD reads the prefix through getInstance
		// in its field initializer.
		instance = this;
		
		registerEvents();
		registerCommands();
	}
	
	@Override
	public void onDisable() {
		
	}
	
	public void registerEvents()
	{
		
	}
	
	public void registerCommands()
	{
		// Each name must be declared in the plugin's command descriptor, since getCommand returns
		// null otherwise.
		getCommand("bhelp").setExecutor(new HelpCMD());
		getCommand("broadcast").setExecutor(new BroadcastCMD());
		
		// Every gamemode alias gets its own GamemodeCMD instance.
		getCommand("gamemode").setExecutor(new GamemodeCMD());
		getCommand("gms").setExecutor(new GamemodeCMD());
		getCommand("gma").setExecutor(new GamemodeCMD());
		getCommand("gmc").setExecutor(new GamemodeCMD());
		getCommand("gmsp").setExecutor(new GamemodeCMD());
		
		getCommand("vanish").setExecutor(new VanishCMD());
		
		getCommand("adminchat").setExecutor(new AdminChatCMD());
		
		getCommand("fly").setExecutor(new FlyCMD());
	}
	
	/**
	 * Returns null until onEnable has run.
	 */
	public static Main getInstance()
	{
		return instance;
	}
	
}
