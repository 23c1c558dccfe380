// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;

/** A kind of menu, made from the factory that builds its client-side instance. */
public class MenuType<T extends AbstractContainerMenu> {
    public MenuType(MenuSupplier<T> constructor) {
    }

    /** Builds a menu for a container id and the player's inventory. */
    public interface MenuSupplier<T extends AbstractContainerMenu> {
        /** create */
        T m_39994_(int containerId, Inventory inventory);
    }
}
