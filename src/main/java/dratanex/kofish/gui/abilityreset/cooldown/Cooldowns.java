/*
 * Static holders of one Cooldown per ability plus abilitycd, so every caller of a getter shares
 * the same per-player end times, which live as long as the class stays loaded.
 */
package dratanex.kofish.gui.abilityreset.cooldown;

public class Cooldowns {
    private static final Cooldown combo = new Cooldown();
    private static final Cooldown fenix = new Cooldown();
    private static final Cooldown refill = new Cooldown();
    private static final Cooldown zeus = new Cooldown();
    private static final Cooldown abilitycd = new Cooldown();

    public static Cooldown getCombo() {
        return combo;
    }

    public static Cooldown getFenix() {
        return fenix;
    }

    public static Cooldown getRefill() {
        return refill;
    }

    public static Cooldown getZeus() {
        return zeus;
    }

    public static Cooldown getAbilitycd() {
        return abilitycd;
    }
}
