/*
 * Drinkable item that clears the ToxicConviction effect, through
 * ToxicConviction.removeWithAntivenom, when a drink finishes on the server. Use starts through
 * ItemUtils on right-click and plays the drink animation for 40 ticks. On completion it fires the
 * consume trigger and stat for server players, plays a sound if the effect was removed, and
 * returns an Items.f_42590_ stack. Players with m_150110_().f_35937_ set, and non-player entities,
 * keep the original stack instead.
 */
package com.selnovel.brazilian_expansion.item.custom;

import com.selnovel.brazilian_expansion.effect.ModEffects;
import com.selnovel.brazilian_expansion.effect.ToxicConviction;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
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

public class Antivenom extends Item {
    private static final int DRINK_DURATION = 32; // 1.6 seconds in ticks

    public Antivenom(Properties properties) {
        super(properties);
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level world, LivingEntity entity) {
        // The superclass finish step runs first and its return value is discarded; the method
        // returns either a fresh Items.f_42590_ stack or the incoming stack.
        super.m_5922_(stack, world, entity);

        if (entity instanceof ServerPlayer) {
            ServerPlayer serverplayer = (ServerPlayer)entity;
            CriteriaTriggers.f_10592_.m_23682_(serverplayer, stack);
            serverplayer.m_36246_(Stats.f_12982_.m_12902_(this));
        }

        // Removal and the sound happen only when f_46443_ is false and the drinker currently has
        // TOXIC_CONVICTION. Otherwise finishing the drink changes only the returned stack.
        if (!world.f_46443_) {
            if (entity.m_21023_(ModEffects.TOXIC_CONVICTION.get())) {
                ToxicConviction.removeWithAntivenom(entity);
                world.m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
                        SoundEvents.f_11772_, SoundSource.PLAYERS, 1.0F, 1.0F);
            }
        }

        if (entity instanceof Player) {
            Player player = (Player)entity;
            // Players with this flag set, and every non-player entity, fall through and get the
            // original stack back.
            if (!player.m_150110_().f_35937_) {
                return new ItemStack(Items.f_42590_);
            }
        }

        return stack;
    }

    @Override
    public int m_8105_(ItemStack itemStack) {
        // The use time is a fixed 40 ticks; DRINK_DURATION is not read here.
        return 40;
    }

    @Override
    public UseAnim m_6164_(ItemStack itemStack) {
        return UseAnim.DRINK;
    }

    /**
     * Both sound hooks return the same SoundEvents.f_11911_.
     */
    @Override
    public SoundEvent m_6023_() {
        return SoundEvents.f_11911_;
    }

    @Override
    public SoundEvent m_6061_() {
        return SoundEvents.f_11911_;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // Right-click is handed to ItemUtils.m_150959_, the same helper ManateeMilkBucketItem
        // uses.
        return ItemUtils.m_150959_(level, player, hand);
    }
}
