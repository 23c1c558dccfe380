/*
 * Carries one named unlock flag between client and server and writes it into the receiving
 * player's persistent data. A packet is built from a key and a flag, serialised by toBytes, and
 * rebuilt by the buffer constructor on arrival. handle then takes the client or server path
 * depending on which side received it. The static senders target one player from the server, or
 * the server from the client.
 */
package com.selnovel.brazilian_expansion.config;

import com.selnovel.brazilian_expansion.BrazilianExpansion;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SyncUnlockPacket {

    private final String unlockKey;
    private final boolean unlocked;

    public SyncUnlockPacket(String unlockKey, boolean unlocked) {
        this.unlockKey = unlockKey;
        this.unlocked = unlocked;
    }

    /**
     * Reads in the same order that toBytes writes, key first and then the flag; changing one
     * without the other misreads the stream.
     */
    public SyncUnlockPacket(FriendlyByteBuf buf) {
        this.unlockKey = buf.m_130277_();
        this.unlocked = buf.readBoolean();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.m_130070_(unlockKey);
        buf.writeBoolean(unlocked);
    }

    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        // The work is queued onto the main game thread instead of running on the network thread,
        // because it changes player data.
        context.enqueueWork(() -> {
            // Apply the unlock on whichever side received the packet
            if (context.getDirection().getReceptionSide().isClient()) {
                handleClientSide();
            } else {
                handleServerSide(context);
            }
        });
        context.setPacketHandled(true);
        return true;
    }

    /**
     * Marked client-only, so it is removed from dedicated server builds; it is reached only from
     * the client branch of handle.
     */
    @OnlyIn(Dist.CLIENT)
    private void handleClientSide() {
        // There may be no local player, for instance before a world is joined; in that case
        // nothing is stored.
        if (Minecraft.m_91087_().f_91074_ != null) {
            Player player = Minecraft.m_91087_().f_91074_;
            player.getPersistentData().m_128379_(unlockKey, unlocked);
            BrazilianExpansion.LOGGER.debug("Unlock synced to client: {} = {}", unlockKey, unlocked);
        }
    }

    private void handleServerSide(NetworkEvent.Context context) {
        ServerPlayer player = context.getSender();
        // A client may set an unlock only when its player could do so by command, as an operator.
        if (player != null && player.m_20310_(2)) {
            player.getPersistentData().m_128379_(unlockKey, unlocked);
            BrazilianExpansion.LOGGER.debug("Unlock synced to server: {} = {}", unlockKey, unlocked);
        }
    }

    // Send to client
    public static void sendToPlayer(ServerPlayer player, String unlockKey, boolean unlocked) {
        // PacketDistributor.PLAYER delivers the packet to this one player only, where handle takes
        // the client path.
        BrazilianExpansion.NETWORK_WRAPPER.send(
                PacketDistributor.PLAYER.with(() -> player),
                new SyncUnlockPacket(unlockKey, unlocked)
        );
    }

    // Send to server
    public static void sendToServer(String unlockKey, boolean unlocked) {
        BrazilianExpansion.NETWORK_WRAPPER.sendToServer(new SyncUnlockPacket(unlockKey, unlocked));
    }
}
