// Stand-in for the server API: a thrown snowball.
package org.bukkit.entity;

public class Snowball extends Entity {
    public Entity shooter;

    public Entity getShooter() { return shooter; }
}
