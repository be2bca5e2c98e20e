/*
 * A Bukkit plugin that fills its config file with defaults, hands one command to a separate
 * executor, and handles the other admin commands in a single dispatcher. onCommand compares the
 * command name with each supported command in turn. Each branch checks permission nodes, usually
 * together with operator status, then does its action and replies with colour-coded text read from
 * the plugin config. The config is the shared state: the gamemode, fly, walk, heal and idinfo
 * replies read keys that /semessageset rewrites one at a time and /sereset restores together.
 * Every write is saved and reloaded, so later reads see the stored file.
 */
package me.jalrolin.se;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Main plugin class and the default executor for its own commands. Bukkit sends any of the
 * plugin's commands without another executor to onCommand below. Nothing here handles sehelp,
 * because onEnable gives it its own executor.
 */
@SuppressWarnings("unused")
public class Main
        extends JavaPlugin
{
    /**
     * Runs once when the plugin loads. It wires the sehelp executor, makes sure config.yml exists
     * with its defaults, and prints a startup banner to the console.
     */
    public void onEnable()
    {
        // getCommand returns the command registered under this name, and setExecutor sends it to
        // the sehelp instance instead of to onCommand in this class.
        getCommand("sehelp").setExecutor(new sehelp());
        // With copyDefaults on, any keys in the bundled default config that are missing from the
        // loaded config are copied in. Older files on disk therefore gain newly added message keys
        // instead of falling back to the red "config file error." text.
        getConfig().options().copyDefaults(true);
        // Writes the merged in-memory config, defaults included, back to config.yml so server
        // owners can see and edit every key.
        saveConfig();
        // Re-reads the file that was just written, so the in-memory config matches what is on disk
        // before any command reads from it.
        reloadConfig();
        // The banner goes to the console sender rather than the logger, so the ChatColor codes
        // render as colours in the console.
        getServer().getConsoleSender().sendMessage(ChatColor.YELLOW + "<----------SimpleEssentials---------->");
        getServer().getConsoleSender().sendMessage(ChatColor.GREEN + "             Config loaded!");
        getServer().getConsoleSender().sendMessage(ChatColor.GREEN + "       Plugin loaded succesfully!!");
        getServer().getConsoleSender().sendMessage(ChatColor.GREEN + "         Developer: " + "ExampleDev");
        getServer().getConsoleSender().sendMessage(ChatColor.GREEN + "             Version: " + "3.1.0");
        getServer().getConsoleSender().sendMessage(ChatColor.YELLOW + "<----------SimpleEssentials---------->");
    }

    /**
     * Prints a shutdown banner. No config is saved here, because every command that changes the
     * config already saves it at once.
     */
    public void onDisable()
    {
        getServer().getConsoleSender().sendMessage(ChatColor.YELLOW + "<----------SimpleEssentials---------->");
        getServer().getConsoleSender().sendMessage(ChatColor.GREEN + "       Plugin unloaded succesfully!!");
        getServer().getConsoleSender().sendMessage(ChatColor.YELLOW + "<----------SimpleEssentials---------->");
    }

    /**
     * Single dispatcher for every command without its own executor. Each branch returns true, even
     * when permission is denied, so Bukkit never prints the plugin.yml usage line for a known
     * command. Only an unrecognised name falls through to the final false. The deprecation warning
     * is suppressed for getItemInHand in the idinfo branch.
     */
    @SuppressWarnings("deprecation")
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args)
    {
        // Every branch below acts on or replies to a Player, so non-player senders such as the
        // console are turned away first. Returning true stops Bukkit from also printing the usage
        // text.
        if (!(sender instanceof Player)) {
            sender.sendMessage(ChatColor.RED + "Only players can use this command.");
            return true;
        }
        // After the instanceof check, player and sender are the same object. Later branches mix
        // sender.hasPermission and player.hasPermission with identical results.
        Player player = (Player)sender;

        // Each gamemode branch needs four checks at once: the shared Gamemode node, the Admin
        // node, a mode-specific node, and operator status. If any one fails, the branch sends the
        // configured ErrorMessage.
        if (cmd.getName().equalsIgnoreCase("gmc")) {
            if (((player.hasPermission("SimpleEssentials.Gamemode")) && (player.hasPermission("SimpleEssentials.Admin")) && (player.hasPermission("SimpleEssentials.Creative")) && (player.isOp()))) {
                player.setGameMode(GameMode.CREATIVE);
                // The reply is the translated Prefix, one space, then the translated mode message.
                // translateAlternateColorCodes turns codes such as "&6" into real colour codes.
                // The second argument to getString is returned only when the key is absent.
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Prefix", ChatColor.RED + "config file error.")) + " " + ChatColor.translateAlternateColorCodes('&', getConfig().getString("GamemodeCreative", ChatColor.RED + "config file error.")));
                return true;
            }
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("ErrorMessage", ChatColor.RED + "config file error.")));
            return true;
        }
        // Reports the plugin name, version and developer as fixed text, not values from the
        // config. It needs the Admin node plus operator status.
        if (cmd.getName().equalsIgnoreCase("seversion")) {
            if ((player.hasPermission("SimpleEssentials.Admin") && (player.isOp()))) {
                sender.sendMessage(ChatColor.GOLD + "<-----SimpleEssentials----->");
                sender.sendMessage(ChatColor.GREEN + "Version: 3.1.0");
                sender.sendMessage(ChatColor.GREEN + "Developer: ExampleDev");
                sender.sendMessage(ChatColor.GOLD + "<-----SimpleEssentials----->");
                return true;
            }
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("ErrorMessage", ChatColor.RED + "config file error.")));
            return true;
        }
        // Same pattern as gmc, with the Survival node and the GamemodeSurvival reply key.
        if (cmd.getName().equalsIgnoreCase("gms")) {
            if (((player.hasPermission("SimpleEssentials.Gamemode")) && (player.hasPermission("SimpleEssentials.Admin")) && (player.hasPermission("SimpleEssentials.Survival")) && (player.isOp()))) {
                player.setGameMode(GameMode.SURVIVAL);
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Prefix", ChatColor.RED + "config file error.")) + " " + ChatColor.translateAlternateColorCodes('&', getConfig().getString("GamemodeSurvival", ChatColor.RED + "config file error.")));
                return true;
            }
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("ErrorMessage", ChatColor.RED + "config file error.")));
            return true;
        }
        // Same pattern as gmc, with the Spectator node and the GamemodeSpectator reply key.
        if (cmd.getName().equalsIgnoreCase("gmsp")) {
            if (((player.hasPermission("SimpleEssentials.Gamemode")) && (player.hasPermission("SimpleEssentials.Admin")) && (player.hasPermission("SimpleEssentials.Spectator")) && (player.isOp()))) {
                player.setGameMode(GameMode.SPECTATOR);
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Prefix", ChatColor.RED + "config file error.")) + " " + ChatColor.translateAlternateColorCodes('&', getConfig().getString("GamemodeSpectator", ChatColor.RED + "config file error.")));
                return true;
            }
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("ErrorMessage", ChatColor.RED + "config file error.")));
            return true;
        }
        // Same pattern as gmc, with the Adventure node and the GamemodeAdventure reply key.
        if (cmd.getName().equalsIgnoreCase("gma")) {
            if (((player.hasPermission("SimpleEssentials.Gamemode")) && (player.hasPermission("SimpleEssentials.Admin")) && (player.hasPermission("SimpleEssentials.Adventure")) && (player.isOp()))) {
                player.setGameMode(GameMode.ADVENTURE);
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Prefix", ChatColor.RED + "config file error.")) + " " + ChatColor.translateAlternateColorCodes('&', getConfig().getString("GamemodeAdventure", ChatColor.RED + "config file error.")));
                return true;
            }
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("ErrorMessage", ChatColor.RED + "config file error.")));
            return true;
        }
        // Re-reads config.yml from disk, so manual edits to the file take effect without a
        // restart. The confirmation is built after the reload, so it already uses the new Prefix.
        if (cmd.getName().equalsIgnoreCase("sereload")) {
            if (player.hasPermission("SimpleEssentials.Admin") && (player.isOp())) {
                reloadConfig();
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Prefix", ChatColor.RED + "config file error.")) + " " + ChatColor.GRAY + "Reloaded");
                return true;
            }
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("ErrorMessage", ChatColor.RED + "config file error.")));
            return true;
        }
        // Turns flight on for the caller only. It needs the Admin node, the fly node and operator
        // status.
        if ((cmd.getName().equalsIgnoreCase("fly"))) {
            if (player.hasPermission("SimpleEssentials.Admin") && (sender.hasPermission("SimpleEssentials.fly")) && (player.isOp())) {
                // Allow-flight must be set before setFlying(true), because Bukkit rejects making a
                // player fly while flight is not allowed.
                player.setAllowFlight(true);
                player.setFlying(true);
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Prefix", ChatColor.RED + "config file error.")) + " " + ChatColor.translateAlternateColorCodes('&', getConfig().getString("Fly", ChatColor.RED + "config file error.")));
                return true;
            }
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("ErrorMessage", ChatColor.RED + "config file error.")));
            return true;
        }
        // Reverses fly. It uses the same fly permission node as fly, not a separate walk node.
        if ((cmd.getName().equalsIgnoreCase("walk"))) {
            if (player.hasPermission("SimpleEssentials.Admin") && (sender.hasPermission("SimpleEssentials.fly")) && (player.isOp())) {
                // The player is taken out of the air first, then the ability to fly is removed.
                // The player stops flying and cannot double-jump back into flight.
                player.setFlying(false);
                player.setAllowFlight(false);
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Prefix", ChatColor.RED + "config file error.")) + " " + ChatColor.translateAlternateColorCodes('&', getConfig().getString("Walk", ChatColor.RED + "config file error.")));
                return true;
            }
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("ErrorMessage", ChatColor.RED + "config file error.")));
            return true;
        }
        // Restores the caller to 20 health, which is ten hearts and the vanilla default maximum,
        // and 20 food, a full hunger bar. Saturation and status effects are not changed.
        if (cmd.getName().equalsIgnoreCase("heal")) {
            if (sender.hasPermission("SimpleEssentials.heal") && (sender.hasPermission("SimpleEssentials.Admin")) && (sender.isOp())) {
                player.setHealth(20.0D);
                player.setFoodLevel(20);
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Prefix", ChatColor.RED + "config file error.")) + " " + ChatColor.translateAlternateColorCodes('&', getConfig().getString("Heal", ChatColor.RED + "config file error.")));
                return true;
            }
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("ErrorMessage", ChatColor.RED + "config file error.")));
            return true;
        }
        // This branch tests the label the player typed, not the registered command name as the
        // other branches do. It only matches when the command is entered literally as idinfo.
        if (commandLabel.equalsIgnoreCase("idinfo")) {
            if (sender.hasPermission("SimpleEssentials.idinfo") && (sender.hasPermission("SimpleEssentials.Admin")) && (sender.isOp())) {
                // Reports the held item's material and stack size. With the sereset defaults,
                // holding 64 stone gives the Prefix directly followed by "Your holding: STONE
                // Amount: 64", since no space is added after the prefix here. getItemInHand is the
                // deprecated single-hand call covered by the method's suppression.
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Prefix", ChatColor.RED + "config file error.")) + ChatColor.translateAlternateColorCodes('&', getConfig().getString("IdinfoHolding", ChatColor.RED + "config file error.")) + " " + player.getItemInHand().getType() + " " + ChatColor.translateAlternateColorCodes('&', getConfig().getString("IdinfoAmount", ChatColor.RED + "config file error.")) + " " + player.getItemInHand().getAmount());
                return true;
            }
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("ErrorMessage", ChatColor.RED + "config file error.")));
            return true;
        }
        // Lets an admin change one stored message: the first argument names the config key,
        // matched without regard to case, and the remaining arguments form the new text. The
        // twelve keys accepted here are the same twelve that sereset restores.
        if (cmd.getName().equalsIgnoreCase("semessageset")) {
            if ((player.hasPermission("SimpleEssentials.admin")) && (player.isOp())) {
                // At least two arguments are needed, a key name and at least one word of text.
                // Zero or one argument gets the usage line and no config change.
                if (args.length <= 1) {
                    sender.sendMessage(ChatColor.GOLD + "/semessageset [MessageName] <message>: Set the message to <message>.");
                    return true;
                }
                if (args[0].equalsIgnoreCase("Prefix")) {
                    if (args.length == 1) {
                        sender.sendMessage(ChatColor.RED + "/semessageset [MessageName] <message>: Set the message to <message>.");
                        return true;
                    }
                    // Rebuilds the message from every argument after the key, adding a trailing
                    // space to each and trimming at the end. For example, "/semessageset Prefix
                    // &6My Server" stores "&6My Server".
                    String message = "";
                    for (int i = 1; i < args.length; i++) {
                        message = message + args[i] + " ";
                    }
                    message = message.trim();
                    // set changes only the in-memory config. saveConfig writes it to config.yml
                    // and reloadConfig reads it back, so the echo below shows exactly what was
                    // saved.
                    getConfig().set("Prefix", message);
                    saveConfig();
                    reloadConfig();
                    // The echo translates the stored value, so the admin sees the new text in its
                    // real colours while config.yml keeps the raw & codes.
                    sender.sendMessage(ChatColor.GOLD + "SimpleEssentials " + ChatColor.GRAY + "Message for the Prefix set to: " + ChatColor.translateAlternateColorCodes('&', getConfig().getString("Prefix", ChatColor.RED + "config file error.")));
                    return true;
                }
                if (args[0].equalsIgnoreCase("BroadcastPrefix")) {
                    if (args.length == 1) {
                        sender.sendMessage(ChatColor.RED + "/semessageset [MessageName] <message>: Set the message to <message>.");
                        return true;
                    }
                    String message = "";
                    for (int i = 1; i < args.length; i++) {
                        message = message + args[i] + " ";
                    }
                    message = message.trim();
                    getConfig().set("BroadcastPrefix", message);
                    saveConfig();
                    reloadConfig();
                    sender.sendMessage(ChatColor.GOLD + "SimpleEssentials " + ChatColor.GRAY + "Message for the Broadcast Prefix set to: " + ChatColor.translateAlternateColorCodes('&', getConfig().getString("BroadcastPrefix", ChatColor.RED + "config file error.")));
                    return true;
                }
                if (args[0].equalsIgnoreCase("GamemodeCreative")) {
                    if (args.length == 1) {
                        sender.sendMessage(ChatColor.RED + "/semessageset [MessageName] <message>: Set the message to <message>.");
                        return true;
                    }
                    String message = "";
                    for (int i = 1; i < args.length; i++) {
                        message = message + args[i] + " ";
                    }
                    message = message.trim();
                    getConfig().set("GamemodeCreative", message);
                    saveConfig();
                    reloadConfig();
                    sender.sendMessage(ChatColor.GOLD + "SimpleEssentials " + ChatColor.GRAY + "Message for Gamemode Creative set to: " + ChatColor.translateAlternateColorCodes('&', getConfig().getString("GamemodeCreative", ChatColor.RED + "config file error.")));
                    return true;
                }
                if (args[0].equalsIgnoreCase("GamemodeSurvival")) {
                    if (args.length == 1) {
                        sender.sendMessage(ChatColor.RED + "/semessageset [MessageName] <message>: Set the message to <message>.");
                        return true;
                    }
                    String message = "";
                    for (int i = 1; i < args.length; i++) {
                        message = message + args[i] + " ";
                    }
                    message = message.trim();
                    getConfig().set("GamemodeSurvival", message);
                    saveConfig();
                    reloadConfig();
                    sender.sendMessage(ChatColor.GOLD + "SimpleEssentials " + ChatColor.GRAY + "Message for Gamemode Survival set to: " + ChatColor.translateAlternateColorCodes('&', getConfig().getString("GamemodeSurvival", ChatColor.RED + "config file error.")));
                    return true;
                }
                if (args[0].equalsIgnoreCase("GamemodeAdventure")) {
                    if (args.length == 1) {
                        sender.sendMessage(ChatColor.RED + "/semessageset [MessageName] <message>: Set the message to <message>.");
                        return true;
                    }
                    String message = "";
                    for (int i = 1; i < args.length; i++) {
                        message = message + args[i] + " ";
                    }
                    message = message.trim();
                    getConfig().set("GamemodeAdventure", message);
                    saveConfig();
                    reloadConfig();
                    sender.sendMessage(ChatColor.GOLD + "SimpleEssentials " + ChatColor.GRAY + "Message for Gamemode Adventure set to: " + ChatColor.translateAlternateColorCodes('&', getConfig().getString("GamemodeAdventure", ChatColor.RED + "config file error.")));
                    return true;
                }
                if (args[0].equalsIgnoreCase("GamemodeSpectator")) {
                    if (args.length == 1) {
                        sender.sendMessage(ChatColor.RED + "/semessageset [MessageName] <message>: Set the message to <message>.");
                        return true;
                    }
                    String message = "";
                    for (int i = 1; i < args.length; i++) {
                        message = message + args[i] + " ";
                    }
                    message = message.trim();
                    getConfig().set("GamemodeSpectator", message);
                    saveConfig();
                    reloadConfig();
                    sender.sendMessage(ChatColor.GOLD + "SimpleEssentials " + ChatColor.GRAY + "Message for Gamemode Spectator set to: " + ChatColor.translateAlternateColorCodes('&', getConfig().getString("GamemodeSpectator", ChatColor.RED + "config file error.")));
                    return true;
                }
                // Matches the argument heal without regard to case but writes the capitalised
                // config key Heal, which is the key the heal command reads. The fly, walk and
                // idinfo branches below map to Fly, Walk, IdinfoHolding and IdinfoAmount in the
                // same way.
                if (args[0].equalsIgnoreCase("heal")) {
                    if (args.length == 1) {
                        sender.sendMessage(ChatColor.RED + "/semessageset [MessageName] <message>: Set the message to <message>.");
                        return true;
                    }
                    String message = "";
                    for (int i = 1; i < args.length; i++) {
                        message = message + args[i] + " ";
                    }
                    message = message.trim();
                    getConfig().set("Heal", message);
                    saveConfig();
                    reloadConfig();
                    sender.sendMessage(ChatColor.GOLD + "SimpleEssentials " + ChatColor.GRAY + "Message for Heal set to: " + ChatColor.translateAlternateColorCodes('&', getConfig().getString("Heal", ChatColor.RED + "config file error.")));
                    return true;
                }
                if (args[0].equalsIgnoreCase("fly")) {
                    if (args.length == 1) {
                        sender.sendMessage(ChatColor.RED + "/semessageset [MessageName] <message>: Set the message to <message>.");
                        return true;
                    }
                    String message = "";
                    for (int i = 1; i < args.length; i++) {
                        message = message + args[i] + " ";
                    }
                    message = message.trim();
                    getConfig().set("Fly", message);
                    saveConfig();
                    reloadConfig();
                    sender.sendMessage(ChatColor.GOLD + "SimpleEssentials " + ChatColor.GRAY + "Message for Fly set to: " + ChatColor.translateAlternateColorCodes('&', getConfig().getString("Fly", ChatColor.RED + "config file error.")));
                    return true;
                }
                if (args[0].equalsIgnoreCase("walk")) {
                    if (args.length == 1) {
                        sender.sendMessage(ChatColor.RED + "/semessageset [MessageName] <message>: Set the message to <message>.");
                        return true;
                    }
                    String message = "";
                    for (int i = 1; i < args.length; i++) {
                        message = message + args[i] + " ";
                    }
                    message = message.trim();
                    getConfig().set("Walk", message);
                    saveConfig();
                    reloadConfig();
                    sender.sendMessage(ChatColor.GOLD + "SimpleEssentials " + ChatColor.GRAY + "Message for Walk set to: " + ChatColor.translateAlternateColorCodes('&', getConfig().getString("Walk", ChatColor.RED + "config file error.")));
                    return true;
                }
                if (args[0].equalsIgnoreCase("idinfoholding")) {
                    if (args.length == 1) {
                        sender.sendMessage(ChatColor.RED + "/semessageset [MessageName] <message>: Set the message to <message>.");
                        return true;
                    }
                    String message = "";
                    for (int i = 1; i < args.length; i++) {
                        message = message + args[i] + " ";
                    }
                    message = message.trim();
                    getConfig().set("IdinfoHolding", message);
                    saveConfig();
                    reloadConfig();
                    sender.sendMessage(ChatColor.GOLD + "SimpleEssentials " + ChatColor.GRAY + "Message for the IdInfoHolding set to: " + ChatColor.translateAlternateColorCodes('&', getConfig().getString("IdinfoHolding", ChatColor.RED + "config file error.")));
                    return true;
                }
                if (args[0].equalsIgnoreCase("idinfoAmount")) {
                    if (args.length == 1) {
                        sender.sendMessage(ChatColor.RED + "/semessageset [MessageName] <message>: Set the message to <message>.");
                        return true;
                    }
                    String message = "";
                    for (int i = 1; i < args.length; i++) {
                        message = message + args[i] + " ";
                    }
                    message = message.trim();
                    getConfig().set("IdinfoAmount", message);
                    saveConfig();
                    reloadConfig();
                    sender.sendMessage(ChatColor.GOLD + "SimpleEssentials " + ChatColor.GRAY + "Message for the IdInfoAmount set to: " + ChatColor.translateAlternateColorCodes('&', getConfig().getString("IdinfoAmount", ChatColor.RED + "config file error.")));
                    return true;
                }
                // Changing ErrorMessage changes the denial reply for every command in this class,
                // including the reply for an unknown key just below.
                if (args[0].equalsIgnoreCase("ErrorMessage")) {
                    if (args.length == 1) {
                        sender.sendMessage(ChatColor.RED + "/semessageset [MessageName] <message>: Set the message to <message>.");
                        return true;
                    }
                    String message = "";
                    for (int i = 1; i < args.length; i++) {
                        message = message + args[i] + " ";
                    }
                    message = message.trim();
                    getConfig().set("ErrorMessage", message);
                    saveConfig();
                    reloadConfig();
                    sender.sendMessage(ChatColor.GOLD + "SimpleEssentials " + ChatColor.GRAY + "Message for the ErrorMessage set to: " + ChatColor.translateAlternateColorCodes('&', getConfig().getString("ErrorMessage", ChatColor.RED + "config file error.")));
                    return true;
                }
                // Reached when the first argument matches none of the twelve keys. The config is
                // left untouched and the ErrorMessage text is sent.
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("ErrorMessage", ChatColor.RED + "config file error.")));
                return true;
            }
            // Reached when the permission check fails. No message is sent, and returning true
            // keeps Bukkit from showing usage.
            return true;
        }
        // Both the broadcast and bc names land here. The message goes to every online player
        // through the server broadcast, not only to the sender.
        if ((cmd.getName().equalsIgnoreCase("broadcast")) ||
                (cmd.getName().equalsIgnoreCase("bc"))) {
            // Needs the broadcast node plus operator status. The Admin node is not checked here.
            if (player.hasPermission("SimpleEssentials.broadcast") && (player.isOp())) {
                if (args.length == 0) {
                    // Sends a fixed usage text, not the plugin.yml usage, and the branch still
                    // returns true at the end.
                    player.sendMessage(ChatColor.RED + "Usage: /broadcast [message]");
                } else {
                    if (args.length >= 1) {
                        // Join the arguments with single spaces
                        String message = "";
                        // A space is added before every part except the first. For the arguments
                        // "&cRestart" "in" "5m" the result is "&cRestart in 5m".
                        for (String part : args) {
                            if (message != "") {
                                message = message + " ";
                            }
                            message = message + part;
                        }
                        // The final line is the translated BroadcastPrefix, then green, then a
                        // space and the translated message. Colour codes typed by the sender are
                        // honoured, and an early & code overrides the green.
                        Bukkit.getServer().broadcastMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("BroadcastPrefix", ChatColor.RED + "config file error."))
                                + ChatColor.GREEN + ChatColor.translateAlternateColorCodes('&', " " + message));
                        return true;
                    }
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("ErrorMessage", ChatColor.RED + "config file error.")));
                }
            }
            // Reached after the usage reply or when the permission check fails. Either way the
            // command counts as handled.
            return true;
        }
        // Puts back the built-in text for all twelve message keys at once, overwriting any custom
        // values from semessageset. It needs the Admin node plus operator status.
        if ((cmd.getName().equalsIgnoreCase("sereset"))) {
            if ((player.hasPermission("SimpleEssentials.Admin")) && (player.isOp())) {
                // Each value is stored with raw & codes, the same form semessageset stores, so
                // every read site can translate them uniformly.
                getConfig().set("ErrorMessage", "&4Error, &cYou do not have permission to do this!");

                getConfig().set("IdinfoAmount", "&7Amount:");

                getConfig().set("IdinfoHolding", "&7Your holding:");

                getConfig().set("Heal", "&7You have been healed");

                getConfig().set("Walk", "&7Fly off");

                getConfig().set("Fly", "&7Fly on");

                getConfig().set("GamemodeCreative", "&7Gamemode set to Creative");

                getConfig().set("GamemodeSurvival", "&7Gamemode set to Survival");

                getConfig().set("GamemodeAdventure", "&7Gamemode set to Adventure");

                getConfig().set("GamemodeSpectator", "&7Gamemode set to Spectator");

                getConfig().set("BroadcastPrefix", "&4Alert");

                getConfig().set("Prefix", "&6SimpleEssentials");
                // The reset values are written to disk and re-read before replying, so the
                // confirmation already uses the restored "&6SimpleEssentials" prefix.
                saveConfig();
                reloadConfig();
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Prefix", ChatColor.RED + "config file error.")) + " " + ChatColor.GRAY + "Reseted");
                return true;
            }
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("ErrorMessage", ChatColor.RED + "config file error.")));
            return true;
        }
        // Only command names that match none of the branches above get here. Returning false makes
        // Bukkit show that command's usage from plugin.yml.
        return false;
    }
}
