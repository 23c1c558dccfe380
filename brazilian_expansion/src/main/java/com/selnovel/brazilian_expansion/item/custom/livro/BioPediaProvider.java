/*
 * Gives the BioPedia screen its title from the key "gui.brazilian_expansion.biodex.titulo" and
 * builds the menu with the two-argument BioPediaMenu constructor.
 */
package com.selnovel.brazilian_expansion.item.custom.livro;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class BioPediaProvider implements MenuProvider {
    @Override
    public Component m_5446_() {
        return Component.m_237115_("gui.brazilian_expansion.biodex.titulo");
    }

    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int containerId, Inventory playerInventory, Player player) {
        // This constructor sets the menu's book to ItemStack.f_41583_. The stack BioPedia sends
        // reaches only a menu built from the FriendlyByteBuf constructor.
        return new BioPediaMenu(containerId, playerInventory);
    }
}
