// Stand-in for the server API: a player with health, potion effects and an inventory.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import standin.Server;

public class Player extends Entity {
    public final String name;
    private final boolean op;
    private final Set<String> permissions;
    private final PlayerInventory inventory = new PlayerInventory();
    private double health = 20;
    public final Map<PotionEffectType, long[]> effects = new EnumMap<>(PotionEffectType.class); // amplifier, end tick

    public Player(String name, Location location, boolean op, Set<String> permissions) {
        this.name = name;
        this.location = location;
        this.op = op;
        this.permissions = permissions;
    }

    public void sendMessage(String message) { Server.print(name + ": " + message); }
    /**
     * Ops get nothing extra here; Bukkit grants ops any permission that defaults to op.
     */
    public boolean hasPermission(String permission) { return permissions.contains(permission); }
    public boolean isOp() { return op; }
    /**
     * Always slot 0; Bukkit returns the held slot.
     */
    public ItemStack getItemInHand() { return inventory.getItem(0); }
    public PlayerInventory getInventory() { return inventory; }
    public double getHealth() { return health; }
    /**
     * No range check here; Bukkit rejects health outside 0 to max.
     */
    public void setHealth(double health) { this.health = health; }
    public double getMaxHealth() { return 20; }
    public void damage(double amount, Entity source) { health = Math.max(0, health - amount); }

    public void addPotionEffect(PotionEffect effect) {
        effects.put(effect.getType(), new long[] {effect.getAmplifier(), Bukkit.getScheduler().now + effect.getDuration()});
    }

    /**
     * The transparent set is ignored; only AIR is seen through.
     */
    public Block getTargetBlock(Set<Material> transparent, int distance) {
        double yaw = Math.toRadians(location.yaw), pitch = Math.toRadians(location.pitch);
        Block block = null;
        for (int i = 1; i <= distance; i++) {
            block = location.clone().add(-Math.sin(yaw) * Math.cos(pitch) * i, -Math.sin(pitch) * i, Math.cos(yaw) * Math.cos(pitch) * i).getBlock();
            if (block.getType() != Material.AIR) break;
        }
        return block;
    }

    public <T extends Entity> T launchProjectile(Class<T> type) {
        Snowball snowball = new Snowball();
        snowball.location = location.clone();
        snowball.shooter = this;
        getWorld().entities.add(snowball);
        return type.cast(snowball);
    }
}
