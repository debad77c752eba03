/*
 * Checks Cooldown timing and AbilityEvents matching without console lines; only the item test
 * starts a server, because isSimilar reads the name from Kofish.config.
 */
package dratanex.kofish;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.Set;

import dratanex.kofish.gui.abilityreset.cooldown.Cooldown;
import dratanex.kofish.items.AbilityEvents;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.Server;

class RulesTest {

    static Location at(double x, double z) {
        // A null world is enough, since checkLocation reads only x and z.
        return new Location(null, x, 64, z);
    }

    @Test
    void cooldownRunsOutPerPlayerAndRoundsSecondsUp() throws Exception {
        Cooldown cooldown = new Cooldown();
        Player a = new Player("A", at(0, 0), false, Set.of()), b = new Player("B", at(0, 0), false, Set.of());
        assertFalse(cooldown.onCooldown(a));
        cooldown.applyCooldown(a, 1500);
        assertTrue(cooldown.onCooldown(a));
        assertFalse(cooldown.onCooldown(b));
        // (1500 + 999) / 1000 = 2, and it stays 2 while fewer than 500 ms pass.
        assertEquals("2", cooldown.getRemaining(a));
        // A second apply replaces the first end time, so the 20 ms one expires within the 30 ms
        // sleep.
        cooldown.applyCooldown(a, 20);
        Thread.sleep(30);
        assertFalse(cooldown.onCooldown(a));
    }

    @Test
    void abilityItemsMatchMaterialAndConfiguredNameAndSpawnIsARadius(@TempDir File dir) throws Exception {
        Server.start(dir);
        ItemStack axe = new ItemStack(Material.GOLDEN_AXE);
        assertFalse(AbilityEvents.ZEUS_AXE.isSimilar(axe));
        // getItemMeta here returns the item's own meta, so setting its name changes the item.
        axe.getItemMeta().setDisplayName("\u00a7eZeus Axe");
        assertTrue(AbilityEvents.ZEUS_AXE.isSimilar(axe));
        assertFalse(AbilityEvents.COMBO.isSimilar(axe));
        assertFalse(AbilityEvents.ZEUS_AXE.isSimilar(new ItemStack(Material.AIR)));
        assertFalse(AbilityEvents.ZEUS_AXE.isSimilar(null));

        // (12, 16) is exactly 20 from the centre and counts; (12, 16.1) is about 20.08 and does
        // not.
        assertTrue(AbilityEvents.checkLocation(at(12, 16), 20, 0, 0));
        assertFalse(AbilityEvents.checkLocation(at(12, 16.1), 20, 0, 0));
        assertTrue(AbilityEvents.checkLocation(at(112, 16), 20, 100, 0));
    }
}
