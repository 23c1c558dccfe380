package com.selnovel.brazilian_expansion.block.custom;

import com.selnovel.brazilian_expansion.item.ModItems;

import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.CropBlock;

/**
 * The cassava crop: a CropBlock whose seed is the cassava root item.
 */
public class CassavaCrop extends CropBlock {
    public CassavaCrop(Properties properties) {
        super(properties);
    }

    @Override
    protected ItemLike m_6404_() {
        return ModItems.CASSAVA.get();
    }
}
