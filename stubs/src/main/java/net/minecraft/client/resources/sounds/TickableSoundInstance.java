// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.client.resources.sounds;

/** A sound updated every client tick. */
public interface TickableSoundInstance extends SoundInstance {
    /** tick */
    void m_7788_();
}
