/*
 * Handles right-clicks with the refill item: the two cooldowns are checked in turn, then both are
 * started, then empty storage slots are filled with a splash potion built from the healing effect
 * chosen in the constructor. That effect is looked up by name on servers matched as legacy and by
 * constant otherwise. After the fill, refillInventory sends a refill notice, and then two entries
 * from Refill.Player-Message are sent.
 */
package dratanex.kofish.items.abilities;

import java.util.HashMap;
import java.util.Map;

import dratanex.kofish.Kofish;
import dratanex.kofish.gui.abilityreset.cooldown.Cooldowns;
import dratanex.kofish.items.AbilityEvents;
import dratanex.kofish.util.chatUtil;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Right-clicking the refill item puts a healing splash potion in every empty storage slot. Both
 * the shared ability cooldown and the refill cooldown apply.
 */
public class Refill implements Listener {
    /**
     * Compared against the item in the player's hand on every interaction.
     */
    AbilityEvents item = AbilityEvents.REFILL;
    private final Map<String, PotionEffectType> potionEffects = new HashMap<>();

    public Refill() {
        if (isLegacyVersion()) {
            potionEffects.put("HEAL", PotionEffectType.getByName("HEAL"));
        } else {
            potionEffects.put("HEAL", PotionEffectType.INSTANT_HEALTH);
        }
    }

    /**
     * The same substring test on the server version string as the one in Combo.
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
    public void onPlayerInteract(PlayerInteractEvent event) {
        // Left clicks and physical actions return before the item is even checked.
        if (event.getAction() != Action.RIGHT_CLICK_AIR && event.getAction() != Action.RIGHT_CLICK_BLOCK) return;

        Player player = event.getPlayer();
        if (!item.isSimilar(player.getItemInHand())) return;

        // The shared ability cooldown is checked first, so its message wins when both cooldowns
        // are active. Either check cancels the event and returns before any cooldown is restarted.
        if (Cooldowns.getAbilitycd().onCooldown(player)) {
            for (String message : Kofish.config.getConfig().getStringList("Message.Ability.OnCooldown")) {
                player.sendMessage(chatUtil.chat(message.replace("%time%",
                        Cooldowns.getAbilitycd().getRemaining(player))));
            }
            event.setCancelled(true);
            return;
        }

        if (Cooldowns.getRefill().onCooldown(player)) {
            for (String message : Kofish.config.getConfig().getStringList("Message.Item.OnCooldown")) {
                player.sendMessage(chatUtil.chat(message.replace("%ability%", Kofish.config.getConfig().getString("Refill.Name"))
                        .replace("%time%", Cooldowns.getRefill().getRemaining(player))));
            }
            event.setCancelled(true);
            return;
        }

        // Both cooldowns come from seconds in config times 1000. The shared one is started only
        // when Ability-Cooldown-Enabled is true, but it is checked above either way.
        Cooldowns.getRefill().applyCooldown(player, Kofish.config.getConfig().getInt("Refill.Cooldown") * 1000);
        if (Kofish.config.getConfig().getBoolean("Ability-Cooldown-Enabled")) {
            Cooldowns.getAbilitycd().applyCooldown(player, Kofish.config.getConfig().getInt("Ability-Cooldown") * 1000);
        }

        refillInventory(player);
        sendPlayerMessages(player, Kofish.config.getConfig().getInt("Refill.Cooldown"));

        // Reached only after a successful refill, so the held item's normal right-click use does
        // not go ahead.
        event.setCancelled(true);
    }

    private ItemStack crearSplashPotion() {
        ItemStack splashPotion = new ItemStack(Material.SPLASH_POTION);
        PotionMeta meta = (PotionMeta) splashPotion.getItemMeta();
        // Instant healing with a duration of 1 tick and amplifier 1 (level II); passing true
        // replaces any existing effect of that type on the meta.
        meta.addCustomEffect(new PotionEffect(potionEffects.get("HEAL"), 1, 1), true);
        splashPotion.setItemMeta(meta);
        return splashPotion;
    }

    private void refillInventory(Player player) {
        // One potion stack is built, and that same instance is passed to every empty slot.
        ItemStack potion = crearSplashPotion();
        // Only the storage slots are filled, not armor or offhand. A slot counts as empty when it is null
        // or AIR. Filled slots are left unchanged.
        for (int i = 0; i < player.getInventory().getStorageContents().length; i++) {
            ItemStack currentItem = player.getInventory().getItem(i);
            if (currentItem == null || currentItem.getType() == Material.AIR) {
                player.getInventory().setItem(i, potion);
            }
        }
        // Falls back to the built-in Spanish text when Refill.Ability.RefillSuccess is missing
        // from config.
        String refillMessage = Kofish.config.getConfig().getString("Refill.Ability.RefillSuccess", "¡Tu inventario ha sido rellenado con pociones!");
        player.sendMessage(chatUtil.chat(refillMessage));
    }

    private void sendPlayerMessages(Player player, int cooldownTime) {
        // Entries 0 and 1 are sent. The list needs at least two entries, or get throws
        // IndexOutOfBoundsException.
        String successMessage = Kofish.config.getConfig().getStringList("Refill.Player-Message").get(0);
        // %ABILITY% is filled with item.toString(), not the configured Refill.Name, and %COOLDOWN%
        // with the seconds value passed in from the handler.
        successMessage = successMessage.replace("%ABILITY%", item.toString());
        player.sendMessage(chatUtil.chat(successMessage));

        String cooldownMessage = Kofish.config.getConfig().getStringList("Refill.Player-Message").get(1);
        cooldownMessage = cooldownMessage.replace("%COOLDOWN%", String.valueOf(cooldownTime));
        player.sendMessage(chatUtil.chat(cooldownMessage));
    }
}
