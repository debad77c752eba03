/*
 * Plug-in entry point: on enable it publishes itself and a freshly loaded config through static
 * fields that the rest of the code reads, then registers the five ability and player listeners.
 */
package dratanex.kofish;

import dratanex.kofish.Player.PlayerManager;
import dratanex.kofish.items.abilities.Combo;
import dratanex.kofish.items.abilities.Fenix;
import dratanex.kofish.items.abilities.Refill;
import dratanex.kofish.items.abilities.ZeusAbility;
import dratanex.kofish.util.config.config;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Kofish extends JavaPlugin {
    public static Kofish instance;
    public static config config;

    public static Kofish getInstance() {
        return instance;
    }

    @Override
    public void onEnable() {
        instance = this;
        // The config constructor calls getInstance(), so the instance must be set first.
        config = new config();
        for (Listener listener : new Listener[] {new PlayerManager(), new Combo(), new Fenix(), new Refill(), new ZeusAbility()}) {
            Bukkit.getPluginManager().registerEvents(listener, this);
        }
    }
}
