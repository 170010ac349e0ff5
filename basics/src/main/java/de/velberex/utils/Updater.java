/*
 * Checks whether a newer plugin version is published by reading the first line at a remote URL and
 * comparing it with the running plugin's version. CheckForUpdate reloads the Basics config and
 * fetches only when updater.checkForUpdate is true, and it sets the public updateAvailable flag.
 */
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

public class Updater {
	
	public boolean updateAvailable = false;
	
	// Versions are compared as numbers with the dots removed
	int oldVersion = Integer.parseInt(Main.instance.getDescription().getVersion().replace(".", ""));
	/**
	 * Replaced by the fetched number in CheckForUpdate; stays 100 if the check is skipped or the
	 * response is empty.
	 */
	int newVersion = 100;

	public File file = new File("plugins/Basics", "config.yml");
	public FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	
    public void CheckForUpdate() throws IOException {
    	try {
			cfg.load(file);
		} catch (InvalidConfigurationException e) {
			e.printStackTrace();
		}
		if (cfg.getBoolean("updater.checkForUpdate") == true) {
	        URL url = new URL("http://updates.example/www/version/");
	        BufferedReader br = new BufferedReader(new InputStreamReader(url.openStream()));
	    	
			String inputLine;
	        if ((inputLine = br.readLine()) != null) {
	            // A remote line "1.3.0" gives 130; a non-numeric line throws NumberFormatException
	            // out of the method.
	            newVersion = Integer.parseInt(inputLine.replace(".", ""));
	            // With local 1.2.3, which is 123, and remote 130, the flag is set; an equal or
	            // lower remote number leaves it unchanged.
	            if (oldVersion < newVersion && oldVersion != newVersion && newVersion >= oldVersion) {
	            	updateAvailable = true;
	            	br.close();
	            }else{
	            	br.close();
	            }
	        }
	        br.close();
		}
    }
}
