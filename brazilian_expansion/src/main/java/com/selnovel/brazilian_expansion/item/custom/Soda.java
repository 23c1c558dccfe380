package com.selnovel.brazilian_expansion.item.custom;

import com.selnovel.brazilian_expansion.item.ModItems;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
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
        // The parent eats the food: nutrition, the Refreshing effect and one can off the stack.
        super.m_5922_(pStack, pLevel, pEntityLiving);
        return Juice.leaveContainer(pStack, pEntityLiving, new ItemStack(ModItems.EMPTY_GUARANA_CAN.get()));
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
