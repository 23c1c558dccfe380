// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/** A hanging sign's block entity; the type is reported by the subclass's getType. */
public class HangingSignBlockEntity extends SignBlockEntity {
    public HangingSignBlockEntity(BlockPos pos, BlockState state) {
        super(null, pos, state);
    }

    @Override
    public int m_245065_() {
        return 9;
    }

    @Override
    public int m_245123_() {
        return 60;
    }
}
