// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.client.resources.sounds;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

/** A sound's event, source and playback state: volume, pitch, position, looping, delay. */
public abstract class AbstractSoundInstance implements SoundInstance {
    private final SoundEvent sound;
    /** volume */
    protected float f_119573_ = 1.0F;
    /** pitch */
    protected float f_119574_ = 1.0F;
    /** x */
    protected double f_119575_;
    /** y */
    protected double f_119576_;
    /** z */
    protected double f_119577_;
    /** looping */
    protected boolean f_119578_;
    /** delay */
    protected int f_119579_;
    /** relative (to the listener) */
    protected boolean f_119582_;

    protected AbstractSoundInstance(SoundEvent sound, SoundSource source, RandomSource random) {
        this.sound = sound;
    }

    /** The sound event played (read by the host). */
    public SoundEvent event() {
        return sound;
    }
}
