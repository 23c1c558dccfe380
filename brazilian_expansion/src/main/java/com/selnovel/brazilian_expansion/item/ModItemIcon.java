/*
 * Declares the mod's display items under the brazilian_expansion namespace through one
 * DeferredRegister, and each is a plain Item built with the same properties chain. Every field is
 * a RegistryObject handle whose supplier runs only when Forge fires item registration, so no Item
 * exists when the class loads. The register method must be given the mod event bus during mod
 * construction, and the handles hold no item until that bus has sent the registry event. Several
 * field names differ from their registry names, so data files, models and lookups must use the
 * string passed to register, not the field name.
 */
package com.selnovel.brazilian_expansion.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItemIcon {
    /**
     * Holds every item in this class. Each name given to it must be unique and a valid lowercase
     * resource path, because it becomes the path of a ResourceLocation in the brazilian_expansion
     * namespace.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "brazilian_expansion");

    /**
     * The registry name is amazon_florest, not amazon_icon. The supplier builds a new Item each
     * time it runs, calling m_41487_ with 1 and setting the rarity to Rarity.EPIC, and every entry
     * below repeats that chain.
     */
    public static final RegistryObject<Item> AMAZON_ICON = ITEMS.register("amazon_florest", () -> new Item(new Item.Properties()
            .m_41487_(1)
            .m_41497_(Rarity.EPIC)));

    public static final RegistryObject<Item> CAPIVARA_ICON = ITEMS.register("capivara_icon", () -> new Item(new Item.Properties()
            .m_41487_(1)
            .m_41497_(Rarity.EPIC)));

    public static final RegistryObject<Item> QUATI_ICON = ITEMS.register("quati_icon", () -> new Item(new Item.Properties()
            .m_41487_(1)
            .m_41497_(Rarity.EPIC)));

    public static final RegistryObject<Item> PAYARA_ICON = ITEMS.register("payara_icon", () -> new Item(new Item.Properties()
            .m_41487_(1)
            .m_41497_(Rarity.EPIC)));

    public static final RegistryObject<Item> IRARA_ICON = ITEMS.register("irara_icon", () -> new Item(new Item.Properties()
            .m_41487_(1)
            .m_41497_(Rarity.EPIC)));

    /**
     * This is a separate entry from CAPIVARA_ICON, with its own registry name, so it is a distinct
     * item even though the properties are the same.
     */
    public static final RegistryObject<Item> TAME_CAPIVARA_ICON = ITEMS.register("tame_capivara_icon", () -> new Item(new Item.Properties()
            .m_41487_(1)
            .m_41497_(Rarity.EPIC)));

    public static final RegistryObject<Item> JAGUATIRICA_ICON = ITEMS.register("jaguatirica_icon", () -> new Item(new Item.Properties()
            .m_41487_(1)
            .m_41497_(Rarity.EPIC)));

    /**
     * Registered as tame_jaguatirica, without the _icon suffix that tame_capivara_icon carries, so
     * any item model or lang key for it must use that exact name.
     */
    public static final RegistryObject<Item> TAME_JAGUATIRICA_ICON = ITEMS.register("tame_jaguatirica", () -> new Item(new Item.Properties()
            .m_41487_(1)
            .m_41497_(Rarity.EPIC)));

    public static final RegistryObject<Item> IGUANA_ICON = ITEMS.register("iguana_icon", () -> new Item(new Item.Properties()
            .m_41487_(1)
            .m_41497_(Rarity.EPIC)));

    /**
     * The field is PIRAPU_ICON, but the registry name is piraputanga_icon.
     */
    public static final RegistryObject<Item> PIRAPU_ICON = ITEMS.register("piraputanga_icon", () -> new Item(new Item.Properties()
            .m_41487_(1)
            .m_41497_(Rarity.EPIC)));

    public static final RegistryObject<Item> BOTO_ICON = ITEMS.register("boto_icon", () -> new Item(new Item.Properties()
            .m_41487_(1)
            .m_41497_(Rarity.EPIC)));

    /**
     * The registry name arrauturtle_icon differs from the ARRAU_ICON field name, and lookups by ID
     * use the string.
     */
    public static final RegistryObject<Item> ARRAU_ICON = ITEMS.register("arrauturtle_icon", () -> new Item(new Item.Properties()
            .m_41487_(1)
            .m_41497_(Rarity.EPIC)));

    /**
     * ARRAIA_ICON is registered as stingray_icon.
     */
    public static final RegistryObject<Item> ARRAIA_ICON = ITEMS.register("stingray_icon", () -> new Item(new Item.Properties()
            .m_41487_(1)
            .m_41497_(Rarity.EPIC)));

    public static final RegistryObject<Item> ELECTRIC_ELL_ICON = ITEMS.register("electric_eel_icon", () -> new Item(new Item.Properties()
            .m_41487_(1)
            .m_41497_(Rarity.EPIC)));

    public static final RegistryObject<Item> TEGU_ICON = ITEMS.register("tegu_icon", () -> new Item(new Item.Properties()
            .m_41487_(1)
            .m_41497_(Rarity.EPIC)));

    public static final RegistryObject<Item> AROWANA_ICON = ITEMS.register("arowana_icon", () -> new Item(new Item.Properties()
            .m_41487_(1)
            .m_41497_(Rarity.EPIC)));

    public static final RegistryObject<Item> APAIARI_ICON = ITEMS.register("apaiari_icon", () -> new Item(new Item.Properties()
            .m_41487_(1)
            .m_41497_(Rarity.EPIC)));

    public static final RegistryObject<Item> GAVIAO_ICON = ITEMS.register("gaviao_icon", () -> new Item(new Item.Properties()
            .m_41487_(1)
            .m_41497_(Rarity.EPIC)));

    public static final RegistryObject<Item> TAMBAQUI_ICON = ITEMS.register("tambaqui_icon", () -> new Item(new Item.Properties()
            .m_41487_(1)
            .m_41497_(Rarity.EPIC)));

    public static final RegistryObject<Item> BROCKET_DEER_ICON = ITEMS.register("brocket_deer_icon", () -> new Item(new Item.Properties()
            .m_41487_(1)
            .m_41497_(Rarity.EPIC)));

    public static final RegistryObject<Item> MANATEE_ICON = ITEMS.register("manatee_icon", () -> new Item(new Item.Properties()
            .m_41487_(1)
            .m_41497_(Rarity.EPIC)));

    public static final RegistryObject<Item> MATA_MATA_ICON = ITEMS.register("mata_mata_icon", () -> new Item(new Item.Properties()
            .m_41487_(1)
            .m_41497_(Rarity.EPIC)));

    public static final RegistryObject<Item> AQUARINS_ICON = ITEMS.register("aquarins_icon", () -> new Item(new Item.Properties()
            .m_41487_(1)
            .m_41497_(Rarity.EPIC)));

    public static final RegistryObject<Item> DWARF_CAIMAN_ICON = ITEMS.register("dwarf_caiman_icon", () -> new Item(new Item.Properties()
            .m_41487_(1)
            .m_41497_(Rarity.EPIC)));

    /**
     * TINENADA_ICON is registered under tucunare_icon, so the resources for this item follow that
     * name.
     */
    public static final RegistryObject<Item> TINENADA_ICON = ITEMS.register("tucunare_icon", () -> new Item(new Item.Properties()
            .m_41487_(1)
            .m_41497_(Rarity.EPIC)));

    public static final RegistryObject<Item> ARIRANHA_ICON = ITEMS.register("ariranha_icon", () -> new Item(new Item.Properties()
            .m_41487_(1)
            .m_41497_(Rarity.EPIC)));

    public static final RegistryObject<Item> GARCA_REAL_ICON = ITEMS.register("garca_real_icon", () -> new Item(new Item.Properties()
            .m_41487_(1)
            .m_41497_(Rarity.EPIC)));

    public static final RegistryObject<Item> ANACONDA_ICON = ITEMS.register("anaconda_icon", () -> new Item(new Item.Properties()
            .m_41487_(1)
            .m_41497_(Rarity.EPIC)));

    public static final RegistryObject<Item> CORRUPTION_ICON = ITEMS.register("corruption_icon", () -> new Item(new Item.Properties()
            .m_41487_(1)
            .m_41497_(Rarity.EPIC)));

    /**
     * Like ALISA_JAGUAR below, this entry has no _icon suffix in its registry name, but it is
     * built with the same properties as the icons.
     */
    public static final RegistryObject<Item> EASTER_EGG  = ITEMS.register("easter_egg", () -> new Item(new Item.Properties()
            .m_41487_(1)
            .m_41497_(Rarity.EPIC)));

    public static final RegistryObject<Item> JAGUAR_ICON  = ITEMS.register("jaguar_icon", () -> new Item(new Item.Properties()
            .m_41487_(1)
            .m_41497_(Rarity.EPIC)));

    public static final RegistryObject<Item> JARARACA_ICON  = ITEMS.register("jararaca_icon", () -> new Item(new Item.Properties()
            .m_41487_(1)
            .m_41497_(Rarity.EPIC)));

    public static final RegistryObject<Item> PIRANHA_ICON  = ITEMS.register("piranha_icon", () -> new Item(new Item.Properties()
            .m_41487_(1)
            .m_41497_(Rarity.EPIC)));

    public static final RegistryObject<Item> QUEIXADA_ICON  = ITEMS.register("queixada_icon", () -> new Item(new Item.Properties()
            .m_41487_(1)
            .m_41497_(Rarity.EPIC)));

    public static final RegistryObject<Item> SUCURI_ICON  = ITEMS.register("sucuri_icon", () -> new Item(new Item.Properties()
            .m_41487_(1)
            .m_41497_(Rarity.EPIC)));

    public static final RegistryObject<Item> SURUCUCU_ICON  = ITEMS.register("surucucu_icon", () -> new Item(new Item.Properties()
            .m_41487_(1)
            .m_41497_(Rarity.EPIC)));

    public static final RegistryObject<Item> TAPIR_ICON  = ITEMS.register("tapir_icon", () -> new Item(new Item.Properties()
            .m_41487_(1)
            .m_41497_(Rarity.EPIC)));

    /**
     * Like every entry here, this Item exists only after registration, so code calling
     * ALISA_JAGUAR.get() must run after the item registry event.
     */
    public static final RegistryObject<Item> ALISA_JAGUAR  = ITEMS.register("alisa_jaguar", () -> new Item(new Item.Properties()
            .m_41487_(1)
            .m_41497_(Rarity.EPIC)));


    /**
     * Attaches ITEMS to the given bus so that Forge runs every supplier above during item
     * registration. It must run before that event fires; otherwise the suppliers never run and the
     * handles stay empty.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
