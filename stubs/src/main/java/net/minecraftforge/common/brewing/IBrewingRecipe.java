// Stand-in for the Forge API that the mod calls; written from the mod's own calls.
package net.minecraftforge.common.brewing;

import net.minecraft.world.item.ItemStack;

/** A brewing-stand recipe: which bottle input and ingredient it takes and what it makes. */
public interface IBrewingRecipe {
    boolean isInput(ItemStack input);

    boolean isIngredient(ItemStack ingredient);

    /** The output for this input and ingredient, or an empty stack when the recipe does not apply. */
    ItemStack getOutput(ItemStack input, ItemStack ingredient);
}
