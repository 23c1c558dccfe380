// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.network.protocol.game;

import javax.annotation.Nullable;

import net.minecraft.network.protocol.Packet;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;

/** Tells the client to stop a sound (null name: all sounds of the source; null source: every source). */
public class ClientboundStopSoundPacket implements Packet<Object> {
    @Nullable private final ResourceLocation name;
    @Nullable private final SoundSource source;

    public ClientboundStopSoundPacket(@Nullable ResourceLocation name, @Nullable SoundSource source) {
        this.name = name;
        this.source = source;
    }

    @Override
    public String toString() { return "ClientboundStopSoundPacket{" + name + " " + source + "}"; }
}
