// Stand-in for the server API: loads a YAML file with snakeyaml; a missing file loads empty.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
    YamlConfiguration(Map<?, ?> root) { super(root); }

    public static YamlConfiguration loadConfiguration(File file) {
        try (Reader r = new FileReader(file, StandardCharsets.UTF_8)) {
            Map<?, ?> root = new Yaml().load(r);
            return new YamlConfiguration(root == null ? Map.of() : root);
        } catch (IOException e) {
            return new YamlConfiguration(Map.of());
        }
    }
}
