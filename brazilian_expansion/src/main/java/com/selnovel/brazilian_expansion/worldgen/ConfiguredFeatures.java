/*
 * Declares keys for the mod's configured features and, in bootstrap, binds each declared key
 * exactly once to a ConfiguredFeature built from a feature type and its configuration. Keys are
 * created eagerly as static fields through registerKey, which places each name under the
 * brazilian_expansion namespace, while register performs the binding through the bootstrap
 * context. Trees use TreeConfiguration builders with trunk placers, foliage placers and optional
 * decorators; small plants use RandomPatchConfiguration wrapping a single-block placement.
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
import net.minecraft.world.level.levelgen.feature.foliageplacers.MegaJungleFoliagePlacer;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraft.world.level.levelgen.feature.stateproviders.WeightedStateProvider;
import net.minecraft.world.level.levelgen.feature.treedecorators.CocoaDecorator;
import net.minecraft.world.level.levelgen.feature.trunkplacers.DarkOakTrunkPlacer;
import net.minecraft.world.level.levelgen.feature.trunkplacers.GiantTrunkPlacer;
import net.minecraft.world.level.levelgen.feature.trunkplacers.StraightTrunkPlacer;

public class ConfiguredFeatures {
    public static final ResourceKey<ConfiguredFeature<?, ?>> SAMAUMA_KEY = registerKey("samauma");
    /**
     * The field is spelled BRAZULNUT but the registry path is "brasilnut"; lookups by path must
     * use the latter.
     */
    public static final ResourceKey<ConfiguredFeature<?, ?>> BRAZULNUT_KEY = registerKey("brasilnut");
    public static final ResourceKey<ConfiguredFeature<?, ?>> ACAI_KEY = registerKey("acai");

    public static final ResourceKey<ConfiguredFeature<?, ?>> CATTLEYA_KEY = registerKey("cattleya");
    public static final ResourceKey<ConfiguredFeature<?, ?>> JUNGLETREE_KEY = registerKey("jungletree");
    public static final ResourceKey<ConfiguredFeature<?, ?>> JUNGLEBUSH_KEY = registerKey("jungle_bush");
    public static final ResourceKey<ConfiguredFeature<?, ?>> JUNGLETREENV_KEY = registerKey("jungletreenv");
    public static final ResourceKey<ConfiguredFeature<?, ?>> JUNGLETREE_MEGA_KEY = registerKey("jungletree_mega");
    /**
     * Several field names shorten their paths (MONCHID, PARROTS, TORN); only the string passed to
     * registerKey identifies the feature.
     */
    public static final ResourceKey<ConfiguredFeature<?, ?>> MONCHID_KEY = registerKey("monkey_orchid");
    public static final ResourceKey<ConfiguredFeature<?, ?>> PARROTS_KEY = registerKey("parrots_plantain");
    public static final ResourceKey<ConfiguredFeature<?, ?>> SNAPDRAGON_KEY = registerKey("snapdragon_flower");
    public static final ResourceKey<ConfiguredFeature<?, ?>> FERN_KEY = registerKey("fern");
    public static final ResourceKey<ConfiguredFeature<?, ?>> CYCLODIUM_KEY = registerKey("cyclodium");
    public static final ResourceKey<ConfiguredFeature<?, ?>> TORN_KEY = registerKey("torn_imbe");
    public static final ResourceKey<ConfiguredFeature<?, ?>> GUARANA_KEY = registerKey("guarana_bush");

    public static void bootstrap(BootstapContext<ConfiguredFeature<?, ?>> context) {

        // GiantTrunkPlacer(15, 2, 19) gives a height of 15 plus up to 2 plus up to 19, so 15 to 36
        // blocks; the foliage placer uses a constant radius 2, offset 0 and height 2.
        register(context,SAMAUMA_KEY, Feature.f_65760_, new TreeConfiguration.TreeConfigurationBuilder(BlockStateProvider.m_191382_(ModBlocks.SAMUAMA_LOG.get()),  new GiantTrunkPlacer(15, 2, 19),
                BlockStateProvider.m_191382_(ModBlocks.SAMUAMA_LEAVES.get()),  new MegaJungleFoliagePlacer(ConstantInt.m_146483_(2), ConstantInt.m_146483_(0), 2)  , new TwoLayersFeatureSize(1, 0, 2)).m_68251_());
        // StraightTrunkPlacer(15, 9, 4) gives heights 15 to 28. Leaf states are weighted 3 to 1,
        // so about three of every four leaf blocks are CHESTNUT_TREE_LEAVES and one is
        // BRAZIL_NUT_LEAVES.
        register(context,BRAZULNUT_KEY, Feature.f_65760_, new TreeConfiguration.TreeConfigurationBuilder(BlockStateProvider.m_191382_(ModBlocks.CHESTNUT_TREE_LOG.get()),
                new StraightTrunkPlacer(15, 9, 4), new WeightedStateProvider(SimpleWeightedRandomList.<BlockState>m_146263_()
                .m_146271_(ModBlocks.CHESTNUT_TREE_LEAVES.get().m_49966_(), 3).m_146271_(ModBlocks.BRAZIL_NUT_LEAVES.get().m_49966_(), 1))
                , new BrazilNutFoliagePlacer(ConstantInt.m_146483_(0), ConstantInt.m_146483_(0), 4),
                new TwoLayersFeatureSize(1, 1, 2)).m_68251_());
                // Same trunk and foliage geometry as SAMAUMA but with vanilla Blocks.f_50002_ and
                // Blocks.f_50053_ states, plus a CocoaDecorator given 1.0F.
                register(context,JUNGLETREE_KEY, Feature.f_65760_, (new TreeConfiguration.TreeConfigurationBuilder(BlockStateProvider.m_191382_(Blocks.f_50002_),  new GiantTrunkPlacer(15, 2, 19),
                        BlockStateProvider.m_191382_(Blocks.f_50053_),  new MegaJungleFoliagePlacer(ConstantInt.m_146483_(2), ConstantInt.m_146483_(0), 2)  , new TwoLayersFeatureSize(1, 0, 2))
                        .m_68249_(ImmutableList.of(
                                new CocoaDecorator(1.0F)
                        )).m_68244_())
                        .m_68251_());

                // Identical inputs to JUNGLETREE minus the decorator list and the m_68244_ call.
                register(context,JUNGLETREENV_KEY, Feature.f_65760_, (new TreeConfiguration.TreeConfigurationBuilder(BlockStateProvider.m_191382_(Blocks.f_50002_),  new GiantTrunkPlacer(15, 2, 19),
                        BlockStateProvider.m_191382_(Blocks.f_50053_),  new MegaJungleFoliagePlacer(ConstantInt.m_146483_(2), ConstantInt.m_146483_(0), 2)  , new TwoLayersFeatureSize(1, 0, 2))
                        ).m_68251_());

                // Built from the same inputs as JUNGLETREENV; the two keys differ only in name.
                register(context,JUNGLEBUSH_KEY, Feature.f_65760_,  (new TreeConfiguration.TreeConfigurationBuilder(BlockStateProvider.m_191382_(Blocks.f_50002_),  new GiantTrunkPlacer(15, 2, 19),
                        BlockStateProvider.m_191382_(Blocks.f_50053_),  new MegaJungleFoliagePlacer(ConstantInt.m_146483_(2), ConstantInt.m_146483_(0), 2)  , new TwoLayersFeatureSize(1, 0, 2))
                        ).m_68251_());

                // Built from the same inputs as JUNGLETREE, CocoaDecorator included.
                register(context,JUNGLETREE_MEGA_KEY, Feature.f_65760_,  (new TreeConfiguration.TreeConfigurationBuilder(BlockStateProvider.m_191382_(Blocks.f_50002_),  new GiantTrunkPlacer(15, 2, 19),
                        BlockStateProvider.m_191382_(Blocks.f_50053_),  new MegaJungleFoliagePlacer(ConstantInt.m_146483_(2), ConstantInt.m_146483_(0), 2)  , new TwoLayersFeatureSize(1, 0, 2))
                        .m_68249_(ImmutableList.of(
                                new CocoaDecorator(1.0F)
                        )).m_68244_())
                        .m_68251_());

        // DarkOakTrunkPlacer(7, 6, 7) gives heights 7 to 20; the foliage provider places
        // ACAI_PALM_LOG_TOP states through the mod's AcaiFoliagePlacer, and an AcaiDecorator given
        // 1.0F is attached.
        register(context,ACAI_KEY, Feature.f_65760_, (new TreeConfiguration.TreeConfigurationBuilder(BlockStateProvider.m_191382_(ModBlocks.ACAI_PALM_LOG.get()),
                new DarkOakTrunkPlacer(7, 6, 7), BlockStateProvider.m_191382_(ModBlocks.ACAI_PALM_LOG_TOP.get()),
                new AcaiFoliagePlacer(
                        ConstantInt.m_146483_(0),  ConstantInt.m_146483_(0),1 ),
                new TwoLayersFeatureSize(1, 0, 2)))
                .m_68249_(ImmutableList.of(
                        new AcaiDecorator(1.0F)))
                        .m_68244_()
        .m_68251_());

        // RandomPatchConfiguration takes tries, horizontal spread and vertical spread: here 32
        // attempts within 6 blocks sideways and 2 vertically, each placing one CATTLEYA state
        // through Feature.f_65741_.
        register(context, CATTLEYA_KEY,Feature.f_65761_, new RandomPatchConfiguration(32,6,2, PlacementUtils.m_206495_(Feature.f_65741_, new SimpleBlockConfiguration(BlockStateProvider.m_191382_(ModBlocks.CATTLEYA.get())))));
        // MONCHID and PARROTS share 22 tries, 7 sideways and 4 vertically: fewer attempts than
        // CATTLEYA but spread wider.
        register(context, MONCHID_KEY,Feature.f_65761_, new RandomPatchConfiguration(22,7,4, PlacementUtils.m_206495_(Feature.f_65741_, new SimpleBlockConfiguration(BlockStateProvider.m_191382_(ModBlocks.MONKEY_ORCHID.get())))));
        // Same patch shape as CATTLEYA.
        register(context, SNAPDRAGON_KEY,Feature.f_65761_, new RandomPatchConfiguration(32,6,2, PlacementUtils.m_206495_(Feature.f_65741_, new SimpleBlockConfiguration(BlockStateProvider.m_191382_(ModBlocks.SNAPDRAGON_FLOWER.get())))));
        register(context, PARROTS_KEY,Feature.f_65761_, new RandomPatchConfiguration(22,7,4, PlacementUtils.m_206495_(Feature.f_65741_, new SimpleBlockConfiguration(BlockStateProvider.m_191382_(ModBlocks.PARROTS_PLANTAIN.get())))));
        // FERN, CYCLODIUM and TORN share the densest and widest patch: 42 tries within 11 sideways
        // and 8 vertically.
        register(context, FERN_KEY,Feature.f_65761_, new RandomPatchConfiguration(42,11,8, PlacementUtils.m_206495_(Feature.f_65741_, new SimpleBlockConfiguration(BlockStateProvider.m_191382_(ModBlocks.FERN.get())))));
        register(context, CYCLODIUM_KEY,Feature.f_65761_, new RandomPatchConfiguration(42,11,8, PlacementUtils.m_206495_(Feature.f_65741_, new SimpleBlockConfiguration(BlockStateProvider.m_191382_(ModBlocks.CYCLODIUM.get())))));
        register(context, TORN_KEY,Feature.f_65761_, new RandomPatchConfiguration(42,11,8, PlacementUtils.m_206495_(Feature.f_65741_, new SimpleBlockConfiguration(BlockStateProvider.m_191382_(ModBlocks.TORN_IMBE.get())))));
        // Same 32 tries and 6 sideways as CATTLEYA but 12 vertically; the key path says
        // guarana_bush while the block field is GUARANA_BRUSH.
        register(context, GUARANA_KEY,Feature.f_65761_, new RandomPatchConfiguration(32,6,12, PlacementUtils.m_206495_(Feature.f_65741_, new SimpleBlockConfiguration(BlockStateProvider.m_191382_(ModBlocks.GUARANA_BRUSH.get())))));




    }


    /**
     * Only creates the key in the Registries.f_256911_ registry; nothing is registered until
     * bootstrap passes it to register.
     */
    public static ResourceKey<ConfiguredFeature<?, ?>> registerKey(String name) {
        return ResourceKey.m_135785_(Registries.f_256911_, new ResourceLocation("brazilian_expansion", name));
    }

    /**
     * The bounds tie the configuration type FC to the feature F, so a feature paired with the
     * wrong configuration type fails to compile.
     */
    private static <FC extends FeatureConfiguration, F extends Feature<FC>> void
    register(BootstapContext<ConfiguredFeature<?, ?>> context,
             ResourceKey<ConfiguredFeature<?, ?>> key, F feature, FC configuration) {
        // Wraps the pair in a new ConfiguredFeature and hands it to the context under key; nothing
        // is returned, so later access goes through the key.
        context.m_255272_(key, new ConfiguredFeature<>(feature, configuration));
    }


}
