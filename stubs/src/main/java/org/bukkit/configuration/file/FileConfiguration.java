// Stand-in for the server's config file: YAML read and written with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration extends ConfigurationSection {

    private final File file;
    private final Map<Object, Object> defaults;
    private final Options options = new Options();
    private String header;

    public FileConfiguration(File file, URL defaults) throws IOException {
        super(read(file.exists() ? file.toURI().toURL() : null));
        this.file = file;
        this.defaults = read(defaults);
    }

    /** A missing or empty source gives an empty map. */
    public static Map<Object, Object> read(URL source) throws IOException {
        if (source == null) {
            return new LinkedHashMap<>();
        }
        try (InputStream in = source.openStream()) {
            Map<Object, Object> map = new Yaml().load(in);
            return map == null ? new LinkedHashMap<>() : map;
        }
    }

    public Options options() {
        return options;
    }

    /** Writes the header as "# " lines above the YAML. */
    public void save() {
        DumperOptions dumper = new DumperOptions();
        dumper.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        String text = header == null ? "" : "# " + header.replace("\n", "\n# ") + "\n";
        try {
            Files.createDirectories(file.getParentFile().toPath());
            Files.writeString(file.toPath(), text + new Yaml(dumper).dump(map));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Puts each missing default key, nested ones too, after the keys already there. */
    @SuppressWarnings("unchecked")
    private static void copy(Map<Object, Object> defaults, Map<Object, Object> into) {
        defaults.forEach((key, value) -> {
            Object have = into.putIfAbsent(key, value);
            if (have instanceof Map && value instanceof Map) {
                copy((Map<Object, Object>) value, (Map<Object, Object>) have);
            }
        });
    }

    public class Options {

        public Options copyDefaults(boolean value) {
            if (value) {
                // Copies the missing defaults into the map at once, and false does nothing; in
                // Bukkit this option only stores the flag.
                copy(defaults, map);
            }
            return this;
        }

        public Options header(String value) {
            header = value;
            return this;
        }
    }
}
