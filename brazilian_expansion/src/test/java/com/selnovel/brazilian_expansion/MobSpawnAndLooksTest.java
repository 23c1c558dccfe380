/*
 * Drives the loaded mod through its spawn placement rules, biome spawn modifiers, renderers,
 * spawn-egg tooltips, advancement triggers and a few hawk and heron behaviours. Spawn checks share
 * the small level spawnWorld builds, and take their mob types from mobTypes, which walks the
 * entity registry. Looks are checked by naming a client-side entity, then asking its renderer for
 * a texture or running a render pass into Draws, which only records the render types requested.
 * Behaviour tests build a fresh server and level, add entities, then call m_5705_ repeatedly; each
 * loop is capped so a mob that never acts fails its assertion rather than hanging.
 */
package com.selnovel.brazilian_expansion;

import com.selnovel.brazilian_expansion.client.BEAdvancementRegistry;
import com.selnovel.brazilian_expansion.effect.ModEffects;
import com.selnovel.brazilian_expansion.entity.ModEntities;
import com.selnovel.brazilian_expansion.entity.client.layer.BotoHatLayer;
import com.selnovel.brazilian_expansion.entity.custom.AnacondaEntity;
import com.selnovel.brazilian_expansion.entity.custom.BotoEntity;
import com.selnovel.brazilian_expansion.entity.custom.GarcaRealEntity;
import com.selnovel.brazilian_expansion.entity.custom.GaviaoEntity;
import com.selnovel.brazilian_expansion.entity.custom.JaguarEntity;
import com.selnovel.brazilian_expansion.entity.custom.PiranhaCorruptedEntity;
import com.selnovel.brazilian_expansion.entity.custom.PiranhaRedEntity;
import com.selnovel.brazilian_expansion.item.ModItems;
import com.selnovel.brazilian_expansion.worldgen.biome.ModBiomes;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.world.BiomeModifier;
import net.minecraftforge.common.world.MobSpawnSettingsBuilder;
import net.minecraftforge.common.world.ModifiableBiomeInfo;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;
import software.bernie.geckolib.renderer.GeoRenderer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Supplier;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Spawn rules, name-tag looks, spawn-egg tooltips, advancement triggers, hawk and heron. */
class MobSpawnAndLooksTest {
    /**
     * LAND sits on the grass spawnWorld places one block below it, so every ON_GROUND mob is
     * expected to accept it.
     */
    private static final BlockPos LAND = new BlockPos(0, 64, 0);
    /**
     * WATER lies inside the water column at x 10, two blocks below its top at y 62; any placement
     * other than ON_GROUND is tested here.
     */
    private static final BlockPos WATER = new BlockPos(10, 60, 0);

    /** Grass under LAND; a water column from y 50 to 62 at WATER; dirt under (20, 64, 0). */
    private static ServerLevel spawnWorld() {
        // Loads the mod before the level exists, since the blocks placed and the spawn rules
        // checked afterwards are the mod's registrations.
        LoadedModHolder.mod();
        ServerLevel level = new ServerLevel(null);
        level.m_46597_(LAND.m_7495_(), Blocks.f_50440_.m_49966_());
        for (int y = 50; y <= 62; y++) {
            level.m_46597_(new BlockPos(10, y, 0), Blocks.f_49990_.m_49966_());
        }
        // The dirt sits at y 63, so a mob asked to stand at (20, 64, 0) has bare dirt under it,
        // the case the land test expects refused.
        level.m_46597_(new BlockPos(20, 63, 0), Blocks.f_50493_.m_49966_());
        return level;
    }

    /**
     * Keeps only types whose id carries the brazilian_expansion name, and drops any whose id ends
     * in boat, so boats never reach the spawn checks or the count of 30.
     */
    private static List<EntityType<?>> mobTypes() {
        List<EntityType<?>> types = new ArrayList<>();
        for (EntityType<?> type : Registry.byKey(ForgeRegistries.ENTITY_TYPES.getRegistryKey()).values()) {
            ResourceLocation id = ForgeRegistries.ENTITY_TYPES.getKey(type);
            if (id.m_135827_().equals("brazilian_expansion") && !id.m_135815_().endsWith("boat")) {
                types.add(type);
            }
        }
        return types;
    }

    private static boolean canSpawn(EntityType<?> type, ServerLevel level, BlockPos pos) {
        // Checks with NATURAL as the spawn type and a fresh random source each call, so any
        // randomness in a mob's rule is not repeatable between runs.
        return SpawnPlacements.m_217074_(type, level, MobSpawnType.NATURAL, pos, RandomSource.m_216327_());
    }

    @Test
    void everyMobSpawnsOnItsOwnGroundOrWater() {
        ServerLevel level = spawnWorld();
        int placed = 0;
        for (EntityType<?> type : mobTypes()) {
            SpawnPlacements.Type placement = SpawnPlacements.m_21752_(type);
            // Unrestricted types are skipped and not counted; two of them are pinned by name after
            // the loop.
            if (placement == SpawnPlacements.Type.NO_RESTRICTIONS) continue;
            placed++;
            // Anything not ON_GROUND, IN_WATER included, is expected to spawn at WATER.
            BlockPos good = placement == SpawnPlacements.Type.ON_GROUND ? LAND : WATER;
            assertTrue(canSpawn(type, level, good), () -> type + " at its own place");
        }
        // Counts only restricted types, so adding a mob with a placement rule, or dropping one,
        // changes this number.
        assertEquals(30, placed);
        assertEquals(SpawnPlacements.Type.NO_RESTRICTIONS, SpawnPlacements.m_21752_(ModEntities.MAPINGUARI.get()));
        assertEquals(SpawnPlacements.Type.NO_RESTRICTIONS, SpawnPlacements.m_21752_(ModEntities.PIRANHA_CORRUPTED.get()));
    }

    @Test
    void landMobsRefuseWaterAndBareDirtAndWaterMobsRefuseLand() {
        ServerLevel level = spawnWorld();
        for (EntityType<?> type : mobTypes()) {
            SpawnPlacements.Type placement = SpawnPlacements.m_21752_(type);
            // Only ON_GROUND and IN_WATER are checked for refusals; any other placement type
            // passes through the loop untested.
            if (placement == SpawnPlacements.Type.ON_GROUND) {
                assertFalse(canSpawn(type, level, WATER), () -> type + " in water");
                assertFalse(canSpawn(type, level, new BlockPos(20, 64, 0)), () -> type + " on dirt");
            } else if (placement == SpawnPlacements.Type.IN_WATER) {
                assertFalse(canSpawn(type, level, LAND), () -> type + " on land");
            }
        }
        // Fish keep to the 5 blocks under the sea level (63); the river dolphin may go deeper.
        assertFalse(canSpawn(ModEntities.TAMBAQUI.get(), level, new BlockPos(10, 51, 0)));
        assertTrue(canSpawn(ModEntities.BOTO.get(), level, new BlockPos(10, 51, 0)));
    }

    /** The data run's biome modifiers, applied phase by phase as Forge's biome modification applies them. */
    private static MobSpawnSettingsBuilder modified(ResourceKey<Biome> biome) {
        // Uses dataRun() rather than mod(), since the biome modifiers read next come from that
        // run.
        LoadedModHolder.dataRun();
        Registry<BiomeModifier> modifiers = Registry.byKey(ForgeRegistries.Keys.BIOME_MODIFIERS);
        // One builder is shared by every modifier and phase, so a later modifier sees, and can
        // change, what an earlier one added or removed.
        ModifiableBiomeInfo.BiomeInfo.Builder builder = new ModifiableBiomeInfo.BiomeInfo.Builder(new MobSpawnSettingsBuilder());
        // Phases form the outer loop: every modifier gets one phase before any modifier gets the
        // next, in the enum's order.
        for (BiomeModifier.Phase phase : BiomeModifier.Phase.values()) {
            for (BiomeModifier modifier : modifiers.values()) {
                modifier.modify(new Holder.Reference<>(biome), phase, builder);
            }
        }
        return builder.getMobSpawnSettings();
    }

    @Test
    void amazonBiomeGetsTheConfiguredSpawnsAndWeightZeroLeavesAMobOut() {
        MobSpawnSettingsBuilder amazon = modified(ModBiomes.AMAZONIA);
        List<MobSpawnSettings.SpawnerData> creatures = amazon.getSpawner(MobCategory.CREATURE);
        // Expects exactly one capivara entry, with weight 9; 9 is also the capivaraSpawnWeight
        // ModLoadingTest expects from the common config, so both tests move together.
        assertEquals(List.of(9), creatures.stream().filter(d -> d.f_48404_ == ModEntities.CAPIVARA.get()).map(d -> d.weight()).toList());
        // The hawk must be absent from the creature list altogether, not merely present with a low
        // weight.
        assertTrue(creatures.stream().noneMatch(d -> d.f_48404_ == ModEntities.GAVIAO.get()));
        assertTrue(amazon.getSpawner(MobCategory.WATER_CREATURE).stream().anyMatch(d -> d.f_48404_ == ModEntities.BOTO.get()));
        // Vanilla plains gets no spawns in any category, so the modifiers add nothing to biomes
        // outside their targets.
        MobSpawnSettingsBuilder plains = modified(ResourceKey.m_135785_(Registries.f_256952_, new ResourceLocation("plains")));
        for (MobCategory category : MobCategory.values()) {
            assertTrue(plains.getSpawner(category).isEmpty());
        }
    }

    /**
     * Records every render type a renderer asks for, in order, so tests check which textures were
     * requested rather than what was drawn.
     */
    private static final class Draws implements MultiBufferSource {
        final List<RenderType> types = new ArrayList<>();

        @Override
        public VertexConsumer m_6299_(RenderType type) {
            types.add(type);
            // The returned consumer overrides nothing, so any vertices written to it are
            // discarded.
            return new VertexConsumer() {
            };
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static EntityRenderer<Entity> renderer(Supplier<? extends EntityType<?>> type) {
        // Raw types let the provider of any registered type be used as a renderer of plain Entity;
        // the unchecked cast warnings are suppressed above.
        EntityRendererProvider provider = EntityRenderers.provider(type.get());
        return provider.create(new EntityRendererProvider.Context());
    }

    private static Entity named(Supplier<? extends EntityType<?>> type, String name) {
        // Each call builds a new entity on a new ClientLevel, so no state carries over between
        // texture or layer checks.
        Entity entity = type.get().m_20615_(new ClientLevel());
        // A null name leaves the entity unnamed, the baseline case for a layer that should not
        // appear.
        if (name != null) entity.m_6593_(Component.m_237113_(name));
        return entity;
    }

    private static String texture(Supplier<? extends EntityType<?>> type, String name) {
        // Keeps only the path part of the renderer's texture id, which is what the endsWith and
        // contains checks compare against.
        return renderer(type).m_5478_(named(type, name)).m_135815_();
    }

    private static boolean drawsLayer(Supplier<? extends EntityType<?>> type, String name, String layer) {
        Draws draws = new Draws();
        // Every numeric render argument is 0, since only the requested render types are inspected
        // afterwards.
        renderer(type).m_7392_(named(type, name), 0, 0, new PoseStack(), draws, 0);
        // The contains check relies on a render type built here from the texture comparing equal
        // to the one the layer requested.
        return draws.types.contains(RenderType.m_110458_(new ResourceLocation("brazilian_expansion", layer)));
    }

    @Test
    @SuppressWarnings("unchecked")
    void nameTagsPickSkinsAndOutfits() {
        LoadedModHolder.mod();
        // The match is case-sensitive: "Tortuguita" selects the skin, while the lowercase name on
        // the next line falls back to a texture outside skins/.
        assertTrue(texture(ModEntities.ARRAU, "Tortuguita").endsWith("skins/tortuguita.png"));
        assertFalse(texture(ModEntities.ARRAU, "tortuguita").contains("skins/"));
        assertTrue(texture(ModEntities.PAYARA, "Dracula").endsWith("payara_vampire.png"));
        assertTrue(texture(ModEntities.ANACONDA, "Warrior").endsWith("anaconda_warrior.png"));
        assertTrue(texture(ModEntities.DWARF_CAIMAN, "Totodile").endsWith("dwarf_caiman_totodile.png"));
        assertTrue(texture(ModEntities.GAVIAO, "Andino").endsWith("skins/andino.png"));

        assertTrue(drawsLayer(ModEntities.CAPIVARA, "batman", "textures/entity/animal/capivara/layer/batman.png"));
        // Without a name tag the capivara must not request the batman layer, so the layer is tied
        // to the name and not drawn always.
        assertFalse(drawsLayer(ModEntities.CAPIVARA, null, "textures/entity/animal/capivara/layer/batman.png"));
        // The name and the texture file differ here: "Grayson" is expected to select the robin
        // layer.
        assertTrue(drawsLayer(ModEntities.QUATI, "Grayson", "textures/entity/animal/quati/layer/robin.png"));
        assertTrue(drawsLayer(ModEntities.MANATEE, "Mimosa", "textures/entity/animal/manatee/hat/cow_hat.png"));
        assertTrue(drawsLayer(ModEntities.IGUANA, "Morgan", "textures/entity/reptile/iguana/hat/cowboy.png"));
        // The boto's model turns its "main" bone, which only its model file has: its hat pass is run alone.
        Draws draws = new Draws();
        // The cast goes through Object because EntityRenderer<Entity> and GeoRenderer<BotoEntity>
        // are unrelated at compile time; the nulls and zeros are arguments the hat pass is
        // expected to leave unused.
        new BotoHatLayer((GeoRenderer<BotoEntity>) (Object) renderer(ModEntities.BOTO))
                .render(new PoseStack(), (BotoEntity) named(ModEntities.BOTO, "Riccelli"), null, null, draws, null, 0, 0, 0);
        assertTrue(draws.types.contains(RenderType.m_110458_(new ResourceLocation("brazilian_expansion", "textures/entity/animal/boto/hat/mysterious_fedora.png"))));
    }

    @Test
    void everySpawnEggTooltipNamesItsOwnSpecies() {
        LoadedModHolder.mod();
        Set<String> latinNames = new HashSet<>();
        int eggs = 0;
        for (Item item : Registry.byKey(ForgeRegistries.ITEMS.getRegistryKey()).values()) {
            if (!(item instanceof ForgeSpawnEggItem)) continue;
            eggs++;
            // Each egg gets a fresh, empty tooltip list, so the sizes checked count only lines
            // added by listeners on the event bus.
            ItemTooltipEvent event = new ItemTooltipEvent(new ItemStack(item), new ArrayList<>());
            MinecraftForge.EVENT_BUS.post(event);
            assertEquals(2, event.getToolTip().size(), () -> item + " tooltip");
            assertEquals("§2§n§oAmazon Florest", event.getToolTip().get(1).getString());
            latinNames.add(event.getToolTip().get(0).getString());
        }
        assertEquals(32, eggs);
        // 32 distinct first lines for 32 eggs means no two eggs share a species line.
        assertEquals(32, latinNames.size());
        ItemTooltipEvent plain = new ItemTooltipEvent(new ItemStack(ModItems.COMB.get()), new ArrayList<>());
        MinecraftForge.EVENT_BUS.post(plain);
        // A non-egg item posted the same way gets no lines, so the listener is limited to spawn
        // eggs.
        assertTrue(plain.getToolTip().isEmpty());
    }

    private static ServerPlayer player(ServerLevel level) {
        ServerPlayer player = new ServerPlayer(level);
        // The same m_20242_(true) call is made on the hawks and heron below before ticking.
        player.m_20242_(true);
        // Adds the player to the level before returning, so the trigger checks below can count it
        // as present.
        level.m_7967_(player);
        return player;
    }

    @Test
    void mobsFireTheirAdvancementTriggersForThePlayer() {
        LoadedModHolder.mod();
        MinecraftServer server = new MinecraftServer();
        ServerLevel level = new ServerLevel(server);
        ServerPlayer player = player(level);

        AnacondaEntity warrior = ModEntities.ANACONDA.get().m_20615_(level);
        warrior.m_6593_(Component.m_237113_("Warrior"));
        level.m_7967_(warrior);
        // The damage, 1000, comes from a source built from the player, so the warrior anaconda is
        // hurt by that player and NAME_WARRIOR is expected to fire for it.
        warrior.m_6469_(player.m_269291_().m_269333_(player), 1000);
        assertTrue(BEAdvancementRegistry.NAME_WARRIOR.triggeredFor().contains(player));

        JaguarEntity jaguar = ModEntities.JAGUAR.get().m_20615_(level);
        level.m_7967_(jaguar);
        // The jaguar is pacified, and the player holds a comb in the main hand before interacting,
        // the conditions under which ALISA_JAGUAR is expected.
        jaguar.setPacified(true);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.COMB.get()));
        jaguar.m_6071_(player, InteractionHand.MAIN_HAND);
        assertTrue(BEAdvancementRegistry.ALISA_JAGUAR.triggeredFor().contains(player));

        PiranhaRedEntity piranha = ModEntities.PIRANHA.get().m_20615_(level);
        level.m_7967_(piranha);
        // Corruption is applied for 200 ticks at amplifier 0; a single m_5705_ call afterwards is
        // expected to fire the trigger and leave one corrupted piranha.
        piranha.m_7292_(new MobEffectInstance(ModEffects.CORRUPTION.get(), 200, 0));
        server.m_5705_(() -> true);
        assertTrue(BEAdvancementRegistry.CORRUPTION_PIRANHA.triggeredFor().contains(player));
        // Searches the piranha's box grown by 4 on each side, and requires exactly one
        // PiranhaCorruptedEntity there, so a double conversion fails too.
        assertEquals(1, level.m_45976_(PiranhaCorruptedEntity.class, piranha.m_20191_().m_82400_(4)).size());
    }

    @Test
    void wildHawkStrikesAChicken() {
        LoadedModHolder.mod();
        MinecraftServer server = new MinecraftServer();
        ServerLevel level = new ServerLevel(server);
        GaviaoEntity hawk = ModEntities.GAVIAO.get().m_20615_(level);
        hawk.m_20242_(true);
        level.m_7967_(hawk);
        // The chicken type is built on the spot from the vanilla constructor, with 0.4 and 0.7
        // passed to m_20699_ and the id chicken, rather than taken from a registry.
        Chicken chicken = EntityType.Builder.<Chicken>m_20704_(Chicken::new, MobCategory.CREATURE).m_20699_(0.4F, 0.7F)
                .m_20712_("chicken").m_20615_(level);
        chicken.m_20242_(true);
        level.m_7967_(chicken);
        // Runs at most 200 steps, stopping at the first one where the chicken's two compared
        // values differ, that is, as soon as the chicken is hit.
        for (int i = 0; i < 200 && chicken.m_21223_() == chicken.m_21233_(); i++) {
            server.m_5705_(() -> true);
        }
        assertEquals(chicken, hawk.m_5448_());
        // The difference must be exactly 2, within 1e-3, so a hit of another size fails, and so
        // does a second hit within the same step.
        assertEquals(chicken.m_21233_() - 2, chicken.m_21223_(), 1e-3);
    }

    @Test
    void heronStandsStillFishingBesideWater() {
        LoadedModHolder.mod();
        MinecraftServer server = new MinecraftServer();
        ServerLevel level = new ServerLevel(server);
        // Water is placed one block east of the heron's block, at (1, 64, 0), giving it water
        // right beside it.
        level.m_46597_(new BlockPos(1, 64, 0), Blocks.f_49990_.m_49966_());
        GarcaRealEntity heron = ModEntities.GARCA_REAL.get().m_20615_(level);
        heron.m_20242_(true);
        // 0.5 puts the heron at the centre of block (0, 64, 0), the x value checked at the end.
        heron.m_6034_(0.5, 64, 0.5);
        level.m_7967_(heron);
        // Up to 40 steps to start fishing; the loop ends early once it has.
        for (int i = 0; i < 40 && !heron.isFishing(); i++) {
            server.m_5705_(() -> true);
        }
        assertTrue(heron.isFishing());
        // While fishing it stands still, even when pushed.
        heron.m_20256_(new Vec3(0.2, 0, 0));
        for (int i = 0; i < 50; i++) {
            server.m_5705_(() -> true);
        }
        // The tolerance of 1e-9 leaves room for no drift at all.
        assertEquals(0.5, heron.m_20185_(), 1e-9);
    }

    @Test
    void aHawkToldToSitInTheAirStillComesDown() {
        LoadedModHolder.mod();
        MinecraftServer server = new MinecraftServer();
        ServerLevel level = new ServerLevel(server);
        GaviaoEntity hawk = ModEntities.GAVIAO.get().m_20615_(level);
        // Unlike the other hawk tests, this hawk gets no m_20242_(true) call, and it starts six
        // blocks above the ground height used elsewhere.
        hawk.m_6034_(0, 70, 0);
        level.m_7967_(hawk);
        // An owner is set before sitting is turned on, the order the test follows.
        hawk.m_21828_(new ServerPlayer(level));
        hawk.m_21839_(true);
        for (int i = 0; i < 10; i++) {
            server.m_5705_(() -> true);
        }
        // Ten steps after sitting at y 70, the hawk must be lower than 70.
        assertTrue(hawk.m_20186_() < 70, "falls");
    }

    @Test
    void hawkDropsItsAttackPoseWhenThePreyGetsAway() {
        LoadedModHolder.mod();
        MinecraftServer server = new MinecraftServer();
        ServerLevel level = new ServerLevel(server);
        GaviaoEntity hawk = ModEntities.GAVIAO.get().m_20615_(level);
        hawk.m_20242_(true);
        level.m_7967_(hawk);
        Chicken chicken = EntityType.Builder.<Chicken>m_20704_(Chicken::new, MobCategory.CREATURE).m_20699_(0.4F, 0.7F)
                .m_20712_("chicken").m_20615_(level);
        chicken.m_20242_(true);
        level.m_7967_(chicken);
        // The target is set by hand, so the first step only has to bring the hawk into its attack
        // pose, not find the chicken.
        hawk.m_6710_(chicken);
        server.m_5705_(() -> true);
        assertTrue(hawk.isAttacking(), "in reach");
        // Moving the chicken to (10, 0, 0) is expected to put it out of reach, and the very next
        // step must clear the pose.
        chicken.m_6034_(10, 0, 0);
        server.m_5705_(() -> true);
        assertFalse(hawk.isAttacking(), "out of reach");
    }
}
