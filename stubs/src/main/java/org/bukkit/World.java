// Stand-in for the server API: the one world, its blocks and entities; each effect prints a line.
package org.bukkit;

import java.util.*;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import standin.Server;

public class World {
    public final List<Entity> entities = new ArrayList<>();
    public final Map<List<Integer>, Material> blocks = new HashMap<>();

    public Block getBlockAt(int x, int y, int z) {
        return new Block(new Location(this, x, y, z), blocks.getOrDefault(List.of(x, y, z), Material.AIR));
    }

    public List<Player> getPlayers() {
        List<Player> players = new ArrayList<>();
        for (Entity e : entities) if (e instanceof Player) players.add((Player) e);
        return players;
    }

    /**
     * These effects only print a log line; Bukkit shows them in the world.
     */
    public void spawnParticle(Particle particle, Location l, int count) { Server.print("particle " + particle + " x" + count + " at " + l); }
    public void strikeLightningEffect(Location l) { Server.print("lightning at " + l); }
    public void playSound(Location l, Sound sound, float volume, float pitch) { Server.print("sound " + sound + " at " + l); }
}
