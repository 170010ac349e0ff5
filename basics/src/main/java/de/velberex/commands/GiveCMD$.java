/*
 * Builds an item stack from a numeric material ID and adds it to a named online player's
 * inventory. Depending on how many arguments follow, it also sets the amount, a display name, a
 * single lore line and one enchantment. The single method reads the language flag from API$,
 * checks the basics.give permission, then picks a branch by argument count from two to seven. Each
 * count repeats its own lookup, parse and build steps. The English and German trees run the same
 * steps and differ only in their message helpers and usage texts.
 */
package de.velberex.commands;

import de.velberex.main.API$;
import de.velberex.main.Main;

import java.util.Arrays;
import java.util.Objects;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

    /**
     * Holds no fields, so nothing is kept between calls; each invocation works only from the
     * sender and the argument array it receives.
     */
    public class GiveCMD$ implements CommandExecutor {

        /**
         * Argument positions are fixed for every count: args[0] player name, args[1] material ID,
         * args[2] amount, args[3] display name, args[4] lore, args[5] enchantment name, args[6]
         * enchantment level. Because branches are chosen by count alone, a longer call must
         * include every earlier field, so a lore cannot be given without a name, nor an
         * enchantment without a lore. Only the two- to seven-argument counts build an item; any
         * other count only gets a usage message.
         */
        @Override
        public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

            // The sender receives every reply below, so the console can give items too.
            CommandSender p = sender;
            // Every branch that reads target first assigns it from args[0], so this initial lookup
            // result is never used to receive an item.
            Player target = Bukkit.getPlayer("Notch");

            // The flag selects one of two parallel trees: English replies use
            // API$.PlayerNotFoundException and Main.noperm, German replies use the German helpers
            // and usage text.
            if (API$.isEnglish()) {
                // Permission is checked before the argument count, so a sender without basics.give
                // gets only the no-permission reply, whatever arguments were typed.
                if (p.hasPermission("basics.give")) {
                    // Player and ID only; the one-argument ItemStack constructor is used, so the
                    // stack holds a single item.
                    if (args.length == 2) {
                        try {
                            // Bukkit.getPlayer returns null when no online player matches, and
                            // requireNonNull turns that null into an exception for the catch
                            // below. The lookup runs before any number is parsed, so an unknown
                            // player is reported even when the ID is also invalid.
                            target = Objects.requireNonNull(Bukkit.getPlayer(args[0]));
                        } catch (Exception ex) {
                            API$.PlayerNotFoundException(p);
                            // Returning true tells Bukkit the command was handled, so it adds no
                            // usage text of its own after the not-found reply.
                            return true;
                        }
                        try {
                            int id = Integer.parseInt(args[1]);
                            // The material is looked up by its numeric ID. Every branch catches
                            // every Exception, not only NumberFormatException, so any failure
                            // while building or giving the item falls through to the usage
                            // message.
                            ItemStack item = new ItemStack(Material.getMaterial(id));
                            // addItem returns a map of whatever did not fit; this call does not
                            // read it. No confirmation is sent to the sender or the target when
                            // the item is given.
                            target.getInventory().addItem(item);
                        } catch (Exception e) {
                            // The same full usage line is sent from every count, even though this
                            // branch only reads two fields.
                            p.sendMessage(Main.prefix + "§cPlease use /give <Player> <ID> <Number> <item name (with underscores: Test_Sword if you mean Test Sword)> <item lore (with underscores: this_is_a_test)> <enchantment> <enchantment level>");
                        }
                    } else if (args.length == 3) {
                        try {
                            target = Objects.requireNonNull(Bukkit.getPlayer(args[0]));
                        } catch (Exception ex) {
                            API$.PlayerNotFoundException(p);
                            return true;
                        }
                        try {
                            int id = Integer.parseInt(args[1]);
                            // The amount is not range-checked; zero or negative values go straight
                            // to the ItemStack constructor.
                            int stack = Integer.parseInt(args[2]);
                            // An ID that names no material fails here too and gets the usage
                            // message, as in every other branch.
                            ItemStack item = new ItemStack(Material.getMaterial(id), stack);
                            target.getInventory().addItem(item);
                        } catch (Exception e) {
                            p.sendMessage(Main.prefix + "§cPlease use /give <Player> <ID> <Number> <item name (with underscores: Test_Sword if you mean Test Sword)> <item lore (with underscores: this_is_a_test)> <enchantment> <enchantment level>");
                        }
                    } else if (args.length == 4) {
                        try {
                            target = Objects.requireNonNull(Bukkit.getPlayer(args[0]));
                        } catch (Exception ex) {
                            API$.PlayerNotFoundException(p);
                            return true;
                        }
                        // The name is taken as one argument because Bukkit splits the command on
                        // spaces. Underscores stand in for spaces and are turned back here.
                        // Example: "&6Test_Sword" becomes "&6Test Sword", and the translation
                        // below turns the ampersand code into a section-sign colour code.
                        String itemname = args[3];
                        itemname = itemname.replace("_", " ");
                        try {
                            int id = Integer.parseInt(args[1]);
                            int stack = Integer.parseInt(args[2]);
                            ItemStack item = new ItemStack(Material.getMaterial(id), stack);
                            // Changes to this meta reach the item only through the setItemMeta
                            // call below; without that call the stack keeps its plain name.
                            ItemMeta itemMeta = item.getItemMeta();
                            itemMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', itemname));
                            item.setItemMeta(itemMeta);
                            // The stack is built and given inside the same try, so a failure at
                            // any step before this line means nothing is added to the inventory.
                            target.getInventory().addItem(item);
                        } catch (Exception e) {
                            p.sendMessage(Main.prefix + "§cPlease use /give <Player> <ID> <Number> <item name (with underscores: Test_Sword if you mean Test Sword)> <item lore (with underscores: this_is_a_test)> <enchantment> <enchantment level>");
                        }
                    } else if (args.length == 5) {
                        try {
                            target = Objects.requireNonNull(Bukkit.getPlayer(args[0]));
                        } catch (Exception ex) {
                            API$.PlayerNotFoundException(p);
                            return true;
                        }
                        // Name and lore both get underscores replaced before the try. The lore's
                        // colour codes are translated here, and the name's inside the try, so both
                        // reach the item in the same form.
                        String itemname = args[3];
                        itemname = itemname.replace("_", " ");
                        String lore = args[4];
                        lore = lore.replace("_", " ");
                        lore = ChatColor.translateAlternateColorCodes('&', lore);
                        try {
                            int id = Integer.parseInt(args[1]);
                            int stack = Integer.parseInt(args[2]);
                            ItemStack item = new ItemStack(Material.getMaterial(id), stack);
                            ItemMeta itemMeta = item.getItemMeta();
                            itemMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', itemname));
                            // Arrays.asList gives a one-element list, so the lore is always
                            // exactly one line; underscores become spaces, never line breaks.
                            itemMeta.setLore(Arrays.asList(lore));
                            item.setItemMeta(itemMeta);
                            target.getInventory().addItem(item);
                        } catch (Exception e) {
                            p.sendMessage(Main.prefix + "§cPlease use /give <Player> <ID> <Number> <item name (with underscores: Test_Sword if you mean Test Sword)> <item lore (with underscores: this_is_a_test)> <enchantment> <enchantment level>");
                        }
                    } else if (args.length == 6) {
                        try {
                            target = Objects.requireNonNull(Bukkit.getPlayer(args[0]));
                        } catch (Exception ex) {
                            API$.PlayerNotFoundException(p);
                            return true;
                        }
                        // The enchantment is resolved before any number is parsed. An unknown name
                        // therefore gets the enchantment list rather than the usage message, even
                        // when the ID or amount is also invalid.
                        Enchantment ench;
                        // Matching ignores case, so "Sharpness" and "SHARPNESS" both work. Each
                        // player-facing name maps to Bukkit's own constant name, for example
                        // efficiency to DIG_SPEED and unbreaking to DURABILITY. The chain tests
                        // the same 21 names that the fallback message lists.
                        if (args[5].equalsIgnoreCase("sharpness")) {
                            ench = Enchantment.DAMAGE_ALL;
                        } else if (args[5].equalsIgnoreCase("aqua_affinity")) {
                            ench = Enchantment.WATER_WORKER;
                        } else if (args[5].equalsIgnoreCase("blast_protection")) {
                            ench = Enchantment.PROTECTION_EXPLOSIONS;
                        } else if (args[5].equalsIgnoreCase("depth_strider")) {
                            ench = Enchantment.DEPTH_STRIDER;
                        } else if (args[5].equalsIgnoreCase("efficiency")) {
                            ench = Enchantment.DIG_SPEED;
                        } else if (args[5].equalsIgnoreCase("feather_falling")) {
                            ench = Enchantment.PROTECTION_FALL;
                        } else if (args[5].equalsIgnoreCase("fire_aspect")) {
                            ench = Enchantment.FIRE_ASPECT;
                        } else if (args[5].equalsIgnoreCase("fire_protection")) {
                            ench = Enchantment.PROTECTION_FIRE;
                        } else if (args[5].equalsIgnoreCase("flame")) {
                            ench = Enchantment.ARROW_FIRE;
                        } else if (args[5].equalsIgnoreCase("fortune")) {
                            ench = Enchantment.LUCK;
                        } else if (args[5].equalsIgnoreCase("infinity")) {
                            ench = Enchantment.ARROW_INFINITE;
                        } else if (args[5].equalsIgnoreCase("knockback")) {
                            ench = Enchantment.KNOCKBACK;
                        } else if (args[5].equalsIgnoreCase("looting")) {
                            ench = Enchantment.LOOT_BONUS_MOBS;
                        } else if (args[5].equalsIgnoreCase("lure")) {
                            ench = Enchantment.LURE;
                        } else if (args[5].equalsIgnoreCase("power")) {
                            ench = Enchantment.ARROW_DAMAGE;
                        } else if (args[5].equalsIgnoreCase("projectile_protection")) {
                            ench = Enchantment.PROTECTION_PROJECTILE;
                        } else if (args[5].equalsIgnoreCase("protection")) {
                            ench = Enchantment.PROTECTION_ENVIRONMENTAL;
                        } else if (args[5].equalsIgnoreCase("punch")) {
                            ench = Enchantment.ARROW_KNOCKBACK;
                        } else if (args[5].equalsIgnoreCase("silk_touch")) {
                            ench = Enchantment.SILK_TOUCH;
                        } else if (args[5].equalsIgnoreCase("thorns")) {
                            ench = Enchantment.THORNS;
                        } else if (args[5].equalsIgnoreCase("unbreaking")) {
                            ench = Enchantment.DURABILITY;
                        } else {
                            // The list is sent through API$.msgHim rather than directly on the
                            // sender, unlike the usage messages in this method.
                            API$.msgHim(p, Main.prefix + "§cAvailable Enchantments: sharpness, aqua_affinity, blast_protection, depth_strider, efficiency, feather_falling, fire_aspect, " +
                                    "fire_protection, flame, fortune, infinity, knockback, looting, lure, power, projectile_protection, protection, punch, silk_touch, thorns, unbreaking");
                            // Returning false makes Bukkit also send the command's usage from the
                            // plugin description, if one is defined, after this list.
                            return false;
                        }
                        // Only reached with a recognised enchantment, because every unknown name
                        // returns just above.
                        String itemname = args[3];
                        itemname = itemname.replace("_", " ");
                        String lore = args[4];
                        lore = lore.replace("_", " ");
                        lore = ChatColor.translateAlternateColorCodes('&', lore);
                        try {
                            int id = Integer.parseInt(args[1]);
                            int stack = Integer.parseInt(args[2]);
                            ItemStack item = new ItemStack(Material.getMaterial(id), stack);
                            ItemMeta itemMeta = item.getItemMeta();
                            // The six-argument form always applies level 1. The true flag tells
                            // Bukkit to ignore the enchantment's normal level limit.
                            itemMeta.addEnchant(ench, 1, true);
                            itemMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', itemname));
                            itemMeta.setLore(Arrays.asList(lore));
                            item.setItemMeta(itemMeta);
                            target.getInventory().addItem(item);
                        } catch (Exception e) {
                            p.sendMessage(Main.prefix + "§cPlease use /give <Player> <ID> <Number> <item name (with underscores: Test_Sword if you mean Test Sword)> <item lore (with underscores: this_is_a_test)> <enchantment> <enchantment level>");
                        }
                    } else if (args.length == 7) {
                        try {
                            target = Objects.requireNonNull(Bukkit.getPlayer(args[0]));
                        } catch (Exception ex) {
                            API$.PlayerNotFoundException(p);
                            return true;
                        }
                        // This chain repeats the six-argument mapping exactly, so a name added to
                        // one chain must also be added here and in the German tree.
                        Enchantment ench;
                        if (args[5].equalsIgnoreCase("sharpness")) {
                            ench = Enchantment.DAMAGE_ALL;
                        } else if (args[5].equalsIgnoreCase("aqua_affinity")) {
                            ench = Enchantment.WATER_WORKER;
                        } else if (args[5].equalsIgnoreCase("blast_protection")) {
                            ench = Enchantment.PROTECTION_EXPLOSIONS;
                        } else if (args[5].equalsIgnoreCase("depth_strider")) {
                            ench = Enchantment.DEPTH_STRIDER;
                        } else if (args[5].equalsIgnoreCase("efficiency")) {
                            ench = Enchantment.DIG_SPEED;
                        } else if (args[5].equalsIgnoreCase("feather_falling")) {
                            ench = Enchantment.PROTECTION_FALL;
                        } else if (args[5].equalsIgnoreCase("fire_aspect")) {
                            ench = Enchantment.FIRE_ASPECT;
                        } else if (args[5].equalsIgnoreCase("fire_protection")) {
                            ench = Enchantment.PROTECTION_FIRE;
                        } else if (args[5].equalsIgnoreCase("flame")) {
                            ench = Enchantment.ARROW_FIRE;
                        } else if (args[5].equalsIgnoreCase("fortune")) {
                            ench = Enchantment.LUCK;
                        } else if (args[5].equalsIgnoreCase("infinity")) {
                            ench = Enchantment.ARROW_INFINITE;
                        } else if (args[5].equalsIgnoreCase("knockback")) {
                            ench = Enchantment.KNOCKBACK;
                        } else if (args[5].equalsIgnoreCase("looting")) {
                            ench = Enchantment.LOOT_BONUS_MOBS;
                        } else if (args[5].equalsIgnoreCase("lure")) {
                            ench = Enchantment.LURE;
                        } else if (args[5].equalsIgnoreCase("power")) {
                            ench = Enchantment.ARROW_DAMAGE;
                        } else if (args[5].equalsIgnoreCase("projectile_protection")) {
                            ench = Enchantment.PROTECTION_PROJECTILE;
                        } else if (args[5].equalsIgnoreCase("protection")) {
                            ench = Enchantment.PROTECTION_ENVIRONMENTAL;
                        } else if (args[5].equalsIgnoreCase("punch")) {
                            ench = Enchantment.ARROW_KNOCKBACK;
                        } else if (args[5].equalsIgnoreCase("silk_touch")) {
                            ench = Enchantment.SILK_TOUCH;
                        } else if (args[5].equalsIgnoreCase("thorns")) {
                            ench = Enchantment.THORNS;
                        } else if (args[5].equalsIgnoreCase("unbreaking")) {
                            ench = Enchantment.DURABILITY;
                        } else {
                            API$.msgHim(p, Main.prefix + "§cAvailable Enchantments: sharpness, aqua_affinity, blast_protection, depth_strider, efficiency, feather_falling, fire_aspect, " +
                                    "fire_protection, flame, fortune, infinity, knockback, looting, lure, power, projectile_protection, protection, punch, silk_touch, thorns, unbreaking");
                            return false;
                        }
                        String itemname = args[3];
                        itemname = itemname.replace("_", " ");
                        String lore = args[4];
                        lore = lore.replace("_", " ");
                        lore = ChatColor.translateAlternateColorCodes('&', lore);
                        try {
                            int id = Integer.parseInt(args[1]);
                            int stack = Integer.parseInt(args[2]);
                            // The level is parsed inside the try, so a non-numeric level gets the
                            // usage message. Example: "/give somePlayer 5 1 &bMy_Sword Very_sharp
                            // sharpness 10" gives name "§bMy Sword", lore "Very sharp", and
                            // DAMAGE_ALL at level 10. Level 10 is accepted past the normal maximum
                            // because addEnchant is called with the true flag.
                            int level = Integer.parseInt(args[6]);
                            ItemStack item = new ItemStack(Material.getMaterial(id), stack);
                            ItemMeta itemMeta = item.getItemMeta();
                            // Zero or negative levels are not rejected here and are passed as
                            // parsed.
                            itemMeta.addEnchant(ench, level, true);
                            itemMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', itemname));
                            itemMeta.setLore(Arrays.asList(lore));
                            item.setItemMeta(itemMeta);
                            // Name, lore and enchantment are all set on one meta object and
                            // applied in a single setItemMeta call before the stack is given.
                            target.getInventory().addItem(item);
                        } catch (Exception e) {
                            p.sendMessage(Main.prefix + "§cPlease use /give <Player> <ID> <Number> <item name (with underscores: Test_Sword if you mean Test Sword)> <item lore (with underscores: this_is_a_test)> <enchantment> <enchantment level>");
                        }
                    } else {
                        // Counts below two or above seven land here; for example, a lone player
                        // name or no arguments at all.
                        p.sendMessage(Main.prefix + "§cPlease use /give <Player> <ID> <Number> <item name (with underscores: Test_Sword if you mean Test Sword)> <item lore (with underscores: this_is_a_test)> <enchantment> <enchantment level>");
                    }
                } else {
                    // The English no-permission reply is sent from Main.noperm directly, while the
                    // German tree calls API$.noPermissionsGerman.
                    sender.sendMessage(Main.noperm);
                }
            } else {
                // The flag is read a second time here. The German tree runs only if it is still
                // false; otherwise nothing in this else runs, and the method falls through to the
                // final return.
                if (!API$.isEnglish()) {
                    // The German tree checks the same basics.give permission before looking at the
                    // argument count.
                    if (p.hasPermission("basics.give")) {
                        if (args.length == 2) {
                            try {
                                target = Objects.requireNonNull(Bukkit.getPlayer(args[0]));
                            } catch (Exception ex) {
                                // German not-found reply; returning true keeps Bukkit from adding
                                // its own usage text, as in the English tree.
                                API$.PlayerNotFoundExceptionGerman(p);
                                return true;
                            }
                            try {
                                int id = Integer.parseInt(args[1]);
                                // As in the English two-argument form, a single item is built, and
                                // an ID that names no material falls to the German usage message.
                                ItemStack item = new ItemStack(Material.getMaterial(id));
                                target.getInventory().addItem(item);
                            } catch (Exception e) {
                                // German usage text with the same seven fields in the same order
                                // as the English one.
                                p.sendMessage(Main.prefix + "§cBitte nutze /give <Spieler> <ID> <Anzahl> <Item name (Mit Unterstrich: Test_Sword wenn du meinst: Test Sword)> <Item lore (Mit Unterstrich: this_is_a_test)> <enchantment> <enchantment level>");
                            }
                        } else if (args.length == 3) {
                            try {
                                target = Objects.requireNonNull(Bukkit.getPlayer(args[0]));
                            } catch (Exception ex) {
                                API$.PlayerNotFoundExceptionGerman(p);
                                return true;
                            }
                            try {
                                int id = Integer.parseInt(args[1]);
                                int stack = Integer.parseInt(args[2]);
                                ItemStack item = new ItemStack(Material.getMaterial(id), stack);
                                target.getInventory().addItem(item);
                            } catch (Exception e) {
                                p.sendMessage(Main.prefix + "§cBitte nutze /give <Spieler> <ID> <Anzahl> <Item name (Mit Unterstrich: Test_Sword wenn du meinst: Test Sword)> <Item lore (Mit Unterstrich: this_is_a_test)> <enchantment> <enchantment level>");
                            }
                        } else if (args.length == 4) {
                            try {
                                target = Objects.requireNonNull(Bukkit.getPlayer(args[0]));
                            } catch (Exception ex) {
                                API$.PlayerNotFoundExceptionGerman(p);
                                return true;
                            }
                            String itemname = args[3];
                            // Same underscore-to-space and ampersand colour handling as the
                            // English four-argument branch.
                            itemname = itemname.replace("_", " ");
                            try {
                                int id = Integer.parseInt(args[1]);
                                int stack = Integer.parseInt(args[2]);
                                ItemStack item = new ItemStack(Material.getMaterial(id), stack);
                                ItemMeta itemMeta = item.getItemMeta();
                                itemMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', itemname));
                                item.setItemMeta(itemMeta);
                                target.getInventory().addItem(item);
                            } catch (Exception e) {
                                p.sendMessage(Main.prefix + "§cBitte nutze /give <Spieler> <ID> <Anzahl> <Item name (Mit Unterstrich: Test_Sword wenn du meinst: Test Sword)> <Item lore (Mit Unterstrich: this_is_a_test)> <enchantment> <enchantment level>");
                            }
                        } else if (args.length == 5) {
                            try {
                                target = Objects.requireNonNull(Bukkit.getPlayer(args[0]));
                            } catch (Exception ex) {
                                API$.PlayerNotFoundExceptionGerman(p);
                                return true;
                            }
                            String itemname = args[3];
                            itemname = itemname.replace("_", " ");
                            String lore = args[4];
                            lore = lore.replace("_", " ");
                            // The lore is prepared before the try; only the numeric parsing, item
                            // building and giving can fall to the usage message.
                            lore = ChatColor.translateAlternateColorCodes('&', lore);
                            try {
                                int id = Integer.parseInt(args[1]);
                                int stack = Integer.parseInt(args[2]);
                                ItemStack item = new ItemStack(Material.getMaterial(id), stack);
                                ItemMeta itemMeta = item.getItemMeta();
                                itemMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', itemname));
                                itemMeta.setLore(Arrays.asList(lore));
                                item.setItemMeta(itemMeta);
                                target.getInventory().addItem(item);
                            } catch (Exception e) {
                                p.sendMessage(Main.prefix + "§cBitte nutze /give <Spieler> <ID> <Anzahl> <Item name (Mit Unterstrich: Test_Sword wenn du meinst: Test Sword)> <Item lore (Mit Unterstrich: this_is_a_test)> <enchantment> <enchantment level>");
                            }
                        } else if (args.length == 6) {
                            try {
                                target = Objects.requireNonNull(Bukkit.getPlayer(args[0]));
                            } catch (Exception ex) {
                                API$.PlayerNotFoundExceptionGerman(p);
                                return true;
                            }
                            // The German tree matches the same English enchantment names, and its
                            // fallback list below is also in English.
                            Enchantment ench;
                            if (args[5].equalsIgnoreCase("sharpness")) {
                                ench = Enchantment.DAMAGE_ALL;
                            } else if (args[5].equalsIgnoreCase("aqua_affinity")) {
                                ench = Enchantment.WATER_WORKER;
                            } else if (args[5].equalsIgnoreCase("blast_protection")) {
                                ench = Enchantment.PROTECTION_EXPLOSIONS;
                            } else if (args[5].equalsIgnoreCase("depth_strider")) {
                                ench = Enchantment.DEPTH_STRIDER;
                            } else if (args[5].equalsIgnoreCase("efficiency")) {
                                ench = Enchantment.DIG_SPEED;
                            } else if (args[5].equalsIgnoreCase("feather_falling")) {
                                ench = Enchantment.PROTECTION_FALL;
                            } else if (args[5].equalsIgnoreCase("fire_aspect")) {
                                ench = Enchantment.FIRE_ASPECT;
                            } else if (args[5].equalsIgnoreCase("fire_protection")) {
                                ench = Enchantment.PROTECTION_FIRE;
                            } else if (args[5].equalsIgnoreCase("flame")) {
                                ench = Enchantment.ARROW_FIRE;
                            } else if (args[5].equalsIgnoreCase("fortune")) {
                                ench = Enchantment.LUCK;
                            } else if (args[5].equalsIgnoreCase("infinity")) {
                                ench = Enchantment.ARROW_INFINITE;
                            } else if (args[5].equalsIgnoreCase("knockback")) {
                                ench = Enchantment.KNOCKBACK;
                            } else if (args[5].equalsIgnoreCase("looting")) {
                                ench = Enchantment.LOOT_BONUS_MOBS;
                            } else if (args[5].equalsIgnoreCase("lure")) {
                                ench = Enchantment.LURE;
                            } else if (args[5].equalsIgnoreCase("power")) {
                                ench = Enchantment.ARROW_DAMAGE;
                            } else if (args[5].equalsIgnoreCase("projectile_protection")) {
                                ench = Enchantment.PROTECTION_PROJECTILE;
                            } else if (args[5].equalsIgnoreCase("protection")) {
                                ench = Enchantment.PROTECTION_ENVIRONMENTAL;
                            } else if (args[5].equalsIgnoreCase("punch")) {
                                ench = Enchantment.ARROW_KNOCKBACK;
                            } else if (args[5].equalsIgnoreCase("silk_touch")) {
                                ench = Enchantment.SILK_TOUCH;
                            } else if (args[5].equalsIgnoreCase("thorns")) {
                                ench = Enchantment.THORNS;
                            } else if (args[5].equalsIgnoreCase("unbreaking")) {
                                ench = Enchantment.DURABILITY;
                            } else {
                                API$.msgHim(p, Main.prefix + "§cAvailable Enchantments: sharpness, aqua_affinity, blast_protection, depth_strider, efficiency, feather_falling, fire_aspect, " +
                                        "fire_protection, flame, fortune, infinity, knockback, looting, lure, power, projectile_protection, protection, punch, silk_touch, thorns, unbreaking");
                                // Returning false here lets Bukkit append the plugin's usage text,
                                // if one is defined, as in the English tree.
                                return false;
                            }
                            String itemname = args[3];
                            itemname = itemname.replace("_", " ");
                            String lore = args[4];
                            lore = lore.replace("_", " ");
                            lore = ChatColor.translateAlternateColorCodes('&', lore);
                            try {
                                int id = Integer.parseInt(args[1]);
                                int stack = Integer.parseInt(args[2]);
                                ItemStack item = new ItemStack(Material.getMaterial(id), stack);
                                ItemMeta itemMeta = item.getItemMeta();
                                // Level 1 is fixed for the six-argument form here too, with the
                                // level limit ignored.
                                itemMeta.addEnchant(ench, 1, true);
                                itemMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', itemname));
                                itemMeta.setLore(Arrays.asList(lore));
                                item.setItemMeta(itemMeta);
                                target.getInventory().addItem(item);
                            } catch (Exception e) {
                                p.sendMessage(Main.prefix + "§cBitte nutze /give <Spieler> <ID> <Anzahl> <Item name (Mit Unterstrich: Test_Sword wenn du meinst: Test Sword)> <Item lore (Mit Unterstrich: this_is_a_test)> <enchantment> <enchantment level>");
                            }
                        } else if (args.length == 7) {
                            try {
                                target = Objects.requireNonNull(Bukkit.getPlayer(args[0]));
                            } catch (Exception ex) {
                                API$.PlayerNotFoundExceptionGerman(p);
                                return true;
                            }
                            Enchantment ench;
                            if (args[5].equalsIgnoreCase("sharpness")) {
                                ench = Enchantment.DAMAGE_ALL;
                            } else if (args[5].equalsIgnoreCase("aqua_affinity")) {
                                ench = Enchantment.WATER_WORKER;
                            } else if (args[5].equalsIgnoreCase("blast_protection")) {
                                ench = Enchantment.PROTECTION_EXPLOSIONS;
                            } else if (args[5].equalsIgnoreCase("depth_strider")) {
                                ench = Enchantment.DEPTH_STRIDER;
                            } else if (args[5].equalsIgnoreCase("efficiency")) {
                                ench = Enchantment.DIG_SPEED;
                            } else if (args[5].equalsIgnoreCase("feather_falling")) {
                                ench = Enchantment.PROTECTION_FALL;
                            } else if (args[5].equalsIgnoreCase("fire_aspect")) {
                                ench = Enchantment.FIRE_ASPECT;
                            } else if (args[5].equalsIgnoreCase("fire_protection")) {
                                ench = Enchantment.PROTECTION_FIRE;
                            } else if (args[5].equalsIgnoreCase("flame")) {
                                ench = Enchantment.ARROW_FIRE;
                            } else if (args[5].equalsIgnoreCase("fortune")) {
                                ench = Enchantment.LUCK;
                            } else if (args[5].equalsIgnoreCase("infinity")) {
                                ench = Enchantment.ARROW_INFINITE;
                            } else if (args[5].equalsIgnoreCase("knockback")) {
                                ench = Enchantment.KNOCKBACK;
                            } else if (args[5].equalsIgnoreCase("looting")) {
                                ench = Enchantment.LOOT_BONUS_MOBS;
                            } else if (args[5].equalsIgnoreCase("lure")) {
                                ench = Enchantment.LURE;
                            } else if (args[5].equalsIgnoreCase("power")) {
                                ench = Enchantment.ARROW_DAMAGE;
                            } else if (args[5].equalsIgnoreCase("projectile_protection")) {
                                ench = Enchantment.PROTECTION_PROJECTILE;
                            } else if (args[5].equalsIgnoreCase("protection")) {
                                ench = Enchantment.PROTECTION_ENVIRONMENTAL;
                            } else if (args[5].equalsIgnoreCase("punch")) {
                                ench = Enchantment.ARROW_KNOCKBACK;
                            } else if (args[5].equalsIgnoreCase("silk_touch")) {
                                ench = Enchantment.SILK_TOUCH;
                            } else if (args[5].equalsIgnoreCase("thorns")) {
                                ench = Enchantment.THORNS;
                            } else if (args[5].equalsIgnoreCase("unbreaking")) {
                                ench = Enchantment.DURABILITY;
                            } else {
                                API$.msgHim(p, Main.prefix + "§cAvailable Enchantments: sharpness, aqua_affinity, blast_protection, depth_strider, efficiency, feather_falling, fire_aspect, " +
                                        "fire_protection, flame, fortune, infinity, knockback, looting, lure, power, projectile_protection, protection, punch, silk_touch, thorns, unbreaking");
                                return false;
                            }
                            String itemname = args[3];
                            itemname = itemname.replace("_", " ");
                            String lore = args[4];
                            lore = lore.replace("_", " ");
                            lore = ChatColor.translateAlternateColorCodes('&', lore);
                            try {
                                int id = Integer.parseInt(args[1]);
                                int stack = Integer.parseInt(args[2]);
                                // As in English, a non-numeric level triggers the German usage
                                // message, and the value is not range-checked.
                                int level = Integer.parseInt(args[6]);
                                ItemStack item = new ItemStack(Material.getMaterial(id), stack);
                                ItemMeta itemMeta = item.getItemMeta();
                                itemMeta.addEnchant(ench, level, true);
                                itemMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', itemname));
                                itemMeta.setLore(Arrays.asList(lore));
                                item.setItemMeta(itemMeta);
                                // Nothing is sent on success, and items that do not fit in the
                                // inventory are not handled beyond this call.
                                target.getInventory().addItem(item);
                            } catch (Exception e) {
                                p.sendMessage(Main.prefix + "§cBitte nutze /give <Spieler> <ID> <Anzahl> <Item name (Mit Unterstrich: Test_Sword wenn du meinst: Test Sword)> <Item lore (Mit Unterstrich: this_is_a_test)> <enchantment> <enchantment level>");
                            }
                        } else {
                            // German usage for counts outside two to seven.
                            p.sendMessage(Main.prefix + "§cBitte nutze /give <Spieler> <ID> <Anzahl> <Item name (Mit Unterstrich: Test_Sword wenn du meinst: Test Sword)> <Item lore (Mit Unterstrich: this_is_a_test)> <enchantment> <enchantment level>");
                        }
                    } else {
                        // The German no-permission reply comes from a helper that takes the
                        // sender, unlike the English reply that sends Main.noperm directly.
                        API$.noPermissionsGerman(p);
                    }
                }
            }
            // Reached by every path that did not return earlier: successful gives, usage messages
            // and no-permission replies all return false. Bukkit treats false as a failed command
            // and sends the usage from the plugin description, if one is defined.
            return false;
        }
    }
