// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.core.particles;

/** A kind of particle. */
public abstract class ParticleType<T extends ParticleOptions> {
    protected ParticleType(boolean overrideLimiter) {
    }
}
