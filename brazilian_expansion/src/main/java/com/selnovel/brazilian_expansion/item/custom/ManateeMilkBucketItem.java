/*
 * Drinkable bucket that, when a drink finishes on the server, removes every effect whose type's
 * m_19486_ returns false, then applies MobEffects.f_19605_ for 600 ticks at amplifier 0. It also
 * fires the consume trigger and stat for server players. On both sides a player without
 * m_150110_().f_35937_ set loses one item from the stack, and a stack that ends up empty is
 * replaced by Items.f_42446_. Forge sees the stack as a fluid container through
 * FluidBucketWrapper.
 */
package com.selnovel.brazilian_expansion.item.custom;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.fluids.capability.wrappers.FluidBucketWrapper;

import org.jetbrains.annotations.Nullable;

public class ManateeMilkBucketItem extends Item {
    private static final int DRINK_DURATION = 32;

    public ManateeMilkBucketItem(Properties properties) {
        super(properties);
    }

    @Override
    public ItemStack m_5922_(ItemStack itemStack, Level level, LivingEntity livingEntity) {
        if (!level.f_46443_) {
            // Collect the non-beneficial effects from a copy of the effects list
            List<MobEffect> negativeEffects = new ArrayList<>();
            // Removing effects while walking the entity's own collection could throw
            // ConcurrentModificationException. So the types are gathered here first and removed in
            // the next loop.
            for (MobEffectInstance effect : new ArrayList<>(livingEntity.m_21220_())) {
                if (!effect.m_19544_().m_19486_()) {
                    negativeEffects.add(effect.m_19544_());
                }
            }

            // Remove the collected negative effects from the entity
            for (MobEffect effect : negativeEffects) {
                livingEntity.m_21195_(effect);
            }

            // Grant regeneration
            livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 600, 0));

            if (livingEntity instanceof ServerPlayer) {
                ServerPlayer serverplayer = (ServerPlayer) livingEntity;
                CriteriaTriggers.f_10592_.m_23682_(serverplayer, itemStack);
                serverplayer.m_36246_(Stats.f_12982_.m_12902_(this));
            }
        }

        // Non-player entities, and players with m_150110_().f_35937_ set, keep the stack
        // unchanged.
        if (livingEntity instanceof Player && !((Player)livingEntity).m_150110_().f_35937_) {
            itemStack.m_41774_(1);
        }

        // Example: a stack of 1 shrinks to 0 and is empty, so the drinker gets Items.f_42446_. A
        // stack of 3 shrinks to 2 and is returned with no empty bucket added.
        return itemStack.m_41619_() ? new ItemStack(Items.f_42446_) : itemStack;
    }

    @Override
    public int m_8105_(ItemStack stack) {
        // The use time in ticks comes from DRINK_DURATION.
        return DRINK_DURATION;
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.DRINK;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        return ItemUtils.m_150959_(level, player, hand);
    }

    @Nullable
    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable CompoundTag nbt) {
        // Wraps the stack in Forge's FluidBucketWrapper so fluid-handling code can query it as a
        // bucket; the nbt argument is not used.
        return new FluidBucketWrapper(stack);
    }
}
