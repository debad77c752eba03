/*
 * Makes the Zeus item strike lightning, on right-click, at the block the player is looking at,
 * with the cooldown, spawn restriction and sound taken from config. Checks run in order: item,
 * click type, cooldown, then spawn area. Only when a non-air target is found does the strike
 * damage nearby players and start the cooldown.
 */
package dratanex.kofish.items.abilities;

import dratanex.kofish.Kofish;
import dratanex.kofish.gui.abilityreset.cooldown.Cooldowns;
import dratanex.kofish.items.AbilityEvents;
import dratanex.kofish.util.chatUtil;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class ZeusAbility implements Listener {
    private AbilityEvents item = AbilityEvents.ZEUS_AXE;

    @EventHandler
    public void onInteract(PlayerInteractEvent event) {
        Player player = event.getPlayer();
        if (!item.isSimilar(player.getItemInHand())) return;

        if (event.getAction() != Action.RIGHT_CLICK_AIR && event.getAction() != Action.RIGHT_CLICK_BLOCK) return;

        if (Cooldowns.getZeus().onCooldown(player)) {
            for (String message : Kofish.config.getConfig().getStringList("Message.Item.OnCooldown")) {
                player.sendMessage(chatUtil.chat(message.replace("%ability%", Kofish.config.getConfig().getString("Zeus.Name"))
                        .replace("%time%", Cooldowns.getZeus().getRemaining(player))));
            }
            event.setCancelled(true);
            return;
        }

        // Use is blocked when AbilityEvents.checkLocation returns true for the player's position,
        // the SPAWN.Radius value and 0, 0.
        if (AbilityEvents.checkLocation(player.getLocation(), Kofish.config.getConfig().getInt("SPAWN.Radius"), 0, 0)) {
            for (String message : Kofish.config.getConfig().getStringList("SPAWN.CantUse")) {
                player.sendMessage(chatUtil.chat(message));
            }
            event.setCancelled(true);
            return;
        }

        String soundName = Kofish.config.getConfig().getString("Zeus.Sound");
        // Searches up to 15 blocks along the line of sight. If only air is found, the returned
        // block is air, which leads to the TooFar message and no cooldown.
        Location location = player.getTargetBlock(null, 15).getLocation();
        if (!location.getBlock().getType().equals(Material.AIR)) {
            location.getWorld().strikeLightningEffect(location);
            location.getWorld().playSound(location, getSound(soundName), 1.0f, 1.0f);

            // damage falls off with distance from the strike
            for (Player nearbyPlayer : player.getWorld().getPlayers()) {
                if (nearbyPlayer.getLocation().distance(location) < 4 && !nearbyPlayer.equals(player)) {
                    // Only players closer than 4 blocks, other than the user, are hit. Damage
                    // drops by 2.5 per block from 15, e.g. 2 blocks gives 15 - 5 = 10, and it
                    // stays above 5 near the edge.
                    double damage = 15.0 - (nearbyPlayer.getLocation().distance(location) * 2.5);
                    nearbyPlayer.damage(damage, player);
                }
            }

            Cooldowns.getZeus().applyCooldown(player, Kofish.config.getConfig().getInt("Zeus.Cooldown") * 1000);
        } else {
            player.sendMessage(chatUtil.chat(Kofish.config.getConfig().getString("Zeus.Message.TooFar")));
        }
    }

    /**
     * Turns a config name into a Sound constant, returning null when the name matches none.
     */
    public static Sound getSound(String soundName) {
        try {
            return Sound.valueOf(soundName);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
