package de.velberex.main;

import de.velberex.commands.GodCMD$;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Static helpers shared by the commands and listeners.
 */
public class API$ {

	/**
	 * language.yml is read on every call, so an edit of Plugin-Language takes effect at once.
	 */
	public static boolean isEnglish() {
		return !"de_DE".equals(YamlConfiguration.loadConfiguration(Main.file).getString("Plugin-Language"));
	}

	public static void msgHim(CommandSender p, String msg) {
		p.sendMessage(msg);
	}

	public static void noPermissions(CommandSender p) {
		p.sendMessage(Main.noperm);
	}

	public static void noPermissionsGerman(CommandSender p) {
		p.sendMessage(Main.prefix + "§cDu hast nicht die benötigten Rechte um diesen Befehl auszuführen!");
	}

	public static void PlayerNotFoundException(CommandSender p) {
		p.sendMessage(Main.prefix + "§cPlayer not found!");
	}

	public static void PlayerNotFoundExceptionGerman(CommandSender p) {
		p.sendMessage(Main.prefix + "§cSpieler nicht gefunden!");
	}

	public static void wrongSyntax(CommandSender p, String usage) {
		p.sendMessage(Main.prefix + "§cPlease use: " + usage);
	}

	/**
	 * True when the sender is no player, such as the console; it is then told that only players
	 * can use the command.
	 */
	public static boolean notPlayer(CommandSender sender) {
		if (sender instanceof Player) {
			return false;
		}
		sender.sendMessage(Main.prefix + "§cOnly players can use this command!");
		return true;
	}

	public static boolean isGod(String name) {
		return GodCMD$.godmode.contains(name);
	}

	public static void setGod(Player p, boolean god) {
		if (god) {
			GodCMD$.godmode.add(p.getName());
		} else {
			GodCMD$.godmode.remove(p.getName());
		}
	}

	/**
	 * The vanish flag is the custom name: "VANISHED" + name while vanished, the plain name
	 * otherwise, as StaffModeCMD$ and StaffModeListener$ read and write it.
	 */
	public static boolean isVanished(Player p) {
		return p.getCustomName() != null && p.getCustomName().contains("VANISHED");
	}

	public static void setVanished(Player p, boolean vanished) {
		p.setCustomName(vanished ? "VANISHED" + p.getName() : p.getName());
	}

	public static void setSurvival(Player p) {
		p.setGameMode(GameMode.SURVIVAL);
	}

	public static void setCreative(Player p) {
		p.setGameMode(GameMode.CREATIVE);
	}

	public static void setAdventure(Player p) {
		p.setGameMode(GameMode.ADVENTURE);
	}

	public static void setSpectator(Player p) {
		p.setGameMode(GameMode.SPECTATOR);
	}

	public static void resetInv(Player p) {
		p.getInventory().clear();
		p.getInventory().setArmorContents(new ItemStack[4]);
	}

	/**
	 * Puts on the "Hacker Recker Armor" diamond set with Protection 10 that StaffModeCMD$ builds.
	 */
	public static void setHackerReckerInv(Player p) {
		resetInv(p);
		p.getInventory().setHelmet(hackerReckerArmor(Material.DIAMOND_HELMET));
		p.getInventory().setChestplate(hackerReckerArmor(Material.DIAMOND_CHESTPLATE));
		p.getInventory().setLeggings(hackerReckerArmor(Material.DIAMOND_LEGGINGS));
		p.getInventory().setBoots(hackerReckerArmor(Material.DIAMOND_BOOTS));
	}

	private static ItemStack hackerReckerArmor(Material type) {
		ItemStack item = new ItemStack(type);
		ItemMeta meta = item.getItemMeta();
		meta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 10, true);
		meta.setDisplayName("§4§lHacker Recker Armor");
		item.setItemMeta(meta);
		return item;
	}

	/**
	 * A null player fails at the first sendMessage, which ChatClearCMD$ turns into a not-found
	 * message.
	 */
	public static void clearChat(Player p) {
		clearChat(p, "§6Your chat was cleared!");
	}

	public static void clearChatGerman(Player p) {
		clearChat(p, "§6Dein Chat wurde geleert!");
	}

	private static void clearChat(Player p, String cleared) {
		for (int i = 0; i < 100; i++) {
			p.sendMessage("");
		}
		p.sendMessage(Main.prefix + cleared);
	}

	/**
	 * The command line comes without a leading slash, as SudoCMD$ joins it from the arguments.
	 */
	public static void sudo(Player p, String cmd) {
		p.performCommand(cmd);
	}

	public static void shoot(Player p, Class<? extends Projectile> projectile, double speed) {
		p.launchProjectile(projectile, p.getLocation().getDirection().multiply(speed));
	}
}
