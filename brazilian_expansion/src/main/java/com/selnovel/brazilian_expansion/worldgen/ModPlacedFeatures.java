/*
 * Defines the mod's placed-feature keys and, during bootstrap, binds each one to a configured
 * feature and a list of placement modifiers that decide where and how often it generates. The
 * static keys are created at class load through registerKey. bootstrap looks up the matching
 * ModConfiguredFeatures holders and passes key, holder and modifiers to register, which stores the
 * resulting PlacedFeature in the bootstrap context. Four modifier shapes are used: a vanilla tree
 * helper, a rarity chain with a fluid filter for water plants, a rarity chain for ground plants,
 * and a fixed count chain for the Amazon sword plants.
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
import net.minecraft.world.level.levelgen.blockpredicates.BlockPredicate;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.placement.BiomeFilter;
import net.minecraft.world.level.levelgen.placement.BlockPredicateFilter;
import net.minecraft.world.level.levelgen.placement.CountPlacement;
import net.minecraft.world.level.levelgen.placement.InSquarePlacement;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;
import net.minecraft.world.level.levelgen.placement.RarityFilter;
import net.minecraft.world.level.material.Fluids;

public class ModPlacedFeatures {

    /**
     * Keys are built once when the class loads and all live in the brazilian_expansion namespace.
     * The path string, not the field name, identifies the entry, so MONCHID_PLACED_KEY resolves to
     * monkey_orchid_placed and TORN_PLACED_KEY to torn_imbe_placed.
     */
    public static final ResourceKey<PlacedFeature> ACAI_PLACED_KEY = registerKey("acai_placed");
    public static final ResourceKey<PlacedFeature> BRAZILNUT_PLACED_KEY = registerKey("brazilnut_placed");
    public static final ResourceKey<PlacedFeature> SAMAUMA_PLACED_KEY = registerKey("samauma_placed");
    public static final ResourceKey<PlacedFeature> CATTLEYA_PLACED_KEY = registerKey("cattleya_placed");
    public static final ResourceKey<PlacedFeature> MONCHID_PLACED_KEY = registerKey("monkey_orchid_placed");
    public static final ResourceKey<PlacedFeature> SNAPDRAGON_PLACED_KEY = registerKey("snapdragon_placed");
    public static final ResourceKey<PlacedFeature> PARROTS_PLACED_KEY = registerKey("parrots_placed");
    public static final ResourceKey<PlacedFeature> FERN_PLACED_KEY = registerKey("fern_placed");
    public static final ResourceKey<PlacedFeature> CYCLODIUM_PLACED_KEY = registerKey("cyclodium_placed");
    public static final ResourceKey<PlacedFeature> TORN_PLACED_KEY = registerKey("torn_imbe_placed");
    public static final ResourceKey<PlacedFeature> GUARANA_PLACED_KEY = registerKey("guarana_placed");
    public static final ResourceKey<PlacedFeature> CASSAVA_PLACED_KEY = registerKey("cassava_placed");
    public static final ResourceKey<PlacedFeature> CUPUACU_PLACED_KEY = registerKey("cupuacu_placed");
    public static final ResourceKey<PlacedFeature> WATER_HYACINTH_PLACED_KEY = registerKey("water_hyacinth_placed");
    /**
     * The three victoria sizes are separate keys, and bootstrap gives each the same water chain,
     * so each size rolls and generates independently at equal rarity.
     */
    public static final ResourceKey<PlacedFeature> VICTORIA_SMALL_PLACED_KEY = registerKey("victoria_amazonica_small_placed");
    public static final ResourceKey<PlacedFeature> VICTORIA_MEDIUM_PLACED_KEY = registerKey("victoria_amazonica_medium_placed");
    public static final ResourceKey<PlacedFeature> VICTORIA_BIG_PLACED_KEY = registerKey("victoria_amazonica_big_placed");
    public static final ResourceKey<PlacedFeature> AMAZON_SWORD_PLACED_KEY = registerKey("amazon_sword_placed");
    public static final ResourceKey<PlacedFeature> AMAZON_SWORD_TALL_PLACED_KEY = registerKey("amazon_sword_tall_placed");

    /**
     * These four jungle keys go through the same tree helper as the mod trees, but with a vanilla
     * block in place of a mod sapling.
     */
    public static final ResourceKey<PlacedFeature> JUNGLETREE_PLACED_KEY = registerKey("jungletree_placed");
    public static final ResourceKey<PlacedFeature> JUNGLEBUSH_PLACED_KEY = registerKey("jungle_bush_placed");
    public static final ResourceKey<PlacedFeature> JUNGLETREENV_PLACED_KEY = registerKey("jungletreenv_placed");
    public static final ResourceKey<PlacedFeature> JUNGLETREE_MEGA_PLACED_KEY = registerKey("jungletree_mega_placed");


    /**
     * Registers each of the 23 keys declared above exactly once, pairing it with a
     * configured-feature holder and its modifier list.
     */
    public static void bootstrap(BootstapContext<PlacedFeature> context) {
        // The getter is fetched once and reused. Each lookup below turns a ModConfiguredFeatures
        // key into the Holder that the PlacedFeature constructor takes.
        HolderGetter<ConfiguredFeature<?, ?>> configuredFeatures = context.m_255420_(Registries.f_256911_);

        // Tree entries hand a three-number spec and a sapling block to a VegetationPlacements
        // helper, which returns the whole modifier list. The four mod trees all use (0, 0.1f, 1),
        // so retuning one tree means editing only its own arguments.
        register(context, ACAI_PLACED_KEY, configuredFeatures.m_255043_(ModConfiguredFeatures.ACAI_KEY),
                VegetationPlacements.m_195481_(PlacementUtils.m_195364_(0, 0.1f, 1),
                        ModBlocks.ACAI_SAPLING.get()));
        register(context, BRAZILNUT_PLACED_KEY, configuredFeatures.m_255043_(ModConfiguredFeatures.BRAZULNUT_KEY),
                VegetationPlacements.m_195481_(PlacementUtils.m_195364_(0, 0.1f, 1),
                        ModBlocks.BRAZIL_NUT_SAPLING.get()));
        register(context, CUPUACU_PLACED_KEY, configuredFeatures.m_255043_(ModConfiguredFeatures.CUPUACU_KEY),
                VegetationPlacements.m_195481_(PlacementUtils.m_195364_(0, 0.1f, 1),
                        ModBlocks.CUPUACU_SAPLING.get()));
        register(context, SAMAUMA_PLACED_KEY, configuredFeatures.m_255043_(ModConfiguredFeatures.SAMAUMA_KEY),
                VegetationPlacements.m_195481_(PlacementUtils.m_195364_(0, 0.1f, 1),
                        ModBlocks.SAMUAMA_SAPLING.get()));
        // The jungle variants differ only in the spec: 0.3f with 1 here, 0.2f with 2 for the nv
        // and mega trees, and 0.4f with 1 for the bush.
        register(context, JUNGLETREE_PLACED_KEY, configuredFeatures.m_255043_(ModConfiguredFeatures.JUNGLETREE_KEY),
                VegetationPlacements.m_195481_(PlacementUtils.m_195364_(0, 0.3f, 1), Blocks.f_50749_));
        register(context, JUNGLETREENV_PLACED_KEY, configuredFeatures.m_255043_(ModConfiguredFeatures.JUNGLETREENV_KEY),
                VegetationPlacements.m_195481_(PlacementUtils.m_195364_(0, 0.2f, 2), Blocks.f_50749_));
        register(context, JUNGLETREE_MEGA_PLACED_KEY, configuredFeatures.m_255043_(ModConfiguredFeatures.JUNGLETREE_MEGA_KEY),
                VegetationPlacements.m_195481_(PlacementUtils.m_195364_(0, 0.2f, 2), Blocks.f_50749_));
        register(context, JUNGLEBUSH_PLACED_KEY, configuredFeatures.m_255043_(ModConfiguredFeatures.JUNGLEBUSH_KEY),
                VegetationPlacements.m_195481_(PlacementUtils.m_195364_(0, 0.4f, 1), Blocks.f_50749_));

        // RarityFilter(5) lets about one chunk in five continue. InSquarePlacement then scatters x
        // and z within the chunk, and a shared PlacementUtils modifier follows. The
        // BlockPredicateFilter keeps the position only if it holds the given fluid, and
        // BiomeFilter drops it unless the biome lists this feature.
        register(context, WATER_HYACINTH_PLACED_KEY, configuredFeatures.m_255043_(ModConfiguredFeatures.WATER_HYACINTH_KEY),
                List.of(RarityFilter.m_191900_(5), InSquarePlacement.m_191715_(),
                        PlacementUtils.f_195355_, BlockPredicateFilter.m_191576_(BlockPredicate.m_224782_(Fluids.f_76193_)),
                        BiomeFilter.m_191561_()));
        // The victoria sizes copy the hyacinth chain verbatim, so four water features each make
        // their own 1-in-5 roll per chunk.
        register(context, VICTORIA_BIG_PLACED_KEY, configuredFeatures.m_255043_(ModConfiguredFeatures.VICTORIA_BIG_KEY),
                List.of(RarityFilter.m_191900_(5), InSquarePlacement.m_191715_(),
                        PlacementUtils.f_195355_, BlockPredicateFilter.m_191576_(BlockPredicate.m_224782_(Fluids.f_76193_)),
                        BiomeFilter.m_191561_()));
        register(context, VICTORIA_MEDIUM_PLACED_KEY, configuredFeatures.m_255043_(ModConfiguredFeatures.VICTORIA_MEDIUM_KEY),
                List.of(RarityFilter.m_191900_(5), InSquarePlacement.m_191715_(),
                        PlacementUtils.f_195355_, BlockPredicateFilter.m_191576_(BlockPredicate.m_224782_(Fluids.f_76193_)),
                        BiomeFilter.m_191561_()));
        register(context, VICTORIA_SMALL_PLACED_KEY, configuredFeatures.m_255043_(ModConfiguredFeatures.VICTORIA_SMALL_KEY),
                List.of(RarityFilter.m_191900_(5), InSquarePlacement.m_191715_(),
                        PlacementUtils.f_195355_, BlockPredicateFilter.m_191576_(BlockPredicate.m_224782_(Fluids.f_76193_)),
                        BiomeFilter.m_191561_()));

        // Ground plants share one chain in which only the RarityFilter argument changes, from 2
        // for ferns to 16 for the cattleya.
        register(context, CATTLEYA_PLACED_KEY, configuredFeatures.m_255043_(ModConfiguredFeatures.CATTLEYA_KEY),
                List.of(RarityFilter.m_191900_(16), InSquarePlacement.m_191715_(), PlacementUtils.f_195352_, BiomeFilter.m_191561_()));
        // The rarity value is the per-chunk odds. Here 7 gives about a 1-in-7 chance, against
        // 1-in-2 for ferns. These entries use a different PlacementUtils field from the water and
        // Amazon sword plants.
        register(context, MONCHID_PLACED_KEY, configuredFeatures.m_255043_(ModConfiguredFeatures.MONCHID_KEY),
                List.of(RarityFilter.m_191900_(7), InSquarePlacement.m_191715_(), PlacementUtils.f_195352_, BiomeFilter.m_191561_()));
        register(context, SNAPDRAGON_PLACED_KEY, configuredFeatures.m_255043_(ModConfiguredFeatures.SNAPDRAGON_KEY),
                List.of(RarityFilter.m_191900_(5), InSquarePlacement.m_191715_(), PlacementUtils.f_195352_, BiomeFilter.m_191561_()));
        register(context, PARROTS_PLACED_KEY, configuredFeatures.m_255043_(ModConfiguredFeatures.PARROTS_KEY),
                List.of(RarityFilter.m_191900_(6), InSquarePlacement.m_191715_(), PlacementUtils.f_195352_, BiomeFilter.m_191561_()));
        register(context, FERN_PLACED_KEY, configuredFeatures.m_255043_(ModConfiguredFeatures.FERN_KEY),
                List.of(RarityFilter.m_191900_(2), InSquarePlacement.m_191715_(), PlacementUtils.f_195352_, BiomeFilter.m_191561_()));
        register(context, CYCLODIUM_PLACED_KEY, configuredFeatures.m_255043_(ModConfiguredFeatures.CYCLODIUM_KEY),
                List.of(RarityFilter.m_191900_(3), InSquarePlacement.m_191715_(), PlacementUtils.f_195352_, BiomeFilter.m_191561_()));
        register(context, TORN_PLACED_KEY, configuredFeatures.m_255043_(ModConfiguredFeatures.TORN_KEY),
                List.of(RarityFilter.m_191900_(3), InSquarePlacement.m_191715_(), PlacementUtils.f_195352_, BiomeFilter.m_191561_()));
        register(context, GUARANA_PLACED_KEY, configuredFeatures.m_255043_(ModConfiguredFeatures.GUARANA_KEY),
                List.of(RarityFilter.m_191900_(3), InSquarePlacement.m_191715_(), PlacementUtils.f_195352_, BiomeFilter.m_191561_()));
        register(context, CASSAVA_PLACED_KEY, configuredFeatures.m_255043_(ModConfiguredFeatures.CASSAVA_KEY),
                List.of(RarityFilter.m_191900_(3), InSquarePlacement.m_191715_(), PlacementUtils.f_195352_, BiomeFilter.m_191561_()));
        // The Amazon sword plants use CountPlacement(20) instead of a rarity roll, so every chunk
        // makes 20 attempts, each scattered by InSquarePlacement. They share the water plants'
        // PlacementUtils field but have no fluid filter.
        register(context, AMAZON_SWORD_PLACED_KEY, configuredFeatures.m_255043_(ModConfiguredFeatures.AMAZON_SWORD_KEY),
                List.of(CountPlacement.m_191628_(20), InSquarePlacement.m_191715_(), PlacementUtils.f_195355_, BiomeFilter.m_191561_()));
        register(context, AMAZON_SWORD_TALL_PLACED_KEY, configuredFeatures.m_255043_(ModConfiguredFeatures.AMAZON_SWORD_TALL_KEY),
                List.of(CountPlacement.m_191628_(20), InSquarePlacement.m_191715_(), PlacementUtils.f_195355_, BiomeFilter.m_191561_()));
    }

    /**
     * Builds a key in the registry named by Registries.f_256988_ under the fixed
     * brazilian_expansion namespace. ResourceLocation throws on a path with disallowed characters,
     * and because the fields call this in their initialisers, that would surface while the class
     * loads.
     */
    private static ResourceKey<PlacedFeature> registerKey(String name) {
        return ResourceKey.m_135785_(Registries.f_256988_, new ResourceLocation("brazilian_expansion", name));
    }

    private static void register(BootstapContext<PlacedFeature> context, ResourceKey<PlacedFeature> key,
                                 Holder<ConfiguredFeature<?, ?>> configuration, List<PlacementModifier> modifiers) {
        // List.copyOf stores an unmodifiable list and throws NullPointerException if any modifier
        // is null. The context then binds the new PlacedFeature to key.
        context.m_255272_(key, new PlacedFeature(configuration, List.copyOf(modifiers)));
    }
}
