// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.stats;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

/** The statistics the mod awards. */
public class Stats {
    /** ANIMALS_BRED (a custom stat, by id) */
    public static final ResourceLocation f_12937_ = new ResourceLocation("minecraft", "animals_bred");
    /** ITEM_USED */
    public static final StatType<Item> f_12982_ = new StatType<>("minecraft:used");
}
