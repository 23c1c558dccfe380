/*
 * Adds the mod's plant blocks and items to ComposterBlock.f_51914_, each with a value of 0.65.
 * onCommonSetup hands the work to enqueueWork, so it runs on the main thread after parallel setup
 * instead of writing to the shared static map concurrently. registerCompostables adds the block
 * entries first, and then the lambda adds the item entries.
 */
package com.selnovel.brazilian_expansion.events;

import com.selnovel.brazilian_expansion.block.ModBlocks;
import com.selnovel.brazilian_expansion.item.ModItems;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.ComposterBlock;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

import org.jetbrains.annotations.NotNull;

public class ModEventSubscriber {

    @SubscribeEvent
    public static void onCommonSetup(FMLCommonSetupEvent event) {
        event.enqueueWork(() -> {
        // Entries keyed by each block's m_5456_ come first, and the item puts below follow in the
        // same queued task.
        registerCompostables();
        ComposterBlock.f_51914_.put(ModItems.TICKS.get(), 0.65F);
        ComposterBlock.f_51914_.put(ModItems.ACAI_FRUTA.get(), 0.65F);
        ComposterBlock.f_51914_.put(ModItems.BRAZIL_NUT.get(), 0.65F);
        ComposterBlock.f_51914_.put(ModItems.BRAZIL_NUT_COOKED.get(), 0.65F);
        ComposterBlock.f_51914_.put(ModItems.CASSAVA.get(), 0.65F);
        ComposterBlock.f_51914_.put(ModItems.CUPUACU.get(), 0.65F);
        ComposterBlock.f_51914_.put(ModItems.GUARANA_BRUSH.get(), 0.65F);
        ComposterBlock.f_51914_.put(ModItems.VICTORIA_AMAZONICA_GIANT.get(), 0.65F);
        ComposterBlock.f_51914_.put(ModItems.VICTORIA_AMAZONICA_SMALL.get(), 0.65F);
        ComposterBlock.f_51914_.put(ModItems.VICTORIA_AMAZONICA_MEDIUM.get(), 0.65F);
        });
    }

    private static void registerCompostables() {

        // Every block entry uses this value, but the item entries repeat 0.65 as literals, so
        // change both to keep them equal.
        float compostValue = 0.65F;


        // Each block is turned into its key with m_5456_ before the put, so the map receives that
        // value rather than the Block.
        ComposterBlock.f_51914_.put(ModBlocks.TORN_IMBE.get().m_5456_(), compostValue);
        ComposterBlock.f_51914_.put(ModBlocks.CYCLODIUM.get().m_5456_(), compostValue);
        ComposterBlock.f_51914_.put(ModBlocks.WATER_HYACINTH.get().m_5456_(), compostValue);
        ComposterBlock.f_51914_.put(ModBlocks.CATTLEYA.get().m_5456_(), compostValue);
        ComposterBlock.f_51914_.put(ModBlocks.MONKEY_ORCHID.get().m_5456_(), compostValue);
        ComposterBlock.f_51914_.put(ModBlocks.SNAPDRAGON_FLOWER.get().m_5456_(), compostValue);


        ComposterBlock.f_51914_.put(ModBlocks.PARROTS_PLANTAIN.get().m_5456_(), compostValue);
        ComposterBlock.f_51914_.put(ModBlocks.FERN.get().m_5456_(), compostValue);


        ComposterBlock.f_51914_.put(ModBlocks.SAMUAMA_SAPLING.get().m_5456_(), compostValue);
        ComposterBlock.f_51914_.put(ModBlocks.ACAI_SAPLING.get().m_5456_(), compostValue);
        ComposterBlock.f_51914_.put(ModBlocks.BRAZIL_NUT_SAPLING.get().m_5456_(), compostValue);


        ComposterBlock.f_51914_.put(ModBlocks.BRAZIL_NUT_LEAVES.get().m_5456_(), compostValue);
        ComposterBlock.f_51914_.put(ModBlocks.CHESTNUT_TREE_LEAVES.get().m_5456_(), compostValue);
        ComposterBlock.f_51914_.put(ModBlocks.SAMUAMA_LEAVES.get().m_5456_(), compostValue);


        // ACAI_PALM_LOG_TOP is the only log-type entry in this list.
        ComposterBlock.f_51914_.put(ModBlocks.ACAI_PALM_LOG_TOP.get().m_5456_(), compostValue);
    }
    private static void addCompostable(@NotNull Block block, float chance) {
        ComposterBlock.f_51914_.put(block, chance);
    }
}
