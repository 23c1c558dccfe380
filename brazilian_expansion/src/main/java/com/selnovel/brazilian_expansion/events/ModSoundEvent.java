/*
 * Declares the mod's sound events through one DeferredRegister in the brazilian_expansion
 * namespace. Each public field calls registerSoundEvents during static initialisation, and that
 * call queues a supplier under the given name. The SoundEvent itself is built only after register
 * has hooked SOUND_EVENTS onto the mod event bus and Forge fires registration. The RegistryObject
 * fields resolve to their sounds only after that point.
 */
package com.selnovel.brazilian_expansion.events;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSoundEvent {
    /**
     * Must stay above every field that calls registerSoundEvents, because static fields initialise
     * in source order and an earlier field would find SOUND_EVENTS still null and fail class
     * loading.
     */
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "brazilian_expansion");

    /**
     * The string passed in, not the field name, becomes the registry id, so ANACONDA_AMBIENT is
     * stored as brazilian_expansion:sucuri_ambience and the sound resources must use that path.
     */
    public static final RegistryObject<SoundEvent> ANACONDA_AMBIENT = registerSoundEvents("sucuri_ambience");
    public static final RegistryObject<SoundEvent> ANACONDA_ATTACK = registerSoundEvents("sucuri_attack");
    public static final RegistryObject<SoundEvent> ANACONDA_HURT = registerSoundEvents("sucuri_hurt");

    public static final RegistryObject<SoundEvent> WARRIOR_AMBIENT = registerSoundEvents("warrior_ambient");
    public static final RegistryObject<SoundEvent> WARRIOR_ATTACK = registerSoundEvents("warrior_attack");
    public static final RegistryObject<SoundEvent> WARRIOR_HURT = registerSoundEvents("warrior_hurt");

    public static final RegistryObject<SoundEvent> CAPIVARA_AMBIENT = registerSoundEvents("capivara_ambient");
    public static final RegistryObject<SoundEvent> CAPIVARA_DEATH = registerSoundEvents("capivara_death");
    public static final RegistryObject<SoundEvent> CAPIVARA_HURT = registerSoundEvents("capivara_hurt");

    /**
     * HEARTH_BEAT is registered under toxic_conviction_alert, so searching for the field name will
     * not lead to its sound entry.
     */
    public static final RegistryObject<SoundEvent> HEARTH_BEAT = registerSoundEvents("toxic_conviction_alert");

    /**
     * Each name must be unique within SOUND_EVENTS, because DeferredRegister rejects a second
     * entry with the same name; a line copied without changing its string breaks startup.
     */
    public static final RegistryObject<SoundEvent> CAIMAN_BABY = registerSoundEvents("caiman_baby");

    public static final RegistryObject<SoundEvent> SPLASH = registerSoundEvents("splash");
    public static final RegistryObject<SoundEvent> ALUCINATIONS = registerSoundEvents("alucinations");

    public static final RegistryObject<SoundEvent> CORRUPTED_PIRANHA_AMBIENT = registerSoundEvents("corrupted_piranha_ambient");
    public static final RegistryObject<SoundEvent> CORRUPTED_PIRANHA_BITE = registerSoundEvents("corrupted_piranha_bite");

    public static final RegistryObject<SoundEvent> QUATI_AMBIENT = registerSoundEvents("quati_ambient");
    public static final RegistryObject<SoundEvent> QUATI_HURT = registerSoundEvents("quati_hurt");

    public static final RegistryObject<SoundEvent> ARIRANHA_AMBIENT = registerSoundEvents("ariranha_ambient");
    public static final RegistryObject<SoundEvent> ARIRANHA_HURT = registerSoundEvents("ariranha_hurt");

    public static final RegistryObject<SoundEvent> GAVIAO_AMBIENT = registerSoundEvents("gaviao_ambient");

    public static final RegistryObject<SoundEvent> QUEIXADA_AMBIENT = registerSoundEvents("queixada_ambient");

    public static final RegistryObject<SoundEvent> TAPIR_AMBIENT = registerSoundEvents("tapir_ambient");

    public static final RegistryObject<SoundEvent> JAGUAR_AMBIENT = registerSoundEvents("jaguar_ambient");
    public static final RegistryObject<SoundEvent> JAGUAR_HIT = registerSoundEvents("jaguar_hit");
    public static final RegistryObject<SoundEvent> JAGUAR_ROAR = registerSoundEvents("jaguar_roar");
    public static final RegistryObject<SoundEvent> JAGUAR_RAGE = registerSoundEvents("jaguar_rage");
    public static final RegistryObject<SoundEvent> JAGUAR_TERRITORIAL = registerSoundEvents("jaguar_territorial");

    public static final RegistryObject<SoundEvent> SNAKE_ATTACK = registerSoundEvents("snake_attack");
    public static final RegistryObject<SoundEvent> SNAKE_HURT = registerSoundEvents("snake_hurt");

    public static final RegistryObject<SoundEvent> IGUANA_WHIP = registerSoundEvents("iguana_whip");

    /**
     * The id and the field differ here too: CERVO_AMBIENT resolves to
     * brazilian_expansion:brocket_deer_ambient.
     */
    public static final RegistryObject<SoundEvent> CERVO_AMBIENT = registerSoundEvents("brocket_deer_ambient");

    public static final RegistryObject<SoundEvent> ELECTRIC_ELL_ATTACK = registerSoundEvents("electric_eel_attack");
    /**
     * These ids put an underscore between dwarf and caiman, unlike the DWARFCAIMAN field names.
     */
    public static final RegistryObject<SoundEvent> DWARFCAIMAN_AMBIENT = registerSoundEvents("dwarf_caiman_ambience");
    public static final RegistryObject<SoundEvent> DWARFCAIMAN_HURT = registerSoundEvents("dwarf_caiman_hurt");


    public static final RegistryObject<SoundEvent> TOTODILE_AMBIENT = registerSoundEvents("totodile_ambience");
    public static final RegistryObject<SoundEvent> TOTODILE_HURT = registerSoundEvents("totodile_hurt");

    public static final RegistryObject<SoundEvent> MAPINGUARI_AMBIENT = registerSoundEvents("mapinguari_ambient");
    public static final RegistryObject<SoundEvent> MAPINGUARI_HURT = registerSoundEvents("mapinguari_hurt");
    public static final RegistryObject<SoundEvent> MAPINGUARI_DEATH = registerSoundEvents("mapinguari_death");
    public static final RegistryObject<SoundEvent> MAPINGUARI_ROAR1 = registerSoundEvents("mapinguari_roar1");
    public static final RegistryObject<SoundEvent> MAPINGUARI_CALL1 = registerSoundEvents("mapinguari_call1");
    public static final RegistryObject<SoundEvent> MAPINGUARI_UP = registerSoundEvents("mapinguari_up");
    public static final RegistryObject<SoundEvent> MAPINGUARI_STEP = registerSoundEvents("mapinguari_step");

    public static final RegistryObject<SoundEvent> MAPINGUARI_CORRUPTED_CALL = registerSoundEvents("mapinguari_corrupted_call");
    public static final RegistryObject<SoundEvent> MAPINGUARI_CORRUPTED_ROAR = registerSoundEvents("mapinguari_corrupted_roar");
    public static final RegistryObject<SoundEvent> MAPINGUARI_CORRUPTED_AMBIENT = registerSoundEvents("mapinguari_corrupted_ambient");
    public static final RegistryObject<SoundEvent> MAPINGUARI_CORRUPTED_HURT = registerSoundEvents("mapinguari_corrupted_hurt");
    public static final RegistryObject<SoundEvent> MAPINGUARI_CORRUPTED_DEATH = registerSoundEvents("mapinguari_corrupted_death");
    /**
     * The two UP fields follow different id patterns: MAPINGUARI_UP is mapinguari_up, while
     * MAPINGUARI_CORRUPTED_UP is mapinguari_corrupted_revive.
     */
    public static final RegistryObject<SoundEvent> MAPINGUARI_CORRUPTED_UP = registerSoundEvents("mapinguari_corrupted_revive");

    /**
     * The sonic pair is registered as mapinguari_boom and mapinguari_chage, and changing either
     * string renames both the registry entry and the resource path it points to.
     */
    public static final RegistryObject<SoundEvent> MAPINGUARI_SONIC_BOM = registerSoundEvents("mapinguari_boom");
    public static final RegistryObject<SoundEvent> MAPINGUARI_SONIC_CHARGE = registerSoundEvents("mapinguari_chage");

    public static final RegistryObject<SoundEvent> MAPINGUARI_THEME = registerSoundEvents("mapinguari_theme");
    public static final RegistryObject<SoundEvent> MAPINGUARI_PHASE1_THEME = registerSoundEvents("mapinguari_phase1_theme");
    public static final RegistryObject<SoundEvent> MAPINGUARI_PHASE2_THEME = registerSoundEvents("mapinguari_phase2_theme");
    /**
     * These four ids use the path spelling amazon_florest_..., which the client's sounds.json
     * entries and any lookup by id must match exactly.
     */
    public static final RegistryObject<SoundEvent> AMAZON_FOREST_DAY = registerSoundEvents("amazon_florest_day_ambience");
    public static final RegistryObject<SoundEvent> AMAZON_FOREST_DAY_ADDITIONS = registerSoundEvents("amazon_florest_day_ambience_additions");
    public static final RegistryObject<SoundEvent> AMAZON_FOREST_NIGHT = registerSoundEvents("amazon_florest_night_ambience");
    public static final RegistryObject<SoundEvent> AMAZON_FOREST_NIGHT_ADDITIONS = registerSoundEvents("amazon_florest_night_ambience_additions");

    /**
     * Builds the id brazilian_expansion:name once and captures it in the supplier. The supplier
     * calls SoundEvent.m_262824_ with that id only when the register fires, and the returned
     * RegistryObject is what each field keeps.
     */
    private static RegistryObject<SoundEvent> registerSoundEvents(String name) {
        var id = new ResourceLocation("brazilian_expansion", name);
        return SOUND_EVENTS.register(name, () -> SoundEvent.m_262824_(id));
    }

    /**
     * Must be called with the mod event bus during mod construction, because entries cannot be
     * added to SOUND_EVENTS once its registration has fired.
     */
    public static void register(IEventBus eventBus) {
        SOUND_EVENTS.register(eventBus);
    }

}
