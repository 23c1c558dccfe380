/*
 * Declares resource keys for the mod's tree and plant-patch world features, and in bootstrap
 * registers a configured feature under each key. Keys are plain namespaced ids created when the
 * class initializes, and the features behind them exist only once bootstrap has run against a
 * BootstapContext. Trees use TreeConfiguration builders that pair a trunk placer and a foliage
 * placer with block providers. Each plant is a RandomPatchConfiguration that tries many times to
 * place one block near the origin. Each of the 21 keys is registered exactly once in bootstrap.
 */
package com.selnovel.brazilian_expansion.worldgen;

import com.selnovel.brazilian_expansion.block.ModBlocks;
import com.selnovel.brazilian_expansion.worldgen.places.AcaiDecorator;
import com.selnovel.brazilian_expansion.worldgen.places.type.AcaiFoliagePlacer;
import com.selnovel.brazilian_expansion.worldgen.places.type.BrazilNutFoliagePlacer;
import com.google.common.collect.ImmutableList;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.data.worldgen.placement.PlacementUtils;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.random.SimpleWeightedRandomList;
import net.minecraft.util.valueproviders.ConstantInt;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.RandomPatchConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.SimpleBlockConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.featuresize.TwoLayersFeatureSize;
import net.minecraft.world.level.levelgen.feature.foliageplacers.BlobFoliagePlacer;
import net.minecraft.world.level.levelgen.feature.foliageplacers.MegaJungleFoliagePlacer;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraft.world.level.levelgen.feature.stateproviders.WeightedStateProvider;
import net.minecraft.world.level.levelgen.feature.treedecorators.CocoaDecorator;
import net.minecraft.world.level.levelgen.feature.trunkplacers.DarkOakTrunkPlacer;
import net.minecraft.world.level.levelgen.feature.trunkplacers.GiantTrunkPlacer;
import net.minecraft.world.level.levelgen.feature.trunkplacers.StraightTrunkPlacer;

public class ModConfiguredFeatures {


    /**
     * Each id gets the brazilian_expansion namespace, and the spelling given here, such as
     * brasilnut, is the id the feature is registered under, so references to it must match
     * exactly.
     */
    public static final ResourceKey<ConfiguredFeature<?,?>> SAMAUMA_KEY = registerKey("samauma");
    public static final ResourceKey<ConfiguredFeature<?,?>> BRAZULNUT_KEY = registerKey("brasilnut");
    public static final ResourceKey<ConfiguredFeature<?,?>> CUPUACU_KEY = registerKey("cupuacu");
    public static final ResourceKey<ConfiguredFeature<?,?>> WATER_HYACINTH_KEY = registerKey("water_hyacinth");
    public static final ResourceKey<ConfiguredFeature<?,?>> VICTORIA_BIG_KEY = registerKey("victoria_amazonica_big");
    public static final ResourceKey<ConfiguredFeature<?,?>> VICTORIA_MEDIUM_KEY = registerKey("victoria_amazonica_medium");
    public static final ResourceKey<ConfiguredFeature<?,?>> VICTORIA_SMALL_KEY = registerKey("victoria_amazonica_small");
    public static final ResourceKey<ConfiguredFeature<?,?>> ACAI_KEY = registerKey("acai");

    public static final ResourceKey<ConfiguredFeature<?,?>> CATTLEYA_KEY = registerKey("cattleya");

    /**
     * Of these four jungle keys, jungletree and jungletree_mega get identical configurations.
     * jungletreenv drops the decorators, and jungle_bush has a one-block trunk.
     */
    public static final ResourceKey<ConfiguredFeature<?,?>> JUNGLETREE_KEY = registerKey("jungletree");
    public static final ResourceKey<ConfiguredFeature<?,?>> JUNGLEBUSH_KEY = registerKey("jungle_bush");
    public static final ResourceKey<ConfiguredFeature<?,?>> JUNGLETREENV_KEY = registerKey("jungletreenv");
    public static final ResourceKey<ConfiguredFeature<?,?>> JUNGLETREE_MEGA_KEY = registerKey("jungletree_mega");

    /**
     * Ground-cover and crop keys, all registered below as single-block random patches.
     */
    public static final ResourceKey<ConfiguredFeature<?,?>> MONCHID_KEY = registerKey("monkey_orchid");
    public static final ResourceKey<ConfiguredFeature<?,?>> PARROTS_KEY = registerKey("parrots_plantain");
    public static final ResourceKey<ConfiguredFeature<?,?>> SNAPDRAGON_KEY = registerKey("snapdragon_flower");
    public static final ResourceKey<ConfiguredFeature<?,?>> FERN_KEY = registerKey("fern");
    public static final ResourceKey<ConfiguredFeature<?,?>> CYCLODIUM_KEY = registerKey("cyclodium");
    public static final ResourceKey<ConfiguredFeature<?,?>> TORN_KEY = registerKey("torn_imbe");
    public static final ResourceKey<ConfiguredFeature<?,?>> GUARANA_KEY = registerKey("guarana_bush");
    public static final ResourceKey<ConfiguredFeature<?,?>> CASSAVA_KEY = registerKey("cassava_crop");



    /**
     * Block suppliers such as ModBlocks.SAMUAMA_LOG.get() are resolved only here, when bootstrap
     * runs, not when the key fields are created.
     */
    public static void bootstrap(BootstapContext<ConfiguredFeature<?, ?>> context) {
        // Trunk placers follow the vanilla height rule base + random(0..a) + random(0..b), so
        // GiantTrunkPlacer(15, 2, 19) gives heights 15 to 36. The foliage takes radius 2, offset 0
        // and height 2, and TwoLayersFeatureSize(1, 0, 2) wants clearance radius 0 below height 1
        // and radius 2 above it.
        register(context, SAMAUMA_KEY, Feature.f_65760_, new TreeConfiguration.TreeConfigurationBuilder
                (BlockStateProvider.m_191382_((ModBlocks.SAMUAMA_LOG.get())),
                        new GiantTrunkPlacer(15, 2, 19),
                        BlockStateProvider.m_191382_(ModBlocks.SAMUAMA_LEAVES.get()),
                        new MegaJungleFoliagePlacer(ConstantInt.m_146483_(2), ConstantInt.m_146483_(0), 2),
                        new TwoLayersFeatureSize(1, 0, 2)).m_68251_());

        // Uses the samauma log and leaf blocks with a StraightTrunkPlacer(15, 2, 19), so heights
        // span 15 to 36, topped by blob foliage of radius 2.
        register(context, CUPUACU_KEY, Feature.f_65760_, new TreeConfiguration.TreeConfigurationBuilder
                (BlockStateProvider.m_191382_((ModBlocks.SAMUAMA_LOG.get())),
                        new StraightTrunkPlacer(15, 2, 19),
                        BlockStateProvider.m_191382_(ModBlocks.SAMUAMA_LEAVES.get()),
                        new BlobFoliagePlacer(ConstantInt.m_146483_(2), ConstantInt.m_146483_(0), 2),
                        new TwoLayersFeatureSize(1, 0, 2)).m_68251_());

        // StraightTrunkPlacer(15, 9, 4) gives trunks of 15 to 28 blocks. Each leaf position is
        // chosen by weight, chestnut leaves 3 to brazil nut leaves 1, so about 75% and 25%. The
        // mod's BrazilNutFoliagePlacer shapes the crown, and TwoLayersFeatureSize(1, 1, 2) also
        // wants radius 1 at the base.
        register(context, BRAZULNUT_KEY, Feature.f_65760_, new TreeConfiguration.TreeConfigurationBuilder
                (BlockStateProvider.m_191382_((ModBlocks.CHESTNUT_TREE_LOG.get())),
                        new StraightTrunkPlacer(15, 9, 4),
                        new WeightedStateProvider(SimpleWeightedRandomList.<BlockState>m_146263_()
                                .m_146271_((ModBlocks.CHESTNUT_TREE_LEAVES.get()).m_49966_(), 3)
                                .m_146271_((ModBlocks.BRAZIL_NUT_LEAVES.get()).m_49966_(), 1)),
                        new BrazilNutFoliagePlacer(ConstantInt.m_146483_(0), ConstantInt.m_146483_(0), 4),
                        new TwoLayersFeatureSize(1, 1, 2)).m_68251_());

        // Puts vanilla log and leaf blocks on the samauma shape. The decorator list holds one
        // CocoaDecorator with probability 1.0F, and the chain calls m_68244_ before the final
        // build.
        register(context, JUNGLETREE_KEY, Feature.f_65760_,
                (new TreeConfiguration.TreeConfigurationBuilder
                        (BlockStateProvider.m_191382_(Blocks.f_50002_),
                                new GiantTrunkPlacer(15, 2, 19),
                                BlockStateProvider.m_191382_(Blocks.f_50053_),
                                new MegaJungleFoliagePlacer(ConstantInt.m_146483_(2),
                                        ConstantInt.m_146483_(0), 2),
                                new TwoLayersFeatureSize(1, 0, 2)))
                        .m_68249_(ImmutableList.of(new CocoaDecorator(1.0F))).m_68244_().m_68251_());



        // Same trunk, leaves and sizes as JUNGLETREE_KEY, but with no decorator list and no
        // m_68244_ call, so no cocoa is added.
        register(context, JUNGLETREENV_KEY, Feature.f_65760_,
                (new TreeConfiguration.TreeConfigurationBuilder
                        (BlockStateProvider.m_191382_(Blocks.f_50002_),
                                new GiantTrunkPlacer(15, 2, 19),
                                BlockStateProvider.m_191382_(Blocks.f_50053_),
                                new MegaJungleFoliagePlacer(ConstantInt.m_146483_(2),
                                        ConstantInt.m_146483_(0), 2),
                                new TwoLayersFeatureSize(1, 0, 2))).m_68251_());

        // StraightTrunkPlacer(1, 0, 0) always yields a one-block trunk, since both random terms
        // are random(0..0) = 0, under radius-2 blob foliage.
        register(context, JUNGLEBUSH_KEY, Feature.f_65760_,
                (new TreeConfiguration.TreeConfigurationBuilder
                        (BlockStateProvider.m_191382_(Blocks.f_50002_),
                                new StraightTrunkPlacer(1, 0, 0),
                                BlockStateProvider.m_191382_(Blocks.f_50053_),
                                new BlobFoliagePlacer(ConstantInt.m_146483_(2),
                                        ConstantInt.m_146483_(0), 2),
                                new TwoLayersFeatureSize(1, 0, 2))).m_68251_());


        // Built exactly like JUNGLETREE_KEY, so both keys produce the same tree.
        register(context, JUNGLETREE_MEGA_KEY, Feature.f_65760_,
                (new TreeConfiguration.TreeConfigurationBuilder
                        (BlockStateProvider.m_191382_(Blocks.f_50002_),
                                new GiantTrunkPlacer(15, 2, 19),
                                BlockStateProvider.m_191382_(Blocks.f_50053_),
                                new MegaJungleFoliagePlacer(ConstantInt.m_146483_(2),
                                        ConstantInt.m_146483_(0), 2),
                                new TwoLayersFeatureSize(1, 0, 2)))
                        .m_68249_(ImmutableList.of(new CocoaDecorator(1.0F))).m_68244_().m_68251_());


        // DarkOakTrunkPlacer(7, 6, 7) gives heights 7 to 20. The foliage provider is the
        // ACAI_PALM_LOG_TOP block rather than a leaf block, placed by the mod's AcaiFoliagePlacer,
        // with a single AcaiDecorator(1.0F) attached.
        register(context, ACAI_KEY, Feature.f_65760_, new TreeConfiguration.TreeConfigurationBuilder
                (BlockStateProvider.m_191382_((ModBlocks.ACAI_PALM_LOG.get())),
                        new DarkOakTrunkPlacer(7, 6, 7),
                        BlockStateProvider.m_191382_(ModBlocks.ACAI_PALM_LOG_TOP.get()),
                        new AcaiFoliagePlacer(ConstantInt.m_146483_(0), ConstantInt.m_146483_(0), 1),
                        new TwoLayersFeatureSize(1, 0, 2))
                .m_68249_(ImmutableList.of(new AcaiDecorator(1.0F))).m_68244_().m_68251_());



        // RandomPatchConfiguration(32, 6, 2, ...) makes 32 attempts. Each is offset by
        // random(0..6) - random(0..6) on x and z and by random(0..2) - random(0..2) on y, so it
        // lands within 6 blocks sideways and 2 up or down. Each attempt places the single water
        // hyacinth block through a SimpleBlockConfiguration.
        register(context, WATER_HYACINTH_KEY, Feature.f_65761_,
                new RandomPatchConfiguration(32, 6, 2,
                        PlacementUtils.m_206495_(Feature.f_65741_,
                                new SimpleBlockConfiguration(BlockStateProvider.m_191382_(ModBlocks.WATER_HYACINTH.get())))));

        // Same 32-try patch, within 6 blocks sideways and 2 vertically, as the water hyacinth, one
        // key per victoria size.
        register(context, VICTORIA_BIG_KEY, Feature.f_65761_,
                new RandomPatchConfiguration(32, 6, 2,
                        PlacementUtils.m_206495_(Feature.f_65741_,
                                new SimpleBlockConfiguration(BlockStateProvider.m_191382_(ModBlocks.VICTORIA_AMAZONICA_GIANT.get())))));

        register(context, VICTORIA_MEDIUM_KEY, Feature.f_65761_,
                new RandomPatchConfiguration(32, 6, 2,
                        PlacementUtils.m_206495_(Feature.f_65741_,
                                new SimpleBlockConfiguration(BlockStateProvider.m_191382_(ModBlocks.VICTORIA_AMAZONICA_MEDIUM.get())))));

        register(context, VICTORIA_SMALL_KEY, Feature.f_65761_,
                new RandomPatchConfiguration(32, 6, 2,
                        PlacementUtils.m_206495_(Feature.f_65741_,
                                new SimpleBlockConfiguration(BlockStateProvider.m_191382_(ModBlocks.VICTORIA_AMAZONICA_SMALL.get())))));

        // Cattleya uses the same 32, 6, 2 patch shape.
        register(context, CATTLEYA_KEY, Feature.f_65761_,
                new RandomPatchConfiguration(32, 6, 2,
                        PlacementUtils.m_206495_(Feature.f_65741_,
                                new SimpleBlockConfiguration(BlockStateProvider.m_191382_(ModBlocks.CATTLEYA.get())))));


        // A smaller patch: 22 tries within 7 blocks horizontally and 4 vertically, also used for
        // parrot's plantain and cassava.
        register(context, MONCHID_KEY, Feature.f_65761_,
                new RandomPatchConfiguration(22, 7, 4,
                        PlacementUtils.m_206495_(Feature.f_65741_,
                                new SimpleBlockConfiguration(BlockStateProvider.m_191382_(ModBlocks.MONKEY_ORCHID.get())))));

        register(context, SNAPDRAGON_KEY, Feature.f_65761_,
                new RandomPatchConfiguration(32, 6, 2,
                        PlacementUtils.m_206495_(Feature.f_65741_,
                                new SimpleBlockConfiguration(BlockStateProvider.m_191382_(ModBlocks.SNAPDRAGON_FLOWER.get())))));

        register(context, PARROTS_KEY, Feature.f_65761_,
                new RandomPatchConfiguration(22, 7, 4,
                        PlacementUtils.m_206495_(Feature.f_65741_,
                                new SimpleBlockConfiguration(BlockStateProvider.m_191382_(ModBlocks.PARROTS_PLANTAIN.get())))));

        // The widest patches here: 42 tries within 11 blocks horizontally and 8 vertically, the
        // same for fern, cyclodium and torn imbe.
        register(context, FERN_KEY, Feature.f_65761_,
                new RandomPatchConfiguration(42, 11, 8,
                        PlacementUtils.m_206495_(Feature.f_65741_,
                                new SimpleBlockConfiguration(BlockStateProvider.m_191382_(ModBlocks.FERN.get())))));

        register(context, CYCLODIUM_KEY, Feature.f_65761_,
                new RandomPatchConfiguration(42, 11, 8,
                        PlacementUtils.m_206495_(Feature.f_65741_,
                                new SimpleBlockConfiguration(BlockStateProvider.m_191382_(ModBlocks.CYCLODIUM.get())))));

        register(context, TORN_KEY, Feature.f_65761_,
                new RandomPatchConfiguration(42, 11, 8,
                        PlacementUtils.m_206495_(Feature.f_65741_,
                                new SimpleBlockConfiguration(BlockStateProvider.m_191382_(ModBlocks.TORN_IMBE.get())))));

        // 32 tries within 6 blocks sideways but 12 vertically, so guarana can land up to 12 blocks
        // above or below the origin.
        register(context, GUARANA_KEY, Feature.f_65761_,
                new RandomPatchConfiguration(32, 6, 12,
                        PlacementUtils.m_206495_(Feature.f_65741_,
                                new SimpleBlockConfiguration(BlockStateProvider.m_191382_(ModBlocks.GUARANA_BRUSH.get())))));

        register(context, CASSAVA_KEY, Feature.f_65761_,
                new RandomPatchConfiguration(22, 7, 4,
                        PlacementUtils.m_206495_(Feature.f_65741_,
                                new SimpleBlockConfiguration(BlockStateProvider.m_191382_(ModBlocks.CASSAVA_CROP.get())))));

    }

    /**
     * Public so other classes can build keys in the same namespace. It only creates the key, and
     * nothing is registered until bootstrap pairs it with a feature.
     */
    public static ResourceKey<ConfiguredFeature<?, ?>> registerKey(String name) {
        return ResourceKey.m_135785_(Registries.f_256911_, new ResourceLocation("brazilian_expansion", name));
    }

    /**
     * The generic bounds require the feature to accept exactly the configuration type passed, so
     * pairing a tree feature with a patch configuration fails to compile.
     */
    private static <FC extends FeatureConfiguration, F extends Feature<FC>> void register(BootstapContext<ConfiguredFeature<?, ?>> context,
                                                                               ResourceKey<ConfiguredFeature<?, ?>> key, F feature, FC configuration) {
        // Wraps the pair in a new ConfiguredFeature and hands it to the context under the given
        // key.
        context.m_255272_(key, new ConfiguredFeature<>(feature, configuration));
    }
}
