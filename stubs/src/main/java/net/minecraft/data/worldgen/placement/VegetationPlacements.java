// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.data.worldgen.placement;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.placement.BiomeFilter;
import net.minecraft.world.level.levelgen.placement.InSquarePlacement;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;

/** Placement of vegetation features of the game. */
public class VegetationPlacements {
    /** A vegetation placed feature of the game, named by key only (the stand-in does not know its id, so the SRG name is used). */
    public static final ResourceKey<PlacedFeature> f_195444_ =
            ResourceKey.m_135785_(Registries.f_256988_, new ResourceLocation("minecraft", "f_195444_"));

    /**
     * treePlacement: the tries step, then spread in the chunk, to the top of the column, only in the
     * biome, and only where the sapling could stand.
     */
    public static List<PlacementModifier> m_195481_(PlacementModifier count, Block sapling) {
        return List.of(count, InSquarePlacement.m_191715_(), PlacementUtils.f_195352_, BiomeFilter.m_191561_(),
                new SaplingSurvives(sapling));
    }

    /** Keeps positions where the sapling block could survive. */
    private static final class SaplingSurvives extends PlacementModifier {
        SaplingSurvives(Block sapling) {
        }
    }
}
