/*
 * Implements a harmful, contagious mob effect whose work happens only when the level's m_5776_ is
 * false. Each tick m_6742_ may damp movement, lower a player value, deal damage in two ways, play
 * a rate-limited sound, spread the effect to nearby living entities every 60 ticks and, once
 * health reaches zero, push a stronger dose onto neighbours a single time. Two static weak-keyed
 * maps, shared by all instances, keep per-entity state: the last sound time and whether the death
 * burst has already fired.
 */
package com.selnovel.brazilian_expansion.effect;

import com.selnovel.brazilian_expansion.events.ModSoundEvent;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

public class CorruptionEffect extends MobEffect {
    // Constantes de configuração
    private static final int SPREAD_COOLDOWN = 60; // Cooldown de propagação em ticks
    /**
     * Half the side of the cubic search box used for spreading, and the distance at which the
     * distance part of the infection chance drops to zero.
     */
    private static final double SPREAD_RADIUS = 5.0; // Raio de propagação
    /**
     * Maps each entity to the level time of its last corruption sound; weak keys let entries
     * disappear once an entity is otherwise unreachable.
     */
    private static final Map<LivingEntity, Long> entitiesPlayingSounds = new WeakHashMap<>();
    /**
     * Compared with a strict greater-than, so a sound at time 1000 allows the next one only from
     * time 1101.
     */
    private static final long SOUND_COOLDOWN = 100; // 5 segundos (20 ticks por segundo)
    // Entidades que já liberaram a explosão de morte (chaves fracas)
    private static final Map<LivingEntity, Boolean> entitiesDeathBurst = new WeakHashMap<>();

    public CorruptionEffect(MobEffectCategory mobEffectCategory, int color) {
        super(mobEffectCategory, color);
    }

    private static final ResourceKey<DamageType> CORRUPTION_DAMAGE = ResourceKey.m_135785_(
            Registries.f_268580_,
            new ResourceLocation("brazilian_expansion", "corruption")
    );

    @Override
    public void m_6742_(LivingEntity pLivingEntity, int pAmplifier) {
        if (pLivingEntity.m_9236_().m_5776_()) return;

        RandomSource random = pLivingEntity.m_217043_();

        // Verifica se o efeito ainda está ativo antes de tocar qualquer som
        if (!pLivingEntity.m_21023_(this)) {
            // Removing the cooldown entry lets a re-infected entity sound again straight away.
            stopSoundsForEntity(pLivingEntity);
            return;
        }

        // Comportamentos aleatórios de confusão
        if (random.m_188501_() < 0.4F) {
            // Scales the first and third components read from m_20184_ by 0.3 and keeps the second
            // unchanged.
            pLivingEntity.m_20334_(
                    pLivingEntity.m_20184_().f_82479_ * 0.3,
                    pLivingEntity.m_20184_().f_82480_,
                    pLivingEntity.m_20184_().f_82481_ * 0.3
            );
        }

        // Efeito de enjoo (apenas jogadores)
        if (pLivingEntity instanceof Player player) {
            // Lowers the value read through m_38702_ by one with a 20% chance, and only while it
            // is above zero, so this never drives it negative.
            if (player.m_36324_().m_38702_() > 0 && random.m_188501_() < 0.2F) {
                player.m_36324_().m_38705_(player.m_36324_().m_38702_() - 1);
            }
        }

        // Dano progressivo
        if (pLivingEntity.f_19797_ % 30 == 0) {
            // Every 30 ticks of f_19797_ an extra (amplifier + 1) damage is dealt, e.g. 3.0 at
            // amplifier 2. This comes on top of the corruption-type damage applied on every call
            // below, which is amplifier + 1 capped at 5.
            pLivingEntity.m_6469_(pLivingEntity.m_269291_().m_269425_(), (pAmplifier + 1) * 1.0F);
        }

        // Som AMBIENTE com cuidado - 5% de chance por tick, limitado pelo cooldown
        if (random.m_188501_() < 0.05F) {
            // Pitch falls between 0.6 and just under 1.0; the call may still play nothing if the
            // cooldown has not passed.
            playSoundWithCooldown(pLivingEntity, ModSoundEvent.ALUCINATIONS.get(), SoundSource.HOSTILE, 0.5F, 0.6F + random.m_188501_() * 0.4F);
        }

        // Cria fonte de dano de corrupção
        DamageSource corruptionDamageSource = new DamageSource(
                pLivingEntity.m_9236_().m_9598_()
                        .m_175515_(Registries.f_268580_)
                        .m_246971_(CORRUPTION_DAMAGE)
        );

        // Aplica dano com base na amplificação
        pLivingEntity.m_6469_(corruptionDamageSource, Math.min(pAmplifier + 1, Math.round(5.0f)));

        // Propagação do efeito
        if (pLivingEntity.f_19797_ % SPREAD_COOLDOWN == 0) {
            // Runs only on ticks where f_19797_ is a multiple of 60, and only while the effect is
            // still present, since the earlier check returns otherwise.
            spreadCorruption(pLivingEntity, pAmplifier);
        }

        // Detecção de morte
        if (pLivingEntity.m_21223_() <= 0 && !pLivingEntity.m_9236_().m_5776_()
                && entitiesDeathBurst.put(pLivingEntity, Boolean.TRUE) == null) {
            // put returns null only the first time for a given entity, so the burst fires once
            // even if health stays at zero over several ticks.
            onEntityDeath(pLivingEntity, pAmplifier);
        }
    }

    private void playSoundWithCooldown(LivingEntity entity, SoundEvent sound, SoundSource source, float volume, float pitch) {
        long currentTime = entity.m_9236_().m_46467_();

        // Verifica se o entity já tocou um som recentemente
        Long lastPlayed = entitiesPlayingSounds.get(entity);
        if (lastPlayed == null || (currentTime - lastPlayed) > SOUND_COOLDOWN) {
            entity.m_9236_().m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), sound, source, volume, pitch);
            entitiesPlayingSounds.put(entity, currentTime);
        }
    }

    private void stopSoundsForEntity(LivingEntity entity) {
        entitiesPlayingSounds.remove(entity);
    }

    private void spreadCorruption(LivingEntity source, int amplifier) {
        // The box extends SPREAD_RADIUS along each axis; targets near its corners can measure more
        // than 5 away and then get only the amplifier bonus.
        AABB searchArea = new AABB(
                source.m_20185_() - SPREAD_RADIUS,
                source.m_20186_() - SPREAD_RADIUS,
                source.m_20189_() - SPREAD_RADIUS,
                source.m_20185_() + SPREAD_RADIUS,
                source.m_20186_() + SPREAD_RADIUS,
                source.m_20189_() + SPREAD_RADIUS
        );

        // Skips the source, entities for which m_6084_ is false, and any already carrying this
        // effect, so spreading never upgrades an existing infection.
        List<LivingEntity> nearbyEntities = source.m_9236_().m_6443_(
                LivingEntity.class,
                searchArea,
                entity -> entity != source &&
                        entity.m_6084_() &&
                        !entity.m_21023_(this)
        );

        RandomSource random = source.m_217043_();

        for (LivingEntity target : nearbyEntities) {
            double distance = source.m_20270_(target);
            double infectionChance = calculateInfectionChance(distance, amplifier);

            if (random.m_188500_() < infectionChance) {
                // For example, amplifier 1 spreads as 1 to a Monster, 0 to a Player and 2 to
                // anything else.
                int infectionAmplifier = calculateInfectionAmplifier(amplifier, target);
                int infectionDuration = calculateInfectionDuration(target);

                target.m_7292_(new MobEffectInstance(
                        this,
                        infectionDuration,
                        infectionAmplifier,
                        false,
                        true,
                        true
                ));

                // Toca o mesmo som AMBIENTE quando espalha
                playSoundWithCooldown(target, ModSoundEvent.ALUCINATIONS.get(), SoundSource.HOSTILE, 1.0F, 0.5F);

                // Animals additionally get MobEffects.f_19613_ for 200 ticks at amplifier 1.
                if (target instanceof Animal) {
                    target.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 200, 1));
                }
            }
        }
    }

    private void onEntityDeath(LivingEntity entity, int amplifier) {
        if (entity.m_9236_().m_5776_()) return;

        RandomSource random = entity.m_217043_();

        // A smaller box than spreading uses: 3 horizontally and 2 vertically in each direction.
        AABB deathArea = new AABB(
                entity.m_20185_() - 3.0,
                entity.m_20186_() - 2.0,
                entity.m_20189_() - 3.0,
                entity.m_20185_() + 3.0,
                entity.m_20186_() + 2.0,
                entity.m_20189_() + 3.0
        );

        // Unlike spreading, entities already carrying the effect are included, so they receive the
        // stronger instance too.
        List<LivingEntity> nearbyEntities = entity.m_9236_().m_6443_(
                LivingEntity.class,
                deathArea,
                e -> e != entity && e.m_6084_()
        );

        for (LivingEntity target : nearbyEntities) {
            // The death dose is one amplifier step higher with doubled duration: 600 ticks for a
            // Monster, 400 for others.
            int deathAmplifier = amplifier + 1;
            target.m_7292_(new MobEffectInstance(
                    this,
                    calculateInfectionDuration(target) * 2,
                    deathAmplifier,
                    false,
                    true,
                    true
            ));
        }

        // Som mais dramático quando morre
        entity.m_9236_().m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), ModSoundEvent.ALUCINATIONS.get(), SoundSource.HOSTILE, 2.0F, 0.3F);

        // Limpa o cooldown de som desta entidade
        stopSoundsForEntity(entity);
    }

    /**
     * Adds 0.3 scaled down linearly with distance to 0.15 per amplifier level, capped at 0.95.
     * Distance 2 at amplifier 1 gives 0.3*0.6+0.15=0.33, and amplifier 7 hits the cap at any
     * distance.
     */
    private double calculateInfectionChance(double distance, int amplifier) {
        double baseChance = 0.3;
        double distanceFactor = Math.max(0, 1 - (distance / SPREAD_RADIUS));
        double amplifierBonus = amplifier * 0.15;

        return Math.min(0.95, baseChance * distanceFactor + amplifierBonus);
    }

    /**
     * Monsters inherit the source amplifier, players get one less but never below 0, and every
     * other entity gets one more.
     */
    private int calculateInfectionAmplifier(int sourceAmplifier, LivingEntity target) {
        if (target instanceof Monster) {
            return sourceAmplifier;
        }
        if (target instanceof Player) {
            return Math.max(0, sourceAmplifier - 1);
        }
        return sourceAmplifier + 1;
    }

    private int calculateInfectionDuration(LivingEntity target) {
        if (target instanceof Monster) {
            return 300;
        }
        return 200;
    }

    @Override
    public boolean m_6584_(int pDuration, int pAmplifier) {
        return true;
    }
}
