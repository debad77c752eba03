/*
 * Makes the phoenix item throw a snowball that pulses particles and healing around its landing
 * point. The interact handler launches the snowball, records it in snows with the thrower's UUID,
 * starts the cooldown and optionally grants fire resistance. The hit handler reacts only to
 * snowballs found in snows, removes the entry, and starts a repeating task that runs the pulses.
 * Radius is read once at construction and sizes both the particle cube and the healing search box.
 */
package dratanex.kofish.items.abilities;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import dratanex.kofish.Kofish;
import dratanex.kofish.gui.abilityreset.cooldown.Cooldowns;
import dratanex.kofish.items.AbilityEvents;
import dratanex.kofish.util.chatUtil;

import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;

public class Fenix implements Listener {
    /**
     * Holds each snowball this ability has launched until it lands; other snowballs never appear
     * here and are ignored by the hit handler.
     */
    private final Map<Snowball, UUID> snows = new HashMap<>();
    private final int radius = Kofish.config.getConfig().getInt("Phoenix-Mode.Radius");
    private final AbilityEvents item = AbilityEvents.PHOENIXMODE;

    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent event) {
        Player player = event.getPlayer();
        if (!item.isSimilar(player.getItemInHand())) return;

        // On cooldown the handler returns without cancelling the event; only a successful
        // activation cancels it.
        if (Cooldowns.getFenix().onCooldown(player)) {
            for(String message : Kofish.config.getConfig().getStringList("Phoenix-Mode.Message.OnCooldown")) {
                player.sendMessage(chatUtil.chat(message.replace("%ability%", Kofish.config.getConfig().getString("Phoenix-Mode.Name"))
                        .replace("%time%", Cooldowns.getFenix().getRemaining(player))));
            }
            return;
        }

        event.setCancelled(true);

        Snowball snowball = player.launchProjectile(Snowball.class);
        snowball.setFallDistance(100.00F);
        snows.put(snowball, player.getUniqueId());

        Cooldowns.getFenix().applyCooldown(player, Kofish.config.getConfig().getInt("Phoenix-Mode.Cooldown") * 1000);

        if(Kofish.config.getConfig().getBoolean("Phoenix-Mode.FireImmunity.Enabled")) {
            // The config duration is in seconds and is multiplied by 20 to get ticks; amplifier 1.
            player.addPotionEffect(new PotionEffect(PotionEffectType.FIRE_RESISTANCE, Kofish.config.getConfig().getInt("Phoenix-Mode.FireImmunity.Duration") * 20, 1));
            for(String message: Kofish.config.getConfig().getStringList("Phoenix-Mode.Message.FireImmunity")) {
                player.sendMessage(chatUtil.chat(message.replace("%ability%", Kofish.config.getConfig().getString("Phoenix-Mode.Name"))));
            }
        }
    }


    @EventHandler
    public void onProjectileHit(ProjectileHitEvent event) {
        if (!(event.getEntity() instanceof Snowball)) return;
        Snowball snowball = (Snowball) event.getEntity();
        if (!snows.containsKey(snowball)) return;

        // Removing the entry on impact means the map only holds snowballs still in flight.
        snows.remove(snowball);

        Location location = snowball.getLocation();

        // Runs at once and then every 20 ticks. i counts pulses, so there are four pulses (i goes
        // from 0 to 4), and the task cancels itself on the fifth run, about four seconds after
        // impact.
        new BukkitRunnable() {
            int i = 0;

            @Override
            public void run() {
                if (i >= 4) {
                    cancel();
                    return;
                }
                i++;

                World world = location.getWorld();
                if (world == null) return;

                // Offsets run from 0 to radius-1 on each axis, so the particles fill a cube that
                // extends only toward positive x, y and z from the hit point. With radius 3 that
                // is 27 spawn points of 10 particles each per pulse. The particle name is read
                // from config and upper-cased for every spawn.
                for (int y = 0; y < radius; y++) {
                    for (int x = 0; x < radius; x++) {
                        for (int z = 0; z < radius; z++) {
                            world.spawnParticle(Particle.valueOf(Kofish.config.getConfig().getString("Phoenix-Mode.Particle").toUpperCase()), location.clone().add(x, y, z), 10);
                        }
                    }
                }

                // The box extends radius blocks in every direction around the snowball, so it
                // reaches further than the particle cube.
                for (Entity entity : snowball.getNearbyEntities(radius, radius, radius)) {
                    if (!(entity instanceof Player)) continue;
                    Player target = (Player) entity;
                    double health = target.getHealth();
                    Player shooter = (Player) snowball.getShooter();
                    if (entity == shooter) {
                        // The thrower gains 15% of current health, capped at maximum: 10 becomes
                        // 11.5, and 19 becomes 20.
                        shooter.setHealth(Math.min(shooter.getMaxHealth(), health + health * 0.15));
                    } else if (Kofish.config.getConfig().getBoolean("Phoenix-Mode.HealAllies")) {
                        // Any other player in range gains 10% when HealAllies is true, e.g. 10
                        // becomes 11. This happens on each of the four pulses, together with the
                        // message.
                        target.setHealth(Math.min(target.getMaxHealth(), health + health * 0.10));
                        for(String message : Kofish.config.getConfig().getStringList("Phoenix-Mode.Message.HealAllies")) {
                            target.sendMessage(chatUtil.chat(message.replace("%ability%", Kofish.config.getConfig().getString("Phoenix-Mode.Name"))));
                        }

                    }
                }
            }
        }.runTaskTimer(Kofish.instance, 0, 20);
    }


}
