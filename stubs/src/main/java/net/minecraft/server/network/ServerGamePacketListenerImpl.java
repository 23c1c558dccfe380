// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.server.network;

import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;

/**
 * The server's end of a player's game connection (ServerPlayer.f_8906_, set by the host). The mod
 * sends it sound packets only; sound output is not rebuilt, so they are only kept in {@link #sent}.
 */
public class ServerGamePacketListenerImpl {
    /** connection */
    public final Connection f_9742_;
    /** Every packet sent to this player, in order. */
    public final java.util.List<Packet<?>> sent = new java.util.ArrayList<>();

    /** Host constructor. */
    public ServerGamePacketListenerImpl(Connection connection) {
        this.f_9742_ = connection;
    }

    /** send: to this player's client */
    public void m_9829_(Packet<?> packet) {
        sent.add(packet);
    }
}
