// Stand-in for the server API: 36 storage slots, then 4 armor slots and the offhand; slot 0 is the item in hand.
package org.bukkit.inventory;

import java.util.Arrays;

public class PlayerInventory {
    private final ItemStack[] items = new ItemStack[41];

    public int getSize() { return items.length; }
    public ItemStack[] getStorageContents() { return Arrays.copyOf(items, 36); }
    public ItemStack getItem(int slot) { return items[slot]; }
    public void setItem(int slot, ItemStack item) { items[slot] = item; }
}
