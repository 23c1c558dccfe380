/*
 * Registers icon items through one DeferredRegister in the brazilian_expansion namespace. Each
 * field registers a supplier that builds a plain Item with m_41487_(1) and Rarity.EPIC. The Item
 * is created only when the registry event runs, and the RegistryObject field is the handle other
 * code reads afterwards. register connects the queue to an event bus and must run before
 * registration for any icon to exist.
 */
package com.selnovel.brazilian_expansion.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Every icon repeats the same properties, so a change to m_41487_ or to the rarity must be made in
 * each supplier. The class holds no state beyond ITEMS and these handles.
 */
public class ModItemIcon {

    /**
     * The name passed to ITEMS.register, not the field name, becomes the item id, and the two
     * often differ. TAME_JAGUATIRICA_ICON is tame_jaguatirica with no icon suffix, TINENADA_ICON
     * is tucunare_icon, ARRAIA_ICON is stingray_icon and AMAZON_ICON is amazon_florest. Models,
     * language entries and saved worlds refer to the id, so renaming a field is harmless while
     * changing a string breaks those references. Each name must be unique within this register,
     * and no other item in the brazilian_expansion namespace may use it either.
     */
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS , "brazilian_expansion");

    //Icon For Amazon Florest
    public static final RegistryObject<Item> AMAZON_ICON = ITEMS.register("amazon_florest",
            () -> new Item(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC)));

    //Icon For Capivara
    public static final RegistryObject<Item> CAPIVARA_ICON = ITEMS.register("capivara_icon",
            () -> new Item(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC)));

    //Icon For Quati
    public static final RegistryObject<Item> QUATI_ICON = ITEMS.register("quati_icon",
            () -> new Item(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC)));

    //Icon For Payara
    public static final RegistryObject<Item> PAYARA_ICON = ITEMS.register("payara_icon",
            () -> new Item(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC)));

    //Icon For irara
    public static final RegistryObject<Item> IRARA_ICON = ITEMS.register("irara_icon",
            () -> new Item(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC)));

    //Icon For Tame Capivara
    public static final RegistryObject<Item> TAME_CAPIVARA_ICON = ITEMS.register("tame_capivara_icon",
            () -> new Item(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC)));

    //Icon For Jaguatirica
    public static final RegistryObject<Item> JAGUATIRICA_ICON = ITEMS.register("jaguatirica_icon",
            () -> new Item(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC)));

    //Icon For Tame Jaguatirica
    public static final RegistryObject<Item> TAME_JAGUATIRICA_ICON = ITEMS.register("tame_jaguatirica",
            () -> new Item(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC)));

    //Icon For Iguana
    public static final RegistryObject<Item> IGUANA_ICON = ITEMS.register("iguana_icon",
            () -> new Item(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC)));

    //Icon For Piraputanga
    public static final RegistryObject<Item> PIRAPU_ICON = ITEMS.register("piraputanga_icon",
            () -> new Item(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC)));

    //Icon For Boto
    public static final RegistryObject<Item> BOTO_ICON = ITEMS.register("boto_icon",
            () -> new Item(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC)));

    //Icon For arrau
    public static final RegistryObject<Item> ARRAU_ICON = ITEMS.register("arrauturtle_icon",
            () -> new Item(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC)));

    //Icon For Arraia
    public static final RegistryObject<Item> ARRAIA_ICON = ITEMS.register("stingray_icon",
            () -> new Item(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC)));

    //Icon For Electric Ell
    public static final RegistryObject<Item> ELECTRIC_ELL_ICON = ITEMS.register("electric_eel_icon",
            () -> new Item(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC)));

    //Icon For Tegu
    public static final RegistryObject<Item> TEGU_ICON = ITEMS.register("tegu_icon",
            () -> new Item(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC)));

    //Icon For Arowana
    public static final RegistryObject<Item> AROWANA_ICON = ITEMS.register("arowana_icon",
            () -> new Item(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC)));

    //Icon For Apaiari
    public static final RegistryObject<Item> APAIARI_ICON = ITEMS.register("apaiari_icon",
            () -> new Item(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC)));

    //Icon For Gaviao
    public static final RegistryObject<Item> GAVIAO_ICON = ITEMS.register("gaviao_icon",
            () -> new Item(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC)));

    //Icon For Tambaqui
    public static final RegistryObject<Item> TAMBAQUI_ICON = ITEMS.register("tambaqui_icon",
            () -> new Item(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC)));

    //Icon For Brocket Deer
    public static final RegistryObject<Item> BROCKET_DEER_ICON = ITEMS.register("brocket_deer_icon",
            () -> new Item(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC)));

    //Icon For Manatee
    public static final RegistryObject<Item> MANATEE_ICON = ITEMS.register("manatee_icon",
            () -> new Item(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC)));

    //Icon For Mata Mata
    public static final RegistryObject<Item> MATA_MATA_ICON = ITEMS.register("mata_mata_icon",
            () -> new Item(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC)));

    //Icon For Aquarins
    public static final RegistryObject<Item> AQUARINS_ICON = ITEMS.register("aquarins_icon",
            () -> new Item(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC)));

    //Icon For Dwarf Caiman
    public static final RegistryObject<Item> DWARF_CAIMAN_ICON = ITEMS.register("dwarf_caiman_icon",
            () -> new Item(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC)));

    //Icon For Tucunare
    public static final RegistryObject<Item> TINENADA_ICON = ITEMS.register("tucunare_icon",
            () -> new Item(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC)));

    //Icon For Ariranha
    public static final RegistryObject<Item> ARIRANHA_ICON = ITEMS.register("ariranha_icon",
            () -> new Item(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC)));

    //Icon For Garça-real
    public static final RegistryObject<Item> GARCA_REAL_ICON = ITEMS.register("garca_real_icon",
            () -> new Item(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC)));

    /**
     * Call this once during mod construction with the bus that fires registry events. The
     * suppliers run only if the call comes before that bus fires its registration event. Until
     * then, or if the call is skipped, get() on any icon field fails.
     */
    public static void register(IEventBus eventBus) {
        // The static fields above are initialised before this method can run, so every icon is
        // already queued here and all of them are created in the same registration pass.
        ITEMS.register(eventBus);
    }
}
