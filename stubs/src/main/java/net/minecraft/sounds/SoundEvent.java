// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

/** A sound, by id. Playing it is not rebuilt; callers record what was played. */
public class SoundEvent {
    private final ResourceLocation location;

    private SoundEvent(ResourceLocation location) {
        this.location = location;
    }

    /** createVariableRangeEvent */
    public static SoundEvent m_262824_(ResourceLocation location) {
        return new SoundEvent(location);
    }

    /** getLocation */
    public ResourceLocation m_11660_() { return location; }

    @Override
    public String toString() { return "SoundEvent[" + location + "]"; }
}
