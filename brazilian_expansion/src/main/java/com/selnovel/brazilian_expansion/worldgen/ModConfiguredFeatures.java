/*
 * Declares registry keys for the mod's configured features and, when bootstrap runs, binds each
 * key to a feature and its configuration. The keys are built as static fields through registerKey.
 * bootstrap passes each key to register, which wraps the feature and its configuration in a
 * ConfiguredFeature and hands it to the bootstrap context. The entries fall into three groups:
 * trees built from a TreeConfiguration, random patches that scatter single blocks, and two bare
 * single-block placements.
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

/**
 * Holds only static keys and static helpers, so nothing here depends on an instance.
 */
public class ModConfiguredFeatures {

    /**
     * Each key is only a name. Nothing is built until bootstrap registers an entry under it, so a
     * key declared here without a matching register call would have no entry.
     */
    public static final ResourceKey<ConfiguredFeature<?,?>> SAMAUMA_KEY =registerKey("samauma");
    /**
     * The field name and the path string differ. The registry entry is identified only by the path
     * "brasilnut", whatever the field is called.
     */
    public static final ResourceKey<ConfiguredFeature<?,?>> BRAZULNUT_KEY =registerKey("brasilnut");
    public static final ResourceKey<ConfiguredFeature<?,?>> CUPUACU_KEY =registerKey("cupuacu");
    public static final ResourceKey<ConfiguredFeature<?,?>> WATER_HYACINTH_KEY =registerKey("water_hyacinth");
    public static final ResourceKey<ConfiguredFeature<?,?>> VICTORIA_BIG_KEY =registerKey("victoria_amazonica_big");
    public static final ResourceKey<ConfiguredFeature<?,?>> VICTORIA_MEDIUM_KEY =registerKey("victoria_amazonica_medium");
    public static final ResourceKey<ConfiguredFeature<?,?>> VICTORIA_SMALL_KEY =registerKey("victoria_amazonica_small");
    public static final ResourceKey<ConfiguredFeature<?,?>> ACAI_KEY =registerKey("acai");
    public static final ResourceKey<ConfiguredFeature<?,?>> CATTLEYA_KEY =registerKey("cattleya");
    /**
     * These four keys are all built from vanilla blocks in bootstrap, and they differ only in
     * trunk, foliage and decorators.
     */
    public static final ResourceKey<ConfiguredFeature<?,?>> JUNGLETREE_KEY =registerKey("jungletree");
    public static final ResourceKey<ConfiguredFeature<?,?>> JUNGLEBUSH_KEY =registerKey("jungle_bush");
    public static final ResourceKey<ConfiguredFeature<?,?>> JUNGLETREENV_KEY =registerKey("jungletreenv");
    public static final ResourceKey<ConfiguredFeature<?,?>> JUNGLETREE_MEGA_KEY =registerKey("jungletree_mega");
    /**
     * As with BRAZULNUT_KEY, the entry is identified by its path string, not by the field name.
     */
    public static final ResourceKey<ConfiguredFeature<?,?>> MONCHID_KEY =registerKey("monkey_orchid");
    public static final ResourceKey<ConfiguredFeature<?,?>> PARROTS_KEY =registerKey("parrots_plantain");
    public static final ResourceKey<ConfiguredFeature<?,?>> SNAPDRAGON_KEY =registerKey("snapdragon_flower");
    public static final ResourceKey<ConfiguredFeature<?,?>> FERN_KEY =registerKey("fern");
    public static final ResourceKey<ConfiguredFeature<?,?>> CYCLODIUM_KEY =registerKey("cyclodium");
    /**
     * The path "torn_imbe" is what identifies this entry. The field name plays no part in the
     * registry.
     */
    public static final ResourceKey<ConfiguredFeature<?,?>> TORN_KEY =registerKey("torn_imbe");
    public static final ResourceKey<ConfiguredFeature<?,?>> GUARANA_KEY =registerKey("guarana_bush");
    public static final ResourceKey<ConfiguredFeature<?,?>> CASSAVA_KEY =registerKey("cassava_crop");
    /**
     * This key and the one below are the only two registered as bare single blocks rather than as
     * trees or patches.
     */
    public static final ResourceKey<ConfiguredFeature<?,?>> AMAZON_SWORD_KEY =registerKey("amazon_sword");
    public static final ResourceKey<ConfiguredFeature<?,?>> AMAZON_SWORD_TALL_KEY =registerKey("amazon_sword_tall");




    /**
     * Each key declared above is registered exactly once here, and every entry is built from that
     * key together with its feature and configuration.
     */
    public static void bootstrap(BootstapContext<ConfiguredFeature<?,?>> context){

        // GiantTrunkPlacer adds a random 0..2 and a random 0..19 to the base height of 15, so
        // trunks run from 15 to 36 blocks.
        register(context,SAMAUMA_KEY, Feature.f_65760_,
                new TreeConfiguration.TreeConfigurationBuilder(BlockStateProvider.m_191382_(ModBlocks.SAMUAMA_LOG.get()),
                        new GiantTrunkPlacer(15, 2, 19), BlockStateProvider.m_191382_(ModBlocks.SAMUAMA_LEAVES.get()),
                        new MegaJungleFoliagePlacer(ConstantInt.m_146483_(2), ConstantInt.m_146483_(0), 2),
                        new TwoLayersFeatureSize(1, 0, 2)).m_68251_());


        // StraightTrunkPlacer(15, 2, 19) gives trunks of 15 + 0..2 + 0..19, which is 15 to 36
        // blocks. These are as tall as the samauma's but have a single straight trunk and blob
        // leaves instead of the giant trunk and mega jungle crown.
        register(context, CUPUACU_KEY, Feature.f_65760_,
                new TreeConfiguration.TreeConfigurationBuilder(BlockStateProvider.m_191382_(ModBlocks.CUPUACU_LOG.get()),
                        new StraightTrunkPlacer(15, 2, 19),
                        BlockStateProvider.m_191382_(ModBlocks.CUPUACU_LEAVES.get()),
                        new BlobFoliagePlacer(ConstantInt.m_146483_(2), ConstantInt.m_146483_(0), 2),
                        new TwoLayersFeatureSize(1, 0, 2)).m_68251_());

        // StraightTrunkPlacer(15, 9, 4) gives trunks of 15 + 0..9 + 0..4, which is 15 to 28
        // blocks.
        register(context, BRAZULNUT_KEY, Feature.f_65760_,
                new TreeConfiguration.TreeConfigurationBuilder(BlockStateProvider.m_191382_(ModBlocks.CHESTNUT_TREE_LOG.get()),
                        new StraightTrunkPlacer(15, 9, 4),
                        new WeightedStateProvider(SimpleWeightedRandomList.m_146263_().m_146271_(
                                ModBlocks.CHESTNUT_TREE_LEAVES.get().m_49966_(), 3).m_146271_(ModBlocks.BRAZIL_NUT_LEAVES.get().m_49966_(),1)),
                        new BrazilNutFoliagePlacer(ConstantInt.m_146483_(0), ConstantInt.m_146483_(0), 4),
                        new TwoLayersFeatureSize(1, 1, 2)).m_68251_());

        // CocoaDecorator is given a chance of 1.0, so it runs on every tree of this kind. The
        // decorator list must be set before m_68251_ builds the configuration, or it would not be
        // part of the entry.
        register(context,JUNGLETREE_KEY, Feature.f_65760_,
                new TreeConfiguration.TreeConfigurationBuilder(BlockStateProvider.m_191382_(Blocks.f_50002_),
                        new GiantTrunkPlacer(15, 2, 19), BlockStateProvider.m_191382_(Blocks.f_50053_),
                        new MegaJungleFoliagePlacer(ConstantInt.m_146483_(2), ConstantInt.m_146483_(0), 2),
                        new TwoLayersFeatureSize(1, 0, 2)).m_68249_(ImmutableList.of(new CocoaDecorator(1.0F))).m_68244_()
                        .m_68251_());

        // This uses the same trunk, foliage and size as JUNGLETREE_KEY, but its decorator list is
        // empty, so these trees carry no cocoa.
        register(context,JUNGLETREENV_KEY, Feature.f_65760_,
                new TreeConfiguration.TreeConfigurationBuilder(BlockStateProvider.m_191382_(Blocks.f_50002_),
                        new GiantTrunkPlacer(15, 2, 19), BlockStateProvider.m_191382_(Blocks.f_50053_),
                        new MegaJungleFoliagePlacer(ConstantInt.m_146483_(2), ConstantInt.m_146483_(0), 2),
                        new TwoLayersFeatureSize(1, 0, 2)).m_68251_());

        // StraightTrunkPlacer(1, 0, 0) has no random parts, so the trunk is always exactly one
        // block. With blob leaves around it, the result is a low bush rather than a tree.
        register(context,JUNGLEBUSH_KEY, Feature.f_65760_,
                new TreeConfiguration.TreeConfigurationBuilder(BlockStateProvider.m_191382_(Blocks.f_50002_),
                        new StraightTrunkPlacer(1, 0, 0), BlockStateProvider.m_191382_(Blocks.f_50053_),
                        new BlobFoliagePlacer(ConstantInt.m_146483_(2), ConstantInt.m_146483_(0), 2),
                        new TwoLayersFeatureSize(1, 0, 2)).m_68251_());

        // This configuration matches JUNGLETREE_KEY call for call, from trunk and foliage down to
        // the cocoa decorator, so the two keys produce the same trees under different names.
        register(context,JUNGLETREE_MEGA_KEY, Feature.f_65760_,
                new TreeConfiguration.TreeConfigurationBuilder(BlockStateProvider.m_191382_(Blocks.f_50002_),
                        new GiantTrunkPlacer(15, 2, 19), BlockStateProvider.m_191382_(Blocks.f_50053_),
                        new MegaJungleFoliagePlacer(ConstantInt.m_146483_(2), ConstantInt.m_146483_(0), 2),
                        new TwoLayersFeatureSize(1, 0, 2)).m_68249_(ImmutableList.of(new CocoaDecorator(1.0F))).m_68244_()
                        .m_68251_());


        // DarkOakTrunkPlacer(7, 6, 7) gives heights from 7 + 0 + 0 = 7 up to 7 + 6 + 7 = 20.
        register(context,ACAI_KEY, Feature.f_65760_,
                new TreeConfiguration.TreeConfigurationBuilder(BlockStateProvider.m_191382_(ModBlocks.ACAI_PALM_LOG.get()),
                        new DarkOakTrunkPlacer(7, 6, 7),
                        BlockStateProvider.m_191382_(ModBlocks.ACAI_PALM_LOG_TOP.get()),
                        new AcaiFoliagePlacer(ConstantInt.m_146483_(0), ConstantInt.m_146483_(0), 1),
                        new TwoLayersFeatureSize(1, 0, 2)).m_68249_(ImmutableList.of(new  AcaiDecorator(1.0F))).m_68244_()
                        .m_68251_());

        // A patch makes 32 tries, each offset up to 6 blocks horizontally and 2 vertically from
        // the origin, and each try places a single block.
        register(context,WATER_HYACINTH_KEY, Feature.f_65763_, new RandomPatchConfiguration(32, 6,2,
                PlacementUtils.m_206495_(Feature.f_65741_,new SimpleBlockConfiguration(BlockStateProvider.m_191382_(ModBlocks.WATER_HYACINTH.get())))));

        // The three victoria sizes use the same 32/6/2 patch and differ only in the block they
        // place. Each try places one block, and a try that lands where that block cannot stay
        // places nothing.
        register(context,VICTORIA_BIG_KEY, Feature.f_65763_, new RandomPatchConfiguration(32, 6,2,
                PlacementUtils.m_206495_(Feature.f_65741_,new SimpleBlockConfiguration(BlockStateProvider.m_191382_(ModBlocks.VICTORIA_AMAZONICA_GIANT.get())))));
        // The medium lily is identical to the big one except for the block.
        register(context,VICTORIA_MEDIUM_KEY, Feature.f_65763_, new RandomPatchConfiguration(32, 6,2,
                PlacementUtils.m_206495_(Feature.f_65741_,new SimpleBlockConfiguration(BlockStateProvider.m_191382_(ModBlocks.VICTORIA_AMAZONICA_MEDIUM.get())))));
        // The small lily is identical to the other two sizes except for the block.
        register(context,VICTORIA_SMALL_KEY, Feature.f_65763_, new RandomPatchConfiguration(32, 6,2,
                PlacementUtils.m_206495_(Feature.f_65741_,new SimpleBlockConfiguration(BlockStateProvider.m_191382_(ModBlocks.VICTORIA_AMAZONICA_SMALL.get())))));
        // Cattleya uses the same dense 32/6/2 patch as the water plants above, not the sparser
        // 22/7/4 patch of the other flowers.
        register(context,CATTLEYA_KEY, Feature.f_65763_, new RandomPatchConfiguration(32, 6,2,
                PlacementUtils.m_206495_(Feature.f_65741_,new SimpleBlockConfiguration(BlockStateProvider.m_191382_(ModBlocks.CATTLEYA.get())))));
        // This patch makes fewer tries (22) over a wider area (7 horizontal, 4 vertical) than the
        // 32/6/2 patches, so the plants end up sparser.
        register(context,MONCHID_KEY, Feature.f_65763_, new RandomPatchConfiguration(22, 7,4,
                PlacementUtils.m_206495_(Feature.f_65741_,new SimpleBlockConfiguration(BlockStateProvider.m_191382_(ModBlocks.MONKEY_ORCHID.get())))));
        // The snapdragon also uses the 32/6/2 patch, so it grows denser than the orchid and the
        // plantain beside it.
        register(context,SNAPDRAGON_KEY, Feature.f_65763_, new RandomPatchConfiguration(32, 6,2,
                PlacementUtils.m_206495_(Feature.f_65741_,new SimpleBlockConfiguration(BlockStateProvider.m_191382_(ModBlocks.SNAPDRAGON_FLOWER.get())))));
        // This uses the same sparse 22/7/4 patch as the monkey orchid.
        register(context,PARROTS_KEY, Feature.f_65763_, new RandomPatchConfiguration(22, 7,4,
                PlacementUtils.m_206495_(Feature.f_65741_,new SimpleBlockConfiguration(BlockStateProvider.m_191382_(ModBlocks.PARROTS_PLANTAIN.get())))));
        // With 42 tries over 11 horizontal and 8 vertical, this is the densest and widest patch in
        // this file.
        register(context,FERN_KEY, Feature.f_65763_, new RandomPatchConfiguration(42, 11,8,
                PlacementUtils.m_206495_(Feature.f_65741_,new SimpleBlockConfiguration(BlockStateProvider.m_191382_(ModBlocks.FERN.get())))));
        // This uses the same wide 42/11/8 patch as the fern.
        register(context,CYCLODIUM_KEY, Feature.f_65763_, new RandomPatchConfiguration(42, 11,8,
                PlacementUtils.m_206495_(Feature.f_65741_,new SimpleBlockConfiguration(BlockStateProvider.m_191382_(ModBlocks.CYCLODIUM.get())))));
        // This is a third plant on the 42/11/8 patch, identical to the fern and cyclodium apart
        // from the block.
        register(context,TORN_KEY, Feature.f_65763_, new RandomPatchConfiguration(42, 11,8,
                PlacementUtils.m_206495_(Feature.f_65741_,new SimpleBlockConfiguration(BlockStateProvider.m_191382_(ModBlocks.TORN_IMBE.get())))));
        // A vertical spread of 12, much larger than the horizontal spread of 6, lets tries land
        // well above or below the origin.
        register(context,GUARANA_KEY, Feature.f_65763_, new RandomPatchConfiguration(32, 6,12,
                PlacementUtils.m_206495_(Feature.f_65741_,new SimpleBlockConfiguration(BlockStateProvider.m_191382_(ModBlocks.GUARANA_BRUSH.get())))));
        // Cassava uses the sparse 22/7/4 patch. m_191382_ is given the block itself, so each try
        // places that block's default state.
        register(context,CASSAVA_KEY, Feature.f_65763_, new RandomPatchConfiguration(22, 7,4,
                PlacementUtils.m_206495_(Feature.f_65741_,new SimpleBlockConfiguration(BlockStateProvider.m_191382_(ModBlocks.CASSAVA_CROP.get())))));
        // This is a plain single block with no patch wrapper, so it makes no tries and has no
        // spread of its own.
        register(context, AMAZON_SWORD_KEY, Feature.f_65741_, new SimpleBlockConfiguration(BlockStateProvider.m_191384_(
                ModBlocks.AMAZON_SWORD.get().m_49966_())));
        // Like AMAZON_SWORD_KEY, this is a bare single block. Any spread or repetition has to come
        // from whatever places this feature.
        register(context,AMAZON_SWORD_TALL_KEY, Feature.f_65741_, new SimpleBlockConfiguration(BlockStateProvider.m_191384_(
                ModBlocks.AMAZON_SWORD_TALL.get().m_49966_())));


    }



    /**
     * This is called from the static field initialisers above, so it runs once per key, in
     * declaration order, when the class is first loaded.
     */
    public static ResourceKey<ConfiguredFeature<?,?>> registerKey(String name){

         // The string given here becomes the path of the registry entry under the
         // "brazilian_expansion" namespace, so renaming it changes the entry's identity, and
         // anything that refers to the old name no longer resolves.
         return ResourceKey.m_135785_(Registries.f_256911_, new ResourceLocation("brazilian_expansion", name));
    }



    /**
     * The type bounds tie the configuration to the feature it belongs to, so a pairing of a
     * feature with a configuration type it does not accept fails to compile instead of failing
     * when the entry is built.
     */
    private static <FC extends FeatureConfiguration,F extends Feature<FC>> void register(BootstapContext<ConfiguredFeature<?,?>> context,
                                                                                         ResourceKey<ConfiguredFeature<?,?>> key,
                                                                                         F feature,FC configuration){
        // The raw ConfiguredFeature constructor drops the generic link between feature and
        // configuration, but the bounds on this method have already checked it when the call
        // compiles.
        context.m_255272_(key,new ConfiguredFeature(feature,configuration));

    }
}
