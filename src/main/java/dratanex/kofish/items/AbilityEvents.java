package dratanex.kofish.items;

import dratanex.kofish.Kofish;
import dratanex.kofish.util.chatUtil;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * The ability items: each a fixed material named by its config key.
 */
public enum AbilityEvents {
    COMBO(Material.COD, "ComboFish.Name"),
    PHOENIXMODE(Material.BLAZE_POWDER, "Phoenix-Mode.Name"),
    REFILL(Material.NETHER_STAR, "Refill.Name"),
    ZEUS_AXE(Material.GOLDEN_AXE, "Zeus.Name");

    private final Material material;
    private final String nameKey;

    AbilityEvents(Material material, String nameKey) {
        this.material = material;
        this.nameKey = nameKey;
    }

    /**
     * The name is read from the config on each call.
     */
    public boolean isSimilar(ItemStack item) {
        ItemStack ability = new ItemStack(material);
        ItemMeta meta = ability.getItemMeta();
        meta.setDisplayName(chatUtil.chat(Kofish.config.getConfig().getString(nameKey)));
        ability.setItemMeta(meta);
        return ability.isSimilar(item);
    }

    /**
     * True when the location is at most radius blocks from (x, z), across the ground.
     */
    public static boolean checkLocation(Location location, int radius, int x, int z) {
        return Math.hypot(location.getX() - x, location.getZ() - z) <= radius;
    }
}
