/*
 * Heals the sender or a named online player by removing harmful potion effects and setting health
 * to 20. Healing oneself needs basics.heal, and healing others needs basics.heal.others.
 */
package de.velberex.commands;

import de.velberex.main.API$;
import de.velberex.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;

public class HealCMD$ implements CommandExecutor {

    /**
     * Potion types treated as harmful. Constant names are matched against effect type names, so
     * each must spell a type name exactly, apart from case.
     */
    public enum NegativeEffects {
        CONFUSION,
        HARM,
        HUNGER,
        POISON,
        SLOW_DIGGING,
        SLOW,
        WEAKNESS,
        WITHER
    }
             

    /**
     * Compares every active effect with each listed name, ignoring case. For example, an active
     * POISON effect matches the POISON constant and is removed, while SPEED matches nothing and
     * stays.
     */
    public void removeAllNegativePotions(Player player) {
        for (PotionEffect effect : player.getActivePotionEffects())
            for (NegativeEffects negative : NegativeEffects.values())
                if (effect.getType().getName().equalsIgnoreCase(negative.name()))
                    player.removePotionEffect(effect.getType());
    }

	@SuppressWarnings("deprecation")
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if (cmd.getName().equalsIgnoreCase("heal")) {	
		    if (args.length == 0) {
				if (sender.hasPermission("basics.heal")) {
					if (API$.notPlayer(sender)) {
						return true;
					}
					Player p = (Player) sender;
		            removeAllNegativePotions(p);		      
                    Bukkit.getPlayer(sender.getName()).setHealth(20D);
    			    sender.sendMessage(Main.prefix + "§6You were healed!");
			    } else {
				    sender.sendMessage(Main.noperm);
			    }
		    } else if (args.length == 1) {	
		    	if (sender.hasPermission("basics.heal.others")) {
		    		if (Bukkit.getPlayer(args[0]) == null) {
		    			API$.PlayerNotFoundException(sender);
		    			return true;
		    		}
			        removeAllNegativePotions(Bukkit.getPlayer(args[0]));
		            Bukkit.getPlayer(args[0]).setHealth(20D);
					Bukkit.getPlayer(args[0]).sendMessage(Main.prefix + "§6You were healed by §3" + sender.getName() + "§6!");
					sender.sendMessage(Main.prefix + "§6You have healed §2" + args[0] + "§6!");
			    } else {
					sender.sendMessage(Main.noperm);
				}	
				
			} else {
				// Two or more arguments only get the usage line.
				sender.sendMessage(Main.prefix + "§c/heal <Player>");
			}	
		}
		return false;
	}
}
