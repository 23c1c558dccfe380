package com.selnovel.brazilian_expansion.block.custom;

import net.minecraft.world.entity.EntityType;

import java.util.function.Supplier;

/**
 * Tegu (teiú) eggs: a clutch laid and hatched on dirt or grass, as IguanaEggBlock.
 */
public class TeiuEggBlock extends IguanaEggBlock {
    public TeiuEggBlock(Properties properties, Supplier<? extends EntityType<?>> hatchling) {
        super(properties, hatchling);
    }
}
