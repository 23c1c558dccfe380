// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.client.resources.sounds;

/** A sound to be played by the SoundManager. */
public interface SoundInstance {
}
