/*
 * Gives the combo item a two-stage buff: using it grants Speed and starts counting that player's
 * hits on other players, and reaching the configured count grants a delayed Strength effect. The
 * interact handler adds the UUID to combo and resets its count in hits. The damage handler
 * increments the count and clears both collections when the count is reached. Potion types are
 * resolved once in the constructor, by name on servers matched as legacy and by constant
 * otherwise.
 */
package dratanex.kofish.items.abilities;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import dratanex.kofish.Kofish;
import dratanex.kofish.gui.abilityreset.cooldown.Cooldowns;
import dratanex.kofish.items.AbilityEvents;
import dratanex.kofish.util.chatUtil;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Combo implements Listener {

    private final Set<UUID> combo = new HashSet<>();
    private final Map<UUID, Integer> hits = new HashMap<>();
    private final AbilityEvents item = AbilityEvents.COMBO;
    /**
     * Read once when the listener is constructed, so later config changes do not affect an
     * existing Combo.
     */
    private final int hitsNeed = Kofish.config.getConfig().getInt("ComboFish.HitsNeed");
    private Map<String, PotionEffectType> potionEffects = new HashMap<>();

    public Combo() {
        if (isLegacyVersion()) {
            potionEffects.put("SPEED", PotionEffectType.getByName("SPEED"));
            potionEffects.put("INCREASE_DAMAGE", PotionEffectType.getByName("INCREASE_DAMAGE"));
        } else {
            potionEffects.put("SPEED", PotionEffectType.SPEED);
            potionEffects.put("INCREASE_DAMAGE", PotionEffectType.STRENGTH);
        }
    }

    /**
     * True when the server version string contains any of the listed substrings; the constructor
     * uses this to choose between name lookup and the newer constants.
     */
    private boolean isLegacyVersion() {
        String version = Bukkit.getVersion();
        return version.contains("1.8") ||
                version.contains("1.16.5") ||
                version.contains("1.9") ||
                version.contains("1.10") ||
                version.contains("1.11") ||
                version.contains("1.12") ||
                version.contains("1.20.4");
    }


    @EventHandler
    public void onInteract(PlayerInteractEvent event) {
        Player player = event.getPlayer();
        // There is no click-type check, so any interaction while holding the item counts as a use.
        if (!item.isSimilar(player.getItemInHand())) return;

        if (Cooldowns.getCombo().onCooldown(player)) {
            for (String message : Kofish.config.getConfig().getStringList("Message.Item.OnCooldown")) {
                player.sendMessage(chatUtil.chat(message.replace("%ability%", Kofish.config.getConfig().getString("ComboFish.Name"))
                        .replace("%time%", Cooldowns.getCombo().getRemaining(player))));
            }
            event.setCancelled(true);
            return;
        }

        // Activation always adds to both combo and hits, and onDamage removes from both together,
        // so each UUID in combo has a count.
        combo.add(player.getUniqueId());
        hits.put(player.getUniqueId(), 0);

        // The config value is in seconds and is turned into milliseconds, e.g. 30 becomes 30000.
        Cooldowns.getCombo().applyCooldown(player, Kofish.config.getConfig().getInt("ComboFish.Cooldown") * 1000);
        giveComboEffects(player);
        player.sendMessage(chatUtil.chat("&aCombo activated!"));
    }

    @EventHandler
    public void onDamage(EntityDamageByEntityEvent event) {
        if (!(event.getEntity() instanceof Player)) return;
        if (!(event.getDamager() instanceof Player)) return;

        Player damager = (Player) event.getDamager();
        if (!combo.contains(damager.getUniqueId())) return;

        // Example with HitsNeed 3: activation stores 0, and three hits on players raise it to 3,
        // which meets the threshold. Strength is then scheduled and the player leaves both
        // collections, so counting only resumes after a new activation.
        hits.put(damager.getUniqueId(), hits.get(damager.getUniqueId()) + 1);
        if (hits.get(damager.getUniqueId()) >= hitsNeed) {
            applyComboEffects(damager);
            hits.remove(damager.getUniqueId());
            combo.remove(damager.getUniqueId());
        }
    }

    private void giveComboEffects(Player player) {
        // Six seconds (20 ticks per second) of Speed at amplifier 1, which is Speed II.
        player.addPotionEffect(new PotionEffect(potionEffects.get("SPEED"), 20 * 6, 1));
    }

    private void applyComboEffects(Player player) {
        // Strength arrives 120 ticks after the final hit, matching the Speed duration; EffectTime
        // is read when the task runs, not when the combo finishes.
        Bukkit.getScheduler().runTaskLater(Kofish.getInstance(), () -> {
            int time = Kofish.config.getConfig().getInt("ComboFish.EffectTime");
            player.addPotionEffect(new PotionEffect(potionEffects.get("INCREASE_DAMAGE"), 20 * time, 1));
            player.sendMessage(chatUtil.chat("&aYou received Strength II for " + time + " seconds."));
        }, 20L * 6);
    }
}
