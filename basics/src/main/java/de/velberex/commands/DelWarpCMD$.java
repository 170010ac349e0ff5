/*
 * Deletes a named warp from warps.yml for a player holding basics.warp.del, replying in English or
 * German depending on API$.isEnglish(). The YAML file is read once when the executor is built and
 * reloaded before each lookup, so the check sees the file's current content. The entry is then
 * cleared and the whole configuration written back. A console sender gets no reply.
 */
package de.velberex.commands;

import de.velberex.main.API$;
import de.velberex.main.Main;

import java.io.File;
import java.io.IOException;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class DelWarpCMD$ implements CommandExecutor {

		File ordner = new File ("plugins//Basics");
		File warps = new File ("plugins//Basics","warps.yml");
		/**
		 * This first load only supplies the object to reuse, because onCommand reloads it from the
		 * file before every lookup.
		 */
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(warps);
		@Override
		public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
			if(sender instanceof Player) {
				Player p = (Player) sender;
			if(API$.isEnglish()) {
				if(p.hasPermission("basics.warp.del")){
					if(args.length == 1){
						try {
					    	// Reloading picks up warps written since the last load. If loading
					    	// fails, the stack trace is printed and the check runs on whatever cfg
					    	// already held.
					    	cfg.load(warps);
					    	
					    } catch (IOException | InvalidConfigurationException e1) {
					    	e1.printStackTrace();
					    }
					    if(cfg.isSet("Warps." + args[0])) {
					    	// Setting the path to null removes the key, so Warps.<name> is gone
					    	// from the file once it is saved.
					    	cfg.set("Warps."+args[0],null);
					    	p.sendMessage(Main.prefix+"§6You have deleted the warp §c"+args[0]+"§6!");
					    	try {
								cfg.save(warps);
							} catch (IOException e) {
								e.printStackTrace();
							}
					    }else {
					    	p.sendMessage(Main.prefix+"§cWarp not found!");
					    }
					}else {
						p.sendMessage(Main.prefix+"§c/delwarp <warp>");
					}
				}else {
					sender.sendMessage(Main.noperm);
				}
			}else if(!API$.isEnglish()) {
				if(p.hasPermission("basics.warp.del")){
					if(args.length == 1){
						try {
					    	cfg.load(warps);
					    	
					    } catch (IOException | InvalidConfigurationException e1) {
					    	e1.printStackTrace();
					    }
					    if(cfg.isSet("Warps." + args[0])) {
					    	cfg.set("Warps."+args[0],null);
					    	p.sendMessage(Main.prefix+"§6Du hast den Warp §c"+args[0]+"§6 gelöscht!");
					    	try {
								cfg.save(warps);
							} catch (IOException e) {
								e.printStackTrace();
							}
					    }else {
					    	p.sendMessage(Main.prefix+"§cWarp nicht gefunden!");
					    }
					}else {
						p.sendMessage(Main.prefix+"§c/delwarp <warp>");
					}
				}else {
					API$.noPermissionsGerman(p);
				}
			}
		}
			// A sender that is not a player falls through to here without any message.
			return false;
		}

}
