// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.ParticleOptions;

/** Makes a particle of one type at a position with a speed. */
public interface ParticleProvider<T extends ParticleOptions> {
    /** createParticle */
    Particle m_6966_(T type, ClientLevel level, double x, double y, double z, double xd, double yd, double zd);
}
