// Stand-in for the server API: the effects the plug-in uses.
package org.bukkit.potion;

public enum PotionEffectType {
    SPEED, STRENGTH, INSTANT_HEALTH, FIRE_RESISTANCE;

    public static PotionEffectType getByName(String name) {
        for (PotionEffectType type : values()) if (type.name().equalsIgnoreCase(name)) return type;
        return null;
    }
}
