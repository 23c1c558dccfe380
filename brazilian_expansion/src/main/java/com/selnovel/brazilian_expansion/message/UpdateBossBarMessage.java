/*
 * Carries a boss bar's UUID and an int render type, and applies them to the shared
 * CommonProxy.bossBarRenderTypes map. write and read must stay in step: the UUID is written first
 * and then the int, and read takes them back in that same order. handle queues the map change with
 * enqueueWork but marks the packet handled at once.
 */
package com.selnovel.brazilian_expansion.message;

import com.selnovel.brazilian_expansion.CommonProxy;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

import java.util.UUID;
import java.util.function.Supplier;

/**
 * Tells clients which custom bar to draw for a boss event; a render type of -1 removes it.
 */
public class UpdateBossBarMessage {
    private final UUID bossBar;
    private final int renderType;

    public UpdateBossBarMessage(UUID bossBar, int renderType) {
        this.bossBar = bossBar;
        this.renderType = renderType;
    }

    public static void write(UpdateBossBarMessage message, FriendlyByteBuf buf) {
        buf.m_130077_(message.bossBar);
        buf.writeInt(message.renderType);
    }

    public static UpdateBossBarMessage read(FriendlyByteBuf buf) {
        return new UpdateBossBarMessage(buf.m_130259_(), buf.readInt());
    }

    public static void handle(UpdateBossBarMessage message, Supplier<NetworkEvent.Context> context) {
        context.get().enqueueWork(() -> {
            // Only -1 removes an entry. Any other value, including other negatives, is stored
            // under the UUID.
            if (message.renderType == -1) {
                CommonProxy.bossBarRenderTypes.remove(message.bossBar);
            } else {
                CommonProxy.bossBarRenderTypes.put(message.bossBar, message.renderType);
            }
        });
        context.get().setPacketHandled(true);
    }
}
