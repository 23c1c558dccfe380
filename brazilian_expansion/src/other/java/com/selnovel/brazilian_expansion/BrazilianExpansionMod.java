/*
 * Bootstraps the mod: the constructor hands each content register the mod event bus and subscribes
 * lifecycle listeners, and later phases fill in what needs registered objects to exist. Common
 * setup runs after registration. It binds a spawn placement rule to each entity type, maps flowers
 * and saplings to potted blocks, and runs potion and biome setup on the main thread. Config
 * loading sends each loaded file to a bake method by comparing its spec. A nested client-only
 * subscriber binds renderers, wood sign materials and block render layers during client setup.
 * Entity types and blocks are read through registry suppliers, so those reads sit in setup methods
 * and not in the constructor.
 */
package com.selnovel.brazilian_expansion;

import com.selnovel.brazilian_expansion.block.ModBlocks;
import com.selnovel.brazilian_expansion.block.entity.ModBlockEntities;
import com.selnovel.brazilian_expansion.client.BEAdvancementRegistry;
import com.selnovel.brazilian_expansion.config.BEConfigHolder;
import com.selnovel.brazilian_expansion.effect.ModEffects;
import com.selnovel.brazilian_expansion.effect.ModPotions;
import com.selnovel.brazilian_expansion.entity.ModEntities;
import com.selnovel.brazilian_expansion.entity.client.AcaiBoatRenderer;
import com.selnovel.brazilian_expansion.entity.client.ApaiariRenderer;
import com.selnovel.brazilian_expansion.entity.client.AriranhaRender;
import com.selnovel.brazilian_expansion.entity.client.ArowanaRenderer;
import com.selnovel.brazilian_expansion.entity.client.ArraiaRender;
import com.selnovel.brazilian_expansion.entity.client.ArrauRenderer;
import com.selnovel.brazilian_expansion.entity.client.BotoRenderer;
import com.selnovel.brazilian_expansion.entity.client.CapivaraRender;
import com.selnovel.brazilian_expansion.entity.client.CervoRender;
import com.selnovel.brazilian_expansion.entity.client.CupuacuBoatRenderer;
import com.selnovel.brazilian_expansion.entity.client.DwarfCaimanRenderer;
import com.selnovel.brazilian_expansion.entity.client.GarcaRealRender;
import com.selnovel.brazilian_expansion.entity.client.GaviaoRender;
import com.selnovel.brazilian_expansion.entity.client.IguanaRender;
import com.selnovel.brazilian_expansion.entity.client.IraraRender;
import com.selnovel.brazilian_expansion.entity.client.JaguatiricaRender;
import com.selnovel.brazilian_expansion.entity.client.ManateeRenderer;
import com.selnovel.brazilian_expansion.entity.client.MataRenderer;
import com.selnovel.brazilian_expansion.entity.client.ModBoatRenderer;
import com.selnovel.brazilian_expansion.entity.client.NutBoatRenderer;
import com.selnovel.brazilian_expansion.entity.client.PayaraRenderer;
import com.selnovel.brazilian_expansion.entity.client.PiraputangaRenderer;
import com.selnovel.brazilian_expansion.entity.client.PoraqueRenderer;
import com.selnovel.brazilian_expansion.entity.client.QuatiRender;
import com.selnovel.brazilian_expansion.entity.client.TambaquiRenderer;
import com.selnovel.brazilian_expansion.entity.client.TeguRender;
import com.selnovel.brazilian_expansion.entity.client.TucunareRenderer;
import com.selnovel.brazilian_expansion.entity.custom.ApaiariEntity;
import com.selnovel.brazilian_expansion.entity.custom.AriranhaEntity;
import com.selnovel.brazilian_expansion.entity.custom.ArowanaEntity;
import com.selnovel.brazilian_expansion.entity.custom.ArraiaEntity;
import com.selnovel.brazilian_expansion.entity.custom.ArrauEntity;
import com.selnovel.brazilian_expansion.entity.custom.BotoEntity;
import com.selnovel.brazilian_expansion.entity.custom.CapivaraEntity;
import com.selnovel.brazilian_expansion.entity.custom.CervoEntity;
import com.selnovel.brazilian_expansion.entity.custom.DwarfCaimanEntity;
import com.selnovel.brazilian_expansion.entity.custom.GarcaRealEntity;
import com.selnovel.brazilian_expansion.entity.custom.GaviaoEntity;
import com.selnovel.brazilian_expansion.entity.custom.IguanaEntity;
import com.selnovel.brazilian_expansion.entity.custom.IraraEntity;
import com.selnovel.brazilian_expansion.entity.custom.ManateeEntity;
import com.selnovel.brazilian_expansion.entity.custom.MatamataEntity;
import com.selnovel.brazilian_expansion.entity.custom.OcelotEntity;
import com.selnovel.brazilian_expansion.entity.custom.PayaraEntity;
import com.selnovel.brazilian_expansion.entity.custom.PirapuEntity;
import com.selnovel.brazilian_expansion.entity.custom.PoraqueEntity;
import com.selnovel.brazilian_expansion.entity.custom.QuatiEntity;
import com.selnovel.brazilian_expansion.entity.custom.TambaquiEntity;
import com.selnovel.brazilian_expansion.entity.custom.TeguEntity;
import com.selnovel.brazilian_expansion.entity.custom.TucunareEntity;
import com.selnovel.brazilian_expansion.events.AmazonBiomeAmbientSound;
import com.selnovel.brazilian_expansion.events.HoneyHarvestEvent;
import com.selnovel.brazilian_expansion.events.ModEventSubscriber;
import com.selnovel.brazilian_expansion.events.ModSoundEvent;
import com.selnovel.brazilian_expansion.item.ModItemIcon;
import com.selnovel.brazilian_expansion.item.ModItems;
import com.selnovel.brazilian_expansion.item.ModTab;
import com.selnovel.brazilian_expansion.misc.BEConfig;
import com.selnovel.brazilian_expansion.util.ModWoodTypes;
import com.selnovel.brazilian_expansion.worldgen.biome.ModBiomeModifiers;
import com.selnovel.brazilian_expansion.worldgen.biome.ModBlender;
import com.selnovel.brazilian_expansion.worldgen.places.ModDecorPlacers;
import com.selnovel.brazilian_expansion.worldgen.places.ModFoliagePlacers;
import com.selnovel.brazilian_expansion.worldgen.places.ModTrunkPlacers;

import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FlowerPotBlock;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The annotation value is MOD_ID, so FML matches this class to the mod with that id and constructs
 * it during loading.
 */
@Mod(BrazilianExpansionMod.MOD_ID)
public class BrazilianExpansionMod {
    public static final String MOD_ID = "brazilian_expansion";
    /**
     * With no argument, LogManager.getLogger() names the logger after the calling class, which is
     * this one.
     */
    public static final Logger LOGGER = LogManager.getLogger();

    /**
     * Runs during mod construction, before registries are filled; nothing in this constructor
     * calls get() on a registry object, it only passes the bus to registers and adds listeners.
     */
    public BrazilianExpansionMod() {
        // The mod bus carries loading and registry events for this mod, while in-game events go
        // through MinecraftForge.EVENT_BUS, which is why both buses appear below.
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModLoadingContext modLoadingContext = ModLoadingContext.get();

        // Items and item icons receive the mod bus first; their entries are read later, inside
        // setup methods, not here.
        ModItems.register(modEventBus);
        ModItemIcon.register(modEventBus);

        ModBlocks.register(modEventBus);

        ModPotions.register(modEventBus);

        // Unlike the neighbouring calls this one takes no bus argument, so whatever it subscribes
        // is attached inside that class itself.
        AmazonBiomeAmbientSound.registerClientTickEvent();

        // Entities and block entities are only attached here; the entity types are first read in
        // commonSetup and in client setup.
        ModEntities.register(modEventBus);

        ModBlockEntities.register(modEventBus);

        // Foliage and trunk placers are attached here and ModDecorPlacers further down; all three
        // only receive the bus at this point.
        ModFoliagePlacers.register(modEventBus);

        ModTrunkPlacers.register(modEventBus);

        // The biome modifier serializers are reached as a field and registered on the bus
        // directly, instead of through a register method like the others.
        ModBiomeModifiers.BIOME_MODIFIER_SERIALIZERS.register(modEventBus);

        ModEffects.register(modEventBus);

        ModTab.register(modEventBus);

        // HoneyHarvestEvent goes on the Forge game bus, not the mod bus, so its handlers receive
        // in-game events rather than loading events.
        MinecraftForge.EVENT_BUS.register(new HoneyHarvestEvent());
        ModDecorPlacers.register(modEventBus);
        ModSoundEvent.register(modEventBus);
        // commonSetup and setup both listen for FMLCommonSetupEvent, so both run in the same
        // common setup phase.
        modEventBus.addListener(this::commonSetup);
        modEventBus.addListener(this::setup);

        // Registering this instance on the game bus lets its non-static @SubscribeEvent methods,
        // such as onServerStarting, receive game events.
        MinecraftForge.EVENT_BUS.register(this);
        // Config events are fired on the mod bus, so onModConfigEvent is added here explicitly as
        // a mod bus listener.
        modEventBus.addListener(this::onModConfigEvent);

        modEventBus.addListener(this::addCreative);

        // The client config uses CLIENT_SPEC and the common config uses SERVER_SPEC;
        // onModConfigEvent tells them apart by these same spec objects, so swapping a spec here
        // would send that file to the other bake method.
        modLoadingContext.registerConfig(ModConfig.Type.CLIENT, BEConfigHolder.CLIENT_SPEC,
                "brazilian_expansion-client.toml");
        // Although built from SERVER_SPEC, this file is registered with the COMMON type, so it is
        // loaded on both the client and the server.
        modLoadingContext.registerConfig(ModConfig.Type.COMMON, BEConfigHolder.SERVER_SPEC,
                "brazilian_expansion.toml");

    }

    /**
     * ModEventSubscriber's handler runs first and directly on the dispatching thread, while the
     * two queued blocks below run later on the main thread.
     */
    private void commonSetup(FMLCommonSetupEvent event) {
        ModEventSubscriber.onCommonSetup(event);
        // enqueueWork defers the lambda so it runs serially on the main thread after the parallel
        // setup work, which keeps these writes into shared game tables from racing with other
        // mods' setup.
        event.enqueueWork(() -> {
        // Each call ties an entity type to a placement type, a heightmap and a predicate checked
        // before a natural spawn; the get() calls work here because registration has already
        // finished by common setup.
        SpawnPlacements.m_21754_(ModEntities.PIRAPUTANGA.get(), SpawnPlacements.Type.IN_WATER,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, PirapuEntity::checkfishSpawnRules);
        SpawnPlacements.m_21754_(ModEntities.ARRAIA.get(), SpawnPlacements.Type.IN_WATER,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, ArraiaEntity::checkfishSpawnRules);
        SpawnPlacements.m_21754_(ModEntities.PORAQUE.get(), SpawnPlacements.Type.IN_WATER,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, PoraqueEntity::checkfishSpawnRules);
        SpawnPlacements.m_21754_(ModEntities.APAIARI.get(), SpawnPlacements.Type.IN_WATER,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, ApaiariEntity::checkfishSpawnRules);
        SpawnPlacements.m_21754_(ModEntities.ARRAU.get(), SpawnPlacements.Type.IN_WATER,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, ArrauEntity::checkTurtleSpawnRules);
        // BOTO and MANATEE use checkWaterSpawnRules rather than the fish rule, but keep the same
        // IN_WATER placement.
        SpawnPlacements.m_21754_(ModEntities.BOTO.get(), SpawnPlacements.Type.IN_WATER,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, BotoEntity::checkWaterSpawnRules);
        SpawnPlacements.m_21754_(ModEntities.MANATEE.get(), SpawnPlacements.Type.IN_WATER,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, ManateeEntity::checkWaterSpawnRules);
                // MATA_MATA shares the turtle rule method name with ARRAU, each taken from its own
                // entity class.
                SpawnPlacements.m_21754_(ModEntities.MATA_MATA.get(), SpawnPlacements.Type.IN_WATER,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, MatamataEntity::checkTurtleSpawnRules);
                SpawnPlacements.m_21754_(ModEntities.AROWANA.get(), SpawnPlacements.Type.IN_WATER,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, ArowanaEntity::checkfishSpawnRules);
                SpawnPlacements.m_21754_(ModEntities.TAMBAQUI.get(), SpawnPlacements.Type.IN_WATER,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, TambaquiEntity::checkfishSpawnRules);
                SpawnPlacements.m_21754_(ModEntities.PAYARA.get(), SpawnPlacements.Type.IN_WATER,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, PayaraEntity::checkfishSpawnRules);
                SpawnPlacements.m_21754_(ModEntities.TUCUNARE.get(), SpawnPlacements.Type.IN_WATER,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, TucunareEntity::checkfishSpawnRules);
                // DWARF_CAIMAN and ARIRANHA are water-placed with checkWaterSpawnRules, the same
                // pairing as BOTO and MANATEE.
                SpawnPlacements.m_21754_(ModEntities.DWARF_CAIMAN.get(), SpawnPlacements.Type.IN_WATER,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, DwarfCaimanEntity::checkWaterSpawnRules);
                SpawnPlacements.m_21754_(ModEntities.ARIRANHA.get(), SpawnPlacements.Type.IN_WATER,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, AriranhaEntity::checkWaterSpawnRules);
                // From here the land types use ON_GROUND with terrestrial rule methods; every type
                // in this block shares MOTION_BLOCKING_NO_LEAVES, so spawn height comes from the
                // topmost motion-blocking block, ignoring leaves.
                SpawnPlacements.m_21754_(ModEntities.CAPIVARA.get(), SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, CapivaraEntity::checkTerraSpawnRules);
                SpawnPlacements.m_21754_(ModEntities.CERVO.get(), SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, CervoEntity::checkTerraSpawnRules);
                SpawnPlacements.m_21754_(ModEntities.TEGU.get(), SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, TeguEntity::checkTerraSpawnRules);
                SpawnPlacements.m_21754_(ModEntities.IGUANA.get(), SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, IguanaEntity::checkTerraSpawnRules);
                SpawnPlacements.m_21754_(ModEntities.QUATI.get(), SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, QuatiEntity::checkTerraSpawnRules);
                SpawnPlacements.m_21754_(ModEntities.IRARA.get(), SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, IraraEntity::checkTerraSpawnRules);
                // JAGUATIRICA is paired with OcelotEntity's rule method, not with a class of its
                // own name.
                SpawnPlacements.m_21754_(ModEntities.JAGUATIRICA.get(), SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, OcelotEntity::checkTerraSpawnRules);
                // The two bird types still use ON_GROUND, so they are placed like land animals and
                // only their predicate, checkBirdSpawnRules, differs.
                SpawnPlacements.m_21754_(ModEntities.GAVIAO.get(), SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, GaviaoEntity::checkBirdSpawnRules);
                SpawnPlacements.m_21754_(ModEntities.GARCA_REAL.get(), SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, GarcaRealEntity::checkBirdSpawnRules);
        });
        // Blocks.f_50276_ is cast to FlowerPotBlock, and each addPlant maps a plant's registry id
        // to the supplier of its potted block, so the pot can look up which potted block that
        // plant becomes; getId() is used, so only the id is needed here, not the resolved block.
        event.enqueueWork(() -> {
            ((FlowerPotBlock) Blocks.f_50276_).addPlant(ModBlocks.CATTLEYA.getId(), ModBlocks.POTTED_CATTLEYA);
            ((FlowerPotBlock) Blocks.f_50276_).addPlant(ModBlocks.SNAPDRAGON_FLOWER.getId(),
                    ModBlocks.POTTED_SNAPDRAGON);
            ((FlowerPotBlock) Blocks.f_50276_).addPlant(ModBlocks.MONKEY_ORCHID.getId(), ModBlocks.POTTED_ORCHID);
            ((FlowerPotBlock) Blocks.f_50276_).addPlant(ModBlocks.SAMUAMA_SAPLING.getId(), ModBlocks.POTTED_SAMUAMA);
            ((FlowerPotBlock) Blocks.f_50276_).addPlant(ModBlocks.BRAZIL_NUT_SAPLING.getId(), ModBlocks.POTTED_CHESTNUT);
            ((FlowerPotBlock) Blocks.f_50276_).addPlant(ModBlocks.ACAI_SAPLING.getId(), ModBlocks.POTTED_ACAI);
            ((FlowerPotBlock) Blocks.f_50276_).addPlant(ModBlocks.CUPUACU_SAPLING.getId(), ModBlocks.POTTED_CUPUACU);
            // ModPotions.init is a separate step from ModPotions.register in the constructor and
            // runs only here, after registration, on the main thread.
            ModPotions.init();
            // Biome setup runs in the same queued block, after the pot mappings and potion setup.
            ModBlender.registerBiomes();
        
        });
  

    }

    /**
     * Listening for the base ModConfigEvent type means every subtype fired for this mod's configs
     * reaches here, so baking can run more than once, not just on the first load.
     */
    @SubscribeEvent
    public void onModConfigEvent(final ModConfigEvent event) {

        // Specs are compared by reference, so a config whose spec is neither registered spec falls
        // through both checks and nothing is baked.
        final ModConfig config = event.getConfig();
        
        if (config.getSpec() == BEConfigHolder.SERVER_SPEC) {
            // The common file, registered with SERVER_SPEC, is baked through bakeServer.
            BEConfig.bakeServer(config);
        }

        // The two checks are independent ifs rather than else-if; each event carries one config,
        // which is compared against both specs.
        if (config.getSpec() == BEConfigHolder.CLIENT_SPEC) {
            BEConfig.bakeClient(config);
        }

    }

    private void addCreative(BuildCreativeModeTabContentsEvent event) {
    }

    /**
     * Runs on the same FMLCommonSetupEvent as commonSetup, but BEAdvancementRegistry.init is
     * called directly rather than through enqueueWork, so it runs on the thread that dispatches
     * the event.
     */
    private void setup(final FMLCommonSetupEvent event) {

        BEAdvancementRegistry.init();
    }

    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
    }

    /**
     * Being static, bound to the MOD bus and limited to Dist.CLIENT, this class is registered
     * automatically and only on the physical client, so the renderer classes it references are not
     * loaded on a dedicated server.
     */
    @Mod.EventBusSubscriber(modid = MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {

        /**
         * Runs in client setup, after entities and blocks are registered, so the get() calls below
         * can resolve.
         */
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            // Adds each custom wood type to Sheets so signs of that wood have their materials
            // available when they are rendered.
            Sheets.addWoodType(ModWoodTypes.SAMUAMA);
            Sheets.addWoodType(ModWoodTypes.CHESTNUT);
            Sheets.addWoodType(ModWoodTypes.ACAI);
            Sheets.addWoodType(ModWoodTypes.CUPUACU);

            // Each mapping pairs an entity type with a renderer factory that is called with the
            // renderer context when renderers are built; a type left out of this list gets no
            // renderer from here.
            EntityRenderers.m_174036_(ModEntities.ARRAIA.get(), ArraiaRender::new);
            EntityRenderers.m_174036_(ModEntities.ARRAU.get(), ArrauRenderer::new);
            EntityRenderers.m_174036_(ModEntities.BOTO.get(), BotoRenderer::new);
            EntityRenderers.m_174036_(ModEntities.PIRAPUTANGA.get(), PiraputangaRenderer::new);
            EntityRenderers.m_174036_(ModEntities.IGUANA.get(), IguanaRender::new);
            EntityRenderers.m_174036_(ModEntities.CAPIVARA.get(), CapivaraRender::new);
            // JAGUATIRICA is drawn by JaguatiricaRender even though its spawn rule comes from
            // OcelotEntity.
            EntityRenderers.m_174036_(ModEntities.JAGUATIRICA.get(), JaguatiricaRender::new);
            EntityRenderers.m_174036_(ModEntities.GAVIAO.get(), GaviaoRender::new);
            EntityRenderers.m_174036_(ModEntities.TEGU.get(), TeguRender::new);
            EntityRenderers.m_174036_(ModEntities.PORAQUE.get(), PoraqueRenderer::new);
            EntityRenderers.m_174036_(ModEntities.CERVO.get(), CervoRender::new);
            EntityRenderers.m_174036_(ModEntities.QUATI.get(), QuatiRender::new);
            EntityRenderers.m_174036_(ModEntities.IRARA.get(), IraraRender::new);
            EntityRenderers.m_174036_(ModEntities.AROWANA.get(), ArowanaRenderer::new);
            EntityRenderers.m_174036_(ModEntities.PAYARA.get(), PayaraRenderer::new);
            EntityRenderers.m_174036_(ModEntities.APAIARI.get(), ApaiariRenderer::new);
            EntityRenderers.m_174036_(ModEntities.MANATEE.get(), ManateeRenderer::new);
            EntityRenderers.m_174036_(ModEntities.TAMBAQUI.get(), TambaquiRenderer::new);
            EntityRenderers.m_174036_(ModEntities.MATA_MATA.get(), MataRenderer::new);
            EntityRenderers.m_174036_(ModEntities.TUCUNARE.get(), TucunareRenderer::new);
            EntityRenderers.m_174036_(ModEntities.DWARF_CAIMAN.get(), DwarfCaimanRenderer::new);
            EntityRenderers.m_174036_(ModEntities.ARIRANHA.get(), AriranhaRender::new);
            EntityRenderers.m_174036_(ModEntities.GARCA_REAL.get(), GarcaRealRender::new);
            // Each wood's boat and chest boat share one renderer class, and the boolean is the
            // only thing telling them apart: false for the plain boat, true for the chest variant.
            EntityRenderers.m_174036_(ModEntities.MOD_BOAT.get(), pContext -> new ModBoatRenderer(pContext, false));
            EntityRenderers.m_174036_(ModEntities.MOD_CHEST_BOAT.get(),
                    pContext -> new ModBoatRenderer(pContext, true));
            // NUT_BOAT and NUT_CHEST_BOAT follow the same false/true pattern with NutBoatRenderer.
            EntityRenderers.m_174036_(ModEntities.NUT_BOAT.get(), pContext -> new NutBoatRenderer(pContext, false));
            EntityRenderers.m_174036_(ModEntities.NUT_CHEST_BOAT.get(),
                    pContext -> new NutBoatRenderer(pContext, true));
            // The acai and cupuacu boats repeat the pattern, each wood with its own renderer
            // class.
            EntityRenderers.m_174036_(ModEntities.ACAI_BOAT.get(), pContext -> new AcaiBoatRenderer(pContext, false));
                    EntityRenderers.m_174036_(ModEntities.ACAI_CHEST_BOAT.get(),
                    pContext -> new AcaiBoatRenderer(pContext, true));
                    EntityRenderers.m_174036_(ModEntities.CUPUACU_BOAT.get(), pContext -> new CupuacuBoatRenderer(pContext, false));
                    EntityRenderers.m_174036_(ModEntities.CUPUACU_CHEST_BOAT.get(),
                    pContext -> new CupuacuBoatRenderer(pContext, true));

            // Every listed block gets RenderType.m_110463_; blocks not named here keep whatever
            // default render layer they already have.
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.CATTLEYA.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.MONKEY_ORCHID.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.SNAPDRAGON_FLOWER.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.PARROTS_PLANTAIN.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.FERN.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.CYCLODIUM.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.TORN_IMBE.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.GUARANA_BRUSH.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.SAMUAMA_LEAVES.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.SAMUAMA_SAPLING.get(), RenderType.m_110463_());
            // Doors and trapdoors of both wood types are set alongside the leaves and plants,
            // using the same render type.
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.CHESTNUT_TREE_DOOR.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.CHESTNUT_TREE_TRAPDOOR.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.CHESTNUT_TREE_LEAVES.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.BRAZIL_NUT_LEAVES.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.CUPUACU_LEAVES.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.BRAZIL_NUT_SAPLING.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.ACAI_PALM_LOG_TOP.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.ACAI_FRUTA.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.ACAI_SAPLING.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.CUPUACU_SAPLING.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.CASSAVA_CROP.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.SAMUAMA_DOOR.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.SAMUAMA_TRAPDOOR.get(), RenderType.m_110463_());
            // IGUANA_EGG is the only block here given RenderType.m_110466_ instead of m_110463_.
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.IGUANA_EGG.get(), RenderType.m_110466_());  
            // The three VICTORIA_AMAZONICA sizes are separate blocks, so each needs its own entry.
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.VICTORIA_AMAZONICA_SMALL.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.VICTORIA_AMAZONICA_MEDIUM.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.VICTORIA_AMAZONICA_GIANT.get(), RenderType.m_110463_());
            // A new plant, leaf or door block gets this render type only if it is also added to
            // this list.
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.WATER_HYACINTH.get(), RenderType.m_110463_());

        }

    }

}
