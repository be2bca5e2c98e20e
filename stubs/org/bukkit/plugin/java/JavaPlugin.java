// Stand-in of the Bukkit API (not served by any registry here): the plugin base class, with its
// commands from plugin.yml and its config in plugins/<plugin name>/config.yml, whose defaults
// are the config.yml among the plugin's resources.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;
import org.bukkit.Server;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin implements CommandExecutor {
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private Server server;
    private File configFile;
    private FileConfiguration config;

    /** Called by the server once it has created the plugin from the class that plugin.yml names. */
    @SuppressWarnings("unchecked")
    public final void init(Server server, Map<String, Object> description) {
        this.server = server;
        configFile = new File(server.getWorldContainer(), "plugins/" + description.get("name") + "/config.yml");
        Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
        declared.forEach((name, properties) -> commands.put(name,
                new PluginCommand(name, properties == null ? null : (String) properties.get("usage"), this)));
    }

    public void onEnable() {}

    public void onDisable() {}

    public PluginCommand getCommand(String name) {
        return commands.get(name);
    }

    public Server getServer() {
        return server;
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    public void reloadConfig() {
        try {
            // A read failure throws here; Bukkit's reloadConfig logs it instead.
            config = new FileConfiguration(configFile, getClass().getClassLoader().getResourceAsStream("config.yml"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void saveConfig() {
        try {
            getConfig().save(configFile);
        } catch (IOException e) {
            // Throws here, where Bukkit's saveConfig logs the failure.
            throw new UncheckedIOException(e);
        }
    }
}
