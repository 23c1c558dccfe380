/*
 * A client-side particle that keeps one randomly picked frame out of seven for its whole life,
 * takes a purple-leaning random tint and fades during its last ten counts. Movement is left to the
 * superclass tick; this class adds only the fade, periodic size changes and a raised brightness
 * value. The Provider builds the particle, then replaces its vertical speed and nudges its
 * horizontal speeds and rotation with Math.random.
 */
package com.selnovel.brazilian_expansion.particle;

import javax.annotation.Nullable;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;

public class CorruptionParticles extends TextureSheetParticle {
    private final SpriteSet sprites;
    /**
     * Set only in the constructor; the tick never changes the sprite, so this frame stays for the
     * particle's whole life.
     */
    private int fixedSpriteIndex;

    protected CorruptionParticles(ClientLevel level, double x, double y, double z, SpriteSet spriteSet, double xSpeed, double ySpeed, double zSpeed) {
        super(level, x, y, z, xSpeed, ySpeed, zSpeed);
        this.sprites = spriteSet;

        this.f_172258_ = 0.96F;
        // Varied lifetime
        this.f_107225_ = 30 + this.f_107223_.m_188503_(12);
        this.f_107663_ = 0.1f + this.f_107223_.m_188501_() * 0.1f;

        // Randomly select a sprite
        fixedSpriteIndex = this.f_107223_.m_188503_(7);
        this.m_108337_(spriteSet.m_5819_(fixedSpriteIndex, 7));

        // Purple-leaning colors
        this.f_107227_ = 0.4f + this.f_107223_.m_188501_() * 0.2f;
        this.f_107228_ = 0.1f + this.f_107223_.m_188501_() * 0.3f;
        this.f_107229_ = 0.6f + this.f_107223_.m_188501_() * 0.2f;
        this.f_107230_ = 0.9f;
    }

    @Override
    public void m_5989_() {
        super.m_5989_();

        if (this.f_107224_ > this.f_107225_ - 10) {
            // Example with f_107225_ at 35: at count 30 the factor is 1 - 5/10 and alpha is 0.45;
            // at 35 alpha is 0.
            this.f_107230_ = 0.9f * (1f - ((float)(this.f_107224_ - (this.f_107225_ - 10))) / 10f);
        }
        if (this.f_107224_ % 5 == 0) {
            this.f_107663_ = 0.1f + this.f_107223_.m_188501_() * 0.15f;
        }
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107431_;
    }

    @Override
    protected int m_6355_(float partialTick) {
        // Keeps the low byte of the superclass value, drops bits 8 to 15, and raises the byte at
        // bits 16 to 23 by 10, capped at 240. For example, 160 in that byte becomes 170, and 235
        // becomes 240.
        int i = super.m_6355_(partialTick);
        int j = i >> 16 & 255;
        j += 10;
        if (j > 240) j = 240;
        return i & 255 | j << 16;
    }

    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet spriteSet;

        public Provider(SpriteSet spriteSet) {
            this.spriteSet = spriteSet;
        }

        @Nullable
        @Override
        public Particle m_6966_(SimpleParticleType type, ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            CorruptionParticles particle = new CorruptionParticles(level, x, y, z, this.spriteSet, xSpeed, ySpeed, zSpeed);
            // This replaces, rather than adds to, the vertical speed the constructor received, so
            // the caller's ySpeed is overwritten; the result lies in [-0.05, 0.05).
            particle.f_107216_ = Math.random() * 0.1 - 0.05;
            particle.f_107215_ += (Math.random() * 2 - 1) * 0.1;
            particle.f_107217_ += (Math.random() * 2 - 1) * 0.1;
            particle.f_107231_ = (float)(Math.random() * Math.PI * 2);
            particle.f_107204_ = particle.f_107231_;
            return particle;
        }
    }
}
