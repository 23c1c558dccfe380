package com.selnovel.brazilian_expansion.entity.ai;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;

/**
 * A mob that goes after items lying on the ground. canTargetItem says which stacks it wants, and
 * onGetItem runs once it has reached and taken one.
 */
public interface ITargetsDroppedItems {

    boolean canTargetItem(ItemStack stack);

    void onGetItem(ItemEntity itemEntity);

    /** Plays the mob's short attack (peck) animation; does nothing unless the mob has one. */
    default void peck() {
    }
}
