/*
 * Gives this mod's hanging signs their own block entity: vanilla hanging-sign behaviour is kept,
 * except that two overrides return fixed sizes and a third reports the MOD_HANGING_SIGN registered
 * type.
 */
package com.selnovel.brazilian_expansion.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.HangingSignBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class ModHangingSignBlockEntity extends HangingSignBlockEntity {
    /**
     * Returned as-is by the two size overrides below.
     */
    private static final int MAX_TEXT_LINE_WIDTH = 60;
    private static final int TEXT_LINE_HEIGHT = 9;

    public ModHangingSignBlockEntity(BlockPos pPos, BlockState pBlockState) {
        super(pPos, pBlockState);
    }

    @Override
    public int m_245065_() {
        return TEXT_LINE_HEIGHT;
    }

    @Override
    public int m_245123_() {
        return MAX_TEXT_LINE_WIDTH;
    }


    @Override
    public BlockEntityType<?> m_58903_() {
        return ModBlockEntities.MOD_HANGING_SIGN.get();
    }
}
