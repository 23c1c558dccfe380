/*
 * Registers one custom potion that carries the ELECTRIFIED effect, and adds two brewing recipes
 * that both start from a Potions.f_43602_ stack. createPotion builds an Items.f_42589_ stack
 * tagged with a potion through PotionUtils.m_43549_. init passes those stacks to
 * ProperBrewingRecipe entries in BrewingRecipeRegistry, so register must run first because init
 * resolves ELECTRIFIED_POTION.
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
    public static final DeferredRegister<Potion> POTIONS = DeferredRegister.create( ForgeRegistries.POTIONS , "brazilian_expansion" );

    public static final RegistryObject<Potion> ELECTRIFIED_POTION = POTIONS.register( "electrified_potion", () ->
            new Potion( new MobEffectInstance( ModEffects.ELECTRIFIED.get(), 300, 0 ) ) );

    /**
     * This overload calls get(), so it is only valid once the registry has filled the entry.
     */
    public static ItemStack createPotion(RegistryObject<Potion> type){
        return PotionUtils.m_43549_( new ItemStack( Items.f_42589_ ), type.get() );
    }
    public static ItemStack createPotion(Potion type){
          return PotionUtils.m_43549_( new ItemStack( Items.f_42589_ ), type );
    }
    //registry
public static void init() {
    BrewingRecipeRegistry.addRecipe( new ProperBrewingRecipe( Ingredient.m_43927_( createPotion( Potions.f_43602_ )), //inputPotion
            Ingredient.m_43929_( ModItems.ELETRICAL_GLAND.get() ), //ingredient
            createPotion(ELECTRIFIED_POTION)//return potion
    ));

    // The same base input brewed with ARRAU_SCUTE yields the vanilla Potions.f_43621_ rather than
    // a mod potion.
    BrewingRecipeRegistry.addRecipe( new ProperBrewingRecipe( Ingredient.m_43927_( createPotion( Potions.f_43602_ )), //inputPotion
            Ingredient.m_43929_( ModItems.ARRAU_SCUTE.get() ), //ingredient
            createPotion(Potions.f_43621_)//return potion
    ));
}
    public static void register(IEventBus eventBus){
        POTIONS.register( eventBus );
    }
}
