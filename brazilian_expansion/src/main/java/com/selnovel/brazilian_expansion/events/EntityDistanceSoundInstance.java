/*
 * A tickable sound follows an entity on the NEUTRAL source. On each tick it copies the entity's
 * coordinates and, on a level with f_46443_ set, fades f_119573_ from baseVolume to 0 as the local
 * player moves from 16 to 64 blocks away.
 */
package com.selnovel.brazilian_expansion.events;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;

public class EntityDistanceSoundInstance extends AbstractTickableSoundInstance {
    private final Entity entity;
    private float baseVolume;

    public EntityDistanceSoundInstance(SoundEvent soundEvent, Entity entity, float baseVolume, float pitch) {
        super(soundEvent, SoundSource.NEUTRAL, RandomSource.m_216327_());
        this.entity = entity;
        this.baseVolume = baseVolume;

        // f_119573_ starts at 0 and only gets a real value on the first tick that finds a local
        // player.
        this.f_119573_ = 0;
        this.f_119574_ = pitch;

        this.f_119575_ = entity.m_20185_();
        this.f_119576_ = entity.m_20186_();
        this.f_119577_ = entity.m_20189_();

        this.f_119582_ = false;
        this.f_119579_ = 0;
        this.f_119578_ = false;
    }

    @Override
    public void m_7788_() {
        // Once m_213877_ reports true for the entity, m_119609_ is called and the tick ends before
        // any position or volume update.
        if (this.entity.m_213877_()) {
            this.m_119609_();
            return;
        }

        this.f_119575_ = entity.m_20185_();
        this.f_119576_ = entity.m_20186_();
        this.f_119577_ = entity.m_20189_();

        // Without f_46443_ on the entity's level, or with no player in f_91074_, f_119573_ keeps
        // its previous value.
        if (entity.m_9236_().f_46443_) {
            Minecraft mc = Minecraft.m_91087_();
            if (mc.f_91074_ != null) {
                double distance = entity.m_20280_(mc.f_91074_);
                float maxDistance = 64.0F;
                float minDistance = 16.0F;

                // m_20280_ is compared with squared limits, so the square root is only taken in
                // the middle band. For example, at baseVolume 1.0 and 40 blocks, 1600 lies between
                // 256 and 4096, t = (40 - 16) / 48 = 0.5, and the volume is 0.5.
                if (distance <= minDistance * minDistance) {
                    f_119573_ = baseVolume;
                } else if (distance >= maxDistance * maxDistance) {
                    f_119573_ = 0;
                } else {
                    float dist = (float) Math.sqrt(distance);
                    float t = (dist - minDistance) / (maxDistance - minDistance);
                    f_119573_ = baseVolume * (1.0F - t);
                    // Near the outer edge the result is clamped; for example, 63.9 blocks gives
                    // about 0.002, which is raised to 0.01. At 64 or more, the branch above sets
                    // exactly 0.
                    f_119573_ = Math.max(f_119573_, 0.01F);
                }
            }
        }
    }
}
