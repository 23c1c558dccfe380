/*
 * Giant floating leaf that covers a 2x2 group of cells and refuses to sit in or beside other
 * floating plants from ModBlocks. m_7898_ makes its own water check under each covered cell and
 * does not call m_6266_, which separately tests for water or ice with no fluid above. A Boat
 * passed to m_7892_ on a server level triggers m_46953_ at the leaf's position.
 */
package com.selnovel.brazilian_expansion.block.custom;

import com.selnovel.brazilian_expansion.block.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.IceBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.PlantType;

public class VictroriaGiantBlock extends BushBlock {
    /**
     * Spans 30 units on x and z, from -7 to 23 and centered on 8, but only 1 unit vertically. One
     * instance serves every state.
     */
    protected static final VoxelShape AABB = Block.m_49796_(-7.0D, -0.5D, -7.0D, 23.0D, 0.5D, 23.0D);

    public VictroriaGiantBlock(Properties properties) {
        super(properties);
    }

    /**
     * The parent logic runs first. Only a Boat on a ServerLevel goes on to trigger m_46953_, with
     * a copy of the position, true, and the boat; other entities and client levels get just the
     * parent behaviour.
     */
    @Override
    public void m_7892_(BlockState pState, Level pLevel, BlockPos pPos, Entity pEntity) {
        super.m_7892_(pState, pLevel, pPos, pEntity);
        if (pLevel instanceof ServerLevel && pEntity instanceof Boat) {
            pLevel.m_46953_(new BlockPos(pPos), true, pEntity);
        }
    }

    public PlantType getPlantType(BlockGetter world, BlockPos pos) {
        return PlantType.WATER;
    }

    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        return AABB;
    }

    /**
     * Stops at the first failing cell. Example at (10,64,10): covered cells have x and z of 10 or
     * 11, and the ring is every other cell with x and z from 9 to 12, twelve cells, all at y 64.
     */
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        // Check the 2x2 area the leaf occupies
        for (int dx = 0; dx < 2; dx++) {
            for (int dz = 0; dz < 2; dz++) {
                BlockPos checkPos = pos.m_7918_(dx, 0, dz);
                BlockState checkState = level.m_8055_(checkPos);
                // The leaf's own cell counts as free once the leaf stands there.
                if (dx == 0 && dz == 0 && checkState == state) checkState = Blocks.f_50016_.m_49966_();
                // The blocks must be replaceable or air
                if (!checkState.m_247087_() && !checkState.m_60795_()) {
                    return false;
                }
                // Check for water below
                if (!level.m_8055_(checkPos.m_7495_()).m_60713_(Blocks.f_49990_)) {
                    return false;
                }

                // Any of these four plants in a covered cell blocks placement, even after the
                // replaceable test has passed.
                if (checkState.m_60713_(ModBlocks.VICTORIA_AMAZONICA_GIANT.get())) {
                    return false;
                }

                if (checkState.m_60713_(ModBlocks.VICTORIA_AMAZONICA_SMALL.get())) {
                    return false;
                }

                if (checkState.m_60713_(ModBlocks.VICTORIA_AMAZONICA_MEDIUM.get())) {
                    return false;
                }

                if (checkState.m_60713_(ModBlocks.WATER_HYACINTH.get())) {
                    return false;
                }
            }
        }

        // Check the surrounding ring for other floating plants
        for (int dx = -1; dx <= 2; dx++) {
            for (int dz = -1; dz <= 2; dz++) {
                if (dx >= 0 && dz >= 0 && dx < 2 && dz < 2) {
                    continue; // Skip the 2x2 area
                }
                BlockPos checkPos = pos.m_7918_(dx, 0, dz);
                BlockState checkState = level.m_8055_(checkPos);
                // Ring cells need not be water or replaceable; only these four plants are
                // rejected.
                if (checkState.m_60713_(ModBlocks.VICTORIA_AMAZONICA_GIANT.get())) {
                    return false;
                }

                if (checkState.m_60713_(ModBlocks.VICTORIA_AMAZONICA_MEDIUM.get())) {
                    return false;
                }

                if (checkState.m_60713_(ModBlocks.VICTORIA_AMAZONICA_SMALL.get())) {
                    return false;
                }

                if (checkState.m_60713_(ModBlocks.WATER_HYACINTH.get())) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Both halves must hold. The first half accepts either water at pos or an IceBlock in the
     * passed state. The second half needs no fluid at the position above.
     */
    protected boolean m_6266_(BlockState state, BlockGetter level, BlockPos pos) {
        // Cria uma variável para o FluidState dos blocos que desejamos verificar
        FluidState fluidState = level.m_6425_(pos);
        FluidState aboveFluidState = level.m_6425_(pos.m_7494_());

        // Verifica se o bloco atual é água ou gelo e se não há fluido acima
        return (fluidState.m_76152_() == Fluids.f_76193_ || state.m_60734_() instanceof IceBlock) && aboveFluidState.m_76152_() == Fluids.f_76191_;
    }
}
