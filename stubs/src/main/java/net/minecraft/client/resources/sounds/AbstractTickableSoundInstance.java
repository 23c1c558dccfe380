// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.client.resources.sounds;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

/** A sound that ticks until it is stopped. */
public abstract class AbstractTickableSoundInstance extends AbstractSoundInstance implements TickableSoundInstance {
    protected AbstractTickableSoundInstance(SoundEvent sound, SoundSource source, RandomSource random) {
        super(sound, source, random);
    }

    /** stop */
    protected final void m_119609_() {
        this.f_119578_ = false;
    }
}
