// Stand-in for the Forge API that the mod calls; written from the mod's own calls.
package net.minecraftforge.network;

import java.util.function.Consumer;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

/** Server-side helpers that also reach the client. */
public class NetworkHooks {
    private static int nextContainerId = 1;

    /**
     * Opens a menu for a player: the provider makes the server-side menu (a fresh container id,
     * the player's inventory), which becomes the player's open menu. The extra data is written
     * into a buffer, as it would be sent to the client. When the client has a local player, the
     * client side follows in this process: the menu type's factory builds the client menu from
     * that buffer, it becomes the local player's open menu, and its registered screen is opened.
     */
    public static void openScreen(ServerPlayer player, MenuProvider containerSupplier, Consumer<FriendlyByteBuf> extraDataWriter) {
        FriendlyByteBuf extraData = new FriendlyByteBuf(Unpooled.buffer());
        extraDataWriter.accept(extraData);
        int containerId = nextContainerId++ % 100 + 1;
        AbstractContainerMenu menu = containerSupplier.m_7208_(containerId, player.m_150109_(), player);
        if (menu != null) {
            player.f_36096_ = menu;
            Minecraft client = Minecraft.m_91087_();
            Player local = client.f_91074_;
            if (local != null) {
                AbstractContainerMenu clientMenu = menu.m_6772_().create(containerId, local.m_150109_(), extraData);
                local.f_36096_ = clientMenu;
                Screen screen = MenuScreens.create(clientMenu, local.m_150109_(), containerSupplier.m_5446_());
                if (screen != null) {
                    client.m_91152_(screen);
                }
            }
        }
    }

    /** Opens a block's menu: the block position is the extra data. */
    public static void openScreen(ServerPlayer player, MenuProvider containerSupplier, BlockPos pos) {
        openScreen(player, containerSupplier, buf -> buf.m_130064_(pos));
    }
}
