// Stand-in server (no Minecraft server is served or rebuilt here): loads the plugin that
// plugin.yml on the classpath names, then reads typed lines for one online player and the
// console. Every message the player or the console gets is printed.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    public final Player player;
    private final File worldContainer;
    private final ConsoleCommandSender console;
    private JavaPlugin plugin;

    public Server(File worldContainer, PrintStream out) {
        this.worldContainer = worldContainer;
        console = new ConsoleCommandSender(out);
        player = new Player("Player", out);
        Bukkit.server = this;
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."), new PrintStream(System.out, true, StandardCharsets.UTF_8));
        server.start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null && server.handle(line)) {
        }
        server.stop();
    }

    public void start() throws Exception {
        Map<String, Object> description;
        try (InputStream in = Server.class.getClassLoader().getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, description);
        plugin.onEnable();
    }

    public void stop() {
        plugin.onDisable();
    }

    /**
     * A line starting with "/" is the player's command; a plugin command without the "/", op,
     * deop, give MATERIAL AMOUNT and stop are console commands. Returns false on stop.
     */
    public boolean handle(String line) {
        String[] words = line.split(" ");
        boolean typedByPlayer = line.startsWith("/");
        String label = words[0].substring(typedByPlayer ? 1 : 0).toLowerCase();
        PluginCommand command = plugin.getCommand(label);
        if (command != null) {
            command.execute(typedByPlayer ? player : console, label, Arrays.copyOfRange(words, 1, words.length));
        } else if (typedByPlayer) {
            player.sendMessage("Unknown command. Type \"/help\" for help.");
        } else if (line.equals("op") || line.equals("deop")) {
            player.setOp(line.equals("op"));
        } else if (words[0].equals("give")) {
            player.setItemInHand(new ItemStack(Material.valueOf(words[1]), Integer.parseInt(words[2])));
        } else if (line.equals("stop")) {
            return false;
        } else {
            console.sendMessage("Unknown command. Type \"help\" for help.");
        }
        return true;
    }

    public File getWorldContainer() {
        return worldContainer;
    }

    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    /**
     * Returns nothing here; Bukkit's version returns how many received the message.
     */
    public void broadcastMessage(String message) {
        player.sendMessage(message);
        console.sendMessage(message);
    }
}
