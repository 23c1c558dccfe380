// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.client.particle;

import net.minecraft.core.particles.ParticleOptions;

/** The client's particle engine; here only the shape of a sprite-based provider registration. */
public class ParticleEngine {
    /** Builds a particle provider from the sprite set of its particle type. */
    @FunctionalInterface
    public interface SpriteParticleRegistration<T extends ParticleOptions> {
        ParticleProvider<T> create(SpriteSet sprites);
    }
}
