/*
 * A beneficial effect that runs every tick, since m_6584_ returns true, and heals 0.1 whenever
 * m_21223_ is below m_21233_. While m_20069_ holds, it keeps one modifier with a fixed UUID on the
 * f_22279_ attribute and scales the horizontal velocity. Otherwise, and in m_6386_ when the effect
 * ends, it removes that modifier.
 */
package com.selnovel.brazilian_expansion.effect;

import java.util.UUID;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

public class BotosCharm extends MobEffect {
    /**
     * A fixed UUID lets each tick look up, and later remove, the exact modifier this effect added.
     */
    private static final UUID BOTO_SWIM_SPEED_MODIFIER = UUID.fromString( "6c8a8c70-91b1-11ee-be56-0242ac120002" );

    public BotosCharm(MobEffectCategory mobEffectCategory , int color) {
        super( mobEffectCategory , color );
    }
    @Override
    public void m_6742_(LivingEntity livingEntity , int pAmplifier) {
        if (livingEntity.m_21223_() < livingEntity.m_21233_()) {
            livingEntity.m_5634_( 0.1f );
        }
        if (livingEntity.m_20069_()) {
            // Apply swim speed multiplication
            AttributeInstance speedAttribute = livingEntity.m_21051_( Attributes.f_22279_ );
            // The null check means the modifier is added only once, so a later change in amplifier
            // does not update it until the modifier has been removed and added again.
            if (speedAttribute != null && speedAttribute.m_22111_( BOTO_SWIM_SPEED_MODIFIER ) == null) {
                // Amplifier 0 gives 0.05 and amplifier 4 gives 0.25; amplifier 9 or higher is
                // capped at 0.5.
                double multiplier = Math.min( 0.05 * (pAmplifier + 1) , 0.5 ); // 5% increase per level, max 50%
                speedAttribute.m_22118_( new AttributeModifier( BOTO_SWIM_SPEED_MODIFIER , "Boto_swim_speed_boost" ,
                        multiplier , AttributeModifier.Operation.MULTIPLY_TOTAL ) );
            }

            // Apply constant speed multiplication for non-attribute-based movement
            double speedMultiplier = 0.1 * (pAmplifier + 1); // 10% increase per level
            Vec3 currentMovement = livingEntity.m_20184_();
            // Only x and z are scaled and this runs every tick, so the boost compounds: at
            // amplifier 1 each tick multiplies them by 1.2, and y is left unchanged.
            livingEntity.m_20334_( currentMovement.f_82479_ * (1 + speedMultiplier) , currentMovement.f_82480_ ,
                    currentMovement.f_82481_ * (1 + speedMultiplier) );
        } else {
            AttributeInstance speedAttribute = livingEntity.m_21051_( Attributes.f_22279_ );
            if (speedAttribute != null) {
                speedAttribute.m_22120_( BOTO_SWIM_SPEED_MODIFIER );
            }
        }

        super.m_6742_( livingEntity , pAmplifier );
    }
    @Override
    public void m_6386_(LivingEntity livingEntity , AttributeMap attributeMap , int pAmplifier) {
        AttributeInstance speedAttribute = attributeMap.m_22146_( Attributes.f_22279_ );
        if (speedAttribute != null) {
            speedAttribute.m_22120_( BOTO_SWIM_SPEED_MODIFIER );
        }
        super.m_6386_( livingEntity , attributeMap , pAmplifier );
    }
    @Override
    public boolean m_6584_(int pDuration , int pAmplifier) {
        return true;
    }
}
