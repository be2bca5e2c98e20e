package me.jalrolin.se;

import static org.junit.jupiter.api.Assertions.assertEquals;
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
import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.yaml.snakeyaml.Yaml;

/** Runs the plugin on the stand-in server, which loads it from plugin.yml as the start does. */
class MainTest {
    @TempDir
    File dir;
    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    private Server server;

    private String start() throws Exception {
        server = new Server(dir, new PrintStream(output, true, StandardCharsets.UTF_8));
        server.start();
        return output.toString(StandardCharsets.UTF_8);
    }

    /** Types each line and returns what was printed. */
    private String type(String... lines) {
        output.reset();
        for (String line : lines) {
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
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")) {
            return new Yaml().load(in);
        }
    }

    @Test
    void startWritesConfigAndStopPrintsBanner() throws Exception {
        assertTrue(start().contains("\u00a7a       Plugin loaded succesfully!!\n"));
        assertEquals(builtInConfig(), config());
        assertEquals(12, config().size());
        output.reset();
        server.stop();
        assertTrue(output.toString(StandardCharsets.UTF_8).contains("\u00a7a       Plugin unloaded succesfully!!\n"));
    }

    @Test
    void startKeepsValuesAlreadyInConfig() throws Exception {
        Files.createDirectories(configFile().getParent());
        Files.writeString(configFile(), "Prefix: '&bMine'\n");
        start();
        assertEquals("&bMine", config().get("Prefix"));
        assertEquals(12, config().size());
    }
}
