// Stand-in of the Bukkit API (not served by any registry here): a command that plugin.yml
// declares, run by the plugin until setExecutor hands it to another executor.
package org.bukkit.command;

public class PluginCommand extends Command {
    private final String usage;
    private CommandExecutor executor;

    public PluginCommand(String name, String usage, CommandExecutor executor) {
        super(name);
        this.usage = usage == null ? "/" + name : usage;
        this.executor = executor;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    /** When the executor returns false, the sender gets the usage text. */
    public boolean execute(CommandSender sender, String label, String[] args) {
        // Skips Bukkit's permission test before the executor runs.
        boolean success = executor.onCommand(sender, this, label, args);
        if (!success) {
            sender.sendMessage(usage.replace("<command>", label));
        }
        return success;
    }
}
