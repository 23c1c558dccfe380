// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level;

import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/** Tests block states by position (what world generation may ask). */
public interface LevelSimulatedReader {
    /** isStateAtPosition */
    boolean m_7433_(BlockPos pos, Predicate<BlockState> test);
}
