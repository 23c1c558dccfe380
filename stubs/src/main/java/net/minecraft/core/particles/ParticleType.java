// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.core.particles;

/** A kind of particle. */
public abstract class ParticleType<T extends ParticleOptions> {
    private final boolean overrideLimiter;

    protected ParticleType(boolean overrideLimiter) {
        this.overrideLimiter = overrideLimiter;
    }
}
