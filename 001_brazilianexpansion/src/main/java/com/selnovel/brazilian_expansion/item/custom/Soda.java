package com.selnovel.brazilian_expansion.item.custom;

import com.selnovel.brazilian_expansion.item.ModItems;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

/**
 * Guarana soda can. Used on a block it places the GuaranaSodaBlock (and stacks cans on one); used
 * in the air it is drunk: ModFoods.GUARANA_SODA gives the Refreshing effect, and an empty can is
 * left.
 */
public class Soda extends BlockItem {
    private static final int DRINK_DURATION = 32;

    public Soda(Block pBlock, Properties pProperties) {
        super(pBlock, pProperties);
    }

    @Override
    public ItemStack m_5922_(ItemStack pStack, Level pLevel, LivingEntity pEntityLiving) {
        // The parent eats the food: nutrition, the ModFoods effects and one item off the stack.
        super.m_5922_(pStack, pLevel, pEntityLiving);

        if (pEntityLiving instanceof ServerPlayer serverplayer) {
            CriteriaTriggers.f_10592_.m_23682_(serverplayer, pStack);
            serverplayer.m_36246_(Stats.f_12982_.m_12902_(this));
        }

        // The last soda turns into the empty can in hand. Otherwise the can goes to the inventory
        // (dropped when full), except for players with flag f_35937_, who keep no can.
        if (pStack.m_41619_()) {
            return new ItemStack(ModItems.EMPTY_GUARANA_CAN.get());
        } else {
            if (pEntityLiving instanceof Player player && !player.m_150110_().f_35937_) {
                ItemStack can = new ItemStack(ModItems.EMPTY_GUARANA_CAN.get());
                if (!player.m_36356_(can)) {
                    player.m_36176_(can, false);
                }
            }

            return pStack;
        }
    }

    @Override
    public int m_8105_(ItemStack pStack) {
        return DRINK_DURATION;
    }

    @Override
    public UseAnim m_6164_(ItemStack pStack) {
        return UseAnim.DRINK;
    }

    /**
     * Eating plays this sound, so the soda sounds like a drink.
     */
    @Override
    public SoundEvent m_6023_() {
        return SoundEvents.f_11911_;
    }

    @Override
    public SoundEvent m_6061_() {
        return SoundEvents.f_11911_;
    }

    /**
     * Starts drinking at once, even when the player is not hungry.
     */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pHand) {
        return ItemUtils.m_150959_(pLevel, pPlayer, pHand);
    }
}
