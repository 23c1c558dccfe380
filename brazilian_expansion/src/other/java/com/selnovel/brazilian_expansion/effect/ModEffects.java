/*
 * Declares the mod's five mob effects in one DeferredRegister under brazilian_expansion. Each
 * effect object is built later by its supplier, and nothing is registered until register hands the
 * register to the event bus.
 */
package com.selnovel.brazilian_expansion.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEffects {
    public static final DeferredRegister<MobEffect> MOB_EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "brazilian_expansion");

    /**
     * Registry names do not always match field names: BOTO_CHARM is registered as botos_charm and
     * REFRESCANTE as refreshing.
     */
    public static final RegistryObject<MobEffect> BOTO_CHARM = MOB_EFFECTS.register("botos_charm",()-> new BotosCharm(MobEffectCategory.BENEFICIAL , 8954814));

    public static final RegistryObject<MobEffect> ELECTRIFIED = MOB_EFFECTS.register("electrified",()-> new ElectrifiedEffect(MobEffectCategory.HARMFUL , 16761856));
    public static final RegistryObject<MobEffect> REFRESCANTE = MOB_EFFECTS.register("refreshing",()-> new RefrescanteEffect(MobEffectCategory.BENEFICIAL , 12638444));
    public static final RegistryObject<MobEffect> BLESSING_OF_THE_RIVERS = MOB_EFFECTS.register("blessing_of_the_rivers",()-> new BlessingOfTheRiversEffect(MobEffectCategory.BENEFICIAL , 38443));
    public static final RegistryObject<MobEffect> BLEEDING = MOB_EFFECTS.register("bleeding",()->new Bleeding(MobEffectCategory.HARMFUL , 12000284));

    /**
     * This call must happen before any RegistryObject here is read with get(); the electrified
     * potion supplier in ModPotions depends on ELECTRIFIED.
     */
    public static void register(IEventBus eventBus){
        MOB_EFFECTS.register( eventBus );
    }
}
