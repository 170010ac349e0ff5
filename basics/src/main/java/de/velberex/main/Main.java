/*
 * Bukkit plugin entry point: onEnable writes default config, kit, nickname and language files,
 * reads two switches from the config, stores itself in the static instance field, registers
 * listeners and command executors, calls loadRecipe on two listener classes, starts a repeating
 * scoreboard task and runs an update check. onDisable resets every online player's names and
 * cancels this plugin's tasks. Much state lives in static fields (files, configurations, prefix,
 * flags) that other classes read, so the order in onEnable matters: instance must be set before
 * sheduler schedules with it. The static reload helpers reread homes, nicknames, config and warps,
 * then disable and re-enable the plugin through pl. A command preprocess handler hides the plugin
 * list from players without permission and turns reload commands into a delayed server reload.
 */
package de.velberex.main;

import de.velberex.commands.AdminChatCMD$;
import de.velberex.commands.BasicsCMD$;
import de.velberex.commands.BasicsTabCompleter$;
import de.velberex.commands.BlacklistCMD$;
import de.velberex.commands.BroadcastCMD$;
import de.velberex.commands.BroadcastTabCompleter$;
import de.velberex.commands.ChatClearCMD$;
import de.velberex.commands.ClearInventoryCMD$;
import de.velberex.commands.DelHomeCMD$;
import de.velberex.commands.DelWarpCMD$;
import de.velberex.commands.EnderChestCMD$;
import de.velberex.commands.ExpCMD$;
import de.velberex.commands.FeedCMD$;
import de.velberex.commands.FlyCMD$;
import de.velberex.commands.GamemodeCMD$;
import de.velberex.commands.GiveCMD$;
import de.velberex.commands.GodCMD$;
import de.velberex.commands.HatCMD$;
import de.velberex.commands.HealCMD$;
import de.velberex.commands.HelpCMD$;
import de.velberex.commands.HomeCMD$;
import de.velberex.commands.InvseeCMD$;
import de.velberex.commands.ItemCMD$;
import de.velberex.commands.KickCMD$;
import de.velberex.commands.KitCMD$;
import de.velberex.commands.KitTabCompleter$;
import de.velberex.commands.MinigunCMD$;
import de.velberex.commands.MsgCMD$;
import de.velberex.commands.NickCMD$;
import de.velberex.commands.RandomTeleportCMD$;
import de.velberex.commands.RandomTeleportTabCompleter$;
import de.velberex.commands.RepairCMD$;
import de.velberex.commands.ScoreboardCMD$;
import de.velberex.commands.SetHomeCMD$;
import de.velberex.commands.SetSpawnCMD$;
import de.velberex.commands.SetWarpCMD$;
import de.velberex.commands.SetWorldSpawnCMD$;
import de.velberex.commands.ShieldCMD$;
import de.velberex.commands.SkullCMD$;
import de.velberex.commands.SpawnCMD$;
import de.velberex.commands.StackCMD$;
import de.velberex.commands.StaffModeCMD$;
import de.velberex.commands.Stats$;
import de.velberex.commands.StatsTabCompleter$;
import de.velberex.commands.SudoCMD$;
import de.velberex.commands.SuicideCMD$;
import de.velberex.commands.TimeCMD$;
import de.velberex.commands.TpCMD$;
import de.velberex.commands.TpGuiCMD$;
import de.velberex.commands.TpaCMD$;
import de.velberex.commands.VanishCMD$;
import de.velberex.commands.WarpCMD$;
import de.velberex.commands.WarpsCMD$;
import de.velberex.commands.WeatherCMD$;
import de.velberex.commands.WeatherTabCompleter$;
import de.velberex.commands.WorkbenchCMD$;
import de.velberex.commands.WorldCMD$;
import de.velberex.commands.WorldTeleportCMD$;
import de.velberex.commands.WorldTeleportCMDTabCompleter$;
import de.velberex.listeners.AntiSevenCommand$;
import de.velberex.listeners.Backpack$;
import de.velberex.listeners.BlockPlaceAndBreakListener$;
import de.velberex.listeners.CommandBlocker$;
import de.velberex.listeners.DamageListener$;
import de.velberex.listeners.DaySign$;
import de.velberex.listeners.FreeSign$;
import de.velberex.listeners.HealSign$;
import de.velberex.listeners.JoinFullServer$;
import de.velberex.listeners.Join_Quit$;
import de.velberex.listeners.Launchpad$;
import de.velberex.listeners.OneHitSword$;
import de.velberex.listeners.PlayerJoinForUpdaterListener$;
import de.velberex.listeners.PlayerRespawnListener$;
import de.velberex.listeners.RemoveNickOnLeave$;
import de.velberex.listeners.Shield$;
import de.velberex.listeners.StaffModeListener$;
import de.velberex.listeners.Teleport$;
import de.velberex.listeners.WarpListener$;
import de.velberex.utils.Updater$;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements CommandExecutor, Listener {

	/**
	 * Chat prefix using § colour codes, put in front of most console and player messages.
	 */
	public static String prefix = "§7[§6Basics§7] §r";

	/**
	 * Built once from prefix when the class initializes, so changing prefix afterwards does not
	 * change this text.
	 */
	public static String noperm = prefix + "§cYou don't have permissions to use this command!";

	/**
	 * Set from messages.Join_Quit in onEnable.
	 */
	public static boolean joinleave = false;

	public static boolean nickRemoveLeave = true;

	/**
	 * Resolved relative to the server's working directory, not through the plugin's data folder.
	 */
	public static File nicknames = new File("plugins/Basics", "nicknames.yml");

	/**
	 * Loaded when the class initializes; YamlConfiguration.loadConfiguration gives an empty
	 * configuration if the file does not exist yet, and loadNicknames or reloadNicknames read it
	 * again later.
	 */
	public static FileConfiguration cfg2 = YamlConfiguration.loadConfiguration(nicknames);

	/**
	 * This lookup runs during class initialization; onEnable assigns it again so reloadMyPlugin
	 * works on the running plugin.
	 */
	public static Plugin pl = Bukkit.getPluginManager().getPlugin("Basics");
	
	public static ConsoleCommandSender cs = Bukkit.getConsoleSender();
	
	public File stats = new File("plugins/Basics", "stats.yml");
	
	public FileConfiguration cfg1 = YamlConfiguration.loadConfiguration(stats);
	
	public static File file = new File("plugins/Basics", "language.yml");
	
	public static FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);

	/**
	 * Null until onEnable reaches its assignment; the static helpers reloadOwnConfig and sheduler
	 * dereference it.
	 */
	public static Main instance;

	@Override
	public void onEnable() {
		// The four load methods run before any listener or command is registered, so those see the
		// files already written.
		loadConfig();
		loadKits();
		loadNicknames();
		loadLanguages();
		// loadConfig has already registered a default for this key, and a Bukkit config falls back
		// to defaults, so get finds a value and the true branch is not reached in practice.
		nickRemoveLeave = getConfig().get("RemoveNickOnLeave$") != null ? getConfig().getBoolean("RemoveNickOnLeave$") : true;
		// For the same reason the result is the file's value or the default false from loadConfig.
		joinleave = getConfig().get("messages.Join_Quit") != null ? getConfig().getBoolean("messages.Join_Quit") : true;
		// Must come before sheduler, which passes instance to the scheduler.
		instance = this;
		registerEvents();
		registerCommands();
		Backpack$.loadRecipe();
		OneHitSword$.loadRecipe();
		Bukkit.getConsoleSender()
				.sendMessage(prefix + "§aPlugin succesfully enabled!");
		// Refreshes the static handle used by reloadMyPlugin.
		pl = Bukkit.getPluginManager().getPlugin("Basics");
		sheduler();
		Updater$ up = new Updater$();
		// The check runs synchronously while the plugin enables; a failure only prints its stack
		// trace and enabling continues.
		try {
			up.CheckForUpdate("http://updates.example/www/version/");
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (up.updateAvailable == true) {
			// Sent only to the console sender cs, not to players.
			API$.msgHim(cs, prefix + "§7An update is available: " + up.v + "\n" + "You can download it on: https://dev.bukkit.org/projects/basics-english/files");
		}
	}

	@Override
	public void onDisable() {
		Bukkit.getConsoleSender()
				.sendMessage(prefix + "§cPlugin succesfully disabled!");
		// Undoes nicknames: custom, display and tab-list names are all set back to the account
		// name.
		for (Player ps : Bukkit.getOnlinePlayers()) {
			ps.setCustomName(ps.getName());
			ps.setDisplayName(ps.getName());
			ps.setPlayerListName(ps.getName());
		}
		// Only this plugin's tasks are stopped, the repeating scoreboard task among them, so a
		// re-enable does not leave two copies running.
		Bukkit.getScheduler().cancelTasks(this);
	}

	/**
	 * Each listener is a new object, so instance fields are not shared with an executor of the
	 * same class created in registerCommands; state they share has to be static.
	 */
	public void registerEvents() {
		PluginManager pm = getServer().getPluginManager();
		pm.registerEvents(new DamageListener$(), this);
		pm.registerEvents(new Backpack$(), this);
		pm.registerEvents(new OneHitSword$(), this);
		pm.registerEvents(new Teleport$(), this);
		pm.registerEvents(new FreeSign$(), this);
		pm.registerEvents(new HealSign$(), this);
		pm.registerEvents(new DaySign$(), this);
		pm.registerEvents(new Shield$(), this);
		pm.registerEvents(new Join_Quit$(), this);
		pm.registerEvents(new JoinFullServer$(), this);
		pm.registerEvents(new CommandBlocker$(), this);
		pm.registerEvents(new AntiSevenCommand$(), this);
		// BlacklistCMD$ receives this plugin; a second object gets it again as the blacklist
		// executor.
		pm.registerEvents(new BlacklistCMD$(this), this);
		pm.registerEvents(new StaffModeCMD$(), this);
		pm.registerEvents(new StaffModeListener$(), this);
		pm.registerEvents(new RemoveNickOnLeave$(), this);
		pm.registerEvents(new PlayerRespawnListener$(), this);
		pm.registerEvents(new Stats$(), this);
		pm.registerEvents(new BlockPlaceAndBreakListener$(), this);
		pm.registerEvents(new MinigunCMD$(), this);
		pm.registerEvents(new ScoreboardCMD$(), this);
		pm.registerEvents(new Launchpad$(), this);
		pm.registerEvents(new PlayerJoinForUpdaterListener$(), this);
		// The listener and the warp command executor are different objects; they share the static
		// isWarping list.
		pm.registerEvents(new WarpCMD$(), this);
		pm.registerEvents(new WarpListener$(), this);
	}

	/**
	 * Every name here must be declared in the plugin's plugin.yml; otherwise getCommand returns
	 * null and enabling stops with a NullPointerException.
	 */
	public void registerCommands() {
		getCommand("basics")
				.setExecutor(new BasicsCMD$());
		getCommand("basics")
				.setTabCompleter(new BasicsTabCompleter$());
		getCommand("bhelp")
				.setExecutor(new HelpCMD$());
		getCommand("broadcast")
				.setExecutor(new BroadcastCMD$());
		getCommand("broadcast")
				.setTabCompleter(new BroadcastTabCompleter$());
		getCommand("gamemode")
				.setExecutor(new GamemodeCMD$());
		// gamemode, gms, gma, gmc and gmsp each get their own GamemodeCMD$, which has to tell them
		// apart by the command it is called for.
		getCommand("gms")
				.setExecutor(new GamemodeCMD$());
		getCommand("gma")
				.setExecutor(new GamemodeCMD$());
		getCommand("gmc")
				.setExecutor(new GamemodeCMD$());
		getCommand("gmsp")
				.setExecutor(new GamemodeCMD$());
		getCommand("vanish")
				.setExecutor(new VanishCMD$());
		getCommand("adminchat")
				.setExecutor(new AdminChatCMD$());
		getCommand("fly")
				.setExecutor(new FlyCMD$());
		getCommand("heal")
				.setExecutor(new HealCMD$());
		getCommand("feed")
				.setExecutor(new FeedCMD$());
		getCommand("enderchest")
				.setExecutor(new EnderChestCMD$());
		getCommand("invsee")
				.setExecutor(new InvseeCMD$());
		getCommand("workbench")
				.setExecutor(new WorkbenchCMD$());
		getCommand("hat")
				.setExecutor(new HatCMD$());
		getCommand("item")
				.setExecutor(new ItemCMD$());
		getCommand("give")
				.setExecutor(new GiveCMD$());
		getCommand("suicide")
				.setExecutor(new SuicideCMD$());
		getCommand("exp")
				.setExecutor(new ExpCMD$());
		getCommand("repair")
				.setExecutor(new RepairCMD$());
		getCommand("skull")
				.setExecutor(new SkullCMD$());
		getCommand("msg")
				.setExecutor(new MsgCMD$());
		getCommand("god")
				.setExecutor(new GodCMD$());
		getCommand("tpa")
				.setExecutor(new TpaCMD$());
		// tpa, tpaccept and tpdeny each get a separate TpaCMD$, so pending requests can only be
		// shared between them through static state.
		getCommand("tpaccept")
				.setExecutor(new TpaCMD$());
		getCommand("tpdeny")
				.setExecutor(new TpaCMD$());
		getCommand("tp")
				.setExecutor(new TpCMD$());
		getCommand("setspawn")
				.setExecutor(new SetSpawnCMD$());
		getCommand("spawn")
				.setExecutor(new SpawnCMD$());
		getCommand("sethome")
				.setExecutor(new SetHomeCMD$());
		getCommand("home")
				.setExecutor(new HomeCMD$());
		getCommand("delhome")
				.setExecutor(new DelHomeCMD$());
		getCommand("homes")
				.setExecutor(new HomeCMD$());
		getCommand("time")
				.setExecutor(new TimeCMD$());
		getCommand("day")
				.setExecutor(new TimeCMD$());
		getCommand("night")
				.setExecutor(new TimeCMD$());
		getCommand("gui")
				.setExecutor(new TpGuiCMD$());
		getCommand("shield")
				.setExecutor(new ShieldCMD$());
		getCommand("sudo")
				.setExecutor(new SudoCMD$());
		getCommand("clearchat")
				.setExecutor(new ChatClearCMD$());
		getCommand("invclear")
				.setExecutor(new ClearInventoryCMD$());
		getCommand("blacklist")
				.setExecutor(new BlacklistCMD$(this));
		getCommand("staff")
				.setExecutor(new StaffModeCMD$());
		getCommand("nick")
				.setExecutor(new NickCMD$());
		getCommand("setwarp")
				.setExecutor(new SetWarpCMD$());
		getCommand("warp")
				.setExecutor(new WarpCMD$());
		getCommand("warps")
				.setExecutor(new WarpsCMD$());
		getCommand("delwarp")
				.setExecutor(new DelWarpCMD$());
		getCommand("weather")
				.setExecutor(new WeatherCMD$());
		getCommand("weather")
				.setTabCompleter(new WeatherTabCompleter$());
		getCommand("kick")
				.setExecutor(new KickCMD$());
		getCommand("stats")
				.setExecutor(new Stats$());
		getCommand("stats")
				.setTabCompleter(new StatsTabCompleter$());
		getCommand("minigun")
				.setExecutor(new MinigunCMD$());
		getCommand("scoreboard")
				.setExecutor(new ScoreboardCMD$());
		getCommand("worldcreate")
				.setExecutor(new WorldCMD$());
		getCommand("worldteleport")
				.setExecutor(new WorldTeleportCMD$());
		getCommand("worldteleport")
				.setTabCompleter(new WorldTeleportCMDTabCompleter$());
		getCommand("setworldspawn")
				.setExecutor(new SetWorldSpawnCMD$());
		getCommand("stack")
				.setExecutor(new StackCMD$());
		// The four kit commands share the KitCMD$ class, and kit and deletekit share its tab
		// completer.
		getCommand("createkit")
				.setExecutor(new KitCMD$());
		getCommand("kit")
		.setExecutor(new KitCMD$());
		getCommand("kits")
				.setExecutor(new KitCMD$());
		getCommand("deletekit")
				.setExecutor(new KitCMD$());
		getCommand("kit")
				.setTabCompleter(new KitTabCompleter$());
		getCommand("deletekit")
				.setTabCompleter(new KitTabCompleter$());
		getCommand("rtp")
				.setExecutor(new RandomTeleportCMD$());
		getCommand("rtp")
				.setTabCompleter(new RandomTeleportTabCompleter$());
	}

	/**
	 * Writes a default kit only when the kits file is missing; an existing file, even an empty
	 * one, is left as it is.
	 */
	public static void loadKits() {
		// A throwaway KitCMD$ is created only to reach its kits file field.
		KitCMD$ kit = new KitCMD$();
		FileConfiguration kitsCfg = YamlConfiguration.loadConfiguration(kit.kits);
		if (kit.kits.exists() == false) {
			try {
				// Initialize the lists.
				List<ItemStack> armor = new ArrayList<ItemStack>();
				ItemStack helmet = new ItemStack(Material.LEATHER_HELMET);
				ItemStack chestplate = new ItemStack(Material.LEATHER_CHESTPLATE);
				ItemStack leggings = new ItemStack(Material.LEATHER_LEGGINGS);
				ItemStack boots = new ItemStack(Material.LEATHER_BOOTS);
				LeatherArmorMeta helmetMeta = (LeatherArmorMeta) helmet.getItemMeta();
				LeatherArmorMeta chestplateMeta = (LeatherArmorMeta) chestplate.getItemMeta();
				LeatherArmorMeta leggingsMeta = (LeatherArmorMeta) leggings.getItemMeta();
				LeatherArmorMeta bootsMeta = (LeatherArmorMeta) boots.getItemMeta();
				// All four leather pieces are dyed the same RGB colour (12, 121, 255).
				helmetMeta.setColor(org.bukkit.Color.fromRGB(12, 121, 255));
				chestplateMeta.setColor(org.bukkit.Color.fromRGB(12, 121, 255));
				leggingsMeta.setColor(org.bukkit.Color.fromRGB(12, 121, 255));
				bootsMeta.setColor(org.bukkit.Color.fromRGB(12, 121, 255));
				helmet.setItemMeta(helmetMeta);
				chestplate.setItemMeta(chestplateMeta);
				leggings.setItemMeta(leggingsMeta);
				boots.setItemMeta(bootsMeta);
				// Added boots first, then leggings, chestplate, helmet, the order Bukkit uses for
				// armor contents.
				armor.add(boots);
				armor.add(leggings);
				armor.add(chestplate);
				armor.add(helmet);
				List<ItemStack> contents = new ArrayList<ItemStack>();
				ItemStack sword = new ItemStack(Material.STONE_SWORD);
				ItemStack picke = new ItemStack(Material.STONE_PICKAXE);
				ItemStack axe = new ItemStack(Material.STONE_AXE);
				ItemStack shovel = new ItemStack(Material.STONE_SPADE);
				ItemStack hoe = new ItemStack(Material.STONE_HOE);
				ItemStack bread = new ItemStack(Material.BREAD, 16);
				// A written book with a set author, title and one page is placed in the kit as its
				// last item.
				ItemStack buch = new ItemStack(Material.WRITTEN_BOOK);
				BookMeta meta = (BookMeta) buch.getItemMeta();
				meta.setAuthor("§4Basics §r- §6Developer");
				meta.setTitle("§lMy infos");
				meta.addPage("At first the reason to code this plugin was: just for fun.\n" + "Now I see that many of you guys like this, so I decided to code for you guys!\n" + "\n" + "P.S.: Sorry for my bad English, but I'm from Germany (I learn English since 2011)\n" + "Now I'm 14 years old.");
				buch.setItemMeta(meta);
				// Add the tools, the food and the book to the contents
				contents.add(sword);
				contents.add(picke);
				contents.add(axe);
				contents.add(shovel);
				contents.add(hoe);
				contents.add(bread);
				contents.add(buch);
				// Fill the remaining inventory slots with empty entries
				for (int i = 0; i <= 28; i++) {
					contents.add(null);
				}
				kit.kits.createNewFile();
				// Both lists are stored under Kits.default and written to the file in one save.
				kitsCfg.set("Kits.default.armor", armor);
				kitsCfg.set("Kits.default.content", contents);
				kitsCfg.save(kit.kits);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Disabling runs onDisable (names reset, tasks cancelled), enabling runs onEnable again, which
	 * rewrites defaults and restarts the scoreboard task.
	 */
	public static void reloadMyPlugin() {
		Bukkit.getPluginManager().disablePlugin(pl);
		Bukkit.getPluginManager().enablePlugin(pl);
		Bukkit.getConsoleSender()
				.sendMessage(prefix + "§aPlugin reloaded!");
	}

	/**
	 * The nicknames are read again from nicknames.yml, so edits made to the file are kept rather
	 * than overwritten by the copy in memory.
	 */
	public static void reloadNicknames() {
		try {
			// Replaces cfg2's contents with the file; if reading fails, cfg2 keeps its current
			// values.
			cfg2.load(nicknames);
		} catch (IOException | InvalidConfigurationException e) {
			e.printStackTrace();
			Bukkit.getConsoleSender()
					.sendMessage(prefix + "§cCan't load the file " + "\"" + "nicknames.yml" + "\"");
			Bukkit.getConsoleSender()
					.sendMessage(prefix + "§cCreating it...");
			// The file is only created when it is absent; a file that exists but fails to parse is
			// left untouched.
			if (nicknames.exists() == false) {
				try {
					nicknames.createNewFile();
				} catch (IOException ex) {
					ex.printStackTrace();
					Bukkit.getConsoleSender()
							.sendMessage(prefix + "§cCan't create the file " + "\"" + "nicknames.yml" + "\"!");
				}
			}
		}
	}

	/**
	 * Homes, nicknames and the config are read again from their files before reloadMyPlugin
	 * disables and re-enables the plugin, so onEnable works on what the files hold.
	 */
	public static void reloadEverything() throws IOException, InvalidConfigurationException {
		// Order matters: the data files and config are reread before reloadMyPlugin, which is
		// where onEnable runs on them.
		reloadHomes();
		reloadNicknames();
		reloadOwnConfig();
		reloadWarps();
		reloadMyPlugin();
		// The config is read once more after the plugin has been enabled again.
		Bukkit.getServer().getPluginManager().getPlugin("Basics").reloadConfig();
	}

	public static void reloadWarps() throws IOException, InvalidConfigurationException {
		// A new WarpCMD$ is created only to reach its cfg and warps fields.
		WarpCMD$ warp = new WarpCMD$();
		// Whatever cfg holds in memory is written to the warps file first and then read back, so
		// unsaved in-memory warps survive the reload.
		warp.cfg.save(warp.warps);
		warp.cfg.load(warp.warps);
	}

	/**
	 * Homes are held in static fields, so this reads homes.yml into the same data the home
	 * commands use; a missing file is created empty first.
	 */
	public static void reloadHomes() throws IOException, InvalidConfigurationException {
		// createNewFile does nothing when homes.yml already exists.
		HomeCMD$.homes.createNewFile();
		HomeCMD$.cfg.load(HomeCMD$.homes);
	}

	public static void reloadOwnConfig() {
		// Throws a NullPointerException if called before onEnable has set instance.
		instance.reloadConfig();
	}

	public static void sheduler() {
		// Creating an empty stats file first lets the load below succeed on a first run.
		if (ScoreboardCMD$.stats.exists() == false) {
			try {
				ScoreboardCMD$.stats.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		try {
			ScoreboardCMD$.cfg1.load(ScoreboardCMD$.stats);
		} catch (IOException | InvalidConfigurationException e) {
			e.printStackTrace();
		}
		try {
			ScoreboardCMD$.cfg.load(ScoreboardCMD$.scoreboard);
		} catch (IOException | InvalidConfigurationException e) {
			e.printStackTrace();
		}
		// Runs on the main thread, first at once (delay 0) and then every 100 ticks, which is five
		// seconds at the normal 20 ticks per second.
		Bukkit.getScheduler().scheduleSyncRepeatingTask(instance, new Runnable() {
			@Override
			public void run() {
				try {
					// Both files are read again on every run, so changes written by other code
					// show up within 100 ticks.
					ScoreboardCMD$.cfg1.load(ScoreboardCMD$.stats);
				} catch (IOException | InvalidConfigurationException e) {
					e.printStackTrace();
				}
				try {
					ScoreboardCMD$.cfg.load(ScoreboardCMD$.scoreboard);
				} catch (IOException | InvalidConfigurationException e) {
					e.printStackTrace();
				}
				for (Player ps : Bukkit.getOnlinePlayers()) {
					// Only players with an entry under Scoreboard.<name> get a scoreboard; data is
					// keyed by player name.
					if (ScoreboardCMD$.cfg.isSet("Scoreboard." + ps.getName())) {
						int kills = 0;
						int deaths = 0;
						int killedMobs = 0;
						// getInt returns 0 for a missing entry, so a player without recorded stats
						// is shown 0 kills, deaths and killed mobs.
						kills = ScoreboardCMD$.cfg1.getInt("Stats." + ps.getName() + ".Kills");
						deaths = ScoreboardCMD$.cfg1.getInt("Stats." + ps.getName() + ".Deaths");
						killedMobs = ScoreboardCMD$.cfg1.getInt("Stats." + ps.getName() + ".KilledMobs");
						ScoreboardCMD$.sendScoreboard(ps, kills, deaths, killedMobs);
					}
				}
			}
		}, 0L, 100L);
	}

	/**
	 * Runs at HIGH priority, so its cancellation is already in place for listeners at HIGHEST and
	 * MONITOR.
	 */
	@EventHandler(priority = EventPriority.HIGH)
	public void onCommand(PlayerCommandPreprocessEvent e) {
		if (e.getPlayer() != null) {
			Player p = e.getPlayer();
			String msg = e.getMessage();
			// Players with basics.cmds.see, and ops, see the real plugin list.
			if (p.hasPermission("basics.cmds.see") == false && p.isOp() == false) {
				// The match is on the whole message, ignoring case, so "/PL" is caught but "/pl"
				// followed by arguments is not.
				if (msg.equalsIgnoreCase("/pl") || msg.equalsIgnoreCase("/plugins") || msg.equalsIgnoreCase("/bukkit:pl") || msg.equalsIgnoreCase("/bukkit:pl")) {
					e.setCancelled(true);
					// The real list is replaced by one line built from the player's own name.
					p.sendMessage("Plugins (1): §aAnti-" + p.getName() + "-Plugin");
				}
			}
			if (msg.equalsIgnoreCase("/rl") || msg.equalsIgnoreCase("/reload") || msg.equalsIgnoreCase("/bukkit:rl") || msg.equalsIgnoreCase("/bukkit:reload")) {
				// Without one of these permissions or op, the event is not cancelled and the
				// command goes on to the server as typed.
				if (p.hasPermission("basics.rl") || p.hasPermission("basics.reload") || p.isOp()) {
					e.setCancelled(true);
					Bukkit.broadcastMessage("§7§l[§4§lServer§7§l] §4§lThe server reloads in five seconds! Please stand still.");
					// Delay of 100 ticks, about five seconds, matching the warning just broadcast.
					Bukkit.getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
						@Override
						public void run() {
							Bukkit.broadcastMessage("§7§l[§4§lServer§7§l] §4§lThe server is reloading!");
							// Bukkit.reload disables and enables all plugins, this one included.
							Bukkit.reload();
							Bukkit.broadcastMessage("§7§l[§4§lServer§7§l] §4§lThe server has finished realoding!");
						}
					}, 100L);
				}
			}
		}
	}

	/**
	 * addDefault plus copyDefaults(true) plus saveConfig adds missing keys to config.yml while
	 * keeping values already there; Max-Homes, for example, gets 3 only when it is absent.
	 */
	public void loadConfig() {
		getConfig().addDefault("messages.join", "&a%p% has joined the game!");
		getConfig().addDefault("messages.quit", "&c%p% has left the game!");
		getConfig().addDefault("messages.Join_Quit", false);
		getConfig().addDefault("prefixes.adminchat", "&8[&2AdminOnlyChat&8] &a");
		getConfig().addDefault("prefixes.broadcast", "&7[&aBroadcast&7] &a");
		getConfig().addDefault("prefixes.spawn", "&7[&aSpawn&7] &r");
		getConfig().addDefault("RemoveNickOnLeave$", true);
		getConfig().addDefault("Max-Homes", 3);
		getConfig().addDefault("updater.checkForUpdate", true);
		getConfig().options().copyDefaults(true);
		saveConfig();
	}
	
	public void loadLanguages() {
		// These locals shadow the static file and cfg fields of the same names, and the save goes
		// through this separate object.
		File file = new File("plugins/Basics", "language.yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		List<String> list = Arrays.asList("de_DE", "en_US");
		// set overwrites Languages on every enable, while Plugin-Language is only a default, so a
		// language chosen in the file is kept.
		cfg.set("Languages", list);
		cfg.addDefault("Plugin-Language", "en_US");
		cfg.options().copyDefaults(true);
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void loadNicknames() {
		try {
			// A missing file makes the load throw; the stack trace is printed and the method goes
			// on with cfg2's current contents.
			cfg2.load(nicknames);
		} catch (IOException | InvalidConfigurationException e1) {
			e1.printStackTrace();
		}
		List<String> l = cfg2.getStringList("nicknames");
		l.add("Please");
		l.add("Change");
		l.add("Me");
		// The three entries are only stored when nicknames is not set yet, so a list already in
		// the file is left as it is.
		if (cfg2.isSet("nicknames") == false) {
			cfg2.set("nicknames", l);
		}
		try {
			// On a first run this save creates nicknames.yml.
			cfg2.save(nicknames);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static Main getInstance() {
		return instance;
	}
}
