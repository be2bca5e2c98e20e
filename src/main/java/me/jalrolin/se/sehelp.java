/*
 * Answers the sehelp command by sending colored help text to the sender, paged by its first
 * argument. Only a sender who is an operator and also holds the SimpleEssentials.admin permission
 * gets any output. No argument or "1" shows the same first page, "2" and "3" show the following
 * pages, and "permissions" lists permission nodes. Each matched case returns true right after
 * sending; every other path returns false, which Bukkit treats as a usage error and answers with
 * the command's usage text.
 */
package me.jalrolin.se;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class sehelp implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		
		// Both checks must pass: an operator without the admin node, or a holder of the node who
		// is not an operator, falls through to the final return false with no help text.
		if (cmd.getName().equalsIgnoreCase("sehelp") && sender.hasPermission("SimpleEssentials.admin") && sender.isOp()) {
			// This length check has to come before any args[0] access, since an empty array would
			// otherwise throw ArrayIndexOutOfBoundsException.
			if (args.length == 0) {
				sender.sendMessage(ChatColor.GOLD + "<-----SimpleEssentials----->");
				sender.sendMessage(ChatColor.GREEN + "/gmc <=> Gamemode Creative");
				sender.sendMessage(ChatColor.GREEN + "/gma <=> Gamemode Adventure");
				sender.sendMessage(ChatColor.GREEN + "/gmsp <=> Gamemode Spectator-");
				sender.sendMessage(ChatColor.GREEN + "/gms <=> Gamemode Survival");
				sender.sendMessage(ChatColor.GREEN + "/heal <=> Heal yourselfs");
				sender.sendMessage(ChatColor.GREEN + "/fly <=> Fly");
				sender.sendMessage(ChatColor.GREEN + "/walk <=> Walk");
				sender.sendMessage(ChatColor.GOLD + "<-----SimpleEssentials----->");
				return true;
			}
			// Argument matching ignores case and looks only at the first argument, so "/sehelp 1
			// extra" still shows this page, identical to the no-argument one.
			if (args[0].equalsIgnoreCase("1")) {
				sender.sendMessage(ChatColor.GOLD + "<-----SimpleEssentials----->");
				sender.sendMessage(ChatColor.GREEN + "/gmc <=> Gamemode Creative");
				sender.sendMessage(ChatColor.GREEN + "/gma <=> Gamemode Adventure");
				sender.sendMessage(ChatColor.GREEN + "/gmsp <=> Gamemode Spectator-");
				sender.sendMessage(ChatColor.GREEN + "/gms <=> Gamemode Survival");
				sender.sendMessage(ChatColor.GREEN + "/heal <=> Heal yourselfs");
				sender.sendMessage(ChatColor.GREEN + "/fly <=> Fly");
				sender.sendMessage(ChatColor.GREEN + "/walk <=> Walk");
				sender.sendMessage(ChatColor.GOLD + "<-----SimpleEssentials----->");
				return true;
			}
			
			
			if (args[0].equalsIgnoreCase("2")) {
				sender.sendMessage(ChatColor.GOLD + "<-----SimpleEssentials----->");
				sender.sendMessage(ChatColor.GREEN + "/sehelp (1-2) <=> Help pages");
				sender.sendMessage(ChatColor.GREEN + "/sehelp permissions <=> List of permissions");
				sender.sendMessage(ChatColor.GREEN + "/idinfo <=> Info of your holding item");
				sender.sendMessage(ChatColor.GREEN + "/broadcast <=> Broadcast a message to everyone");
				sender.sendMessage(ChatColor.GREEN + "/semessageset <=> Set a message [USE Color codes!]");
				sender.sendMessage(ChatColor.GREEN + "/sereload <=> Reload the plugin");
				sender.sendMessage(ChatColor.GREEN + "/sereset <=> Reset the config!");
				sender.sendMessage(ChatColor.GOLD + "<-----SimpleEssentials----->");
				return true;
			}
			if (args[0].equalsIgnoreCase("3")) {
				sender.sendMessage(ChatColor.GOLD + "<-----SimpleEssentials----->");
				sender.sendMessage(ChatColor.GREEN + "/seversion <=> See the plugin version");
				sender.sendMessage(ChatColor.GOLD + "<-----SimpleEssentials----->");
				return true;
			}
			
			// Matching ignores case, so "PERMISSIONS" works too; the nodes are only listed here,
			// not checked.
			if (args[0].equalsIgnoreCase("permissions")) {
				sender.sendMessage(ChatColor.GOLD + "<-----SimpleEssentials----->");
				sender.sendMessage(ChatColor.GREEN + "SimpleEssentials.gamemode");
				sender.sendMessage(ChatColor.GREEN + "SimpleEssentials.creative");
				sender.sendMessage(ChatColor.GREEN + "SimpleEssentials.adventure");
				sender.sendMessage(ChatColor.GREEN + "SimpleEssentials.survival");
				sender.sendMessage(ChatColor.GREEN + "SimpleEssentials.spectator");
				sender.sendMessage(ChatColor.GREEN + "SimpleEssentials.heal");
				sender.sendMessage(ChatColor.GREEN + "SimpleEssentials.fly");
				sender.sendMessage(ChatColor.GREEN + "SimpleEssentials.idinfo");
				sender.sendMessage(ChatColor.GREEN + "SimpleEssentials.broadcast");
				sender.sendMessage(ChatColor.GREEN + "SimpleEssentials.admin");
				sender.sendMessage(ChatColor.GOLD + "<-----SimpleEssentials----->");

				return true;
			}
			// Any other first argument, such as "4", lands here and gets the usage reply.
			return false;
		}
		return false;
	}

}
