package com.selnovel.brazilian_expansion.util;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.common.brewing.IBrewingRecipe;

/**
 * A brewing recipe whose input must match one of the input ingredient's stacks by item and tag,
 * so an awkward potion and a water bottle (both potion items) are told apart.
 */
public class ProperBrewingRecipe implements IBrewingRecipe {
    private final Ingredient input;
    private final Ingredient ingredient;
    private final ItemStack output;

    public ProperBrewingRecipe(Ingredient input, Ingredient ingredient, ItemStack output) {
        this.input = input;
        this.ingredient = ingredient;
        this.output = output;
    }

    @Override
    public boolean isInput(ItemStack stack) {
        for (ItemStack candidate : this.input.m_43908_()) {
            if (ItemStack.m_150942_(candidate, stack)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isIngredient(ItemStack stack) {
        return this.ingredient.test(stack);
    }

    @Override
    public ItemStack getOutput(ItemStack input, ItemStack ingredient) {
        return isInput(input) && isIngredient(ingredient) ? this.output.m_41777_() : ItemStack.f_41583_;
    }
}
