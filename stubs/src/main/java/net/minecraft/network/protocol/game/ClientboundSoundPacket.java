// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.network.protocol.game;

import net.minecraft.core.Holder;
import net.minecraft.network.protocol.Packet;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;

/** Tells the client to play a sound at a position. */
public class ClientboundSoundPacket implements Packet<Object> {
    private final Holder<SoundEvent> sound;
    private final SoundSource source;
    private final double x;
    private final double y;
    private final double z;
    private final float volume;
    private final float pitch;

    public ClientboundSoundPacket(Holder<SoundEvent> sound, SoundSource source, double x, double y, double z, float volume, float pitch, long seed) {
        this.sound = sound;
        this.source = source;
        this.x = x;
        this.y = y;
        this.z = z;
        this.volume = volume;
        this.pitch = pitch;
    }

    @Override
    public String toString() {
        return "ClientboundSoundPacket{" + sound + " " + source + " at " + x + "," + y + "," + z + " volume " + volume + " pitch " + pitch + "}";
    }
}
