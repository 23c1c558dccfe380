/*
 * A beneficial effect that, on the ticks it runs, tags the stack from the player's m_21205_ with a
 * BlessingOfTheRivers flag and a FishingLuck level when it is a fishing rod, and otherwise passes
 * the player to removeFishingBonus.
 */
package com.selnovel.brazilian_expansion.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.FishingRodItem;
import net.minecraft.world.item.ItemStack;

public class BlessingOfTheRiversEffect extends MobEffect {
    public BlessingOfTheRiversEffect(MobEffectCategory mobEffectCategory , int color) {
        super( mobEffectCategory , color );
    }
    @Override
    public void m_6742_(LivingEntity livingEntity , int pAmplifier) {
        if (livingEntity instanceof Player) {
            Player player = (Player) livingEntity;
            ItemStack stack = player.m_21205_();

            if (stack.m_41720_() instanceof FishingRodItem) {

                    stack.m_41784_().m_128379_( "BlessingOfTheRivers" , true );
                    // FishingLuck is the amplifier plus one, so amplifier 0 stores 1 and amplifier
                    // 2 stores 3; both keys are rewritten on every run.
                    stack.m_41784_().m_128405_( "FishingLuck" , pAmplifier+1 );

            } else {

                removeFishingBonus( player );

            }
        }
    }

    @Override
    public boolean m_6584_(int pDuration , int pAmplifier) {
        // MobEffect uses this to decide whether m_6742_ runs, so pDuration 40 runs it while 39
        // skips it.
        return pDuration % 20 == 0;
    }

    private void removeFishingBonus(Player player) {
        ItemStack stack = player.m_21205_();

            if (stack.m_41720_() instanceof FishingRodItem && stack.m_41782_()
                    && stack.m_41783_().m_128441_( "BlessingOfTheRivers" )) {

                // Only the BlessingOfTheRivers key is removed; the FishingLuck value stays on the
                // stack.
                stack.m_41783_().m_128473_( "BlessingOfTheRivers" );

            }

        }
    }
