package com.selnovel.brazilian_expansion.item.custom;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

/**
 * Bottled juice (guarana, acai, cupuacu). Nutrition and effects come from the item's ModFoods
 * entry; drinking leaves a glass bottle.
 */
public class Juice extends Item {
    private static final int DRINK_DURATION = 32;

    public Juice(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public ItemStack m_5922_(ItemStack pStack, Level pLevel, LivingEntity pEntityLiving) {
        // The parent eats the food: nutrition, the ModFoods effects and one item off the stack.
        super.m_5922_(pStack, pLevel, pEntityLiving);
        return leaveContainer(pStack, pEntityLiving, new ItemStack(Items.f_42590_));
    }

    /**
     * After a drink: counts it for the player, then the last drink turns into the container in
     * hand. Otherwise the container goes to the inventory (dropped when full), except for players
     * with flag f_35937_, who keep none.
     */
    static ItemStack leaveContainer(ItemStack pStack, LivingEntity pEntityLiving, ItemStack container) {
        if (pEntityLiving instanceof ServerPlayer serverplayer) {
            CriteriaTriggers.f_10592_.m_23682_(serverplayer, pStack);
            serverplayer.m_36246_(Stats.f_12982_.m_12902_(pStack.m_41720_()));
        }
        if (pStack.m_41619_()) {
            return container;
        }
        if (pEntityLiving instanceof Player player && !player.m_150110_().f_35937_ && !player.m_36356_(container)) {
            player.m_36176_(container, false);
        }
        return pStack;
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
     * Eating plays this sound, so the juice sounds like a drink.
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
