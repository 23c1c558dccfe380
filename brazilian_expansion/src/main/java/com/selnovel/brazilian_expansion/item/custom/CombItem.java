package com.selnovel.brazilian_expansion.item.custom;

import net.minecraft.world.item.Item;

/**
 * The comb. It does nothing on its own: CapivaraEntity takes one when a wild capybara is combed
 * (ticks drop, 1 in 5 tames), and JaguarEntity brushes a pacified jaguar with it (chance of fur).
 * The properties set no durability, so the jaguar's m_41622_ call leaves the comb as it is.
 */
public class CombItem extends Item {

    public CombItem(Properties pProperties) {
        super(pProperties);
    }
}
