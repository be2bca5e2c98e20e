/*
 * Drives the plugin end to end: each test builds a Server over a fresh temporary folder and starts
 * it, which runs the plugin's onEnable. It then feeds typed lines through handle and compares
 * everything printed into one shared buffer. Player messages arrive as "[Player] " plus the text
 * plus a newline from println, and console messages arrive bare. Config checks parse
 * plugins/SimpleEssentials/config.yml from disk with snakeyaml and compare it against the
 * config.yml resource. start must run before type, config or server.player, because it is what
 * creates the server.
 */
package me.jalrolin.se;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import org.bukkit.GameMode;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.yaml.snakeyaml.Yaml;

/** Runs the plugin on the stand-in server, which loads it from plugin.yml as the start does. */
class MainTest {
    /**
     * The default prefix after colour translation: "&6" in the config becomes the section sign
     * followed by 6, which is ChatColor.GOLD's code.
     */
    private static final String PREFIX = "[Player] \u00a76SimpleEssentials";
    /**
     * The trailing newline means assertEquals fails unless the refusal is the only line printed.
     */
    private static final String ERROR = "[Player] \u00a74Error, \u00a7cYou do not have permission to do this!\n";

    /**
     * JUnit gives each test a new empty folder, so start finds no config unless the test wrote one
     * first.
     */
    @TempDir
    File dir;
    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    private Server server;

    private String start() throws Exception {
        // Autoflush makes every println land in the buffer at once, and constructing the Server
        // also sets the static Bukkit.server.
        server = new Server(dir, new PrintStream(output, true, StandardCharsets.UTF_8));
        server.start();
        // Holds everything printed while enabling, including the load banner.
        return output.toString(StandardCharsets.UTF_8);
    }

    /** Types each line and returns what was printed. */
    private String type(String... lines) {
        // Clearing first keeps the output of earlier steps out of the result.
        output.reset();
        for (String line : lines) {
            // handle returns false only for "stop", and that result is ignored here.
            server.handle(line);
        }
        return output.toString(StandardCharsets.UTF_8);
    }

    private Path configFile() {
        return dir.toPath().resolve("plugins/SimpleEssentials/config.yml");
    }

    private Map<String, Object> config() throws IOException {
        return new Yaml().load(Files.readString(configFile()));
    }

    private Map<String, Object> builtInConfig() throws IOException {
        // This is the same resource JavaPlugin passes as defaults, so equality with it means the
        // file holds exactly the default keys and values.
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")) {
            return new Yaml().load(in);
        }
    }

    @Test
    void startWritesConfigAndStopPrintsBanner() throws Exception {
        assertTrue(start().contains("\u00a7a       Plugin loaded succesfully!!\n"));
        // Map equality ignores key order, so only keys and values must match.
        assertEquals(builtInConfig(), config());
        // Drops the load output so that only the unload banner is checked.
        output.reset();
        server.stop();
        assertTrue(output.toString(StandardCharsets.UTF_8).contains("\u00a7a       Plugin unloaded succesfully!!\n"));
    }

    @Test
    void startKeepsValuesAlreadyInConfig() throws Exception {
        Files.createDirectories(configFile().getParent());
        Files.writeString(configFile(), "Prefix: '&bMine'\n");
        // The one pre-written key must survive while the missing default keys are added.
        start();
        assertEquals("&bMine", config().get("Prefix"));
        assertEquals(12, config().size());
    }

    @Test
    void gameModeCommandsSetTheMode() throws Exception {
        start();
        Player player = server.player;
        // A space separates PREFIX from the message text here.
        assertEquals(PREFIX + " \u00a77Gamemode set to Creative\n", type("/gmc"));
        assertEquals(GameMode.CREATIVE, player.getGameMode());
        assertEquals(PREFIX + " \u00a77Gamemode set to Survival\n", type("/gms"));
        assertEquals(GameMode.SURVIVAL, player.getGameMode());
        assertEquals(PREFIX + " \u00a77Gamemode set to Spectator\n", type("/gmsp"));
        assertEquals(GameMode.SPECTATOR, player.getGameMode());
        assertEquals(PREFIX + " \u00a77Gamemode set to Adventure\n", type("/gma"));
        assertEquals(GameMode.ADVENTURE, player.getGameMode());
    }

    @Test
    void flyAndWalk() throws Exception {
        start();
        assertEquals(PREFIX + " \u00a77Fly on\n", type("/fly"));
        // Both flags are checked: Player.setFlying(true) throws unless allowFlight is already
        // true, so the plugin must allow flight before it sets flying.
        assertTrue(server.player.getAllowFlight() && server.player.isFlying());
        assertEquals(PREFIX + " \u00a77Fly off\n", type("/walk"));
        assertFalse(server.player.getAllowFlight() || server.player.isFlying());
    }

    @Test
    void healFillsHealthAndFood() throws Exception {
        start();
        // Player.setHealth rejects values outside 0 to 20, so the starting values must stay inside
        // that range.
        server.player.setHealth(3.0D);
        server.player.setFoodLevel(4);
        assertEquals(PREFIX + " \u00a77You have been healed\n", type("/heal"));
        assertEquals(20.0D, server.player.getHealth());
        assertEquals(20, server.player.getFoodLevel());
    }

    @Test
    void idinfoTellsTheItemInHand() throws Exception {
        start();
        // "give" has no slash, so Server treats it as a console line that puts 3 diamonds in the
        // player's hand; this reply has no space after PREFIX.
        assertEquals(PREFIX + "\u00a77Your holding: DIAMOND \u00a77Amount: 3\n", type("give DIAMOND 3", "/idinfo"));
    }

    @Test
    void broadcastReachesPlayerAndConsole() throws Exception {
        start();
        String sent = "\u00a74Alert\u00a7a a \u00a7bb\n";
        // The player copy gets the "[Player] " prefix and the console copy is bare, so "&bb" shows
        // up translated twice.
        assertEquals("[Player] " + sent + sent, type("/broadcast a &bb"));
        assertEquals("[Player] " + sent + sent, type("/bc a &bb"));
    }

    @Test
    void seversionShowsTheBanner() throws Exception {
        start();
        assertEquals("[Player] \u00a76<-----SimpleEssentials----->\n[Player] \u00a7aVersion: 3.1.0\n"
                + "[Player] \u00a7aDeveloper: ExampleDev\n[Player] \u00a76<-----SimpleEssentials----->\n", type("/seversion"));
    }

    @Test
    void sehelpShowsItsPages() throws Exception {
        start();
        String first = type("/sehelp");
        assertTrue(first.contains("[Player] \u00a7a/gmc <=> Gamemode Creative\n"));
        // With no argument, sehelp prints page 1.
        assertEquals(first, type("/sehelp 1"));
        assertTrue(type("/sehelp 2").contains("[Player] \u00a7a/sereset <=> Reset the config!\n"));
        assertTrue(type("/sehelp 3").contains("[Player] \u00a7a/seversion <=> See the plugin version\n"));
        assertTrue(type("/sehelp permissions").contains("[Player] \u00a7aSimpleEssentials.adventure\n"));
    }

    @Test
    void semessagesetStoresTheMessage() throws Exception {
        start();
        // The stored text is every word after the name joined by spaces; it is kept raw in the
        // file and translated only in the reply.
        assertEquals("[Player] \u00a76SimpleEssentials \u00a77Message for Fly set to: \u00a7bUp we go\n",
                type("/semessageset Fly &bUp we go"));
        assertEquals("&bUp we go", config().get("Fly"));
        assertEquals(PREFIX + " \u00a7bUp we go\n", type("/fly"));
    }

    @Test
    void seresetRestoresBuiltInMessages() throws Exception {
        start();
        type("/semessageset Prefix &cOther", "/semessageset heal &cHealed");
        // Both edits, including the changed Prefix, are overwritten by the defaults, so the reply
        // still uses the default prefix.
        assertEquals(PREFIX + " \u00a77Reseted\n", type("/sereset"));
        assertEquals(builtInConfig(), config());
    }

    @Test
    void sereloadReadsHandEdits() throws Exception {
        start();
        // Edits the file behind the plugin's back, so the following replies show the new prefix
        // only if sereload re-reads the file.
        Files.writeString(configFile(), Files.readString(configFile()).replace("&6SimpleEssentials", "&bEdited"));
        assertEquals("[Player] \u00a7bEdited \u00a77Reloaded\n", type("/sereload"));
        assertEquals("[Player] \u00a7bEdited \u00a77Gamemode set to Creative\n", type("/gmc"));
    }

    @Test
    void nonOpIsRefused() throws Exception {
        start();
        // "deop" is a console line that clears op, and Player.hasPermission then falls back to
        // false for nodes it has not set.
        type("deop");
        for (String command : new String[] {"/gmc", "/gms", "/gmsp", "/gma", "/seversion", "/sereload", "/sereset",
                "/fly", "/walk", "/heal", "/idinfo"}) {
            assertEquals(ERROR, type(command), command);
        }
        assertEquals("[Player] /sehelp [1|2|3|permissions]\n", type("/sehelp"));
        // Both commands print nothing at all for a non-op, not even usage text.
        assertEquals("", type("/broadcast hi", "/semessageset Fly x"));
        assertEquals(GameMode.SURVIVAL, server.player.getGameMode());
        assertFalse(server.player.getAllowFlight());
        assertEquals(builtInConfig(), config());
    }

    @Test
    void consoleIsRefusedPlayerCommands() throws Exception {
        start();
        // "gmc" without the slash comes from the console, so the refusal is printed without a name
        // prefix.
        assertEquals("\u00a7cOnly players can use this command.\n", type("gmc"));
        assertEquals(GameMode.SURVIVAL, server.player.getGameMode());
    }

    @Test
    void adventureNodeSetFalseRefusesGma() throws Exception {
        start();
        // An explicit false beats op, and the node is lowercased, so a check in any case matches.
        server.player.setPermission("SimpleEssentials.Adventure", false);
        assertEquals(ERROR, type("/gma"));
        assertEquals(GameMode.SURVIVAL, server.player.getGameMode());
    }

    @Test
    void usageTexts() throws Exception {
        start();
        assertEquals("[Player] \u00a76/semessageset [MessageName] <message>: Set the message to <message>.\n",
                type("/semessageset Fly"));
        assertEquals("[Player] \u00a7cUsage: /broadcast [message]\n", type("/broadcast"));
        assertEquals("[Player] /sehelp [1|2|3|permissions]\n", type("/sehelp 4"));
    }

    @Test
    void semessagesetUnknownNameWritesNothing() throws Exception {
        start();
        // An unknown message name gets the permission error and leaves the file untouched.
        assertEquals(ERROR, type("/semessageset Nothing &bText"));
        assertEquals(builtInConfig(), config());
    }
}
