// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level.block;

import it.unimi.dsi.fastutil.objects.Object2FloatMap;
import it.unimi.dsi.fastutil.objects.Object2FloatOpenHashMap;

import net.minecraft.world.level.ItemLike;

/** The composter; only its table of compostable items is used. */
public class ComposterBlock {
    /** COMPOSTABLES: chance per item that composting it raises the level */
    public static final Object2FloatMap<ItemLike> f_51914_ = new Object2FloatOpenHashMap<>();
}
