// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.core.particles;

/** A particle type without parameters: the type is its own options. */
public class SimpleParticleType extends ParticleType<SimpleParticleType> implements ParticleOptions {
    public SimpleParticleType(boolean overrideLimiter) {
        super(overrideLimiter);
    }
}
