// Stand-in for the server API: a point in the world and the way it faces.
package org.bukkit;

import org.bukkit.block.Block;

public class Location {
    public World world;
    public double x, y, z;
    public float yaw, pitch;

    public Location(World world, double x, double y, double z) { this.world = world; this.x = x; this.y = y; this.z = z; }
    public World getWorld() { return world; }
    public double getX() { return x; }
    public double getZ() { return z; }
    public Location add(double dx, double dy, double dz) { x += dx; y += dy; z += dz; return this; }
    /**
     * No same-world check; Bukkit throws when the worlds differ.
     */
    public double distance(Location o) { return Math.sqrt((x - o.x) * (x - o.x) + (y - o.y) * (y - o.y) + (z - o.z) * (z - o.z)); }
    public Block getBlock() { return world.getBlockAt((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    /**
     * Bukkit prints a Location{...} form instead.
     */
    public String toString() { return x + " " + y + " " + z; }

    public Location clone() {
        Location l = new Location(world, x, y, z);
        l.yaw = yaw;
        l.pitch = pitch;
        return l;
    }
}
