/*
 * The YAML is read once, in the constructor, so edits apply only when a new instance is built; the
 * static helpers send a player the file path and the four ability names through Kofish.config,
 * which onEnable must have set.
 */
package dratanex.kofish.util.config;

import java.io.File;

import dratanex.kofish.Kofish;
import dratanex.kofish.util.chatUtil;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

/**
 * config.yml in the plug-in's data folder, written from the jar's default when it is not there yet.
 */
public class config {
    /**
     * Field initialisers run before the constructor body, so the plug-in instance must already
     * exist.
     */
    private final File file = new File(Kofish.getInstance().getDataFolder(), "config.yml");
    private final FileConfiguration config;

    public config() {
        if (!file.exists()) Kofish.getInstance().saveResource("config.yml", false);
        config = YamlConfiguration.loadConfiguration(file);
    }

    public FileConfiguration getConfig() {
        return config;
    }

    public static void confip(Player player) {
        player.sendMessage(chatUtil.chat("&6[&bKofish&6] &eConfig file: " + Kofish.config.file.getPath()));
    }

    public static void guip(Player player) {
        FileConfiguration c = Kofish.config.getConfig();
        // A missing key prints as null.
        player.sendMessage(chatUtil.chat("&6[&bKofish&6] &eAbility items: " + c.getString("ComboFish.Name") + "&e, "
                + c.getString("Phoenix-Mode.Name") + "&e, " + c.getString("Refill.Name") + "&e, " + c.getString("Zeus.Name")));
    }
}
