/*
 * Collects the mod's seven mob effects in one deferred register under the brazilian_expansion
 * namespace. Each supplier builds its effect class with a category and an RGB color only when
 * registration runs, and register(eventBus) must be called for any RegistryObject field here to
 * resolve.
 */
package com.selnovel.brazilian_expansion.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEffects {
    public static final DeferredRegister<MobEffect> MOB_EFFECTS =
            DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "brazilian_expansion");

    /**
     * The registry id is botos_charm rather than the field name; data files and commands refer to
     * the id.
     */
    public static final RegistryObject<MobEffect> BOTO_CHARM = MOB_EFFECTS.register("botos_charm",
            () -> new BotosCharm(MobEffectCategory.BENEFICIAL, 0x88A3BE));

    public static final RegistryObject<MobEffect> ELECTRIFIED = MOB_EFFECTS.register("electrified",
            () -> new ElectrifiedEffect(MobEffectCategory.HARMFUL, 0xFFC400));

    /**
     * Registered under the id refreshing while the field keeps the name REFRESCANTE.
     */
    public static final RegistryObject<MobEffect> REFRESCANTE = MOB_EFFECTS.register("refreshing",
            () -> new RefrescanteEffect(MobEffectCategory.BENEFICIAL, 0xC0D6F8));
    public static final RegistryObject<MobEffect> BLESSING_OF_THE_RIVERS = MOB_EFFECTS.register("blessing_of_the_rivers",
            () -> new BlessingOfTheRiversEffect(MobEffectCategory.BENEFICIAL, 0x00fc7c));

    public static final RegistryObject<MobEffect> BLEEDING = MOB_EFFECTS.register("bleeding",
            () -> new Bleeding(MobEffectCategory.HARMFUL, 0xB71C1C));

    public static final RegistryObject<MobEffect> CORRUPTION = MOB_EFFECTS.register("corruption",
            () -> new CorruptionEffect(MobEffectCategory.HARMFUL, 0x6a1b9a));

    public static final RegistryObject<MobEffect> TOXIC_CONVICTION = MOB_EFFECTS.register("toxic_conviction",
            () -> new ToxicConviction(MobEffectCategory.BENEFICIAL, 0x87a363));
    /**
     * Attaches the deferred register to the given bus; ModPotions' suppliers call get() on these
     * entries, so this has to happen during mod setup.
     */
    public static void register(IEventBus eventBus) {
        MOB_EFFECTS.register(eventBus);

    }
}
