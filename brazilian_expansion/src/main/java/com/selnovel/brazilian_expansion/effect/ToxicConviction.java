/*
 * Implements a deadly countdown effect. While it is active, the holder is slowed and weakened and
 * their view and footing are jerked at random, and a player hears a heartbeat near the end. When
 * little time remains, the effect deals overwhelming damage. The tick hook keeps its progress in
 * three keys of the entity's persistent data so that one-shot actions fire once per run.
 * removeWithAntivenom removes the effect and clears those same keys. Any amplifier above 0 is
 * turned into a short level-0 instance, so the end stages come quickly.
 */
package com.selnovel.brazilian_expansion.effect;

import com.selnovel.brazilian_expansion.events.ModSoundEvent;

import java.util.UUID;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.network.protocol.game.ClientboundStopSoundPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

public class ToxicConviction extends MobEffect {
    /**
     * These are fixed ids, so every instance registers the same three modifiers under the same
     * identifiers.
     */
    private static final UUID MOVEMENT_SPEED_MODIFIER_UUID = UUID.fromString("1a2b3c4d-5e6f-7a8b-9c0d-1e2f3a4b5c6d");
    private static final UUID ATTACK_DAMAGE_MODIFIER_UUID = UUID.fromString("2b3c4d5e-6f7a-8b9c-0d1e-2f3a4b5c6d7e");
    private static final UUID JUMP_STRENGTH_MODIFIER_UUID = UUID.fromString("3c4d5e6f-7a8b-9c0d-1e2f-3a4b5c6d7e8f");


    /**
     * The damage type must exist in the damage-type registry, or the lookup in
     * applyLethalToxicConviction throws and the wither fallback is used.
     */
    private static final ResourceKey<DamageType> TOXIC_CONVICTION_DAMAGE =
            ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("brazilian_expansion", "toxic_conviction"));

    public ToxicConviction(MobEffectCategory mobEffectCategory, int color) {
        // The effect is always registered as beneficial with this colour, whatever arguments are
        // passed.
        super(MobEffectCategory.BENEFICIAL, 5149489);

        // MULTIPLY_TOTAL by -0.6 leaves 40% of movement speed, and the next two lines halve attack
        // damage and jump strength.
        this.m_19472_(Attributes.f_22279_, MOVEMENT_SPEED_MODIFIER_UUID.toString(), -0.6, AttributeModifier.Operation.MULTIPLY_TOTAL);
        this.m_19472_(Attributes.f_22281_, ATTACK_DAMAGE_MODIFIER_UUID.toString(), -0.5, AttributeModifier.Operation.MULTIPLY_TOTAL);
        this.m_19472_(Attributes.f_22288_, JUMP_STRENGTH_MODIFIER_UUID.toString(), -0.5, AttributeModifier.Operation.MULTIPLY_TOTAL);
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        // All logic runs on the server only, so the client side returns here.
        if (entity.m_9236_().m_5776_()) return;
        // The own instance is looked up because the hook gets the amplifier but not the remaining
        // duration.
        MobEffectInstance effectInstance = entity.m_21124_(this);
        if (effectInstance == null) return;
        int duration = effectInstance.m_19557_();
        int currentAmplifier = effectInstance.m_19564_();

        CompoundTag persistentData = entity.getPersistentData();
        String heartBeatKey = "toxic_conviction_heartbeat_played";
        String dizzinessKey = "toxic_conviction_last_dizziness";
        String lethalKey = "toxic_conviction_lethal_applied";

        // At 20 ticks per second, 220 ticks is the last 11 seconds, and the flag keeps the
        // heartbeat to one play per entry into that window.
        if (duration <= 220 && !persistentData.m_128471_(heartBeatKey)) {
            playHearthBeat(entity);
            persistentData.m_128379_(heartBeatKey, true);
        }

        // The flag is re-armed whenever the duration is back above 220, so a renewed effect plays
        // the heartbeat again.
        if (duration > 220) {
            persistentData.m_128379_(heartBeatKey, false);
        }

        // A higher level is replaced by level 0 with at most 80 ticks left. For example, level 1
        // with 45678 ticks comes back with 80, so the final stage starts at once and the lethal
        // hit lands at 40. Both flags are cleared so they fire for the new instance.
        if (currentAmplifier > 0) {
            entity.m_21195_(this);
            entity.m_7292_(new MobEffectInstance(this, Math.min(duration, 80), 0, false, true, true));
            persistentData.m_128379_(heartBeatKey, false);
            persistentData.m_128379_(lethalKey, false);
            return;
        }

        long currentTime = entity.m_9236_().m_46467_();
        // A missing key reads as 0, so the first tick of a fresh run always triggers dizziness.
        long lastDizzinessTime = persistentData.m_128454_(dizzinessKey);

        // The threshold is rerolled every tick and falls between 40 and 79 ticks.
        if (currentTime - lastDizzinessTime > 40 + entity.m_217043_().m_188503_(40)) {
            applyDizziness(entity);
            persistentData.m_128356_(dizzinessKey, currentTime);
        }

        // In the last 100 ticks, the same timestamp is checked again with shorter intervals, so
        // dizziness speeds up.
        if (duration <= 100) {
            applyFinalStageEffects(entity, duration, persistentData);
        }

        // Re-arming here lets a reapplied or extended effect kill again once it next drops to 40.
        if (duration > 40) {
            persistentData.m_128379_(lethalKey, false);
        }
        // The flag makes the lethal hit fire once per run, even though the duration stays at or
        // below 40 for several ticks.
        if (duration <= 40 && !persistentData.m_128471_(lethalKey)) {
            System.out.println("ToxicConviction: APLICANDO DANO LETAL EM " + entity.m_7755_().getString() + " - Duration: " + duration);
            applyLethalToxicConviction(entity);
            persistentData.m_128379_(lethalKey, true);
        }

        if (duration <= 40 && duration % 20 == 0) {
            System.out.println("ToxicConviction: " + entity.m_7755_().getString() + " - Duration: " + duration + ", LethalApplied: " + persistentData.m_128471_(lethalKey));
        }
    }

    /**
     * The packet goes only to this player, so only they hear it, at pitch 0.5. If sending throws,
     * the sound is played in the world at their position instead. Either way, the racing-heart
     * message is shown as an overlay, and non-players get nothing.
     */
    private void playHearthBeat(LivingEntity entity) {
        if (entity instanceof ServerPlayer serverPlayer) {
            try {
                ServerLevel level = (ServerLevel) serverPlayer.m_9236_();
                ClientboundSoundPacket soundPacket = new ClientboundSoundPacket(
                        Holder.m_205709_(ModSoundEvent.HEARTH_BEAT.get()),
                        SoundSource.PLAYERS,
                        serverPlayer.m_20185_(),
                        serverPlayer.m_20186_(),
                        serverPlayer.m_20189_(),
                        1.0F,
                        0.5F,
                        level.m_213780_().m_188505_()
                );
                serverPlayer.f_8906_.m_9829_(soundPacket);
                serverPlayer.m_5661_(Component.m_237115_("message.heart.racing"), true);
            } catch (Exception e) {
                System.err.println("Erro ao enviar som para cliente, usando fallback: " + e.getMessage());
                serverPlayer.m_9236_().m_6263_(
                        null,
                        serverPlayer.m_20185_(),
                        serverPlayer.m_20186_(),
                        serverPlayer.m_20189_(),
                        ModSoundEvent.HEARTH_BEAT.get(),
                        SoundSource.PLAYERS,
                        1.0F,
                        0.5F
                );
                serverPlayer.m_5661_(Component.m_237115_("message.heart.racing"), true);
            }
        }
    }

    private void applyFinalStageEffects(LivingEntity entity, int duration, CompoundTag persistentData) {
        long currentTime = entity.m_9236_().m_46467_();
        long lastDizzinessTime = persistentData.m_128454_("toxic_conviction_last_dizziness");
        // The interval shrinks as death nears: 20 to 59 ticks above 40, 10 to 29 ticks at 40 or
        // less, and 5 to 14 ticks at 20 or less.
        int dizzinessInterval;

        if (duration <= 20) {
            dizzinessInterval = 5 + entity.m_217043_().m_188503_(10);
        } else if (duration <= 40) {
            dizzinessInterval = 10 + entity.m_217043_().m_188503_(20);
        } else {
            dizzinessInterval = 20 + entity.m_217043_().m_188503_(40);
        }

        if (currentTime - lastDizzinessTime > dizzinessInterval) {
            applyDizziness(entity);
            // This writes the same key the main tick uses, so the two checks share one timestamp.
            persistentData.m_128356_("toxic_conviction_last_dizziness", currentTime);
        }
    }

    private void stopHearthBeat(LivingEntity entity) {
        if (entity instanceof ServerPlayer serverPlayer) {
            // Only the heartbeat sound on the PLAYERS source is stopped.
            ClientboundStopSoundPacket stopPacket = new ClientboundStopSoundPacket(
                    ModSoundEvent.HEARTH_BEAT.get().m_11660_(),
                    SoundSource.PLAYERS
            );
            serverPlayer.f_8906_.m_9829_(stopPacket);
        }
    }

    private void applyDizziness(LivingEntity entity) {
        // The yaw offset lies between -90 and 90 degrees and the pitch offset between -45 and 45.
        float randomYaw = (entity.m_217043_().m_188501_() - 0.5F) * 180.0F;
        float randomPitch = (entity.m_217043_().m_188501_() - 0.5F) * 90.0F;
        entity.m_146922_(entity.m_146908_() + randomYaw);
        entity.m_146926_(entity.m_146909_() + randomPitch);
        // Yaw is wrapped back into the degree range and pitch is clamped to straight up or down.
        entity.m_146922_(Mth.m_14177_(entity.m_146908_()));
        entity.m_146926_(Mth.m_14036_(entity.m_146909_(), -90.0F, 90.0F));
        if (entity instanceof ServerPlayer serverPlayer) {
            // Server-side angle changes are pushed to the player by teleporting them in place with
            // the new rotation.
            serverPlayer.f_8906_.m_9774_(serverPlayer.m_20185_(), serverPlayer.m_20186_(), serverPlayer.m_20189_(), serverPlayer.m_146908_(), serverPlayer.m_146909_());
        }

        // Only grounded entities are pushed. The push is along X only, in -0.5 to 0.5, and the
        // flag set at 181 marks the new motion to be sent out.
        if (entity.m_20096_()) {
            double sidewaysMotion = (entity.m_217043_().m_188500_() - 0.5) * 1.0;
            Vec3 currentMotion = entity.m_20184_();
            entity.m_20334_(currentMotion.f_82479_ + sidewaysMotion, currentMotion.f_82480_, currentMotion.f_82481_);
            entity.f_19864_ = true;
        }
    }

    private void applyLethalToxicConviction(LivingEntity entity) {
        try {
            DamageSource toxicDamage = new DamageSource(entity.m_9236_().m_9598_()
                    .m_175515_(Registries.f_268580_)
                    .m_246971_(TOXIC_CONVICTION_DAMAGE));
            // Float.MAX_VALUE is used so the hit outweighs any remaining health. The heartbeat is
            // stopped only after the hit, on both paths.
            entity.m_6469_(toxicDamage, Float.MAX_VALUE);
            stopHearthBeat(entity);
        } catch (Exception e) {
            System.out.println("ToxicConviction: Fallback para dano wither");
            entity.m_6469_(entity.m_269291_().m_269251_(), Float.MAX_VALUE);
            stopHearthBeat(entity);
        }
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        // Returning true for every duration and amplifier makes the tick hook run on every tick.
        return true;
    }

    public static MobEffectInstance createEffect() {
        // 45678 ticks is about 38 minutes at 20 ticks per second, at level 0, with particles and
        // icon shown.
        return new MobEffectInstance(ModEffects.TOXIC_CONVICTION.get(), 45678, 0, false, true, true);
    }

    /**
     * Returns whether the effect was present, and cleanup runs only in that case.
     */
    public static boolean removeWithAntivenom(LivingEntity entity) {
        if (entity.m_21023_(ModEffects.TOXIC_CONVICTION.get())) {
            entity.m_21195_(ModEffects.TOXIC_CONVICTION.get());
            cleanupToxicConviction(entity);
            return true;
        }
        return false;
    }

    private static void cleanupToxicConviction(LivingEntity entity) {
        if (entity instanceof ServerPlayer serverPlayer) {
            ClientboundStopSoundPacket stopPacket = new ClientboundStopSoundPacket(
                    ModSoundEvent.HEARTH_BEAT.get().m_11660_(),
                    SoundSource.PLAYERS
            );
            serverPlayer.f_8906_.m_9829_(stopPacket);
        }
        CompoundTag persistentData = entity.getPersistentData();
        // The keys must match those used in the tick hook. Removing them makes the next
        // application start with no stale flags or timestamp.
        persistentData.m_128473_("toxic_conviction_heartbeat_played");
        persistentData.m_128473_("toxic_conviction_last_dizziness");
        persistentData.m_128473_("toxic_conviction_lethal_applied");
    }
}
