// Stand-in for the Forge API that the mod calls; written from the mod's own calls.
package net.minecraftforge.common;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/** Hooks a block calls around crop growth. */
public class ForgeHooks {
    /**
     * Whether a crop grows now. Forge lets other mods' crop-grow listeners allow or deny it; this
     * host has no such listener, so the block's own roll ({@code def}) decides.
     */
    public static boolean onCropsGrowPre(Level level, BlockPos pos, BlockState state, boolean def) {
        return def;
    }

    /** After a crop grew: nothing listens in this host. */
    public static void onCropsGrowPost(Level level, BlockPos pos, BlockState state) {
    }
}
