/*
 * Plain item whose m_5812_ override returns true for every stack, whatever that stack holds.
 */
package com.selnovel.brazilian_expansion.item.client;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class EnchantedItem extends Item {
    public EnchantedItem(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public boolean m_5812_(ItemStack itemstack) {
        return true;
    }
}
