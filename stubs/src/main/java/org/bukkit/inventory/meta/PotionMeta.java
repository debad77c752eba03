// Stand-in for the server API: a potion's custom effects.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.potion.PotionEffect;

public class PotionMeta extends ItemMeta {
    public final List<PotionEffect> effects = new ArrayList<>();

    public void addCustomEffect(PotionEffect effect, boolean overwrite) {
        if (overwrite) effects.removeIf(e -> e.getType() == effect.getType());
        effects.add(effect);
    }
}
