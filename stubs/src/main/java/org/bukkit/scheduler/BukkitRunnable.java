// Stand-in for the server API: a task the scheduler runs every period ticks until cancelled.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
    long due, period;
    boolean cancelled;

    public void cancel() { cancelled = true; }

    public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
        this.period = period;
        due = Bukkit.getScheduler().now + Math.max(1, delay);
        Bukkit.getScheduler().tasks.add(this);
    }
}
