/*
 * Defines a harmful mob effect that hurts its bearer with a damage type keyed
 * brazilian_expansion:bleeding, looking that type up from the entity's level on every tick call.
 */
package com.selnovel.brazilian_expansion.effect;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class Bleeding extends MobEffect {


    public Bleeding(MobEffectCategory mobEffectCategory, int color) {
        super(mobEffectCategory, color);
    }

    /**
     * Key into the damage type registry; m_6742_ resolves the holder by this key each time instead
     * of caching it.
     */
    private static final ResourceKey<DamageType> BLEEGING_DAMAGE = ResourceKey.m_135785_(
            Registries.f_268580_,
            new ResourceLocation("brazilian_expansion", "bleeding")
    );


    /**
     * Damage is amplifier + 1 capped at 10: amplifier 0 deals 1, amplifier 4 deals 5, and
     * amplifier 12 still deals 10.
     */
    @Override
    public void m_6742_(LivingEntity pLivingEntity, int pAmplifier) {
        // Obtenha a fonte de dano de sangramento
        DamageSource bleedingDamageSource = new DamageSource(
                pLivingEntity.m_9236_().m_9598_()
                        .m_175515_(Registries.f_268580_)
                        .m_246971_(BLEEGING_DAMAGE)
        );

        // Aplique o dano com base na amplificação do efeito
        pLivingEntity.m_6469_(bleedingDamageSource, Math.min(pAmplifier + 1, Math.round(10.0f)));
    }
    @Override
    public boolean m_6584_(int pDuration, int pAmplifier) {
        return true; // Causa dano a cada tick
    }

}
