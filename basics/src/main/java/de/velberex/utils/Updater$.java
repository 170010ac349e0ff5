package de.velberex.utils;

import de.velberex.main.Main;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Utility class which checks for a new update 
 */
public class Updater$ {
	
	/**
	 * if an update is available
	 */
	public boolean updateAvailable = false;
	
	/**
	 * old version before update
	 */
	int oldVersion = Integer.parseInt(Main.instance.getDescription().getVersion().replace(".", ""));
	
	/**
	 * update version
	 */
	int newVersion = 100;
	
	/**
	 * just the versioning string
	 */
	public String v = "v";
	
	
	/**
	 * The path is relative to the server's working directory.
	 */
	public File file = new File("plugins/Basics", "config.yml");
	public FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	
	
	/**
	 * Check for a new update for this plugin and if updater.checkForUpdate is true in config.yml 
	 * @param updateUrl URL which returns the newest version in its first line
	 * @throws IOException 
	 */
	public void CheckForUpdate(String updateUrl) throws IOException
	{
		
		try {
			// Reloads the file on every call so a changed updater.checkForUpdate takes effect; a
			// malformed file only prints a trace and the check goes on.
			cfg.load(file);
		} catch (InvalidConfigurationException e1) {
			e1.printStackTrace();
		}
		
		// A missing key reads as false, so no request is made unless the config enables it.
		if(cfg.getBoolean("updater.checkForUpdate"))
		{					
			URL url = new URL(updateUrl);
	        
	        BufferedReader br = new BufferedReader(new InputStreamReader(url.openStream()));
	        String inputLine;
	        if ((inputLine = br.readLine()) != null)
	        {
	        	// Dots are stripped before parsing, so "1.2.3" becomes 123 and "1.10" becomes 110;
	        	// a line with other non-digit text throws NumberFormatException.
	        	newVersion = Integer.parseInt(inputLine.replace(".", ""));
	        	v = "Basics v" + inputLine;
	        	
	        	//	server version is lower than the new version aka update available?
	        	if(oldVersion < newVersion && oldVersion != newVersion && newVersion >= oldVersion)
	        	{
	        		//	set to true an update is available
	        		updateAvailable = true;
	        		
	        		br.close();
	        	}
	        	else
	        	{
	        		br.close();
	        	}
	        }
	        // Reached on every path after the read, so the reader may be closed more than once.
	        br.close();
		}
	}

}
