/*
 * Defines a mob effect that registers two fixed multiplicative modifiers of 0.3, on attributes
 * f_22279_ and f_22283_, and requests ticking at every duration.
 */
package com.selnovel.brazilian_expansion.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class RefrescanteEffect extends MobEffect {
    public RefrescanteEffect(MobEffectCategory mobEffectCategory ,int color){
        super(mobEffectCategory, color);
        // The fixed UUID strings identify the modifiers; 0.3 with MULTIPLY_TOTAL scales the value
        // by 1.3, so 0.1 becomes 0.13.
        this.m_19472_( Attributes.f_22279_ , "91AEAA56-376B-4498-935B-2F7F68070635" , 0.3F , AttributeModifier.Operation.MULTIPLY_TOTAL );
        // The second attribute gets the same 1.3 scaling, under its own UUID so the two modifiers
        // stay distinct.
        this.m_19472_( Attributes.f_22283_ ,"AF8B6E3F-3328-4C0A-8EFB-E0FCFF3AB13D", 0.3F, AttributeModifier.Operation.MULTIPLY_TOTAL );
    }

    @Override
    public void m_6742_(LivingEntity livingEntity , int pAmplifier) {
        super.m_6742_( livingEntity , pAmplifier );
    }
    /**
     * Returning true regardless of duration or amplifier makes m_6742_ run every tick, where it
     * only defers to the base class.
     */
    @Override
    public boolean m_6584_(int pDuration , int pAmplifier) {
        return true;
    }


}
