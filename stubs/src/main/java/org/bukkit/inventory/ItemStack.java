// Stand-in for the server API: an item of one material with its meta.
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.PotionMeta;

public class ItemStack {
    private final Material type;
    private ItemMeta meta;

    public ItemStack(Material type) {
        this.type = type;
        meta = type == Material.SPLASH_POTION ? new PotionMeta() : new ItemMeta();
    }

    public Material getType() { return type; }
    /**
     * Bukkit returns a copy; this one is live.
     */
    public ItemMeta getItemMeta() { return meta; }
    public void setItemMeta(ItemMeta meta) { this.meta = meta; }

    public boolean isSimilar(ItemStack other) {
        // Bukkit compares all meta, not only names.
        return other != null && other.type == type && Objects.equals(other.meta.getDisplayName(), meta.getDisplayName());
    }
}
