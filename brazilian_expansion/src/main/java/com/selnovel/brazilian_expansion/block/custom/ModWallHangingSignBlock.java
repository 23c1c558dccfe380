/*
 * Wall hanging sign block that keeps WallHangingSignBlock behaviour and changes only the block
 * entity it makes.
 */
package com.selnovel.brazilian_expansion.block.custom;

import com.selnovel.brazilian_expansion.block.entity.ModHangingSignBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.WallHangingSignBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.WoodType;

public class ModWallHangingSignBlock extends WallHangingSignBlock {
    public ModWallHangingSignBlock(Properties properties, WoodType type) {
        super(properties, type);
    }

    /**
     * Returns a new ModHangingSignBlockEntity, the same entity type the ceiling hanging sign
     * creates, so both hanging forms share one entity class.
     */
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new ModHangingSignBlockEntity(pos, state);
    }
}
