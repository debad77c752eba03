// Stand-in for the server API: anything in the world with a place and an id.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.Location;
import org.bukkit.World;

public class Entity {
    private final UUID id = UUID.randomUUID();
    public Location location;
    public float fallDistance;

    public UUID getUniqueId() { return id; }
    public Location getLocation() { return location; }
    public World getWorld() { return location.getWorld(); }
    public void setFallDistance(float distance) { fallDistance = distance; }

    /**
     * Compares centre points only; Bukkit tests entity bounding boxes expanded by x, y, z.
     */
    public List<Entity> getNearbyEntities(double x, double y, double z) {
        List<Entity> near = new ArrayList<>();
        for (Entity e : getWorld().entities) {
            Location l = e.location;
            if (e != this && Math.abs(l.x - location.x) <= x && Math.abs(l.y - location.y) <= y && Math.abs(l.z - location.z) <= z) near.add(e);
        }
        return near;
    }
}
