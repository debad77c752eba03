/*
 * Each test runs console lines on a freshly started Server in its own temporary folder and
 * compares the printed log. run clears the log first, so each call returns only what its own lines
 * printed. wait N runs N ticks of 50 ms each, so tick-timed effects and millisecond cooldowns
 * advance together. info shows an effect level as amplifier plus one, and its duration as ticks
 * left.
 */
package dratanex.kofish;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.Server;

/** Each job run by console lines on the stand-in server, which loads the plug-in as a server does. */
class JobsTest {
    @TempDir
    File dir;

    @BeforeEach
    void start() throws Exception {
        // Cooldowns are static and survive this restart, but each joined player gets a random
        // UUID, so no earlier test's cooldown applies.
        Server.start(dir);
    }

    /** What these console lines print, colour codes left out. */
    static String run(String... lines) {
        Server.log.clear();
        for (String line : lines) Server.run(line);
        // Drops each section sign together with the code character after it.
        return String.join("\n", Server.log).replaceAll("\u00a7.", "");
    }

    static int count(String out, String line) {
        // Counts regex matches: limit -1 keeps trailing empties, so "xAyA" split on A gives 3
        // pieces, which is 2 matches.
        return out.split(line, -1).length - 1;
    }

    @Test
    void adminsAreGreetedOnJoinWithTheConfigInUse() throws Exception {
        Path config = new File(dir, "Kofish/config.yml").toPath();
        // Steve is op and Ann holds kofish.admin; Bob has neither and must not be greeted.
        String out = run("join Steve op", "join Ann kofish.admin", "join Bob");
        for (String name : new String[] {"Steve", "Ann"}) {
            assertTrue(out.contains(name + ": [Kofish] Config file: " + config + "\n" + name
                    + ": [Kofish] Ability items: Combo Fish, Phoenix, Refill, Zeus Axe\n" + name + ": [Kofish] Thank you for using Kofish!"), out);
        }
        assertFalse(out.contains("Bob"), out);

        Files.writeString(config, Files.readString(config).replace("&eZeus Axe", "&eThor"));
        // The file already exists, so the restart keeps the edit and the new name shows.
        Server.start(dir);
        assertTrue(run("join Steve op").contains("Refill, Thor"));
    }

    @Test
    void comboGivesSpeedThenStrengthSixSecondsAfterTheHitsNeeded() {
        // After the last hit, 115 + 5 = 120 ticks pass, which is six seconds at 20 ticks a second.
        String out = run("join A", "join B", "hit A B", "give A COD &bCombo Fish", "click A LEFT_CLICK_AIR",
                "click A RIGHT_CLICK_AIR", "info A", "hit A B", "hit A B", "wait 10", "hit A B", "wait 115");
        assertEquals("A: Combo activated!\nA: Combo Fish is on cooldown.\nA: Time left: 30s\n"
                + "A health 20.0/20.0 effects SPEED 2 120t hand COD slots {COD=1}", out);
        assertEquals("A: You received Strength II for 5 seconds.\nA health 20.0/20.0 effects STRENGTH 2 100t hand COD slots {COD=1}",
                run("wait 5", "info A"));
    }

    @Test
    void phoenixLandsFourBurstsThatHealTheShooterAndAlliesInRange() {
        run("join A", "join B", "join C", "tp C 20 64 0");
        // Ten rounds of one damage each leave A, B and C at 10 health.
        for (int i = 0; i < 10; i++) run("hit C A", "hit C B", "hit A C");
        String out = run("give A BLAZE_POWDER &6Phoenix", "click A RIGHT_CLICK_AIR", "info A", "land 1 64 0", "wait 61");
        assertTrue(out.contains("A: Phoenix gives you fire immunity.\nA health 10.0/20.0 effects FIRE_RESISTANCE 2 200t"), out);
        assertEquals(4 * 27, count(out, "particle FLAME x10 at"));
        assertEquals(4, count(out, "B: Phoenix healed you."));
        // Heals multiply: 10 * 1.15^4 is about 17.49 for the shooter and 10 * 1.1^4 is about 14.64
        // for B; C, 19 blocks from the landing, stays at 10.
        assertEquals(10 * Math.pow(1.15, 4), Server.player("A").getHealth(), 1e-9);
        assertEquals(10 * Math.pow(1.1, 4), Server.player("B").getHealth(), 1e-9);
        assertEquals(10, Server.player("C").getHealth());
    }

    @Test
    void refillFillsEmptySlotsWithHealingPotionsOnRightClick() {
        String out = run("join A", "give A NETHER_STAR &aRefill", "click A LEFT_CLICK_AIR", "click A RIGHT_CLICK_AIR", "info A");
        // Slot 0 keeps the star and the other 35 storage slots take potions; the armour and
        // offhand slots stay empty.
        assertEquals("A: Your inventory has been refilled with potions!\nA: You used REFILL.\nA: Cooldown: 30s\n"
                + "A health 20.0/20.0 effects hand NETHER_STAR slots {NETHER_STAR=1, SPLASH_POTION=35}", out);
        PotionEffect heal = ((PotionMeta) Server.player("A").getInventory().getItem(35).getItemMeta()).effects.get(0);
        assertEquals(PotionEffectType.INSTANT_HEALTH, heal.getType());
        assertEquals(1, heal.getAmplifier());

        assertEquals("A: Wait 2s before using another ability.", run("click A RIGHT_CLICK_BLOCK"));
        // 41 ticks take a little over 2 s of real time, so the 30 s cooldown rounds up to 28 or
        // 29.
        assertTrue(run("wait 41", "click A RIGHT_CLICK_AIR").matches("A: Refill is on cooldown.\nA: Time left: 2[89]s"));
    }

    @Test
    void zeusStrikesTheBlockInViewAndHurtsPlayersNearIt() {
        // Yaw and pitch stay 0, so A looks toward +z, and the stone 10 blocks ahead is the first
        // solid block along that view.
        String out = run("join A", "join B", "join C", "give A GOLDEN_AXE &eZeus Axe", "click A RIGHT_CLICK_AIR",
                "tp A 100 64 0", "tp B 100 64 12", "tp C 100 64 20", "click A LEFT_CLICK_AIR", "click A RIGHT_CLICK_AIR",
                "block 100 64 10 STONE", "click A RIGHT_CLICK_BLOCK", "click A RIGHT_CLICK_AIR");
        assertEquals("A: You cannot use abilities at spawn.\nA: No block in reach.\n"
                + "lightning at 100.0 64.0 10.0\nsound ENTITY_LIGHTNING_BOLT_THUNDER at 100.0 64.0 10.0\n"
                + "A: Zeus Axe is on cooldown.\nA: Time left: 10s", out);
        // B, 2 blocks from the strike, loses 10; A and C, both 10 away, are untouched.
        assertEquals(10, Server.player("B").getHealth());
        assertEquals(20, Server.player("A").getHealth());
        assertEquals(20, Server.player("C").getHealth());
    }
}
