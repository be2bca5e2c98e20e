// Stand-in of the Bukkit API (not served by any registry here): a configuration of top-level
// keys read from and written to a YAML file with snakeyaml, with defaults that
// options().copyDefaults(true) makes save write for every key the file lacks.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private final Map<String, Object> values;
    private final Map<String, Object> defaults;
    private boolean copyDefaults;

    /** Reads the file, when it exists, and the defaults, when there are any. */
    public FileConfiguration(File file, InputStream defaults) throws IOException {
        this.values = read(file.exists() ? new FileInputStream(file) : null);
        this.defaults = read(defaults);
    }

    private static Map<String, Object> read(InputStream in) throws IOException {
        if (in == null) {
            return new LinkedHashMap<>();
        }
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            Map<String, Object> map = new Yaml().load(reader);
            return map == null ? new LinkedHashMap<>() : map;
        }
    }

    public Options options() {
        return new Options();
    }

    public String getString(String path, String def) {
        // Keys are flat: a dotted path is one key here, where Bukkit walks nested sections.
        Object value = values.get(path);
        return value == null ? def : value.toString();
    }

    public void set(String path, Object value) {
        values.put(path, value);
    }

    public void save(File file) throws IOException {
        if (copyDefaults) {
            defaults.forEach(values::putIfAbsent);
        }
        file.getParentFile().mkdirs();
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            new Yaml(options).dump(values, writer);
        }
    }

    public class Options {
        public Options copyDefaults(boolean value) {
            copyDefaults = value;
            return this;
        }
    }
}
