// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level.levelgen.blockpredicates;

import java.util.List;

import net.minecraft.world.level.material.Fluid;

/** A test on the block at a position. */
public abstract class BlockPredicate {
    /** matchesFluids: the fluid at the position is one of these. */
    public static BlockPredicate m_224782_(Fluid... fluids) {
        return new MatchingFluids(List.of(fluids));
    }

    private static final class MatchingFluids extends BlockPredicate {
        MatchingFluids(List<Fluid> fluids) {
        }
    }
}
