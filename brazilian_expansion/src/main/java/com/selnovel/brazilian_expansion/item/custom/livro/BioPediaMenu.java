/*
 * Menu with no slots that carries the player and a book ItemStack for its screen. One constructor
 * takes the stack directly, the two-argument one uses ItemStack.f_41583_, and the FriendlyByteBuf
 * one reads back the stack that BioPedia wrote into the open request.
 */
package com.selnovel.brazilian_expansion.item.custom.livro;

import com.selnovel.brazilian_expansion.gui.ModMenus;

import javax.annotation.Nullable;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;

public class BioPediaMenu extends AbstractContainerMenu {
    private final Player player;
    private final ItemStack biopediaItem;

    public BioPediaMenu(int containerId, Inventory playerInventory) {
        this(containerId, playerInventory, ItemStack.f_41583_);
    }

    public BioPediaMenu(int containerId, Inventory playerInventory, ItemStack biopediaItem) {
        super((MenuType<?>) ModMenus.BIODEX_MENU.get(), containerId);
        this.player = playerInventory.f_35978_;
        this.biopediaItem = biopediaItem;
    }


    /**
     * The read here must mirror the single stack that BioPedia writes into the buffer. With a null
     * buffer, the book falls back to ItemStack.f_41583_.
     */
    public BioPediaMenu(int containerId, Inventory playerInventory, @Nullable FriendlyByteBuf extraData) {
        super((MenuType<?>) ModMenus.BIODEX_MENU.get(), containerId);
        this.player = playerInventory.f_35978_;
        // Recupera a ItemStack dos dados extras
        if (extraData != null) {
            this.biopediaItem = extraData.m_130267_();
        } else {
            this.biopediaItem = ItemStack.f_41583_;
        }
    }

    public ItemStack getBiopedia() {
        return biopediaItem;
    }

    public Player getPlayer() {
        return player;
    }

    /**
     * Both overrides return constants: true here for any player, and f_41583_ below for every
     * index, since no slots are added.
     */
    @Override
    public boolean m_6875_(Player player) {
        return true;
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        return ItemStack.f_41583_;
    }
}
