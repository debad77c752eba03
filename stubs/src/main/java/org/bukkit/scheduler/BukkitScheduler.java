// Stand-in for the server API: runs due tasks on each tick.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
    final List<BukkitRunnable> tasks = new ArrayList<>();
    public long now;

    public void runTaskLater(JavaPlugin plugin, Runnable task, long delay) {
        new BukkitRunnable() {
            public void run() { task.run(); cancel(); }
        }.runTaskTimer(plugin, delay, 0);
    }

    /**
     * Time moves only when called; Bukkit ticks by itself.
     */
    public void tick() {
        now++;
        for (BukkitRunnable t : new ArrayList<>(tasks)) {
            if (!t.cancelled && t.due <= now) { t.due += t.period; t.run(); }
        }
        tasks.removeIf(t -> t.cancelled);
    }
}
