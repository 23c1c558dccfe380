/*
 * Registers two potions wrapping the ELECTRIFIED and CORRUPTION effects, and init() adds three
 * ProperBrewingRecipe entries that all start from the base potion Potions.f_43602_. Both the
 * potion suppliers and init call get() on registry objects, so register(eventBus) must have run
 * and the registries must be filled before init is invoked.
 */
package com.selnovel.brazilian_expansion.effect;

import com.selnovel.brazilian_expansion.item.ModItems;
import com.selnovel.brazilian_expansion.util.ProperBrewingRecipe;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModPotions {
    public static final DeferredRegister<Potion> POTIONS =
            DeferredRegister.create(ForgeRegistries.POTIONS, "brazilian_expansion");


    /**
     * Lasts 300 ticks at amplifier 0; the effect is fetched from ModEffects inside the supplier,
     * so it is read only when this potion is built.
     */
    public static final RegistryObject<Potion> ELECTRIFIED_POTION = POTIONS.register("electrified_potion",
            () -> new Potion(new MobEffectInstance(ModEffects.ELECTRIFIED.get(), 300, 0)));

    public static final RegistryObject<Potion> CORRUPTION_POTION = POTIONS.register("corruption_potion",
            () -> new Potion(new MobEffectInstance(ModEffects.CORRUPTION.get(), 300, 0)));

    // Utility method to create a potion item
    public static ItemStack createPotion(RegistryObject<Potion> potion) {
        // Both overloads build a fresh Items.f_42589_ stack and pass it with the potion to
        // PotionUtils.m_43549_; this one resolves the RegistryObject first.
        return PotionUtils.m_43549_(new ItemStack(Items.f_42589_), potion.get());
    }

    // Utility method to create a potion item from a base potion
    public static ItemStack createPotion(Potion potion) {
        return PotionUtils.m_43549_(new ItemStack(Items.f_42589_), potion);
    }

    // Initialize brewing recipes
    public static void init() {
        // Each recipe matches its input through an Ingredient built from a single potion stack
        // plus the ingredient item, and outputs a newly created stack from createPotion.
        BrewingRecipeRegistry.addRecipe(new ProperBrewingRecipe(
                Ingredient.m_43927_(createPotion(Potions.f_43602_)),
                Ingredient.m_43929_(ModItems.ELETRICAL_GLAND.get()),
                createPotion(ELECTRIFIED_POTION)
        ));
        BrewingRecipeRegistry.addRecipe(new ProperBrewingRecipe(
                Ingredient.m_43927_(createPotion(Potions.f_43602_)),
                Ingredient.m_43929_(ModItems.CORRUPT_SUBSTANCE.get()),
                createPotion(CORRUPTION_POTION)
        ));

        // The third recipe yields the vanilla Potions.f_43621_ instead of one of the potions
        // registered here.
        BrewingRecipeRegistry.addRecipe(new ProperBrewingRecipe(
                Ingredient.m_43927_(createPotion(Potions.f_43602_)),
                Ingredient.m_43929_(ModItems.ARRAU_SCUTE.get()),
                createPotion(Potions.f_43621_)
        ));

    }

    public static void register(IEventBus eventBus) {
        POTIONS.register(eventBus);
    }
}
