/*
 * Keeps, per player UUID, the System.currentTimeMillis() value at which the cooldown ends;
 * applying again replaces that end.
 */
package dratanex.kofish.gui.abilityreset.cooldown;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.Player;

/**
 * One ability's cooldowns, per player, in real time.
 */
public class Cooldown {
    private final Map<UUID, Long> ends = new HashMap<>();

    public void applyCooldown(Player player, long millis) {
        ends.put(player.getUniqueId(), System.currentTimeMillis() + millis);
    }

    public boolean onCooldown(Player player) {
        // A player never given a cooldown reads 0 and is free.
        return ends.getOrDefault(player.getUniqueId(), 0L) > System.currentTimeMillis();
    }

    /**
     * The seconds left, rounded up.
     */
    public String getRemaining(Player player) {
        // With 1500 ms left, (1500 + 999) / 1000 = 2; after expiry the result can be 0 or
        // negative.
        return String.valueOf((ends.getOrDefault(player.getUniqueId(), 0L) - System.currentTimeMillis() + 999) / 1000);
    }
}
