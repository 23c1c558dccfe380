// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level.levelgen.placement;

import net.minecraft.world.level.levelgen.blockpredicates.BlockPredicate;

/** Keeps only positions where the block predicate holds. */
public class BlockPredicateFilter extends PlacementModifier {
    private BlockPredicateFilter(BlockPredicate predicate) {
    }

    /** forPredicate */
    public static BlockPredicateFilter m_191576_(BlockPredicate predicate) {
        return new BlockPredicateFilter(predicate);
    }
}
