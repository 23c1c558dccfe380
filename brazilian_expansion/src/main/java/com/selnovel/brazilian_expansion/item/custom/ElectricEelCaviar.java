package com.selnovel.brazilian_expansion.item.custom;

import net.minecraft.world.item.Item;

/**
 * Electric eel roe. It is eaten like any food; nutrition comes from ModFoods.ELECTRIC_EEL_CAVIAR,
 * which adds no effect.
 */
public class ElectricEelCaviar extends Item {

    public ElectricEelCaviar(Properties pProperties) {
        super(pProperties);
    }
}
