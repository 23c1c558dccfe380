/*
 * A client-side spore particle whose code matches CorruptionSporeParticles line for line, so a
 * change to one must be repeated in the other for the two to stay alike. Each tick it moves itself
 * with a small upward push and sideways jitter, damps its speed by 0.96, picks one of seven frames
 * from its age, fades over the last ten counts and slightly shrinks as it ages. Its Provider
 * passes all arguments through with the shared SpriteSet.
 */
package com.selnovel.brazilian_expansion.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;

import org.jetbrains.annotations.Nullable;

public class CorruptionSporePurpleParticles extends TextureSheetParticle {
    private final SpriteSet sprites;

    protected CorruptionSporePurpleParticles(ClientLevel level, double x, double y, double z,
                                       double xSpeed, double ySpeed, double zSpeed, SpriteSet spriteSet)
    {
        super(level, x, y, z, xSpeed, ySpeed, zSpeed);
        this.sprites = spriteSet;

        this.f_172258_ = 0.96F;
        // Varied lifetime
        this.f_107225_ = 30 + this.f_107223_.m_188503_(20);
        // Varied sizes
        this.f_107663_ = 0.1f + this.f_107223_.m_188501_() * 0.15f;

        // No tint
        this.f_107227_ = 1f;
        this.f_107228_ = 1f;
        this.f_107229_ = 1f;

        // Randomized initial velocity
        this.f_107215_ = xSpeed + (Math.random() - 0.5) * 0.1;
        this.f_107216_ = ySpeed + Math.random() * 0.1 - 0.05;
        this.f_107217_ = zSpeed + (Math.random() - 0.5) * 0.1;

        // Random rotation
        this.f_107231_ = (float)(Math.random() * Math.PI * 2);
        this.f_107204_ = this.f_107231_;

        // Start with first frame
        this.m_108337_(spriteSet.m_5819_(0, 7));
        this.f_107230_ = 0.9f;
    }

    @Override
    public void m_5989_()
    {
        // Store previous position for interpolation
        this.f_107209_ = this.f_107212_;
        this.f_107210_ = this.f_107213_;
        this.f_107211_ = this.f_107214_;

        // Post-increment check: the step that finds the counter at f_107225_ removes the particle
        // and returns before any movement or sprite change.
        if (this.f_107224_++ >= this.f_107225_)
        {
            this.m_107274_();
            return;
        }

        // Add slight upward drift
        this.f_107216_ += 0.002;

        // Random horizontal jitter every third tick
        if (this.f_107224_ % 3 == 0)
        {
            this.f_107215_ += (Math.random() - 0.5) * 0.02;
            this.f_107217_ += (Math.random() - 0.5) * 0.02;
        }

        this.m_6257_(this.f_107215_, this.f_107216_, this.f_107217_);
        this.f_107215_ *= (double)this.f_172258_;
        this.f_107216_ *= (double)this.f_172258_;
        this.f_107217_ *= (double)this.f_172258_;

        // Frame chosen by age
        int maxFrame = 7;
        float progress = (float)this.f_107224_ / this.f_107225_;
        // The frame grows with age in sevenths. The min keeps index 6 as the top, because progress
        // reaches 1 when the counter equals f_107225_.
        int frame = Math.min(maxFrame - 1, (int)(progress * maxFrame));
        this.m_108337_(sprites.m_5819_(frame, maxFrame));

        // Fade out over the last ticks
        if (this.f_107224_ > this.f_107225_ - 10)
        {
            // Linear fade from 0.9: with f_107225_ at 42 the fade starts after count 32, giving
            // 0.81 at 33 and 0 at 42.
            this.f_107230_ = 0.9f * (1f - ((float)(this.f_107224_ - (this.f_107225_ - 10))) / 10f);
        }

        // Size fluctuation, shrinking with age
        if (this.f_107224_ % 5 == 0 && this.f_107224_ < this.f_107225_ - 5)
        {
            this.f_107663_ = (0.1f + this.f_107223_.m_188501_() * 0.15f) * (1f - (float)this.f_107224_ / this.f_107225_ * 0.3f);
        }
    }

    @Override
    public ParticleRenderType m_7556_()
    {
        return ParticleRenderType.f_107431_;
    }

    @Override
    protected int m_6355_(float partialTick)
    {
        return 240; // Full brightness
    }

    public static class Provider implements ParticleProvider<SimpleParticleType>
    {
        private final SpriteSet sprites;

        public Provider(SpriteSet sprites)
        {
            this.sprites = sprites;
        }

        @Nullable
        @Override
        public Particle m_6966_(SimpleParticleType type, ClientLevel level,
                                       double x, double y, double z,
                                       double xSpeed, double ySpeed, double zSpeed)
        {
            return new CorruptionSporePurpleParticles(level, x, y, z, xSpeed, ySpeed, zSpeed, this.sprites);
        }
    }
}
