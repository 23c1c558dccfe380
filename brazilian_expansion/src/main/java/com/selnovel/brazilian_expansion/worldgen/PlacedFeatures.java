/*
 * Defines the mod's placed features for world generation: each static key names an entry in the
 * placed-feature registry, and bootstrap pairs that key with a configured feature from
 * ConfiguredFeatures and a list of placement modifiers. The keys are built when the class loads,
 * so they exist before bootstrap runs. bootstrap then turns each configured-feature key into a
 * holder through the context's lookup and hands it to register. Two placement styles are used: a
 * shared count setting plus a block for the trees and the bush, and a rarity-based modifier chain
 * for the flowers and plants.
 */
package com.selnovel.brazilian_expansion.worldgen;

import com.selnovel.brazilian_expansion.block.ModBlocks;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.data.worldgen.placement.PlacementUtils;
import net.minecraft.data.worldgen.placement.VegetationPlacements;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.placement.BiomeFilter;
import net.minecraft.world.level.levelgen.placement.InSquarePlacement;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;
import net.minecraft.world.level.levelgen.placement.RarityFilter;

public class PlacedFeatures {

    public static final ResourceKey<PlacedFeature> ACAI_PLACED_KEY = registerKey("acai_placed");
    public static final ResourceKey<PlacedFeature> BRAZILNUT_PLACED_KEY = registerKey("brazilnut_placed");
    public static final ResourceKey<PlacedFeature> SAMAUMA_PLACED_KEY = registerKey("samauma_placed");
    public static final ResourceKey<PlacedFeature> CATTLEYA_PLACED_KEY = registerKey("cattleya_placed");
    /**
     * The registry id comes from the string, not the field name, so this key's id is
     * monkey_orchid_placed, and TORN_PLACED_KEY's is torn_imbe_placed.
     */
    public static final ResourceKey<PlacedFeature> MONCHID_PLACED_KEY = registerKey("monkey_orchid_placed");
    public static final ResourceKey<PlacedFeature> SNAPDRAGON_PLACED_KEY = registerKey("snapdragon_placed");
    public static final ResourceKey<PlacedFeature> PARROTS_PLACED_KEY = registerKey("parrots_placed");
    public static final ResourceKey<PlacedFeature> FERN_PLACED_KEY = registerKey("fern_placed");
    public static final ResourceKey<PlacedFeature> CYCLODIUM_PLACED_KEY = registerKey("cyclodium_placed");
    public static final ResourceKey<PlacedFeature> TORN_PLACED_KEY = registerKey("torn_imbe_placed");
    public static final ResourceKey<PlacedFeature> GUARANA_PLACED_KEY = registerKey("guarana_placed");
    public static final ResourceKey<PlacedFeature> JUNGLETREE_PLACED_KEY = registerKey("jungletree_placed");
    public static final ResourceKey<PlacedFeature> JUNGLEBUSH_PLACED_KEY = registerKey("jungle_bush_placed");
    public static final ResourceKey<PlacedFeature> JUNGLETREENV_PLACED_KEY = registerKey("jungletreenv_placed");
    public static final ResourceKey<PlacedFeature> JUNGLETREE_MEGA_PLACED_KEY = registerKey("jungletree_mega_placed");

    /**
     * Registers exactly one placed feature for each of the fifteen keys above: seven with the
     * count-and-block placement and eight with the rarity chain.
     */
    public static void bootstrap(BootstapContext<PlacedFeature> context) {

        // Every register call below resolves its ConfiguredFeatures key to a holder through this
        // lookup, so each of those keys must be present in the configured-feature registry.
        HolderGetter<ConfiguredFeature<?, ?>> configuredFeatures = context.m_255420_(Registries.f_256911_);


        // The seven tree and bush entries all pass the same count arguments (0, 0.1f, 1) and
        // differ only in the feature and the block. The modded trees pass their own sapling,
        // resolved with get() at this point. The four jungle entries all pass Blocks.f_50749_.
        register(context, ACAI_PLACED_KEY, configuredFeatures.m_255043_(ConfiguredFeatures.ACAI_KEY),
                VegetationPlacements.m_195481_(PlacementUtils.m_195364_(0, 0.1f, 1),
                        ModBlocks.ACAI_SAPLING.get()));
        register(context, BRAZILNUT_PLACED_KEY, configuredFeatures.m_255043_(ConfiguredFeatures.BRAZULNUT_KEY),
                VegetationPlacements.m_195481_(PlacementUtils.m_195364_(0, 0.1f, 1),
                        ModBlocks.BRAZIL_NUT_SAPLING.get()));
        register(context, SAMAUMA_PLACED_KEY, configuredFeatures.m_255043_(ConfiguredFeatures.SAMAUMA_KEY),
                VegetationPlacements.m_195481_(PlacementUtils.m_195364_(0, 0.1f, 1),
                        ModBlocks.SAMUAMA_SAPLING.get()));
        register(context, JUNGLETREE_PLACED_KEY, configuredFeatures.m_255043_(ConfiguredFeatures.JUNGLETREE_KEY),
                VegetationPlacements.m_195481_(PlacementUtils.m_195364_(0, 0.1f, 1),
                        Blocks.f_50749_));
        register(context, JUNGLETREENV_PLACED_KEY, configuredFeatures.m_255043_(ConfiguredFeatures.JUNGLETREENV_KEY),
                VegetationPlacements.m_195481_(PlacementUtils.m_195364_(0, 0.1f, 1),
                        Blocks.f_50749_));
        register(context, JUNGLETREE_MEGA_PLACED_KEY, configuredFeatures.m_255043_(ConfiguredFeatures.JUNGLETREE_MEGA_KEY),
                VegetationPlacements.m_195481_(PlacementUtils.m_195364_(0, 0.1f, 1),
                        Blocks.f_50749_));
        register(context, JUNGLEBUSH_PLACED_KEY, configuredFeatures.m_255043_(ConfiguredFeatures.JUNGLEBUSH_KEY),
                VegetationPlacements.m_195481_(PlacementUtils.m_195364_(0, 0.1f, 1),
                        Blocks.f_50749_));

        // The flower and plant entries share one modifier chain, applied in order. RarityFilter
        // comes first and keeps only a fraction of chunks, so the later steps run only for the
        // kept ones. InSquarePlacement then spreads the position across the chunk,
        // PlacementUtils.f_195352_ follows, and BiomeFilter drops positions whose biome does not
        // list this feature. A larger rarity number means a rarer plant: cattleya uses 16;
        // monkey_orchid, snapdragon and parrots use 11; fern, cyclodium and torn_imbe use 20;
        // guarana uses 25.
        register(context, CATTLEYA_PLACED_KEY, configuredFeatures.m_255043_(ConfiguredFeatures.CATTLEYA_KEY),
                List.of(RarityFilter.m_191900_(16),
                        InSquarePlacement.m_191715_(), PlacementUtils.f_195352_, BiomeFilter.m_191561_()));
        register(context, MONCHID_PLACED_KEY, configuredFeatures.m_255043_(ConfiguredFeatures.MONCHID_KEY),
                List.of(RarityFilter.m_191900_(11),
                        InSquarePlacement.m_191715_(), PlacementUtils.f_195352_, BiomeFilter.m_191561_()));
        register(context, SNAPDRAGON_PLACED_KEY, configuredFeatures.m_255043_(ConfiguredFeatures.SNAPDRAGON_KEY),
                List.of(RarityFilter.m_191900_(11),
                        InSquarePlacement.m_191715_(), PlacementUtils.f_195352_, BiomeFilter.m_191561_()));
        register(context, PARROTS_PLACED_KEY, configuredFeatures.m_255043_(ConfiguredFeatures.PARROTS_KEY),
                List.of(RarityFilter.m_191900_(11),
                        InSquarePlacement.m_191715_(), PlacementUtils.f_195352_, BiomeFilter.m_191561_()));
        register(context, FERN_PLACED_KEY, configuredFeatures.m_255043_(ConfiguredFeatures.FERN_KEY),
                List.of(RarityFilter.m_191900_(20),
                        InSquarePlacement.m_191715_(), PlacementUtils.f_195352_, BiomeFilter.m_191561_()));
        register(context, CYCLODIUM_PLACED_KEY, configuredFeatures.m_255043_(ConfiguredFeatures.CYCLODIUM_KEY),
                List.of(RarityFilter.m_191900_(20),
                        InSquarePlacement.m_191715_(), PlacementUtils.f_195352_, BiomeFilter.m_191561_()));
        register(context, TORN_PLACED_KEY, configuredFeatures.m_255043_(ConfiguredFeatures.TORN_KEY),
                List.of(RarityFilter.m_191900_(20),
                        InSquarePlacement.m_191715_(), PlacementUtils.f_195352_, BiomeFilter.m_191561_()));
        // Guarana's 25 is the highest rarity value here, so RarityFilter passes it in about one
        // chunk out of 25.
        register(context, GUARANA_PLACED_KEY, configuredFeatures.m_255043_(ConfiguredFeatures.GUARANA_KEY),
                List.of(RarityFilter.m_191900_(25),
                        InSquarePlacement.m_191715_(), PlacementUtils.f_195352_, BiomeFilter.m_191561_()));


    }

    /**
     * Builds a placed-feature key under the brazilian_expansion namespace. It runs from the static
     * field initializers, so every name passed in must be unique within this class, and all
     * fifteen are.
     */
    private static ResourceKey<PlacedFeature> registerKey(String name) {
        return ResourceKey.m_135785_(Registries.f_256988_, new ResourceLocation("brazilian_expansion", name));
    }

    /**
     * Wraps the configured feature and the modifiers into a PlacedFeature and registers it under
     * key through the context. List.copyOf takes an unmodifiable snapshot, so later changes to the
     * caller's list never reach the feature, and a null modifier throws NullPointerException here.
     */
    private static void register(BootstapContext<PlacedFeature> context, ResourceKey<PlacedFeature> key,
                                 Holder<ConfiguredFeature<?, ?>> configuration,
                                 List<PlacementModifier> modifiers) {
        context.m_255272_(key, new PlacedFeature(configuration, List.copyOf(modifiers)));
    }
}
