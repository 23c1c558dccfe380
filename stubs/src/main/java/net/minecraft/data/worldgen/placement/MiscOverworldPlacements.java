// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.data.worldgen.placement;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

/** Placement of miscellaneous overworld features of the game (the mod adds two as underground ores). */
public class MiscOverworldPlacements {
    /** A placed feature of the game, named by key only (the SRG name stands for its id). */
    public static final ResourceKey<PlacedFeature> f_236768_ =
            ResourceKey.m_135785_(Registries.f_256988_, new ResourceLocation("minecraft", "f_236768_"));
    /** A placed feature of the game, named by key only (the SRG name stands for its id). */
    public static final ResourceKey<PlacedFeature> f_195268_ =
            ResourceKey.m_135785_(Registries.f_256988_, new ResourceLocation("minecraft", "f_195268_"));
}
