/*
 * Adds extra tooltip lines to the spawn egg items of this mod's animals. For each tooltip event
 * Forge delivers, the single handler compares the hovered stack with every listed egg item in
 * turn. On a match it appends a line with the species' scientific name, then a habitat line that
 * all eggs share. It keeps no state: the text shown depends only on which egg item the stack
 * holds, and any item not listed keeps its tooltip unchanged.
 */
package com.selnovel.brazilian_expansion.client;

import com.selnovel.brazilian_expansion.item.ModItems;

import net.minecraft.network.chat.Component;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "brazilian_expansion", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class TooltipHandler {

    /**
     * Receives the stack being described and the mutable list of lines to be drawn. Lines added
     * here are appended to that list, so they appear after the item's own name.
     */
    @SubscribeEvent
    public static void onItemTooltip(ItemTooltipEvent event) {
        // The checks are separate if statements, not an else-if chain, so an egg that matched here
        // is still compared with every later item. == is enough because a registered item is one
        // shared instance, and each ModItems entry is resolved with get() at the moment of the
        // check.
        if (event.getItemStack().m_41720_() == ModItems.CAPIVARA_SPANW_EGG.get()) {
            // The § sequences are Minecraft formatting codes that set colour and style for the
            // rest of the string. The name lines in these blocks share this prefix, apart from the
            // two corrupted species further down. The text goes through Component.m_237113_ as it
            // stands.
            event.getToolTip().add(Component.m_237113_("§7§oHydrochoerus hydrochaeris"));
            // The habitat line uses its own prefix, unlike the name line, so the two lines look
            // distinct. The string is repeated in each block rather than shared, so changing the
            // wording means editing every block.
            event.getToolTip().add(Component.m_237113_("§2§n§oAmazon Florest"));

        }
        // Each later block repeats the same two-line pattern. Adding an egg means adding another
        // block with its ModItems entry and scientific name; an egg with no block simply gets no
        // extra lines.
        if (event.getItemStack().m_41720_() == ModItems.JAGUATIRICA_SPANW_EGG.get()) {
            event.getToolTip().add(Component.m_237113_("§7§oLeopardus pardalis"));
            event.getToolTip().add(Component.m_237113_("§2§n§oAmazon Florest"));

        }
        if (event.getItemStack().m_41720_() == ModItems.TEGU_SPANW_EGG.get()) {
            event.getToolTip().add(Component.m_237113_("§7§oSalvator merianae"));
            event.getToolTip().add(Component.m_237113_("§2§n§oAmazon Florest"));

        }
        if (event.getItemStack().m_41720_() == ModItems.CERVO_SPANW_EGG.get()) {
            event.getToolTip().add(Component.m_237113_("§7§oMazama americana"));
            event.getToolTip().add(Component.m_237113_("§2§n§oAmazon Florest"));

        }
        if (event.getItemStack().m_41720_() == ModItems.PIRAPUTANGA_SPANW_EGG.get()) {
            event.getToolTip().add(Component.m_237113_("§7§oBycon hilarii"));
            event.getToolTip().add(Component.m_237113_("§2§n§oAmazon Florest"));

        }
        if (event.getItemStack().m_41720_() == ModItems.APAIARI_SPANW_EGG.get()) {
            event.getToolTip().add(Component.m_237113_("§7§oAstronotus ocellatus"));
            event.getToolTip().add(Component.m_237113_("§2§n§oAmazon Florest"));

        }
        if (event.getItemStack().m_41720_() == ModItems.TAMBAQUI_SPANW_EGG.get()) {
            event.getToolTip().add(Component.m_237113_("§7§oColossoma macropomum"));
            event.getToolTip().add(Component.m_237113_("§2§n§oAmazon Florest"));

        }
        if (event.getItemStack().m_41720_() == ModItems.PIRANHA_SPANW_EGG.get()) {
            event.getToolTip().add(Component.m_237113_("§7§oPygocentrus nattereri"));
            event.getToolTip().add(Component.m_237113_("§2§n§oAmazon Florest"));

        }
        // This egg is a separate item from PIRANHA_SPANW_EGG, so it needs its own block, even
        // though its habitat line is the same.
        if (event.getItemStack().m_41720_() == ModItems.PIRANHA_CORRUPTED_SPANW_EGG.get()) {
            // Here a 4 code follows the 7 and there is no o code, so this name line is styled
            // differently from the ordinary species; MAPINGUARI below uses the same prefix.
            event.getToolTip().add(Component.m_237113_("§7§4Pygocentrus maleficus"));
            event.getToolTip().add(Component.m_237113_("§2§n§oAmazon Florest"));

        }
        if (event.getItemStack().m_41720_() == ModItems.IGUANA_SPANW_EGG.get()) {
            event.getToolTip().add(Component.m_237113_("§7§oIguana iguana"));
            event.getToolTip().add(Component.m_237113_("§2§n§oAmazon Florest"));

        }
        if (event.getItemStack().m_41720_() == ModItems.PAYARA_SPANW_EGG.get()) {
            event.getToolTip().add(Component.m_237113_("§7§oHydrolycus scomberoides"));
            event.getToolTip().add(Component.m_237113_("§2§n§oAmazon Florest"));

        }
        if (event.getItemStack().m_41720_() == ModItems.BOTO_SPANW_EGG.get()) {
            event.getToolTip().add(Component.m_237113_("§7§oInia geoffrensis"));
            event.getToolTip().add(Component.m_237113_("§2§n§oAmazon Florest"));

        }
        if (event.getItemStack().m_41720_() == ModItems.MANATEE_SPANW_EGG.get()) {
            event.getToolTip().add(Component.m_237113_("§7§oTrichechus inunguis"));
            event.getToolTip().add(Component.m_237113_("§2§n§oAmazon Florest"));

        }
        if (event.getItemStack().m_41720_() == ModItems.ARRAIA_SPANW_EGG.get()) {
            event.getToolTip().add(Component.m_237113_("§7§oPotamotrygon motoro"));
            event.getToolTip().add(Component.m_237113_("§2§n§oAmazon Florest"));

        }
        if (event.getItemStack().m_41720_() == ModItems.AROWANA_SPANW_EGG.get()) {
            event.getToolTip().add(Component.m_237113_("§7§oOsteoglossum bicirrhosum"));
            event.getToolTip().add(Component.m_237113_("§2§n§oAmazon Florest"));

        }
        if (event.getItemStack().m_41720_() == ModItems.MATAMATA_SPANW_EGG.get()) {
            event.getToolTip().add(Component.m_237113_("§7§oChelus fimbriata"));
            event.getToolTip().add(Component.m_237113_("§2§n§oAmazon Florest"));

        }
        if (event.getItemStack().m_41720_() == ModItems.ARRAU_SPANW_EGG.get()) {
            event.getToolTip().add(Component.m_237113_("§7§oPodocnemis expansa"));
            event.getToolTip().add(Component.m_237113_("§2§n§oAmazon Florest"));

        }
        if (event.getItemStack().m_41720_() == ModItems.IRARA_SPANW_EGG.get()) {
            event.getToolTip().add(Component.m_237113_("§7§oEira barbara"));
            event.getToolTip().add(Component.m_237113_("§2§n§oAmazon Florest"));

        }
        if (event.getItemStack().m_41720_() == ModItems.DWARF_CAIMAN_SPANW_EGG.get()) {
            event.getToolTip().add(Component.m_237113_("§7§oPaleosuchus palpebrosus"));
            event.getToolTip().add(Component.m_237113_("§2§n§oAmazon Florest"));

        }
        if (event.getItemStack().m_41720_() == ModItems.PORAQUE_SPANW_EGG.get()) {
            event.getToolTip().add(Component.m_237113_("§7§oElectrophorus electricus"));
            event.getToolTip().add(Component.m_237113_("§2§n§oAmazon Florest"));

        }
        if (event.getItemStack().m_41720_() == ModItems.QUATI_SPANW_EGG.get()) {
            event.getToolTip().add(Component.m_237113_("§7§oNasua nasua"));
            event.getToolTip().add(Component.m_237113_("§2§n§oAmazon Florest"));

        }
        if (event.getItemStack().m_41720_() == ModItems.JARARACA_SPANW_EGG.get()) {
            event.getToolTip().add(Component.m_237113_("§7§oBothrops"));
            event.getToolTip().add(Component.m_237113_("§2§n§oAmazon Florest"));

        }
        if (event.getItemStack().m_41720_() == ModItems.ARIRANHA_SPANW_EGG.get()) {
            event.getToolTip().add(Component.m_237113_("§7§oPteronura brasiliensis"));
            event.getToolTip().add(Component.m_237113_("§2§n§oAmazon Florest"));

        }
        if (event.getItemStack().m_41720_() == ModItems.QUEIXADA_SPANW_EGG.get()) {
            event.getToolTip().add(Component.m_237113_("§7§oTayassu pecari"));
            event.getToolTip().add(Component.m_237113_("§2§n§oAmazon Florest"));

        }
        if (event.getItemStack().m_41720_() == ModItems.TAPIR_SPANW_EGG.get()) {
            event.getToolTip().add(Component.m_237113_("§7§oTapirus terrestris"));
            event.getToolTip().add(Component.m_237113_("§2§n§oAmazon Florest"));

        }
        if (event.getItemStack().m_41720_() == ModItems.GAVIAO_SPANW_EGG.get()) {
            event.getToolTip().add(Component.m_237113_("§7§oSpizaetus ornatus"));
            event.getToolTip().add(Component.m_237113_("§2§n§oAmazon Florest"));

        }
        if (event.getItemStack().m_41720_() == ModItems.GARCA_REAL_SPANW_EGG.get()) {
            event.getToolTip().add(Component.m_237113_("§7§oPilherodius pileatus"));
            event.getToolTip().add(Component.m_237113_("§2§n§oAmazon Florest"));

        }
        if (event.getItemStack().m_41720_() == ModItems.SURUCUCU_SPANW_EGG.get()) {
            event.getToolTip().add(Component.m_237113_("§7§oLachesis muta"));
            event.getToolTip().add(Component.m_237113_("§2§n§oAmazon Florest"));

        }
        if (event.getItemStack().m_41720_() == ModItems.ANACONDA_SPANW_EGG.get()) {
            event.getToolTip().add(Component.m_237113_("§7§oEunectes murinus"));
            event.getToolTip().add(Component.m_237113_("§2§n§oAmazon Florest"));

        }
        if (event.getItemStack().m_41720_() == ModItems.JAGUAR_SPANW_EGG.get()) {
            event.getToolTip().add(Component.m_237113_("§7§oPanthera onca"));
            event.getToolTip().add(Component.m_237113_("§2§n§oAmazon Florest"));

        }
        if (event.getItemStack().m_41720_() == ModItems.TUCUNARE_SPANW_EGG.get()) {
            event.getToolTip().add(Component.m_237113_("§7§oCichla sp"));
            event.getToolTip().add(Component.m_237113_("§2§n§oAmazon Florest"));

        }
        // The order of the blocks has no effect on which lines a given egg gets, because each
        // block tests only its own item and adds only its own two lines. New eggs can therefore go
        // anywhere in the sequence.
        if (event.getItemStack().m_41720_() == ModItems.MAPINGUARI_SPANW_EGG.get()) {
            event.getToolTip().add(Component.m_237113_("§7§4Eremotherium Corruptus"));
            event.getToolTip().add(Component.m_237113_("§2§n§oAmazon Florest"));

        }
    }


}
