package com.selnovel.brazilian_expansion.item.custom;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

/**
 * Stingray stew in a plain wooden bowl: eating it gives the bowl back.
 */
public class ArraiaStew extends Item {

    public ArraiaStew(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public ItemStack m_5922_(ItemStack pStack, Level pLevel, LivingEntity pEntityLiving) {
        // The parent eats the food and takes one item off the stack.
        ItemStack itemstack = super.m_5922_(pStack, pLevel, pEntityLiving);
        // Players with flag f_35937_ keep what is left; everyone else gets the bowl (f_42399_).
        return pEntityLiving instanceof Player && ((Player) pEntityLiving).m_150110_().f_35937_
                ? itemstack : new ItemStack(Items.f_42399_);
    }
}
