/*
 * Checks the mod's message channel, the unlock packet and the creative tab on a loaded mod.
 * withPlayer gives the packet tests a server player and, when joined, a client copy of it. It
 * swaps the client's player and level fields for the body and puts them back afterwards, so each
 * test sees a sender and a receiver while later tests find the client unchanged. The tab test
 * needs only the loaded mod.
 */
package com.selnovel.brazilian_expansion;

import com.selnovel.brazilian_expansion.block.ModBlocks;
import com.selnovel.brazilian_expansion.config.SyncUnlockPacket;
import com.selnovel.brazilian_expansion.item.ModItemIcon;
import com.selnovel.brazilian_expansion.item.ModItems;
import com.selnovel.brazilian_expansion.item.ModTab;
import com.selnovel.brazilian_expansion.message.UpdateBossBarMessage;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.Connection;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.UUID;
import java.util.function.Consumer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** The network channel, the unlock packet and the creative tab. */
class NetworkAndTabTest {
    /**
     * Runs the body with a player on the host's integrated server (in a level of its own, with a
     * connection) and, when joined, a client level and the client's own copy of that player (another
     * player object with the same UUID; else neither); then leaves.
     */
    private static void withPlayer(boolean joined, Consumer<ServerPlayer> body) {
        // The player gets a level of its own, which the finally block removes from the server's
        // list again so no later test finds it.
        MinecraftServer server = LoadedModHolder.mod().server();
        ServerLevel level = new ServerLevel(server);
        ServerPlayer player = new ServerPlayer(level);
        player.f_8906_ = new ServerGamePacketListenerImpl(new Connection());
        level.m_7967_(player);
        Minecraft client = Minecraft.m_91087_();
        // The client's current player and level are saved here and written back in the finally
        // block, whatever the body throws, so each call leaves the client as it found it.
        Player oldPlayer = client.f_91074_;
        ClientLevel oldLevel = client.f_91073_;
        client.f_91073_ = joined ? new ClientLevel() : null;
        // Cleared first so an unjoined run has no client player at all, even if an earlier caller
        // left one set.
        client.f_91074_ = null;
        if (joined) {
            client.f_91074_ = new ServerPlayer(new ServerLevel(null));
            client.f_91074_.m_20084_(player.m_20148_());
        }
        try {
            body.accept(player);
        } finally {
            client.f_91074_ = oldPlayer;
            client.f_91073_ = oldLevel;
            server.levels().remove(level);
        }
    }

    @Test
    void theChannelCarriesBossBarMessagesToEveryPlayerAndRefusesOtherProtocolVersions() {
        UUID bossBar = UUID.randomUUID();
        withPlayer(true, player -> {
            // Value 2 sent to every player must show up in the client-side map under the boss
            // bar's UUID; the -1 sent next must remove the key rather than store -1.
            BrazilianExpansion.sendMSGToAll(new UpdateBossBarMessage(bossBar, 2));
            assertEquals(2, CommonProxy.bossBarRenderTypes.get(bossBar));
            BrazilianExpansion.sendNonLocal(new UpdateBossBarMessage(bossBar, -1), player);
            assertFalse(CommonProxy.bossBarRenderTypes.containsKey(bossBar));
        });
        // Only protocol version "1" is accepted, on both the client and the server side; "2" is
        // refused by both.
        assertTrue(BrazilianExpansion.NETWORK_WRAPPER.acceptsClient("1") && BrazilianExpansion.NETWORK_WRAPPER.acceptsServer("1"));
        assertFalse(BrazilianExpansion.NETWORK_WRAPPER.acceptsClient("2") || BrazilianExpansion.NETWORK_WRAPPER.acceptsServer("2"));
    }

    @Test
    void anUnlockSentToAPlayerLandsOnTheClientAndOneSentToTheServerOnlyOnAnOperatorSender() {
        withPlayer(true, player -> {
            // The client copy shares the player's UUID, so reading both data maps tells which side
            // each flag landed on.
            Player local = Minecraft.m_91087_().f_91074_;
            SyncUnlockPacket.sendToPlayer(player, "amazon_fauna", true);
            assertTrue(local.getPersistentData().m_128471_("amazon_fauna"));
            assertFalse(player.getPersistentData().m_128441_("amazon_fauna"));
            // Without permission level 2 the server ignores the request; once the level is raised
            // to 2 the same call sets the flag on the server player while the client copy stays
            // untouched.
            SyncUnlockPacket.sendToServer("amazon_flora", true);
            assertFalse(player.getPersistentData().m_128441_("amazon_flora"));
            player.permissionLevel = 2;
            SyncUnlockPacket.sendToServer("amazon_flora", true);
            assertTrue(player.getPersistentData().m_128471_("amazon_flora"));
            assertFalse(local.getPersistentData().m_128441_("amazon_flora"));
        });
    }

    @Test
    void withNoClientPlayerTheUnlockIsDroppedOnBothSides() {
        withPlayer(false, player -> {
            // With the client level and player both null, the test expects both directions to be
            // dropped, so the server player never gets the flag.
            SyncUnlockPacket.sendToPlayer(player, "amazon_fauna", true);
            SyncUnlockPacket.sendToServer("amazon_fauna", true);
            assertFalse(player.getPersistentData().m_128441_("amazon_fauna"));
        });
    }

    @Test
    void theAmazonTabShowsItsIconAndListsTheModsItemsOnce() {
        LoadedModHolder.mod();
        CreativeModeTab tab = ModTab.AMAZON_TAB.get();
        // The display items are built before they are read. 239 is the exact expected count, so
        // any added, removed or duplicated entry fails the check, and the capybara icon item must
        // stay out of the list.
        tab.buildContents(new CreativeModeTab.ItemDisplayParameters());
        List<Item> listed = tab.getDisplayItems().stream().map(ItemStack::m_41720_).toList();
        assertEquals(ModItemIcon.AMAZON_ICON.get(), tab.getIconItem().m_41720_());
        assertEquals(239, listed.size());
        assertTrue(listed.containsAll(List.of(ModItems.BIOPEDIA.get(), ModItems.TORN_PAGE.get(), ModItems.MANUSCRIPT.get(),
                ModBlocks.EXPLORERS_TABLE.get().m_5456_())));
        assertFalse(listed.contains(ModItemIcon.CAPIVARA_ICON.get()));
    }
}
