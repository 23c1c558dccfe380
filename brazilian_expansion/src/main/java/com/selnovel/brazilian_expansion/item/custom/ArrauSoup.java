package com.selnovel.brazilian_expansion.item.custom;

import com.selnovel.brazilian_expansion.item.ModItems;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Soup served in the arrau shell bowl (ModItems.ARRAU_BOWL): eating it gives the bowl back. Used by
 * both the arrau soup and the payara stew, each with its own ModFoods values.
 */
public class ArrauSoup extends Item {

    public ArrauSoup(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public ItemStack m_5922_(ItemStack pStack, Level pLevel, LivingEntity pEntityLiving) {
        // The parent eats the food and takes one item off the stack.
        ItemStack itemstack = super.m_5922_(pStack, pLevel, pEntityLiving);
        // Players with flag f_35937_ keep what is left; everyone else gets the bowl in its place.
        return pEntityLiving instanceof Player && ((Player) pEntityLiving).m_150110_().f_35937_
                ? itemstack : new ItemStack(ModItems.ARRAU_BOWL.get());
    }
}
