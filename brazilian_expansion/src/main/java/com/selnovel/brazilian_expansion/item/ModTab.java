/*
 * Builds and registers one creative-mode tab for the brazilian_expansion namespace through Forge's
 * deferred registration. A DeferredRegister holds the tab's supplier until register hands it to an
 * event bus. When the registry event fires, the supplier runs and builds the tab from an icon
 * stack, a Component made from a key string, and a lambda that feeds the mod's items and blocks to
 * an output in a fixed sequence. AMAZON_TAB is the handle other code reads the tab through, and it
 * resolves only after that registration has run.
 */
package com.selnovel.brazilian_expansion.item;

import com.selnovel.brazilian_expansion.block.ModBlocks;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds only static state and is never instantiated; callers use its two fields and register.
 */
public class ModTab {

    /**
     * The register is tied to the creative-tab registry and to the namespace string. Each name
     * given to it below becomes an id under that namespace, so "amazon_tab" becomes
     * brazilian_expansion:amazon_tab.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.f_279569_, "brazilian_expansion");



    /**
     * The builder lambda is a supplier, so none of its code runs when the class loads; it runs
     * only when the registry event fires after register has been called. The icon lambda is a
     * further supplier, so ModItemIcon.AMAZON_ICON.get() is reached only when that stack is asked
     * for, and that entry must be registered by then. The Component is built from the key string
     * "creativetab.amazon_tab".
     */
    public static final RegistryObject<CreativeModeTab> AMAZON_TAB = CREATIVE_MODE_TABS.register("amazon_tab", () -> CreativeModeTab.builder()
            .m_257737_(() -> new ItemStack(ModItemIcon.AMAZON_ICON.get()))
            .m_257941_(Component.m_237115_("creativetab.amazon_tab"))
            .m_257501_((itemDisplayParameters, output) -> {
        // This lambda takes the display parameters, which it never reads, and an output, and
        // passes one entry to output per call. The calls run in source order, so moving a line
        // moves that entry relative to the others. Every entry is fetched with get() at the moment
        // the lambda runs, so each RegistryObject it names must already be registered, or get()
        // fails.
        output.m_246326_(ModItems.BIOPEDIA.get());
        output.m_246326_(ModItems.TORN_PAGE.get());
        output.m_246326_(ModItems.MANUSCRIPT.get());
        output.m_246326_(ModBlocks.EXPLORERS_TABLE.get());
        // The Samuama wood set follows: logs, stripped variants, planks and derived blocks come
        // from ModBlocks, and the sign, hanging sign and boats after the sapling come from
        // ModItems. The same call accepts values from both holders, and the layout repeats for the
        // chestnut, acai and cupuacu sets below.
        output.m_246326_(ModBlocks.SAMUAMA_LOG.get());
        output.m_246326_(ModBlocks.SAMUAMA_WOOD.get());
        output.m_246326_(ModBlocks.STRIPPED_SAMUAMA_LOG.get());
        output.m_246326_(ModBlocks.STRIPPED_SAMUAMA_WOOD.get());
        output.m_246326_(ModBlocks.SAMUAMA_PLANKS.get());
        output.m_246326_(ModBlocks.SAMUAMA_STAIRS.get());
        output.m_246326_(ModBlocks.SAMUAMA_SLAB.get());
        output.m_246326_(ModBlocks.SAMUAMA_FENCE.get());
        output.m_246326_(ModBlocks.SAMUAMA_FENCE_GATE.get());
        output.m_246326_(ModBlocks.SAMUAMA_DOOR.get());
        output.m_246326_(ModBlocks.SAMUAMA_TRAPDOOR.get());
        output.m_246326_(ModBlocks.SAMUAMA_PRESSURE_PLATE.get());
        output.m_246326_(ModBlocks.SAMUAMA_BUTTON.get());
        output.m_246326_(ModBlocks.SAMUAMA_LEAVES.get());
        output.m_246326_(ModBlocks.SAMUAMA_SAPLING.get());
        output.m_246326_(ModItems.SAMUAMA_SIGN.get());
        output.m_246326_(ModItems.SAMUAMA_HANGING_SIGN.get());
        output.m_246326_(ModItems.SAMUAMA_BOAT.get());
        output.m_246326_(ModItems.SAMUAMA_CHEST_BOAT.get());
        // In the chestnut set, the sapling and the two nut items use BRAZIL_NUT names rather than
        // CHESTNUT ones, so a search by the set's prefix will not find them.
        output.m_246326_(ModBlocks.CHESTNUT_TREE_LOG.get());
        output.m_246326_(ModBlocks.CHESTNUT_TREE_WOOD.get());
        output.m_246326_(ModBlocks.STRIPPED_CHESTNUT_TREE_LOG.get());
        output.m_246326_(ModBlocks.STRIPPED_CHESTNUT_TREE_WOOD.get());
        output.m_246326_(ModBlocks.CHESTNUT_TREE_PLANKS.get());
        output.m_246326_(ModBlocks.CHESTNUT_TREE_STAIRS.get());
        output.m_246326_(ModBlocks.CHESTNUT_TREE_SLAB.get());
        output.m_246326_(ModBlocks.CHESTNUT_TREE_FENCE.get());
        output.m_246326_(ModBlocks.CHESTNUT_TREE_FENCE_GATE.get());
        output.m_246326_(ModBlocks.CHESTNUT_TREE_DOOR.get());
        output.m_246326_(ModBlocks.CHESTNUT_TREE_TRAPDOOR.get());
        output.m_246326_(ModBlocks.CHESTNUT_TREE_PRESSURE_PLATE.get());
        output.m_246326_(ModBlocks.CHESTNUT_TREE_BUTTON.get());
        output.m_246326_(ModBlocks.CHESTNUT_TREE_LEAVES.get());
        output.m_246326_(ModBlocks.BRAZIL_NUT_SAPLING.get());
        output.m_246326_(ModItems.BRAZIL_NUT.get());
        output.m_246326_(ModItems.BRAZIL_NUT_COOKED.get());
        output.m_246326_(ModItems.CHESTNUT_SIGN.get());
        output.m_246326_(ModItems.CHESTNUT_HANGING_SIGN.get());
        output.m_246326_(ModItems.CHESTNUT_BOAT.get());
        output.m_246326_(ModItems.CHESTNUT_CHEST_BOAT.get());
        // In the acai set, the stripped entries use STRIPPED_PALM names, the planks through button
        // use ACAI names, and ACAI_PALM_LOG_TOP is listed as an entry of its own after the button.
        output.m_246326_(ModBlocks.ACAI_PALM_LOG.get());
        output.m_246326_(ModBlocks.ACAI_PALM_WOOD.get());
        output.m_246326_(ModBlocks.STRIPPED_PALM_LOG.get());
        output.m_246326_(ModBlocks.STRIPPED_PALM_WOOD.get());
        output.m_246326_(ModBlocks.ACAI_PLANKS.get());
        output.m_246326_(ModBlocks.ACAI_STAIRS.get());
        output.m_246326_(ModBlocks.ACAI_SLAB.get());
        output.m_246326_(ModBlocks.ACAI_FENCE.get());
        output.m_246326_(ModBlocks.ACAI_FENCE_GATE.get());
        output.m_246326_(ModBlocks.ACAI_DOOR.get());
        output.m_246326_(ModBlocks.ACAI_TRAPDOOR.get());
        output.m_246326_(ModBlocks.ACAI_PRESSURE_PLATE.get());
        output.m_246326_(ModBlocks.ACAI_BUTTON.get());
        output.m_246326_(ModBlocks.ACAI_PALM_LOG_TOP.get());
        output.m_246326_(ModBlocks.ACAI_SAPLING.get());
        output.m_246326_(ModItems.ACAI_FRUTA.get());
        output.m_246326_(ModItems.ACAI_SIGN.get());
        output.m_246326_(ModItems.ACAI_HANGING_SIGN.get());
        output.m_246326_(ModItems.ACAI_BOAT.get());
        output.m_246326_(ModItems.ACAI_CHEST_BOAT.get());
        // The cupuacu set follows the samuama layout and adds the CUPUACU_SHIELD item after the
        // boats.
        output.m_246326_(ModBlocks.CUPUACU_LOG.get());
        output.m_246326_(ModBlocks.CUPUACU_WOOD.get());
        output.m_246326_(ModBlocks.STRIPPED_CUPUACU_LOG.get());
        output.m_246326_(ModBlocks.STRIPPED_CUPUACU_WOOD.get());
        output.m_246326_(ModBlocks.CUPUACU_PLANKS.get());
        output.m_246326_(ModBlocks.CUPUACU_STAIRS.get());
        output.m_246326_(ModBlocks.CUPUACU_SLAB.get());
        output.m_246326_(ModBlocks.CUPUACU_FENCE.get());
        output.m_246326_(ModBlocks.CUPUACU_FENCE_GATE.get());
        output.m_246326_(ModBlocks.CUPUACU_DOOR.get());
        output.m_246326_(ModBlocks.CUPUACU_TRAPDOOR.get());
        output.m_246326_(ModBlocks.CUPUACU_PRESSURE_PLATE.get());
        output.m_246326_(ModBlocks.CUPUACU_BUTTON.get());
        output.m_246326_(ModBlocks.CUPUACU_LEAVES.get());
        output.m_246326_(ModBlocks.CUPUACU_SAPLING.get());
        output.m_246326_(ModItems.CUPUACU.get());
        output.m_246326_(ModItems.CUPUACU_SIGN.get());
        output.m_246326_(ModItems.CUPUACU_HANGING_SIGN.get());
        output.m_246326_(ModItems.CUPUACU_BOAT.get());
        output.m_246326_(ModItems.CUPUACU_CHEST_BOAT.get());
        output.m_246326_(ModItems.CUPUACU_SHIELD.get());
        // Plant and vine entries follow, switching between ModBlocks and ModItems from line to
        // line. Each reference has to name the holder in which that entry is declared, or the
        // class will not compile.
        output.m_246326_(ModBlocks.CATTLEYA.get());
        output.m_246326_(ModBlocks.MONKEY_ORCHID.get());
        output.m_246326_(ModBlocks.SNAPDRAGON_FLOWER.get());
        output.m_246326_(ModBlocks.PARROTS_PLANTAIN.get());
        output.m_246326_(ModBlocks.FERN.get());
        output.m_246326_(ModBlocks.CYCLODIUM.get());
        output.m_246326_(ModBlocks.TORN_IMBE.get());
        // The three VICTORIA_AMAZONICA sizes and WATER_HYACINTH are taken from ModItems, not
        // ModBlocks, unlike the flowers just above.
        output.m_246326_(ModItems.VICTORIA_AMAZONICA_SMALL.get());
        output.m_246326_(ModItems.VICTORIA_AMAZONICA_MEDIUM.get());
        output.m_246326_(ModItems.VICTORIA_AMAZONICA_GIANT.get());
        output.m_246326_(ModItems.WATER_HYACINTH.get());
        output.m_246326_(ModBlocks.AMAZON_SWORD.get());
        output.m_246326_(ModItems.DEAD_LEAF_VINE.get());
        output.m_246326_(ModItems.DRY_VINES.get());
        output.m_246326_(ModItems.DEAD_ROOTS.get());
        output.m_246326_(ModBlocks.ROTTEN_VINES.get());
        output.m_246326_(ModBlocks.CORRUPTED_SPIKES.get());
        // Crop, food and drink items follow, all from ModItems, grouped so that related products
        // sit next to each other in the output sequence.
        output.m_246326_(ModItems.GUARANA_BRUSH.get());
        output.m_246326_(ModItems.CASSAVA.get());
        output.m_246326_(ModItems.SORVETE_ACAI.get());
        output.m_246326_(ModItems.ACAI_JUICE.get());
        output.m_246326_(ModItems.GUARANA_JUICE.get());
        output.m_246326_(ModItems.CUPUACU_JUICE.get());
        output.m_246326_(ModItems.GUARANA_SODA.get());
        output.m_246326_(ModItems.EMPTY_GUARANA_CAN.get());
        output.m_246326_(ModItems.CASSAVA_FLOUR.get());
        output.m_246326_(ModItems.MEAT_TAPIOCA.get());
        output.m_246326_(ModItems.CHICKEN_TAPIOCA.get());
        output.m_246326_(ModItems.MANEATEE_MILK.get());
        // Creature drops and products follow, grouped by creature name so that raw, cooked, stew,
        // bucket and other entries for one name are passed consecutively.
        output.m_246326_(ModItems.JAGUAR_FUR.get());
        output.m_246326_(ModItems.JAGUAR_SKIN.get());
        output.m_246326_(ModItems.KIBBLE.get());
        output.m_246326_(ModItems.KIBBLE_SPECIAL.get());
        output.m_246326_(ModItems.KIBBLE_PREMIUM.get());
        output.m_246326_(ModItems.COMB.get());
        output.m_246326_(ModItems.TICKS.get());
        output.m_246326_(ModItems.APAIARI_RAW.get());
        output.m_246326_(ModItems.APAIARI_BUCKET.get());
        output.m_246326_(ModItems.ARRAIA_RAW.get());
        output.m_246326_(ModItems.ARRAIA_COOKED.get());
        output.m_246326_(ModItems.ARRAIA_STEW.get());
        output.m_246326_(ModItems.ARRAIA_BARB.get());
        output.m_246326_(ModItems.ARRAIA_KRATHUA.get());
        output.m_246326_(ModItems.ARRAIA_BUCKET.get());
        output.m_246326_(ModItems.AROWANA_RAW.get());
        output.m_246326_(ModItems.AROWANA_COOKED.get());
        output.m_246326_(ModItems.AROWANA_BUCKET.get());
        output.m_246326_(ModItems.TURTLE_RAW.get());
        output.m_246326_(ModItems.TURTLE_RAW_COOKED.get());
        output.m_246326_(ModItems.ARRAU_SCUTE.get());
        output.m_246326_(ModItems.ARRAU_BOWL.get());
        output.m_246326_(ModItems.TURTLE_SOUP.get());
        output.m_246326_(ModItems.ARRAU_BUCKET.get());
        output.m_246326_(ModItems.MATAMATA_BUCKET.get());
        output.m_246326_(ModItems.CERVO_BEEF.get());
        output.m_246326_(ModItems.CERVO_BEEF_COOKED.get());
        output.m_246326_(ModItems.RAW_WHITE_LIPPED_PECCARY.get());
        output.m_246326_(ModItems.COOCKED_WHITE_LIPPED_PECCARY.get());
        output.m_246326_(ModItems.PAYARA_RAW.get());
        output.m_246326_(ModItems.PAYARA_COOKED.get());
        output.m_246326_(ModItems.PAYARA_STEW.get());
        output.m_246326_(ModItems.PAYARA_BUCKET.get());
        output.m_246326_(ModItems.PAYARA_TEETH.get());
        output.m_246326_(ModItems.PAYARA_DAGGER.get());
        output.m_246326_(ModItems.PIRAPUTANGA_RAW.get());
        output.m_246326_(ModItems.PIRAPUTANGA_COOKED.get());
        output.m_246326_(ModItems.PIRAPUTANGA_BUCKET.get());
        output.m_246326_(ModItems.PIRANHA_RAW.get());
        output.m_246326_(ModItems.PIRANHA_COOKED.get());
        output.m_246326_(ModItems.PIRANHA_BUCKET.get());
        output.m_246326_(ModItems.PIRANHA_CORRUPTED_BUCKET.get());
        output.m_246326_(ModItems.PORAQUE_RAW.get());
        output.m_246326_(ModItems.ELETRICAL_GLAND.get());
        output.m_246326_(ModItems.PORAQUE_BUCKET.get());
        output.m_246326_(ModItems.TAMBAQUI_RAW.get());
        output.m_246326_(ModItems.TAMBAQUI_COOKED.get());
        output.m_246326_(ModItems.TAMBAQUI_BUCKET.get());
        output.m_246326_(ModItems.TUCUNARE_RAW.get());
        output.m_246326_(ModItems.TUCUNARE_BUCKET.get());
        // The ROE and CAVIAR entries are gathered here rather than placed beside their fish groups
        // above, so they reach output as one run.
        output.m_246326_(ModItems.AROWANA_ROE.get());
        output.m_246326_(ModItems.APAIARI_ROE.get());
        output.m_246326_(ModItems.ELECTRIC_EEL_ROE.get());
        output.m_246326_(ModItems.ELECTRIC_EEL_CAVIAR.get());
        output.m_246326_(ModItems.PAYARA_ROE.get());
        output.m_246326_(ModItems.PIRAPUTANGA_ROE.get());
        output.m_246326_(ModItems.PIRANHA_ROE.get());
        output.m_246326_(ModItems.TAMBAQUI_ROE.get());
        output.m_246326_(ModItems.IGUANA_TAIL.get());
        output.m_246326_(ModItems.IGUANA_SKIN.get());
        output.m_246326_(ModItems.WHIP_IGUANA.get());
        output.m_246326_(ModItems.SMALL_SNAKE_SKIN.get());
        output.m_246326_(ModItems.MEDIAN_SNAKE_SKIN.get());
        output.m_246326_(ModItems.BIG_SNAKE_SKIN.get());
        output.m_246326_(ModItems.SURUCUCU_TEETH.get());
        output.m_246326_(ModItems.ANTIVENOM.get());
        // Feather, headwear, weapon and banner entries follow, then the MAPINGUARI armour pieces
        // and related items in helmet, chest, leggings, boots order.
        output.m_246326_(ModItems.FEATHER_GARCA.get());
        output.m_246326_(ModItems.FEATHER_GAVIAO.get());
        output.m_246326_(ModItems.COCAR_PENACHOS.get());
        output.m_246326_(ModItems.CURY_HAT.get());
        output.m_246326_(ModItems.CURY_HAT_IGUANA.get());
        output.m_246326_(ModItems.JAGUAR_HELMET.get());
        output.m_246326_(ModItems.MYSTERIOUS_FEDORA.get());
        output.m_246326_(ModItems.WILD_MACUAHUITL.get());
        output.m_246326_(ModItems.BANNER_PATTERN_GUARANA.get());
        output.m_246326_(ModItems.BANNER_PATTERN_JAGUAR.get());
        output.m_246326_(ModItems.CORRUPT_SUBSTANCE.get());
        output.m_246326_(ModItems.CORRUPTION_UPGRADE.get());
        output.m_246326_(ModItems.MAPINGUARI_FUR.get());
        output.m_246326_(ModItems.MAPINGUARI_CLAWS.get());
        output.m_246326_(ModItems.MAPINGUARI_HEART.get());
        output.m_246326_(ModItems.MAPINGUARI_HELMET.get());
        output.m_246326_(ModItems.MAPINGUARI_CHEST.get());
        output.m_246326_(ModItems.MAPINGUARI_LEGGINGS.get());
        output.m_246326_(ModItems.MAPINGUARI_BOOTS.get());
        output.m_246326_(ModItems.CRY_OF_THE_FOREST.get());
        output.m_246326_(ModItems.ANCIENT_RIPPER.get());
        output.m_246326_(ModItems.MAPINGUARI_MUSIC_DISC.get());
        // The EGG entries here come from ModBlocks, while the SPANW_EGG entries that follow come
        // from ModItems. The two groups have similar names but live in different holders.
        output.m_246326_(ModBlocks.MATAMATA_EGG.get());
        output.m_246326_(ModBlocks.ARRAU_EGG.get());
        output.m_246326_(ModBlocks.DWCAIMAN_EGG.get());
        output.m_246326_(ModBlocks.TEIU_EGG.get());
        output.m_246326_(ModBlocks.IGUANA_EGG.get());
        // The SPANW_EGG entries must be written exactly as they are declared in ModItems, because
        // each reference is a field name checked at compile time.
        output.m_246326_(ModItems.ANACONDA_SPANW_EGG.get());
        output.m_246326_(ModItems.APAIARI_SPANW_EGG.get());
        output.m_246326_(ModItems.ARIRANHA_SPANW_EGG.get());
        output.m_246326_(ModItems.AROWANA_SPANW_EGG.get());
        output.m_246326_(ModItems.ARRAIA_SPANW_EGG.get());
        output.m_246326_(ModItems.ARRAU_SPANW_EGG.get());
        output.m_246326_(ModItems.BOTO_SPANW_EGG.get());
        output.m_246326_(ModItems.CERVO_SPANW_EGG.get());
        output.m_246326_(ModItems.CAPIVARA_SPANW_EGG.get());
        output.m_246326_(ModItems.DWARF_CAIMAN_SPANW_EGG.get());
        output.m_246326_(ModItems.GARCA_REAL_SPANW_EGG.get());
        output.m_246326_(ModItems.GAVIAO_SPANW_EGG.get());
        output.m_246326_(ModItems.IGUANA_SPANW_EGG.get());
        output.m_246326_(ModItems.IRARA_SPANW_EGG.get());
        output.m_246326_(ModItems.MANATEE_SPANW_EGG.get());
        output.m_246326_(ModItems.MATAMATA_SPANW_EGG.get());
        output.m_246326_(ModItems.JAGUAR_SPANW_EGG.get());
        output.m_246326_(ModItems.JAGUATIRICA_SPANW_EGG.get());
        output.m_246326_(ModItems.JARARACA_SPANW_EGG.get());
        output.m_246326_(ModItems.PAYARA_SPANW_EGG.get());
        output.m_246326_(ModItems.PIRAPUTANGA_SPANW_EGG.get());
        output.m_246326_(ModItems.PIRANHA_SPANW_EGG.get());
        output.m_246326_(ModItems.PORAQUE_SPANW_EGG.get());
        output.m_246326_(ModItems.QUATI_SPANW_EGG.get());
        output.m_246326_(ModItems.QUEIXADA_SPANW_EGG.get());
        output.m_246326_(ModItems.SURUCUCU_SPANW_EGG.get());
        output.m_246326_(ModItems.TAMBAQUI_SPANW_EGG.get());
        output.m_246326_(ModItems.TAPIR_SPANW_EGG.get());
        output.m_246326_(ModItems.TEGU_SPANW_EGG.get());
        output.m_246326_(ModItems.TUCUNARE_SPANW_EGG.get());
        output.m_246326_(ModItems.PIRANHA_CORRUPTED_SPANW_EGG.get());
        // This is the last entry in the sequence. After the lambda, m_257652_ is called on the
        // builder, and its result is what the supplier returns to the register, so it has to stay
        // the final call in the chain.
        output.m_246326_(ModItems.MAPINGUARI_SPANW_EGG.get());
            }).m_257652_());










    /**
     * Has to be called during mod setup with the bus that carries registry events, before those
     * events fire. DeferredRegister listens on that bus and adds AMAZON_TAB when the event
     * arrives. Without the call the tab is never created, and AMAZON_TAB.get() fails.
     */
    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TABS.register(eventBus);
    }
}
