// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

/** Opens a menu: gives its title and builds the server-side menu. */
public interface MenuProvider {
    /** getDisplayName */
    Component m_5446_();

    /** createMenu */
    AbstractContainerMenu m_7208_(int containerId, Inventory playerInventory, Player player);
}
