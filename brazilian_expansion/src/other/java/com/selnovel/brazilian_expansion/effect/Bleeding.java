/*
 * A harmful effect that damages the entity on every tick, because m_6584_ always returns true.
 */
package com.selnovel.brazilian_expansion.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class Bleeding extends MobEffect {
    public Bleeding(MobEffectCategory mobEffectCategory, int color) {
        super(mobEffectCategory, color);
    }
    @Override
    public void m_6742_(LivingEntity entity , int pAmplifier) {
        // Damage is the amplifier plus one, capped at 10: amplifier 0 deals 1, and amplifier 14 or
        // higher deals 10.
        entity.m_6469_(entity.m_269291_().m_269425_() , Math.min(pAmplifier + 1 , Math.round(10.0F)));
    }
    @Override
    public boolean m_6584_(int pDuration , int pAmplifier) {
        return true;
    }
}
