/*
 * Gives a set of the mod's blocks and items a 0.65 composting chance by writing them into the
 * composter's static chance map. onCommonSetup queues a single task that first calls
 * registerCompostables for the block entries and then puts the item entries itself, so every write
 * happens inside that queued work. The map is global state shared with vanilla and any other mod,
 * and a key written twice keeps only the last chance.
 */
package com.selnovel.brazilian_expansion.events;

import com.selnovel.brazilian_expansion.block.ModBlocks;
import com.selnovel.brazilian_expansion.item.ModItems;

import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.ComposterBlock;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

import org.jetbrains.annotations.NotNull;

public class ModEventSubscriber {

    /**
     * enqueueWork defers the lambda to the main thread after parallel setup, so these writes to
     * the shared vanilla map do not run at the same time as other mods' setup code.
     */
    @SubscribeEvent
    public static void onCommonSetup(FMLCommonSetupEvent event) {
        // Blocks go in first, then items. Both write to the same chance map, so a later put for
        // the same key replaces the earlier chance.
        event.enqueueWork(() -> {
        registerCompostables();
        // 0.65 is the chance that one inserted item raises the composter level. About 65 of every
        // 100 insertions add a layer.
        ComposterBlock.f_51914_.put((ItemLike) ModItems.TICKS.get(), 0.65f);
        ComposterBlock.f_51914_.put((ItemLike) ModItems.ACAI_FRUTA.get(), 0.65f);
        // The raw and cooked nut are separate items, so each needs its own entry to be accepted by
        // the composter.
        ComposterBlock.f_51914_.put((ItemLike) ModItems.BRAZIL_NUT.get(), 0.65f);
        ComposterBlock.f_51914_.put((ItemLike) ModItems.BRAZIL_NUT_COOKED.get(), 0.65f);
        ComposterBlock.f_51914_.put((ItemLike) ModItems.CASSAVA.get(), 0.65f);
        ComposterBlock.f_51914_.put((ItemLike) ModItems.CUPUACU.get(), 0.65f);
        ComposterBlock.f_51914_.put((ItemLike) ModItems.GUARANA_BRUSH.get(), 0.65f);
        ComposterBlock.f_51914_.put((ItemLike) ModItems.VICTORIA_AMAZONICA_GIANT.get(), 0.65f);
        ComposterBlock.f_51914_.put((ItemLike) ModItems.VICTORIA_AMAZONICA_SMALL.get(), 0.65f);
        ComposterBlock.f_51914_.put((ItemLike) ModItems.VICTORIA_AMAZONICA_MEDIUM.get(), 0.65f);
        });
    }

    /**
     * Called only from the queued setup task, after registration is complete; each get() on a
     * registry holder fails if it is called before its object exists.
     */
    private static void registerCompostables() {
        // One shared chance for every block entry. It matches the 0.65 used for the item entries.
        float compostValue = 0.65f;

        // The composter looks up items, so each block is registered by its item form
        ComposterBlock.f_51914_.put(ModBlocks.TORN_IMBE.get().m_5456_(), compostValue);
        // Every line uses the same compostValue, so changing that one local changes all the block
        // chances at once, while the item chances in onCommonSetup keep their own 0.65 literals.
        ComposterBlock.f_51914_.put(ModBlocks.CYCLODIUM.get().m_5456_(), compostValue);
        ComposterBlock.f_51914_.put(ModBlocks.WATER_HYACINTH.get().m_5456_(), compostValue);
        ComposterBlock.f_51914_.put(ModBlocks.CATTLEYA.get().m_5456_(), compostValue);
        ComposterBlock.f_51914_.put(ModBlocks.MONKEY_ORCHID.get().m_5456_(), compostValue);
        ComposterBlock.f_51914_.put(ModBlocks.SNAPDRAGON_FLOWER.get().m_5456_(), compostValue);
        ComposterBlock.f_51914_.put(ModBlocks.PARROTS_PLANTAIN.get().m_5456_(), compostValue);
        ComposterBlock.f_51914_.put(ModBlocks.FERN.get().m_5456_(), compostValue);
        ComposterBlock.f_51914_.put(ModBlocks.AMAZON_SWORD.get().m_5456_(), compostValue);
        ComposterBlock.f_51914_.put(ModBlocks.AMAZON_SWORD_TALL.get().m_5456_(), compostValue);
        ComposterBlock.f_51914_.put(ModBlocks.DEAD_ROOTS.get().m_5456_(), compostValue);
        ComposterBlock.f_51914_.put(ModBlocks.ROTTEN_VINES.get().m_5456_(), compostValue);
        ComposterBlock.f_51914_.put(ModBlocks.DRY_VINES.get().m_5456_(), compostValue);
        ComposterBlock.f_51914_.put(ModBlocks.DEAD_LEAF_VINE.get().m_5456_(), compostValue);
        ComposterBlock.f_51914_.put(ModBlocks.SAMUAMA_SAPLING.get().m_5456_(), compostValue);
        ComposterBlock.f_51914_.put(ModBlocks.ACAI_SAPLING.get().m_5456_(), compostValue);
        ComposterBlock.f_51914_.put(ModBlocks.BRAZIL_NUT_SAPLING.get().m_5456_(), compostValue);
        ComposterBlock.f_51914_.put(ModBlocks.BRAZIL_NUT_LEAVES.get().m_5456_(), compostValue);
        ComposterBlock.f_51914_.put(ModBlocks.CHESTNUT_TREE_LEAVES.get().m_5456_(), compostValue);
        ComposterBlock.f_51914_.put(ModBlocks.SAMUAMA_LEAVES.get().m_5456_(), compostValue);
        ComposterBlock.f_51914_.put(ModBlocks.ACAI_PALM_LOG_TOP.get().m_5456_(), compostValue);
    }

    private static void addCompostable(@NotNull Block block, float chance) {
        ComposterBlock.f_51914_.put(block, chance);
    }
}
