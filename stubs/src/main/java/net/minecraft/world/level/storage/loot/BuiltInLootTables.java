// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level.storage.loot;

import net.minecraft.resources.ResourceLocation;

/** Ids of vanilla loot tables the mod names. */
public class BuiltInLootTables {
    /** FISHING_FISH */
    public static final ResourceLocation f_78712_ = new ResourceLocation("minecraft", "gameplay/fishing/fish");
}
