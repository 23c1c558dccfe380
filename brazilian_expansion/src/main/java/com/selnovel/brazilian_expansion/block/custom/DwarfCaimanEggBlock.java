package com.selnovel.brazilian_expansion.block.custom;

import net.minecraft.world.entity.EntityType;

import java.util.function.Supplier;

/**
 * Dwarf caiman eggs: a clutch laid and hatched on dirt or grass, as IguanaEggBlock.
 */
public class DwarfCaimanEggBlock extends IguanaEggBlock {
    public DwarfCaimanEggBlock(Properties properties, Supplier<? extends EntityType<?>> hatchling) {
        super(properties, hatchling);
    }
}
