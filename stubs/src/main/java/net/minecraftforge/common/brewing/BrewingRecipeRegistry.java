// Stand-in for the Forge API that the mod calls; written from the mod's own calls.
package net.minecraftforge.common.brewing;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

/** The brewing recipes mods add. */
public class BrewingRecipeRegistry {
    private static final List<IBrewingRecipe> RECIPES = new ArrayList<>();

    public static synchronized boolean addRecipe(IBrewingRecipe recipe) {
        return RECIPES.add(recipe);
    }

    /** The output of the first recipe taking this input and ingredient, or an empty stack when none does. */
    public static synchronized ItemStack getOutput(ItemStack input, ItemStack ingredient) {
        for (IBrewingRecipe r : RECIPES) {
            if (r.isInput(input) && r.isIngredient(ingredient)) return r.getOutput(input, ingredient);
        }
        return ItemStack.f_41583_;
    }
}
