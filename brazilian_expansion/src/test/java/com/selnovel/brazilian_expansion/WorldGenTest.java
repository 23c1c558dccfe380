/*
 * Checks the mod's world generation inside test worlds: the files written by a data run, the
 * TerraBlender region and Forge warm-biome entry for AMAZONIA, the feature-adding biome modifiers,
 * trees grown from three saplings, the Mapinguari cave's placement rules, a spawn-removing biome
 * modifier and the jungle bush feature. Tests that read data-run output or data-driven registries
 * call LoadedModHolder.dataRun() first; the others only load the mod. Each test builds its own
 * ServerLevel from null, lays ground with loops or helpers, then places or grows content and reads
 * the block states back. The cave tests combine flatGround for terrain, pillar to raise one
 * column, and cave to decode the structure and ask for its start at chunk 0, 0.
 */
package com.selnovel.brazilian_expansion;

import com.mojang.datafixers.util.Pair;
import com.selnovel.brazilian_expansion.block.ModBlocks;
import com.selnovel.brazilian_expansion.block.custom.AcaiBlock;
import com.selnovel.brazilian_expansion.entity.ModEntities;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selnovel.brazilian_expansion.worldgen.ModConfiguredFeatures;
import com.selnovel.brazilian_expansion.worldgen.ModPlacedFeatures;
import com.selnovel.brazilian_expansion.worldgen.biome.ModBiomes;
import com.selnovel.brazilian_expansion.worldgen.biome.ModClimateParameters;
import com.selnovel.brazilian_expansion.worldgen.structures.MapinguariPiece;
import com.selnovel.brazilian_expansion.worldgen.structures.ModStructures;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Climate;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.SaplingBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePiecesBuilder;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.minecraftforge.common.BiomeManager;
import net.minecraftforge.common.world.BiomeModifier;
import net.minecraftforge.common.world.ForgeBiomeModifiers;
import net.minecraftforge.common.world.MobSpawnSettingsBuilder;
import net.minecraftforge.common.world.ModifiableBiomeInfo;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;
import terrablender.api.Region;
import terrablender.api.RegionType;
import terrablender.api.Regions;

import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Biome, features and modifiers, trees from saplings, the Mapinguari cave, the spawn-removing modifier. */
class WorldGenTest {
    /**
     * Resolves the path under the directory returned by LoadedModHolder.dataRun() and parses it as
     * a JSON object; a missing file raises an IOException and fails the test.
     */
    private static JsonObject generated(String path) throws IOException {
        return JsonParser.parseString(Files.readString(LoadedModHolder.dataRun().resolve(path))).getAsJsonObject();
    }

    /**
     * Follows variants, then the named variant, then model; if the variant is absent,
     * getAsJsonObject yields null and the next call throws, which fails the test.
     */
    private static String model(JsonObject blockState, String variant) {
        return blockState.getAsJsonObject("variants").getAsJsonObject(variant).get("model").getAsString();
    }

    @Test
    void dataRunWritesTheProvidersFilesAndFillsTheWorldData() throws IOException {
        List<String> hats = new ArrayList<>();
        // The tag's values are collected in file order, because assertEquals on lists also
        // compares order.
        generated("data/minecraft/tags/items/trimmable_armor.json").getAsJsonArray("values").forEach(v -> hats.add(v.getAsString()));
        assertEquals(List.of("brazilian_expansion:cury_hat_iguana", "brazilian_expansion:mysterious_fedora",
                "brazilian_expansion:jaguar_helmet", "brazilian_expansion:cury_hat"), hats);

        // The samaúma wood set: each block's state names the models built for it.
        String states = "assets/brazilian_expansion/blockstates/";
        assertEquals("brazilian_expansion:block/samauma_stairs_inner", model(generated(states + "samauma_stairs.json"), "shape=inner_left"));
        assertEquals("brazilian_expansion:block/samauma_planks", model(generated(states + "samauma_slab.json"), "type=double"));
        assertEquals("brazilian_expansion:block/samauma_fence_gate_open", model(generated(states + "samauma_fence_gate.json"), "open=true"));
        assertEquals("brazilian_expansion:block/samauma_door_top", model(generated(states + "samauma_door.json"), "half=upper"));
        assertEquals("brazilian_expansion:block/samauma_trapdoor_open", model(generated(states + "samauma_trapdoor.json"), "open=true"));
        // The fence blockstate is multipart rather than variant-based, so it is checked by its
        // count of 5 parts instead of by one variant's model.
        assertEquals(5, generated(states + "samauma_fence.json").getAsJsonArray("multipart").size());
        for (String sign : List.of("sign", "hanging_sign")) {
            String model = "brazilian_expansion:block/samauma_" + sign;
            // Sign blockstates have a single variant keyed by the empty string, and each wall sign
            // shares the model of its standing sign.
            assertEquals(model, model(generated(states + "samauma_" + sign + ".json"), ""));
            assertEquals(model, model(generated(states + "samauma_wall_" + sign + ".json"), ""));
        }
        assertEquals("brazilian_expansion:block/cassava_crop_stage3", model(generated(states + "cassava_crop.json"), "age=3"));
        JsonObject leaves = generated("assets/brazilian_expansion/models/block/samauma_leaves.json");
        assertEquals("minecraft:block/leaves", leaves.get("parent").getAsString());
        assertEquals("brazilian_expansion:block/samauma_leaves", leaves.getAsJsonObject("textures").get("all").getAsString());
        assertEquals("brazilian_expansion:block/samauma_leaves",
                generated("assets/brazilian_expansion/models/item/samauma_leaves.json").get("parent").getAsString());
        assertEquals("brazilian_expansion:block/samauma_door_bottom",
                generated("assets/brazilian_expansion/models/block/samauma_door_bottom.json").getAsJsonObject("textures").get("bottom").getAsString());
        assertEquals("brazilian_expansion:item/samauma_door",
                generated("assets/brazilian_expansion/models/item/samauma_door.json").getAsJsonObject("textures").get("layer0").getAsString());

        // The biome must exist after the data run. The 24 modifiers counted here in the mod's
        // namespace, against the 23 add-features modifiers in the next test, mean that one of them
        // is of another type.
        assertNotNull(Registry.byKey(Registries.f_256952_).get(ModBiomes.AMAZONIA.m_135782_()));
        assertEquals(24, Registry.byKey(ForgeRegistries.Keys.BIOME_MODIFIERS).keySet().stream()
                .filter(id -> id.m_135827_().equals("brazilian_expansion")).count());
    }

    /**
     * Turns a holder into its registry entry through the holder's key; orElseThrow fails for a
     * direct holder that has no key.
     */
    private static <T> T entry(ResourceKey<? extends Registry<T>> registry, Holder<?> holder) {
        return Registry.byKey(registry).get(holder.m_203543_().orElseThrow().m_135782_());
    }

    @Test
    void overworldRegionMapsTheAmazonForestBiome() {
        LoadedModHolder.dataRun();
        // Picks the mod's region from the overworld regions by its name; orElseThrow fails the
        // test if it was never registered.
        Region region = Regions.get(RegionType.OVERWORLD).stream()
                .filter(r -> r.getName().equals(new ResourceLocation("brazilian_expansion", "overworld"))).findFirst().orElseThrow();
        assertEquals(100, region.getWeight());
        List<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> mapped = new ArrayList<>();
        // addBiomes passes each climate point and biome pair to the consumer; collecting them
        // shows that the region maps exactly one pair, AMAZON_POINT to AMAZONIA.
        region.addBiomes(Registry.byKey(Registries.f_256952_), mapped::add);
        assertEquals(List.of(Pair.of(ModClimateParameters.AMAZON_POINT, ModBiomes.AMAZONIA)), mapped);
        assertNotNull(Registry.byKey(Registries.f_256952_).get(ModBiomes.AMAZONIA.m_135782_()));
        // Separately from the region, the biome must also be listed with Forge as a warm biome
        // with weight 1.
        assertTrue(BiomeManager.getBiomes(BiomeManager.BiomeType.WARM).stream()
                .anyMatch(e -> e.getKey().equals(ModBiomes.AMAZONIA) && e.getWeight() == 1));
    }

    @Test
    void everyBiomeModifierAddsARegisteredFeatureToTheAmazonForest() {
        LoadedModHolder.dataRun();
        Registry<BiomeModifier> modifiers = Registry.byKey(ForgeRegistries.Keys.BIOME_MODIFIERS);
        // Keeps only the mod's own modifiers of the add-features kind; the loop then checks each
        // one's step, its biomes and its features.
        List<ResourceLocation> ours = modifiers.keySet().stream().filter(id -> id.m_135827_().equals("brazilian_expansion")
                && modifiers.get(id) instanceof ForgeBiomeModifiers.AddFeaturesBiomeModifier).toList();
        assertEquals(23, ours.size());
        for (ResourceLocation id : ours) {
            ForgeBiomeModifiers.AddFeaturesBiomeModifier modifier = (ForgeBiomeModifiers.AddFeaturesBiomeModifier) modifiers.get(id);
            assertEquals(GenerationStep.Decoration.VEGETAL_DECORATION, modifier.step());
            // Every biome a modifier targets must be AMAZONIA, so no modifier spreads features to
            // other biomes.
            modifier.biomes().forEach(biome -> assertTrue(biome.m_203565_(ModBiomes.AMAZONIA)));
            // The inner lookup gives the placed feature, and its feature() holder is looked up
            // again to get the configured feature. Null at the end means the placement points at
            // something unregistered, and the failure message names the modifier's id.
            modifier.features().forEach(feature -> assertNotNull(entry(Registries.f_256911_,
                    entry(Registries.f_256988_, feature).feature()), id.toString()));
        }
        // ... and the right one: the cupuaçu placement places the cupuaçu tree.
        assertEquals(Optional.of(ModConfiguredFeatures.CUPUACU_KEY), Registry.byKey(Registries.f_256988_)
                .get(ModPlacedFeatures.CUPUACU_PLACED_KEY.m_135782_()).feature().m_203543_());
    }

    /** A world with grass under a 4x4 area and the sapling at pos. */
    private static ServerLevel planted(RegistryObject<Block> sapling, BlockPos pos) {
        LoadedModHolder.dataRun();
        ServerLevel level = new ServerLevel(null);
        // x and z from -1 to 2 lay a 4x4 pad one block below pos, wide enough for the 2x2 trunk
        // the açaí test expects, with pos as one of its corners.
        for (int x = -1; x <= 2; x++) {
            for (int z = -1; z <= 2; z++) {
                level.m_46597_(pos.m_7918_(x, -1, z), Blocks.f_50440_.m_49966_());
            }
        }
        // The sapling is set last, on top of the finished pad.
        level.m_46597_(pos, sapling.get().m_49966_());
        return level;
    }

    /** The sapling bone-mealed twice: the first sets its stage, the second grows the tree. */
    private static ServerLevel grow(RegistryObject<Block> sapling, BlockPos pos) {
        ServerLevel level = planted(sapling, pos);
        // The state passed in is read from the level on each pass, so the second call sees the
        // stage that the first call set.
        for (int i = 0; i < 2; i++) {
            ((SaplingBlock) sapling.get()).m_214148_(level, level.m_213780_(), pos, level.m_8055_(pos));
        }
        return level;
    }

    @Test
    void cupuacuSaplingGrowsOnRandomTicksUnderTheSky() {
        BlockPos pos = new BlockPos(0, 64, 0);
        ServerLevel level = planted(ModBlocks.CUPUACU_SAPLING, pos);
        // Ticks until the sapling block is gone or 400,000 ticks have passed; growth here relies
        // on random ticks, so the large cap keeps a tree that never grows from hanging the test.
        for (int tick = 0; tick < 400_000 && level.m_8055_(pos).m_60713_(ModBlocks.CUPUACU_SAPLING.get()); tick++) {
            level.m_8793_(() -> true);
        }
        // The lowest 15 blocks must all be logs; the trunk may go higher, so the loop climbs to
        // the first block that is not a log, and that block must be leaves.
        for (int y = 0; y < 15; y++) {
            assertTrue(level.m_8055_(pos.m_6630_(y)).m_60713_(ModBlocks.CUPUACU_LOG.get()));
        }
        int top = 15;
        while (level.m_8055_(pos.m_6630_(top)).m_60713_(ModBlocks.CUPUACU_LOG.get())) {
            top++;
        }
        assertTrue(level.m_8055_(pos.m_6630_(top)).m_60713_(ModBlocks.CUPUACU_LEAVES.get()));
    }

    @Test
    void acaiSaplingGrowsAPalmWithFruitOnItsLowerTrunk() {
        BlockPos pos = new BlockPos(0, 64, 0);
        ServerLevel level = grow(ModBlocks.ACAI_SAPLING, pos);
        int height = 0;
        // Measures the trunk in the pos column only; height is the first offset that is not a palm
        // log.
        while (level.m_8055_(pos.m_6630_(height)).m_60713_(ModBlocks.ACAI_PALM_LOG.get())) {
            height++;
        }
        assertTrue(height >= 7);
        // pos and its three neighbours form the 2x2 trunk; each column must end with a log at
        // height - 1 and the top log block at height.
        for (BlockPos column : List.of(pos, pos.m_122029_(), pos.m_122019_(), pos.m_122019_().m_122029_())) {
            assertTrue(level.m_8055_(column.m_6630_(height - 1)).m_60713_(ModBlocks.ACAI_PALM_LOG.get()));
            assertTrue(level.m_8055_(column.m_6630_(height)).m_60713_(ModBlocks.ACAI_PALM_LOG_TOP.get()));
        }
        int fruit = 0;
        // Scans the pad's 4x4 footprint from the ground to the trunk top, counting fruit blocks
        // and checking where each one hangs.
        for (int x = -1; x <= 2; x++) {
            for (int z = -1; z <= 2; z++) {
                for (int y = 0; y <= height; y++) {
                    BlockState state = level.m_8055_(pos.m_7918_(x, y, z));
                    if (state.m_60713_(ModBlocks.ACAI_FRUTA.get())) {
                        fruit++;
                        // Four blocks above a lower-trunk log (at most 6 over the second log layer), on the side it faces.
                        BlockPos log = pos.m_7918_(x, y - 4, z).m_121945_(state.m_61143_(AcaiBlock.f_54117_));
                        assertTrue(level.m_8055_(log).m_60713_(ModBlocks.ACAI_PALM_LOG.get()));
                        // The log sits at pos.y + y - 4, so with pos at 64 the limit of 71 allows
                        // fruit no higher than y = 11 above the sapling.
                        assertTrue(log.m_123342_() <= pos.m_123342_() + 7);
                        // Fruit placed by the tree has an age of 0, 1 or 2, never older.
                        assertTrue(state.m_61143_(AcaiBlock.AGE) <= 2);
                    }
                }
            }
        }
        assertTrue(fruit > 0);
    }

    @Test
    void brazilNutSaplingGrowsARoundedCrown() {
        BlockPos pos = new BlockPos(0, 64, 0);
        ServerLevel level = grow(ModBlocks.BRAZIL_NUT_SAPLING, pos);
        BlockPos crown = pos;
        // Climbs the trunk until the first block that is not a log; that position is taken as the
        // crown.
        while (level.m_8055_(crown).m_60713_(ModBlocks.CHESTNUT_TREE_LOG.get())) {
            crown = crown.m_7494_();
        }
        // The trunk must be at least 15 blocks tall.
        assertTrue(crown.m_123342_() - pos.m_123342_() >= 15);
        // The widest row, one below the attachment: radius 4, corners cut where x + z - 2 > 4.
        BlockPos widest = crown.m_7495_();
        // Worked against the cut rule |x| + |z| - 2 > 4: (4, 0) gives 2 and (3, -3) gives 4, so
        // both stay leaves, while (-4, 3) gives 5 and must be air.
        assertTrue(level.m_8055_(widest.m_7918_(4, 0, 0)).m_60734_() instanceof LeavesBlock);
        assertTrue(level.m_8055_(widest.m_7918_(3, 0, -3)).m_60734_() instanceof LeavesBlock);
        assertTrue(level.m_8055_(widest.m_7918_(-4, 0, 3)).m_60795_());
        // Two blocks above the crown position must be empty.
        assertTrue(level.m_8055_(crown.m_7918_(0, 2, 0)).m_60795_());
    }

    /** The cave's generation point for chunk 0, 0 with the given world as terrain. */
    private static Optional<Structure.GenerationStub> cave(ServerLevel level) {
        // Decodes the structure from a map that holds only its biome list, then asks for a start
        // point in chunk 0, 0 with the test level serving as terrain.
        Structure cave = ModStructures.CAVE_MAPINGUARI.get().codec()
                .decode(Map.of("biomes", List.of("brazilian_expansion:amazon_forest")));
        // The template manager is handed an empty StructureTemplate under the mapinguari_cave id,
        // so the template lookup succeeds without any files.
        return cave.findValidGenerationPoint(new Structure.GenerationContext(new ChunkGenerator(level), new RandomState(),
                new StructureTemplateManager(Map.of(new ResourceLocation("brazilian_expansion", "mapinguari_cave"), new StructureTemplate())),
                new ChunkPos(0, 0), level));
    }

    /** Flat grass at y 63 over the ±40 blocks around the cave's centre (50, 29). */
    private static ServerLevel flatGround() {
        LoadedModHolder.mod();
        ServerLevel level = new ServerLevel(null);
        // x from 10 to 90 and z from -11 to 69 cover ±40 around the centre (50, 29); the same flag
        // value 18 is passed to every block write in these helpers.
        for (int x = 10; x <= 90; x++) {
            for (int z = -11; z <= 69; z++) {
                level.m_7731_(new BlockPos(x, 63, z), Blocks.f_50440_.m_49966_(), 18);
            }
        }
        return level;
    }

    private static void pillar(ServerLevel level, int x, int z, int height) {
        // Fills y from 64 upward, directly on the grass, so a pillar of height h tops out at 63 +
        // h.
        for (int y = 64; y < 64 + height; y++) {
            level.m_7731_(new BlockPos(x, y, z), Blocks.f_50493_.m_49966_(), 18);
        }
    }

    @Test
    void caveStartsThirtyEightBelowFlatDryGroundWithItsTemplatePiece() {
        Optional<Structure.GenerationStub> stub = cave(flatGround());
        // y 25 is 38 below the grass at 63, as the test name says; x and z of 0 are the chunk's
        // corner.
        assertEquals(new BlockPos(0, 25, 0), stub.orElseThrow().position());
        StructurePiecesBuilder pieces = new StructurePiecesBuilder();
        // The stub's generator fills the builder, and its first piece must be the cave's template
        // piece.
        stub.get().generator().accept(pieces);
        assertInstanceOf(MapinguariPiece.class, pieces.pieces().get(0));
    }

    @Test
    void caveNeedsGroundWithin5BlocksAndNoWaterNearby() {
        ServerLevel level = flatGround();
        // (90, 69) is a corner of the flat area. Height 4 fills y 64 to 67, so the first free
        // block is 68, five over the grass at 63, and the site is still accepted; the second call
        // adds y 68, making six, which rejects it.
        pillar(level, 90, 69, 4);
        assertTrue(cave(level).isPresent(), "a rise of exactly 5 over the floor still counts as flat");
        pillar(level, 90, 69, 5);
        assertFalse(cave(level).isPresent());

        ServerLevel wet = flatGround();
        // A single water block at (60, 63, 29), ten blocks from the centre on x, is enough to
        // reject the site.
        wet.m_7731_(new BlockPos(60, 63, 29), Blocks.f_49990_.m_49966_(), 18);
        assertFalse(cave(wet).isPresent());

        ServerLevel pond = flatGround();
        // Water at the centre itself also rejects the site.
        pond.m_7731_(new BlockPos(50, 63, 29), Blocks.f_49990_.m_49966_(), 18);
        assertFalse(cave(pond).isPresent());
    }

    @Test
    void removeModifierStripsAlexsMobsSpawnsInTheRemovePhaseOnly() {
        LoadedModHolder.mod();
        // Builds the modifier from its registered serializer by decoding a biome list, rather than
        // reading it from the data run's files.
        BiomeModifier modifier = (BiomeModifier) Registry.byKey(ForgeRegistries.Keys.BIOME_MODIFIER_SERIALIZERS)
                .get(new ResourceLocation("brazilian_expansion", "remove_alex_mobs_spawns"))
                .decode(List.of("brazilian_expansion:amazon_forest"));
        // An entity type with only an alexsmobs id, paired below with the mod's own Capivara, so
        // the test can see one entry removed and the other kept.
        EntityType<?> alexs = EntityType.Builder.m_20704_((type, level) -> null, MobCategory.CREATURE).m_20712_("alexsmobs:crocodile");
        MobSpawnSettings.SpawnerData foreign = new MobSpawnSettings.SpawnerData(alexs, 10, 1, 2);
        MobSpawnSettings.SpawnerData own = new MobSpawnSettings.SpawnerData(ModEntities.CAPIVARA.get(), 10, 1, 2);
        MobSpawnSettingsBuilder spawns = new MobSpawnSettingsBuilder();
        spawns.getSpawner(MobCategory.CREATURE).addAll(List.of(foreign, own));
        ModifiableBiomeInfo.BiomeInfo.Builder biome = new ModifiableBiomeInfo.BiomeInfo.Builder(spawns);

        // In the ADD phase the list must stay unchanged even for the matching biome.
        modifier.modify(new Holder.Reference<>(ModBiomes.AMAZONIA), BiomeModifier.Phase.ADD, biome);
        assertEquals(List.of(foreign, own), spawns.getSpawner(MobCategory.CREATURE));
        ResourceKey<Biome> other = ResourceKey.m_135785_(Registries.f_256952_, new ResourceLocation("minecraft", "jungle"));
        // In the REMOVE phase, a biome outside the decoded list (minecraft:jungle) is left alone.
        modifier.modify(new Holder.Reference<>(other), BiomeModifier.Phase.REMOVE, biome);
        assertEquals(List.of(foreign, own), spawns.getSpawner(MobCategory.CREATURE));
        // Only the REMOVE phase for a listed biome strips the alexsmobs entry, and the Capivara
        // entry survives.
        modifier.modify(new Holder.Reference<>(ModBiomes.AMAZONIA), BiomeModifier.Phase.REMOVE, biome);
        assertEquals(List.of(own), spawns.getSpawner(MobCategory.CREATURE));
    }

    @Test
    void jungleBushIsOneLogUnderLeaves() {
        LoadedModHolder.dataRun();
        ServerLevel level = new ServerLevel(null);
        // Lays a 5x5 layer at y 63, from -2 to 2, directly under pos.
        TestWorld.layer(level, Blocks.f_50440_, 63, 2);
        BlockPos pos = new BlockPos(0, 64, 0);
        // The feature writes its blocks into the level through the lambda; place returning true
        // means it placed the bush at pos.
        assertTrue(Registry.byKey(Registries.f_256911_).get(ModConfiguredFeatures.JUNGLEBUSH_KEY.m_135782_())
                .place(level, (at, state) -> level.m_7731_(at, state, 19), level.m_213780_(), pos));
        assertTrue(level.m_8055_(pos).m_60713_(Blocks.f_50002_));
        assertTrue(level.m_8055_(pos.m_7494_()).m_60713_(Blocks.f_50053_));
        // The neighbouring column does not hold the trunk block, so the trunk is a single block
        // wide.
        assertFalse(level.m_8055_(pos.m_122029_()).m_60713_(Blocks.f_50002_));
    }
}
