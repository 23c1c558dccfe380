// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/** A sign's block entity; the text line metrics are what the mod reads. */
public class SignBlockEntity extends BlockEntity {
    public SignBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    /** getTextLineHeight */
    public int m_245065_() {
        return 10;
    }

    /** getMaxTextLineWidth */
    public int m_245123_() {
        return 90;
    }
}
