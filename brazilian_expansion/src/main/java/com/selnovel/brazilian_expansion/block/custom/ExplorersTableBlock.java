/*
 * Links the table block to its block entity. The block creates the entity, the server opens the
 * entity's menu on use, and a server-only ticker forwards each tick to the entity's tick method.
 * When the table is replaced by a different block, the entity drops its contents before it is
 * removed.
 */
package com.selnovel.brazilian_expansion.block.custom;

import com.selnovel.brazilian_expansion.block.entity.ExplorersTableBlockEntity;
import com.selnovel.brazilian_expansion.block.entity.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.Nullable;

/**
 * The Explorer's table: holds an ExplorersTableBlockEntity, opens its menu on use, ticks it on the
 * server and drops its contents when broken.
 */
public class ExplorersTableBlock extends BaseEntityBlock {
    public ExplorersTableBlock(Properties properties) {
        super(properties);
    }

    /**
     * BaseEntityBlock defaults to an invisible render shape, so without this override the model
     * would not draw.
     */
    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new ExplorersTableBlockEntity(pos, state);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // Only the server opens the menu, where the player is a ServerPlayer. Passing pos makes
        // NetworkHooks write the position into the open packet for the client-side menu.
        if (!level.m_5776_() && level.m_7702_(pos) instanceof ExplorersTableBlockEntity table) {
            NetworkHooks.openScreen((ServerPlayer) player, table, pos);
        }
        // m_19078_ receives the client flag, so each side reports the interaction as handled with
        // its own result.
        return InteractionResult.m_19078_(level.m_5776_());
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        // Comparing blocks skips state-only changes of the same table, which keep the entity.
        // drops() runs before super removes the block entity.
        if (state.m_60734_() != newState.m_60734_() && level.m_7702_(pos) instanceof ExplorersTableBlockEntity table) {
            table.drops();
        }
        super.m_6810_(state, level, pos, newState, isMoving);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // Returning null on the client means the entity ticks only on the server.
        if (level.m_5776_()) {
            return null;
        }
        // The helper hands out the lambda only when the requested type is EXPLORERS_TABLE_BE.
        return m_152132_(type, ModBlockEntities.EXPLORERS_TABLE_BE.get(),
                (tickLevel, tickPos, tickState, blockEntity) -> blockEntity.tick(tickLevel, tickPos, tickState));
    }
}
