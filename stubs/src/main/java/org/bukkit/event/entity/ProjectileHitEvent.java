// Stand-in for the server API: a projectile landed.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class ProjectileHitEvent extends Event {
    private final Entity entity;

    public ProjectileHitEvent(Entity entity) { this.entity = entity; }
    public Entity getEntity() { return entity; }
}
