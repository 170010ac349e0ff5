/*
 * Gives players a nickname, random or chosen, shown as custom name, display name and tab-list
 * name, and takes it away again. The static nicked list decides whether a call sets or resets a
 * nickname. The random pool combines names from nicknames.yml with a fixed set. resetNick and
 * setNick are static, so they act on the same shared state as the command.
 */
package de.velberex.commands;

import de.velberex.main.API$;
import de.velberex.main.Main;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class NickCMD$ implements CommandExecutor {

	/**
	 * Shared across all players; membership alone decides between setting and resetting.
	 */
	public static ArrayList<Player> nicked = new ArrayList<Player>();
	static List<String> nicks = new ArrayList<>();
	public static Random rnd = new Random();
	/**
	 * Shared by all players and overwritten by each new nickname, whether chosen or random.
	 */
	public static String newNick = null;
	
	public static File nicknames = new File("plugins/Basics", "nicknames.yml");
	public static FileConfiguration cfg = YamlConfiguration.loadConfiguration(nicknames);
	/**
	 * Read once, when the class loads.
	 */
	public static List<String> cfgNicks = cfg.getStringList("nicknames");

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (API$.notPlayer(sender)) {
			return true;
		}
		Player p = (Player) sender;


		// Runs on every call, even without permission, and appends the file names and the 21 fixed
		// names again each time, so the pool repeats them. Since every name gains one more copy
		// per call, each keeps its share of the random draw.
		nicks.addAll(cfgNicks);

		nicks.add("Acelersland");
		nicks.add("NinjaHappy");
		nicks.add("IamYourFather");
		nicks.add("ThisIsMine");
		nicks.add("MC_CRAFTER741");
		nicks.add("IlfyDog");
		nicks.add("GuineaPiglet");
		nicks.add("Sumogre");
		nicks.add("Sitcommander");
		nicks.add("Pelicancan");
		nicks.add("CaringGoblin");
		nicks.add("GameSwallow");
		nicks.add("EuphoricMite");
		nicks.add("DanceBuffalo");
		nicks.add("ChargeHazelnut");
		nicks.add("ShinyKingfisher");
		nicks.add("IamDevAtThis");
		nicks.add("Lumberjack204");
		nicks.add("SkillNator");
		nicks.add("PiggiMan");
		nicks.add("CoalMiner");




		if(p.hasPermission("basics.nick")) {

			// With no argument the command toggles: a random nickname if none is set, otherwise a
			// reset.
			if(args.length == 0) {

				if(!nicked.contains(p)) {

					setNick(p, newNick);

				} else if(nicked.contains(p)){

					resetNick(p);
				}

			} else if (args.length == 1) {
				// reload and remove are tested first, so neither word can be chosen as a nickname.
				if(args[0].equalsIgnoreCase("reload")) {
					Main.reloadNicknames();
				} else if(args[0].equalsIgnoreCase("remove"))  {

					nicked.remove(p);

					p.sendTitle("§cYou no longer", "§chave a nickname");

					p.setCustomName(p.getName());
					p.setDisplayName(p.getName());
					p.setPlayerListName(p.getName());
					p.sendMessage(Main.prefix + "§6Your nick was resetted!");

				} else if(!nicked.contains(p)) {

					newNick = args[0];

					nicked.add(p);

					p.sendTitle("§6§l" + newNick, "§7Is your new nickname.");

					p.setCustomName(newNick);
					p.setDisplayName(newNick);
					p.setPlayerListName(newNick);
					p.sendMessage(Main.prefix + "§6You are now nicked as: §l" + newNick);

				} else if(nicked.contains(p)){

					// A name given while already nicked resets instead of renaming, so changing a
					// nickname takes two calls.
					nicked.remove(p);

					p.sendTitle("§cYou no longer", "§chave a nickname");

					p.setCustomName(p.getName());
					p.setDisplayName(p.getName());
					p.setPlayerListName(p.getName());
					p.sendMessage(Main.prefix + "§6Your nick was resetted!");
				}
			}
		} else {
			sender.sendMessage(Main.noperm);
		}

		return false;
	}

	/**
	 * Restores all three names to the account name; onCommand writes out the same steps for remove
	 * and for a name given while nicked.
	 */
	public static void resetNick(Player p) {
		nicked.remove(p);

		p.sendTitle("§cYou no longer", "§chave a nickname");

		p.setCustomName(p.getName());
		p.setDisplayName(p.getName());
		p.setPlayerListName(p.getName());
		p.sendMessage(Main.prefix + "§6Your nick was resetted!");
	}

	/**
	 * Called only after onCommand has filled the pool, so nextInt gets a positive size from the
	 * fixed names.
	 */
	public static void setNick(Player p, String newNick) {

		// picks a random nick into the shared field; the parameter is not used
		NickCMD$.newNick = nicks.get(rnd.nextInt(nicks.size()));

		nicked.add(p);

		p.sendTitle("§6§l" + NickCMD$.newNick, "§7Is your new nickname.");

		p.setCustomName(NickCMD$.newNick);
		p.setDisplayName(NickCMD$.newNick);
		p.setPlayerListName(NickCMD$.newNick);
		p.sendMessage(Main.prefix + "§6You are now nicked as: §l" + NickCMD$.newNick);
	}

}
