/*
 * The mod event bus calls gatherData during a data run, and it builds each provider on the run's
 * shared output folder and registry lookups. The event's client and server flags decide which
 * providers run. Client assets come from the block state and item model providers. Server data
 * comes from the item tags and from BUILDER, whose bootstraps fill the feature, placement, biome
 * and biome modifier registries that the datapack provider then writes out.
 */
package com.selnovel.brazilian_expansion.datagen;

import com.selnovel.brazilian_expansion.worldgen.ModConfiguredFeatures;
import com.selnovel.brazilian_expansion.worldgen.ModPlacedFeatures;
import com.selnovel.brazilian_expansion.worldgen.biome.ModBiomeModifiers;
import com.selnovel.brazilian_expansion.worldgen.biome.ModBiomes;

import java.util.Optional;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.TagsProvider;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.data.DatapackBuiltinEntriesProvider;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The start of the data run: adds the block state, item model and item tag providers, and the
 * world data (features, placements, the biome and its modifiers) built by the bootstraps.
 */
@Mod.EventBusSubscriber(modid = "brazilian_expansion", bus = Mod.EventBusSubscriber.Bus.MOD)
public class DataGenerators {
    /**
     * Each add pairs a registry key with a bootstrap that registers that registry's entries, and
     * the same builder is handed to the datapack provider below.
     */
    public static final RegistrySetBuilder BUILDER = new RegistrySetBuilder()
            .m_254916_(Registries.f_256911_, ModConfiguredFeatures::bootstrap)
            .m_254916_(Registries.f_256988_, ModPlacedFeatures::bootstrap)
            .m_254916_(Registries.f_256952_, ModBiomes::boostrap)
            .m_254916_(ForgeRegistries.Keys.BIOME_MODIFIERS, ModBiomeModifiers::bootstrap);

    @SubscribeEvent
    public static void gatherData(GatherDataEvent event) {
        DataGenerator generator = event.getGenerator();
        PackOutput packOutput = generator.getPackOutput();
        ExistingFileHelper existingFileHelper = event.getExistingFileHelper();
        // The registry lookups that the tag generator and the datapack provider resolve their
        // entries against.
        CompletableFuture<HolderLookup.Provider> lookupProvider = event.getLookupProvider();
        // The mod has no block tags of its own: the item tags copy none.
        CompletableFuture<TagsProvider.TagLookup<Block>> blockTags = CompletableFuture.completedFuture(tag -> Optional.empty());

        // includeClient gates the asset providers and includeServer gates the data providers, so a
        // run that covers only one side skips the other side's files.
        generator.addProvider(event.includeClient(), new ModBlockStateProvider(packOutput, existingFileHelper));
        generator.addProvider(event.includeClient(), new ModItemModelProvider(packOutput, existingFileHelper));
        generator.addProvider(event.includeServer(), new ModItemTagGenerator(packOutput, lookupProvider, blockTags, existingFileHelper));
        // Files are written only for entries in the brazilian_expansion namespace, so vanilla
        // entries seen through the lookup are not copied into the mod's data.
        generator.addProvider(event.includeServer(), new DatapackBuiltinEntriesProvider(packOutput, lookupProvider, BUILDER, Set.of("brazilian_expansion")));
    }
}
