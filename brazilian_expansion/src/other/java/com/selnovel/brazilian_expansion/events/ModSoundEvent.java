/*
 * Declares the mod's sound events through one DeferredRegister. Each field calls
 * registerSoundEvents, which queues a lazy supplier under the given name. register hands that
 * queue to an event bus, and the entries are created when the bus fires registration. The fields
 * are only handles, so reading one before registration has run fails, and register must be called
 * during mod setup.
 */
package com.selnovel.brazilian_expansion.events;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSoundEvent {

    public static final DeferredRegister<SoundEvent> SOUND_EVENTS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "brazilian_expansion");

    /**
     * The string passed here, not the field name, becomes both the registry name and the sound id.
     * CERVO_AMBIENT, for example, is stored as brocket_deer_ambient, so changing a string breaks
     * anything keyed by the old id, while renaming a field does not.
     */
    public static final RegistryObject<SoundEvent> CAPIVARA_AMBIENT = registerSoundEvents("capivara_ambient");

    public static final RegistryObject<SoundEvent> CAPIVARA_DEATH = registerSoundEvents("capivara_death");

    public static final RegistryObject<SoundEvent> CAPIVARA_HURT = registerSoundEvents("capivara_hurt");

    public static final RegistryObject<SoundEvent> CAIMAN_BABY = registerSoundEvents("caiman_baby");

    public static final RegistryObject<SoundEvent> SPLASH = registerSoundEvents("splash");

    public static final RegistryObject<SoundEvent> QUATI_AMBIENT = registerSoundEvents("quati_ambient");

    public static final RegistryObject<SoundEvent> QUATI_HURT = registerSoundEvents("quati_hurt");

    public static final RegistryObject<SoundEvent> ARIRANHA_AMBIENT = registerSoundEvents("ariranha_ambient");

    public static final RegistryObject<SoundEvent> ARIRANHA_HURT = registerSoundEvents("ariranha_hurt");

    public static final RegistryObject<SoundEvent> GAVIAO_AMBIENT = registerSoundEvents("gaviao_ambient");

    public static final RegistryObject<SoundEvent> IGUANA_WHIP = registerSoundEvents("iguana_whip");

    public static final RegistryObject<SoundEvent> CERVO_AMBIENT = registerSoundEvents("brocket_deer_ambient");

    public static final RegistryObject<SoundEvent> ELECTRIC_ELL_ATTACK = registerSoundEvents("electric_eel_attack");

    public static final RegistryObject<SoundEvent> DWARFCAIMAN_AMBIENT = registerSoundEvents("dwarf_caiman_ambience");

    public static final RegistryObject<SoundEvent> DWARFCAIMAN_HURT = registerSoundEvents("dwarf_caiman_hurt");

    public static final RegistryObject<SoundEvent> TOTODILE_AMBIENT = registerSoundEvents("totodile_ambience");

    public static final RegistryObject<SoundEvent> TOTODILE_HURT = registerSoundEvents("totodile_hurt");

    public static final RegistryObject<SoundEvent> AMAZON_FOREST_DAY = registerSoundEvents("amazon_florest_day_ambience");

    public static final RegistryObject<SoundEvent> AMAZON_FOREST_DAY_ADDITIONS = registerSoundEvents("amazon_florest_day_ambience_additions");

    public static final RegistryObject<SoundEvent> AMAZON_FOREST_NIGHT = registerSoundEvents("amazon_florest_night_ambience");

    public static final RegistryObject<SoundEvent> AMAZON_FOREST_NIGHT_ADDITIONS = registerSoundEvents("amazon_florest_night_ambience_additions");



    /**
     * Builds one id from the namespace and the name, then registers a supplier that makes the
     * SoundEvent from that id through m_262824_. Because both use the same name and the namespace
     * given to SOUND_EVENTS, the registry name and the sound's own location always match.
     */
    private static RegistryObject<SoundEvent> registerSoundEvents(String name) {
        ResourceLocation id = new ResourceLocation("brazilian_expansion", name);
        return SOUND_EVENTS.register(name, () -> SoundEvent.m_262824_(id));
    }

    /**
     * Must be called once with the bus that fires registry events, before those events run;
     * otherwise none of the queued sounds is created.
     */
    public static void register(IEventBus eventBus) {
        SOUND_EVENTS.register(eventBus);
    }

}
