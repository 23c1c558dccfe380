package com.selnovel.brazilian_expansion.item.custom;

import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Bucketable;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DispensibleContainerItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

/**
 * Water bucket holding one of the mod's fish or turtles. Emptying it places water and releases the
 * creature, which reads back what its m_6872_ saved in the bucket's tag (variant, age...). The
 * dispenser behaviour in ModItems.initDispenser calls the same two steps.
 */
public class ItemModFishBucket extends Item implements DispensibleContainerItem {
    /**
     * Kept as a supplier and resolved only when the bucket is emptied, because the items are built
     * before the entity types are.
     */
    private final Supplier<? extends EntityType<?>> fishType;
    private final Fluid content;

    public ItemModFishBucket(Supplier<? extends EntityType<?>> pFishType, Fluid pContent, Item.Properties pProperties) {
        super(pProperties.m_41487_(1));
        this.fishType = pFishType;
        this.content = pContent;
    }

    /**
     * The clicked block takes the water when it is air, replaceable or already this fluid;
     * otherwise the block in front of the clicked face does. A MISS passes.
     */
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pHand) {
        ItemStack itemstack = pPlayer.m_21120_(pHand);
        BlockHitResult blockhitresult = m_41435_(pLevel, pPlayer, ClipContext.Fluid.ANY);
        if (blockhitresult.m_6662_() != HitResult.Type.BLOCK) {
            return InteractionResultHolder.m_19098_(itemstack);
        }

        BlockPos clicked = blockhitresult.m_82425_();
        BlockPos target = this.canHoldContent(pLevel, clicked) ? clicked : clicked.m_121945_(blockhitresult.m_82434_());
        if (!this.m_142073_(pPlayer, pLevel, target, blockhitresult)) {
            return InteractionResultHolder.m_19100_(itemstack);
        }

        this.m_142131_(pPlayer, pLevel, itemstack, target);
        pPlayer.m_36246_(Stats.f_12982_.m_12902_(this));
        // Players with flag f_35937_ keep the full bucket; everyone else is left an empty one.
        ItemStack result = pPlayer.m_150110_().f_35937_ ? itemstack : new ItemStack(Items.f_42446_);
        return InteractionResultHolder.m_19092_(result, pLevel.m_5776_());
    }

    private boolean canHoldContent(Level pLevel, BlockPos pPos) {
        BlockState blockstate = pLevel.m_8055_(pPos);
        return blockstate.m_60795_() || blockstate.m_247087_() || pLevel.m_6425_(pPos).m_76152_() == this.content;
    }

    /**
     * Places a water source at pPos; in an ultra-warm dimension the water evaporates instead.
     * Fails when the block there can hold no water.
     */
    @Override
    public boolean m_142073_(@Nullable Player pPlayer, Level pLevel, BlockPos pPos, @Nullable BlockHitResult pResult) {
        if (!this.canHoldContent(pLevel, pPos)) {
            return false;
        }

        if (pLevel.m_6042_().f_63857_()) {
            return true;
        }

        pLevel.m_7731_(pPos, Blocks.f_49990_.m_49966_(), 11);
        pLevel.m_142346_(pPlayer, GameEvent.f_157792_, pPos);
        return true;
    }

    /**
     * Releases the creature at the centre of pPos, on the server only. Creatures that are
     * Bucketable load the bucket's tag and are marked as coming from a bucket.
     */
    @Override
    public void m_142131_(@Nullable Player pPlayer, Level pLevel, ItemStack pStack, BlockPos pPos) {
        if (pLevel instanceof ServerLevel serverlevel) {
            Entity entity = this.fishType.get().m_20615_(serverlevel);
            if (entity != null) {
                entity.m_7678_(pPos.m_123341_() + 0.5D, pPos.m_123342_(), pPos.m_123343_() + 0.5D,
                        serverlevel.f_46441_.m_188501_() * 360.0F, 0.0F);
                if (entity instanceof Bucketable bucketable) {
                    bucketable.m_142278_(pStack.m_41784_());
                    bucketable.m_27497_(true);
                }

                serverlevel.m_7967_(entity);
                pLevel.m_142346_(pPlayer, GameEvent.f_157810_, pPos);
            }
        }
    }
}
