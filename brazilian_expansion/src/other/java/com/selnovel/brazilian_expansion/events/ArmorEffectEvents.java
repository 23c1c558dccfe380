/*
 * Keeps two effects topped up on any player whose head slot holds a MysteriousFedoraItem. The
 * Forge bus calls onLivingUpdate on each living entity's tick. It ignores non-players and anything
 * where f_46443_ is true. It then reapplies both effects together if either is missing or has an
 * m_19557_ value under 180.
 */
package com.selnovel.brazilian_expansion.events;

import com.selnovel.brazilian_expansion.effect.ModEffects;
import com.selnovel.brazilian_expansion.item.custom.MysteriousFedoraItem;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "brazilian_expansion", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ArmorEffectEvents {

    @SubscribeEvent
    public static void onLivingUpdate(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();
        Level level = entity.m_9236_();

        if (!level.f_46443_ && entity instanceof Player player) {
            ItemStack head = player.m_6844_(EquipmentSlot.HEAD);

            // The item's class decides, so any subclass of MysteriousFedoraItem also counts,
            // whatever the stack's tag holds.
            if (head.m_41720_() instanceof MysteriousFedoraItem) {
                // Renova os efeitos se estiverem ausentes ou com menos de 180 ticks restantes
                if (!player.m_21023_(MobEffects.f_19608_) ||
                        player.m_21124_(MobEffects.f_19608_).m_19557_() < 180 ||
                        !player.m_21023_(ModEffects.BOTO_CHARM.get()) ||
                        player.m_21124_(ModEffects.BOTO_CHARM.get()).m_19557_() < 180) {

                    // Reaplica os efeitos por 200 ticks
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19608_, 200, 0, false, false, true));
                    // Both effects get duration 200, amplifier 0, not ambient, particles hidden
                    // and icon shown, even when only one of them failed the check.
                    player.m_7292_(new MobEffectInstance(ModEffects.BOTO_CHARM.get(), 200, 0, false, false, true));
                }
            }
        }
    }
}
