// Stand-in for the server API: the one server's world, scheduler and plug-in manager.
package org.bukkit;

import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
    public static World world;
    public static BukkitScheduler scheduler;
    public static PluginManager pluginManager;

    public static String getVersion() { return "1.21.1-R0.1-SNAPSHOT (MC: 1.21.1)"; }
    public static BukkitScheduler getScheduler() { return scheduler; }
    public static PluginManager getPluginManager() { return pluginManager; }
}
