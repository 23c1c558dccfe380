// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.resources.sounds.SoundInstance;

/** Keeps the sound instances that are playing; no audio is produced. */
public class SoundManager {
    private final List<SoundInstance> playing = new ArrayList<>();

    /** play */
    public void m_120367_(SoundInstance sound) {
        playing.add(sound);
    }

    /** stop */
    public void m_120399_(SoundInstance sound) {
        playing.remove(sound);
    }

    /** The sounds playing, in the order they started (read by the host). */
    public List<SoundInstance> playing() {
        return List.copyOf(playing);
    }
}
