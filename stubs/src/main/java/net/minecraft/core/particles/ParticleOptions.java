// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.core.particles;

/** A particle to spawn: its type plus any parameters. */
public interface ParticleOptions {
}
