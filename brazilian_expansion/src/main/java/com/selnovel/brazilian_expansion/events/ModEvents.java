/*
 * Stops the TOXIC_CONVICTION effect from being removed from a player who holds milk in either
 * hand. onEffectRemoved listens on the Forge bus at HIGHEST priority and narrows the event to that
 * effect and to a Player. It then asks isPlayerUsingMilk, which checks both held stacks, and
 * cancelling the MobEffectEvent.Remove keeps the effect active.
 */
package com.selnovel.brazilian_expansion.events;

import com.selnovel.brazilian_expansion.effect.ModEffects;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.MilkBucketItem;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.MobEffectEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "brazilian_expansion", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ModEvents {

    /**
     * Running first sets the cancel before lower-priority listeners run, and Forge skips cancelled
     * events for any listener that has not opted in to receive them.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onEffectRemoved(MobEffectEvent.Remove event) {
        // Check if the effect being removed is TOXIC_CONVICTION
        if (event.getEffect() == ModEffects.TOXIC_CONVICTION.get()) {
            LivingEntity entity = event.getEntity();

            // Check if the entity is a player
            if (entity instanceof Player player) {
                // Check if the player is drinking milk
                if (isPlayerUsingMilk(player)) {
                    // Prevent the effect from being removed
                    event.setCanceled(true);
                }
            }
        }
    }

    /**
     * Looks at the held stacks, not the stack being consumed, so any removal of the effect is
     * refused while a MilkBucketItem or Items.f_42455_ is in either hand; an empty main hand with
     * a MilkBucketItem in the off hand gives false || true, which is true.
     */
    private static boolean isPlayerUsingMilk(Player player) {
        ItemStack mainHand = player.m_21205_();
        ItemStack offHand = player.m_21206_();

        return (mainHand.m_41720_() instanceof MilkBucketItem || mainHand.m_41720_() == Items.f_42455_) ||
                (offHand.m_41720_() instanceof MilkBucketItem || offHand.m_41720_() == Items.f_42455_);
    }

    @SubscribeEvent
    public static void onItemUseFinish(LivingEntityUseItemEvent.Finish event) {
        if (event.getEntity() instanceof Player player) {
            ItemStack itemStack = event.getItem();
            if (itemStack.m_41720_() instanceof MilkBucketItem || itemStack.m_41720_() == Items.f_42455_) {
                if (player.m_21023_(ModEffects.TOXIC_CONVICTION.get())) {
                }
            }
        }
    }

}
