/*
 * Replaces &-codes with the section-sign colour codes the game shows.
 */
package dratanex.kofish.util;

import org.bukkit.ChatColor;

public class chatUtil {

    public static String chat(String text) {
        return ChatColor.translateAlternateColorCodes('&', text);
    }
}
