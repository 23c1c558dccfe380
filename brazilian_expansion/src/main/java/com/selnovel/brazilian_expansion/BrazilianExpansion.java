/*
 * Boots the mod: static initialization builds the shared network channel, registers its two packet
 * types and picks a client or server proxy. The constructor then registers the client and common
 * config specs, hands each deferred registry to the mod event bus, and hooks the setup, config and
 * creative-tab listeners. Common setup queues spawn-placement rules for the listed entity types
 * and a post-registration step that adds potted plants to the block in Blocks.f_50276_ and calls
 * further init hooks. The nested ClientModEvents class is subscribed on the mod bus only on the
 * client and binds renderers, particle providers, wood types, screens and block render layers. The
 * static send helpers push packets over NETWORK_WRAPPER to the server, to one player or to every
 * player.
 */
package com.selnovel.brazilian_expansion;

import com.selnovel.brazilian_expansion.block.ModBlocks;
import com.selnovel.brazilian_expansion.block.entity.ModBlockEntities;
import com.selnovel.brazilian_expansion.client.BEAdvancementRegistry;
import com.selnovel.brazilian_expansion.config.BEConfigHolder;
import com.selnovel.brazilian_expansion.config.SyncUnlockPacket;
import com.selnovel.brazilian_expansion.effect.ModEffects;
import com.selnovel.brazilian_expansion.effect.ModPotions;
import com.selnovel.brazilian_expansion.entity.ModEntities;
import com.selnovel.brazilian_expansion.entity.client.AcaiBoatRenderer;
import com.selnovel.brazilian_expansion.entity.client.AnacondaRender;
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
import com.selnovel.brazilian_expansion.entity.client.JaguarRender;
import com.selnovel.brazilian_expansion.entity.client.JaguatiricaRender;
import com.selnovel.brazilian_expansion.entity.client.JararacaRender;
import com.selnovel.brazilian_expansion.entity.client.ManateeRenderer;
import com.selnovel.brazilian_expansion.entity.client.MapinguariRenderer;
import com.selnovel.brazilian_expansion.entity.client.MataRenderer;
import com.selnovel.brazilian_expansion.entity.client.ModBoatRenderer;
import com.selnovel.brazilian_expansion.entity.client.NutBoatRenderer;
import com.selnovel.brazilian_expansion.entity.client.PayaraRenderer;
import com.selnovel.brazilian_expansion.entity.client.PiranhaCorruptedRenderer;
import com.selnovel.brazilian_expansion.entity.client.PiranhaRenderer;
import com.selnovel.brazilian_expansion.entity.client.PiraputangaRenderer;
import com.selnovel.brazilian_expansion.entity.client.PoraqueRenderer;
import com.selnovel.brazilian_expansion.entity.client.QuatiRender;
import com.selnovel.brazilian_expansion.entity.client.QueixadaRender;
import com.selnovel.brazilian_expansion.entity.client.SurucucuRender;
import com.selnovel.brazilian_expansion.entity.client.TambaquiRenderer;
import com.selnovel.brazilian_expansion.entity.client.TapirRender;
import com.selnovel.brazilian_expansion.entity.client.TeguRender;
import com.selnovel.brazilian_expansion.entity.client.TucunareRenderer;
import com.selnovel.brazilian_expansion.entity.custom.AnacondaEntity;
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
import com.selnovel.brazilian_expansion.entity.custom.JaguarEntity;
import com.selnovel.brazilian_expansion.entity.custom.JararacaEntity;
import com.selnovel.brazilian_expansion.entity.custom.ManateeEntity;
import com.selnovel.brazilian_expansion.entity.custom.MatamataEntity;
import com.selnovel.brazilian_expansion.entity.custom.OcelotEntity;
import com.selnovel.brazilian_expansion.entity.custom.PayaraEntity;
import com.selnovel.brazilian_expansion.entity.custom.PiranhaRedEntity;
import com.selnovel.brazilian_expansion.entity.custom.PirapuEntity;
import com.selnovel.brazilian_expansion.entity.custom.PoraqueEntity;
import com.selnovel.brazilian_expansion.entity.custom.QuatiEntity;
import com.selnovel.brazilian_expansion.entity.custom.QueixadaEntity;
import com.selnovel.brazilian_expansion.entity.custom.SurucucuEntity;
import com.selnovel.brazilian_expansion.entity.custom.TambaquiEntity;
import com.selnovel.brazilian_expansion.entity.custom.TapirEntity;
import com.selnovel.brazilian_expansion.entity.custom.TeguEntity;
import com.selnovel.brazilian_expansion.entity.custom.TucunareEntity;
import com.selnovel.brazilian_expansion.events.HoneyHarvestEvent;
import com.selnovel.brazilian_expansion.events.ModEventSubscriber;
import com.selnovel.brazilian_expansion.events.ModSoundEvent;
import com.selnovel.brazilian_expansion.gui.ModMenus;
import com.selnovel.brazilian_expansion.gui.menu.ExplorersTableMenu;
import com.selnovel.brazilian_expansion.gui.screen.ExplorersTableScreen;
import com.selnovel.brazilian_expansion.item.ModBannerPatterns;
import com.selnovel.brazilian_expansion.item.ModItemIcon;
import com.selnovel.brazilian_expansion.item.ModItems;
import com.selnovel.brazilian_expansion.item.ModTab;
import com.selnovel.brazilian_expansion.item.custom.livro.BioPediaMenu;
import com.selnovel.brazilian_expansion.item.custom.livro.BioPediaScreen;
import com.selnovel.brazilian_expansion.message.UpdateBossBarMessage;
import com.selnovel.brazilian_expansion.misc.BEConfig;
import com.selnovel.brazilian_expansion.particle.BeParticles;
import com.selnovel.brazilian_expansion.particle.CorruptionBoom;
import com.selnovel.brazilian_expansion.particle.CorruptionParticles;
import com.selnovel.brazilian_expansion.particle.CorruptionSporeParticles;
import com.selnovel.brazilian_expansion.particle.CorruptionSporePurpleParticles;
import com.selnovel.brazilian_expansion.particle.CorruptionSweep;
import com.selnovel.brazilian_expansion.util.ModWoodTypes;
import com.selnovel.brazilian_expansion.worldgen.biome.ModBiomeModifiers;
import com.selnovel.brazilian_expansion.worldgen.biome.ModBiomeRarity;
import com.selnovel.brazilian_expansion.worldgen.biome.ModBlender;
import com.selnovel.brazilian_expansion.worldgen.places.ModDecorPlacers;
import com.selnovel.brazilian_expansion.worldgen.places.ModFoliagePlacers;
import com.selnovel.brazilian_expansion.worldgen.places.ModTrunkPlacers;
import com.selnovel.brazilian_expansion.worldgen.structures.ModStructures;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FlowerPotBlock;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.server.ServerLifecycleHooks;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(BrazilianExpansion.MOD_ID)
public class BrazilianExpansion {
    public static final String MOD_ID = "brazilian_expansion";
    public static final Logger LOGGER = LogManager.getLogger();
    /**
     * Channel version string, "1". Both accepted-version predicates compare a peer's string with
     * equals, so a client and server whose values differ will not agree on this channel.
     */
    private static final String PROTOCOL_VERSION = Integer.toString(1);
    /**
     * Running packet discriminator; each registerMessage call takes the current value and
     * increments it. Both sides must register the same classes in the same order so the same id
     * maps to the same class.
     */
    private static int nextPacketId = 0;
    /**
     * The single SimpleChannel used by all the send helpers below. It is declared before the
     * static block, so it is already built when registerPackets runs; moving the block above this
     * field would leave NETWORK_WRAPPER null at that point.
     */
    public static final SimpleChannel NETWORK_WRAPPER = NetworkRegistry.ChannelBuilder.named(new ResourceLocation(MOD_ID, "main_channel"))
            .clientAcceptedVersions(PROTOCOL_VERSION::equals)
            .serverAcceptedVersions(PROTOCOL_VERSION::equals)
            .networkProtocolVersion(() -> PROTOCOL_VERSION)
            .simpleChannel();
    static {
        // Static initializers run in source order, so packets are registered right after the
        // channel exists and before PROXY is created.
        registerPackets(); // register packets before PROXY setup
    }
    /**
     * DistExecutor.runForDist builds a ClientProxy on the physical client and a ServerProxy on a
     * dedicated server; the suppliers keep the other side's class from being loaded.
     */
    public static CommonProxy PROXY = DistExecutor.runForDist(() -> ClientProxy::new, () -> ServerProxy::new);

    /**
     * Registers both packet types with an encoder, a decoder and a handler. With nextPacketId
     * starting at 0, UpdateBossBarMessage gets id 0 and SyncUnlockPacket gets id 1.
     */
    private static void registerPackets() {
        // UpdateBossBarMessage uses static write and read methods as its encoder and decoder.
        NETWORK_WRAPPER.registerMessage(nextPacketId++, UpdateBossBarMessage.class,
                UpdateBossBarMessage::write, UpdateBossBarMessage::read, UpdateBossBarMessage::handle);
        // SyncUnlockPacket is decoded through its constructor (SyncUnlockPacket::new), which must
        // accept the buffer that toBytes wrote.
        NETWORK_WRAPPER.registerMessage(nextPacketId++, SyncUnlockPacket.class,
                SyncUnlockPacket::toBytes, SyncUnlockPacket::new, SyncUnlockPacket::handle);
    }

    /**
     * Forge calls this constructor once during mod loading. Everything here only registers
     * configs, registries or listeners; the actual setup work happens later, when the mod bus
     * fires the events bound below.
     */
    public BrazilianExpansion(FMLJavaModLoadingContext context)
    {
        // Use FMLJavaModLoadingContext to get the mod's IEventBus
        IEventBus modEventBus = context.getModEventBus();
        // Registrys
        ModLoadingContext modLoadingContext = ModLoadingContext.get();
        // Client settings go to brazilian_expansion-client.toml.
        modLoadingContext.registerConfig(ModConfig.Type.CLIENT, BEConfigHolder.CLIENT_SPEC, MOD_ID + "-client.toml");
        // SERVER_SPEC is registered under the COMMON type and written to
        // brazilian_expansion-common.toml; onModConfigEvent recognises it by comparing the spec
        // object, not the type.
        modLoadingContext.registerConfig(ModConfig.Type.COMMON, BEConfigHolder.SERVER_SPEC, MOD_ID + "-common.toml");
        // Each of these hands a deferred register to the mod bus so its entries are created during
        // the registry events. The RegistryObjects read later (ModEntities, ModBlocks, ModMenus,
        // BeParticles) have values only after this has happened.
        ModItems.register(modEventBus);
        ModItemIcon.register(modEventBus);
        ModBlocks.register(modEventBus);
        ModPotions.register(modEventBus);
        ModEntities.register(modEventBus);
        ModBlockEntities.register(modEventBus);
        ModFoliagePlacers.register(modEventBus);
        ModTrunkPlacers.register(modEventBus);
        ModDecorPlacers.register(modEventBus);
        ModSoundEvent.register(modEventBus);
        ModEffects.register(modEventBus);
        BeParticles.register(modEventBus);
        // ModStructures, ModBannerPatterns and ModBiomeModifiers expose their deferred registers
        // as fields, so register is called on those fields directly.
        ModStructures.STRUCTURE_TYPES.register(modEventBus);
        ModStructures.STRUCTURE_PIECES.register(modEventBus);
        ModTab.register(modEventBus);
        ModMenus.register(modEventBus);
        ModBannerPatterns.BANNER_PATTERNS.register(modEventBus);
        ModBiomeModifiers.BIOME_MODIFIER_SERIALIZERS.register(modEventBus);
        // Called directly in the constructor rather than through an event, so it runs on both
        // physical sides during construction.
        BEAdvancementRegistry.init();
        // Register ourselves for server and other game events we are interested in
        MinecraftForge.EVENT_BUS.register(new HoneyHarvestEvent());
        // commonSetup and setup both listen for FMLCommonSetupEvent, so both are called for that
        // single event.
        modEventBus.addListener(this::commonSetup);
        modEventBus.addListener(this::setup);
        // This registers the instance @SubscribeEvent methods of this class (onModConfigEvent and
        // onServerStarting) on the Forge game bus. Config events are posted on the mod bus, so
        // onModConfigEvent is also added there.
        MinecraftForge.EVENT_BUS.register(this);
        // addCreative is bound for BuildCreativeModeTabContentsEvent on the mod bus.
        modEventBus.addListener(this::onModConfigEvent);
        modEventBus.addListener(this::addCreative);
    }

    /**
     * FMLCommonSetupEvent handlers can run in parallel with other mods' setup. Only the work
     * passed to enqueueWork is deferred to the main thread. ModEventSubscriber.onCommonSetup
     * runs directly on the calling thread.
     */
    private void commonSetup(final FMLCommonSetupEvent event)
    {
        // Runs immediately on the setup thread, before the two queued tasks below.
        ModEventSubscriber.onCommonSetup(event);
        // Spawn placements are registered in queued main-thread work, not directly on the setup
        // thread.
        event.enqueueWork(this::registerSpawnPlacements);
        // Queued as a separate task; it changes a vanilla block and other global tables, so it
        // also runs as main-thread work.
        event.enqueueWork(this::postRegistrationSetup);
    }

    /**
     * Splits the placement rules into four groups only for readability; each entity type listed in
     * them is registered once, whatever group it sits in.
     */
    private void registerSpawnPlacements() {
        registerAquaticSpawns();
        registerTerrestrialSpawns();
        registerBirdSpawns();
        registerPredatorSpawns();
    }
    /**
     * Water-dwelling types: each call pairs the entity type with IN_WATER, the
     * MOTION_BLOCKING_NO_LEAVES heightmap and a spawn-check method from the entity's own class.
     * The fish use checkfishSpawnRules, ARRAU and MATA_MATA use checkTurtleSpawnRules, and BOTO,
     * MANATEE, DWARF_CAIMAN and ARIRANHA use checkWaterSpawnRules.
     */
    private void registerAquaticSpawns() {
        SpawnPlacements.m_21754_(ModEntities.PIRAPUTANGA.get(), SpawnPlacements.Type.IN_WATER, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, PirapuEntity::checkfishSpawnRules);
        SpawnPlacements.m_21754_(ModEntities.ARRAIA.get(), SpawnPlacements.Type.IN_WATER, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, ArraiaEntity::checkfishSpawnRules);
        SpawnPlacements.m_21754_(ModEntities.PORAQUE.get(), SpawnPlacements.Type.IN_WATER, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, PoraqueEntity::checkfishSpawnRules);
        SpawnPlacements.m_21754_(ModEntities.APAIARI.get(), SpawnPlacements.Type.IN_WATER, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, ApaiariEntity::checkfishSpawnRules);
        // The second turtle-style check; MATA_MATA below uses the same method name from its own
        // class.
        SpawnPlacements.m_21754_(ModEntities.ARRAU.get(), SpawnPlacements.Type.IN_WATER, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, ArrauEntity::checkTurtleSpawnRules);
        SpawnPlacements.m_21754_(ModEntities.BOTO.get(), SpawnPlacements.Type.IN_WATER, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, BotoEntity::checkWaterSpawnRules);
        SpawnPlacements.m_21754_(ModEntities.MANATEE.get(), SpawnPlacements.Type.IN_WATER, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, ManateeEntity::checkWaterSpawnRules);
        SpawnPlacements.m_21754_(ModEntities.MATA_MATA.get(), SpawnPlacements.Type.IN_WATER, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, MatamataEntity::checkTurtleSpawnRules);
        SpawnPlacements.m_21754_(ModEntities.AROWANA.get(), SpawnPlacements.Type.IN_WATER, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, ArowanaEntity::checkfishSpawnRules);
        SpawnPlacements.m_21754_(ModEntities.TAMBAQUI.get(), SpawnPlacements.Type.IN_WATER, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, TambaquiEntity::checkfishSpawnRules);
        SpawnPlacements.m_21754_(ModEntities.PAYARA.get(), SpawnPlacements.Type.IN_WATER, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, PayaraEntity::checkfishSpawnRules);
        SpawnPlacements.m_21754_(ModEntities.TUCUNARE.get(), SpawnPlacements.Type.IN_WATER, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, TucunareEntity::checkfishSpawnRules);
        SpawnPlacements.m_21754_(ModEntities.DWARF_CAIMAN.get(), SpawnPlacements.Type.IN_WATER, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, DwarfCaimanEntity::checkWaterSpawnRules);
        SpawnPlacements.m_21754_(ModEntities.ARIRANHA.get(), SpawnPlacements.Type.IN_WATER, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, AriranhaEntity::checkWaterSpawnRules);
    }
    /**
     * Land animals: ON_GROUND with the same heightmap, each checked by its class's
     * checkTerraSpawnRules.
     */
    private void registerTerrestrialSpawns() {
        SpawnPlacements.m_21754_(ModEntities.CAPIVARA.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, CapivaraEntity::checkTerraSpawnRules);
        SpawnPlacements.m_21754_(ModEntities.CERVO.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, CervoEntity::checkTerraSpawnRules);
        SpawnPlacements.m_21754_(ModEntities.TEGU.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, TeguEntity::checkTerraSpawnRules);
        SpawnPlacements.m_21754_(ModEntities.IGUANA.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, IguanaEntity::checkTerraSpawnRules);
        SpawnPlacements.m_21754_(ModEntities.QUATI.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, QuatiEntity::checkTerraSpawnRules);
        SpawnPlacements.m_21754_(ModEntities.IRARA.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, IraraEntity::checkTerraSpawnRules);
        // JAGUATIRICA takes its check from OcelotEntity; the renderer registered for it is
        // JaguatiricaRender.
        SpawnPlacements.m_21754_(ModEntities.JAGUATIRICA.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, OcelotEntity::checkTerraSpawnRules);

    }
    /**
     * The birds are placed ON_GROUND like land animals but use their own checkBirdSpawnRules.
     */
    private void registerBirdSpawns() {
        SpawnPlacements.m_21754_(ModEntities.GAVIAO.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, GaviaoEntity::checkBirdSpawnRules);
        SpawnPlacements.m_21754_(ModEntities.GARCA_REAL.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, GarcaRealEntity::checkBirdSpawnRules);

    }
    /**
     * Mixed placement types: PIRANHA is the one IN_WATER entry in this group, and all the others
     * are ON_GROUND with checkTerraSpawnRules.
     */
    private void registerPredatorSpawns() {
        // PIRANHA_CORRUPTED and MAPINGUARI get renderers in ClientModEvents but are not listed in
        // any placement group here.
        SpawnPlacements.m_21754_(ModEntities.PIRANHA.get(), SpawnPlacements.Type.IN_WATER, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, PiranhaRedEntity::checkWaterSpawnRules);
        SpawnPlacements.m_21754_(ModEntities.JAGUAR.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, JaguarEntity::checkTerraSpawnRules);
        SpawnPlacements.m_21754_(ModEntities.JARARACA.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, JararacaEntity::checkTerraSpawnRules);
        SpawnPlacements.m_21754_(ModEntities.QUEIXADA.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, QueixadaEntity::checkTerraSpawnRules);
        SpawnPlacements.m_21754_(ModEntities.BRAZILIAN_TAPIR.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, TapirEntity::checkTerraSpawnRules);
        SpawnPlacements.m_21754_(ModEntities.SURUCUCU.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, SurucucuEntity::checkTerraSpawnRules);
        SpawnPlacements.m_21754_(ModEntities.ANACONDA.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, AnacondaEntity::checkTerraSpawnRules);
    }
    /**
     * Each addPlant call maps a plant's registry id, taken from its RegistryObject, to the potted
     * block supplier on the FlowerPotBlock found in Blocks.f_50276_. Ids are not always matched by
     * name: BRAZIL_NUT_SAPLING maps to POTTED_CHESTNUT and MONKEY_ORCHID to POTTED_ORCHID.
     */
    private void postRegistrationSetup()
    {
        ((FlowerPotBlock) Blocks.f_50276_).addPlant(ModBlocks.CATTLEYA.getId(), ModBlocks.POTTED_CATTLEYA);
        ((FlowerPotBlock) Blocks.f_50276_).addPlant(ModBlocks.SNAPDRAGON_FLOWER.getId(), ModBlocks.POTTED_SNAPDRAGON);
        ((FlowerPotBlock) Blocks.f_50276_).addPlant(ModBlocks.MONKEY_ORCHID.getId(), ModBlocks.POTTED_ORCHID);
        ((FlowerPotBlock) Blocks.f_50276_).addPlant(ModBlocks.SAMUAMA_SAPLING.getId(), ModBlocks.POTTED_SAMUAMA);
        ((FlowerPotBlock) Blocks.f_50276_).addPlant(ModBlocks.BRAZIL_NUT_SAPLING.getId(), ModBlocks.POTTED_CHESTNUT);
        ((FlowerPotBlock) Blocks.f_50276_).addPlant(ModBlocks.ACAI_SAPLING.getId(), ModBlocks.POTTED_ACAI);
        ((FlowerPotBlock) Blocks.f_50276_).addPlant(ModBlocks.CUPUACU_SAPLING.getId(), ModBlocks.POTTED_CUPUACU);
        // These init hooks run after the potted-plant entries in the same queued task, so every
        // registry they read has already been filled.
        ModPotions.init();
        ModBiomeRarity.register();
        ModBlender.registerBiomes();
        ModItems.initDispenser();
    }
@SubscribeEvent
    public void onModConfigEvent(final ModConfigEvent event) {
        // ModConfigEvent is the base type, so this handler receives both the loading and the
        // reloading events for either config file.
        final ModConfig config = event.getConfig();
    // Rebake the configs when they change
        if (config.getSpec() == BEConfigHolder.SERVER_SPEC) {
            // The spec test uses identity, so only the exact SERVER_SPEC instance triggers a
            // server bake; a config owned by another mod matches neither branch and is ignored.
            BEConfig.bakeServer(config);
    }
        // Kept as a separate if rather than an else, so a spec is checked against both holders;
        // since the two specs are distinct objects, at most one bake runs per event.
        if (config.getSpec() == BEConfigHolder.CLIENT_SPEC) {
            BEConfig.bakeClient(config);
    }
    }
    /**
     * Instance handler on the Forge game bus (registered via EVENT_BUS.register(this)); its body
     * is empty, so server start triggers nothing here.
     */
    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {}
    // EventBusSubscriber registers all static methods in the class annotated with @SubscribeEvent
    @Mod.EventBusSubscriber(modid = MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents
    {
        @SubscribeEvent
        public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
            // The group split is only for readability. The lists differ from the spawn groups:
            // PIRANHA_CORRUPTED and MAPINGUARI appear only here.
            registerAquaticRenderers();
            registerTerrestrialRenderers();
            registerBirdRenderers();
            registerPredatorRenderers();
            registerBoatRenderers();
        }

        /**
         * Each call binds an entity type to a renderer constructor reference that takes the
         * renderer context. The entity type must come from a RegistryObject that is already
         * filled, which holds by the time this event fires.
         */
        private static void registerAquaticRenderers() {
            EntityRenderers.m_174036_(ModEntities.ARRAIA.get(), ArraiaRender::new);
            EntityRenderers.m_174036_(ModEntities.ARRAU.get(), ArrauRenderer::new);
            EntityRenderers.m_174036_(ModEntities.BOTO.get(), BotoRenderer::new);
            EntityRenderers.m_174036_(ModEntities.PIRAPUTANGA.get(), PiraputangaRenderer::new);
            EntityRenderers.m_174036_(ModEntities.PORAQUE.get(), PoraqueRenderer::new);
            EntityRenderers.m_174036_(ModEntities.AROWANA.get(), ArowanaRenderer::new);
            EntityRenderers.m_174036_(ModEntities.PAYARA.get(), PayaraRenderer::new);
            EntityRenderers.m_174036_(ModEntities.APAIARI.get(), ApaiariRenderer::new);
            EntityRenderers.m_174036_(ModEntities.MANATEE.get(), ManateeRenderer::new);
            EntityRenderers.m_174036_(ModEntities.TAMBAQUI.get(), TambaquiRenderer::new);
            EntityRenderers.m_174036_(ModEntities.MATA_MATA.get(), MataRenderer::new);
            EntityRenderers.m_174036_(ModEntities.TUCUNARE.get(), TucunareRenderer::new);
            EntityRenderers.m_174036_(ModEntities.DWARF_CAIMAN.get(), DwarfCaimanRenderer::new);
            EntityRenderers.m_174036_(ModEntities.ARIRANHA.get(), AriranhaRender::new);
        }

        /**
         * JAGUATIRICA is drawn by JaguatiricaRender even though its spawn check comes from
         * OcelotEntity.
         */
        private static void registerTerrestrialRenderers() {
            EntityRenderers.m_174036_(ModEntities.IGUANA.get(), IguanaRender::new);
            EntityRenderers.m_174036_(ModEntities.CAPIVARA.get(), CapivaraRender::new);
            EntityRenderers.m_174036_(ModEntities.JAGUATIRICA.get(), JaguatiricaRender::new);
            EntityRenderers.m_174036_(ModEntities.TEGU.get(), TeguRender::new);
            EntityRenderers.m_174036_(ModEntities.CERVO.get(), CervoRender::new);
            EntityRenderers.m_174036_(ModEntities.QUATI.get(), QuatiRender::new);
            EntityRenderers.m_174036_(ModEntities.IRARA.get(), IraraRender::new);
        }

        /**
         * The two bird types are drawn by GaviaoRender and GarcaRealRender.
         */
        private static void registerBirdRenderers() {
            EntityRenderers.m_174036_(ModEntities.GAVIAO.get(), GaviaoRender::new);
            EntityRenderers.m_174036_(ModEntities.GARCA_REAL.get(), GarcaRealRender::new);
        }

        /**
         * Besides the predators that have spawn rules, this group also covers PIRANHA_CORRUPTED
         * and MAPINGUARI.
         */
        private static void registerPredatorRenderers() {
            EntityRenderers.m_174036_(ModEntities.PIRANHA.get(), PiranhaRenderer::new);
            EntityRenderers.m_174036_(ModEntities.PIRANHA_CORRUPTED.get(), PiranhaCorruptedRenderer::new);
            EntityRenderers.m_174036_(ModEntities.JAGUAR.get(), JaguarRender::new);
            EntityRenderers.m_174036_(ModEntities.JARARACA.get(), JararacaRender::new);
            EntityRenderers.m_174036_(ModEntities.QUEIXADA.get(), QueixadaRender::new);
            EntityRenderers.m_174036_(ModEntities.BRAZILIAN_TAPIR.get(), TapirRender::new);
            EntityRenderers.m_174036_(ModEntities.SURUCUCU.get(), SurucucuRender::new);
            EntityRenderers.m_174036_(ModEntities.ANACONDA.get(), AnacondaRender::new);
            EntityRenderers.m_174036_(ModEntities.MAPINGUARI.get(), MapinguariRenderer::new);
        }

        /**
         * Each wood has one renderer class used for two entity types. The boolean is false for the
         * plain boat and true for its _CHEST_BOAT twin; for example, ACAI_CHEST_BOAT gets new
         * AcaiBoatRenderer(pContext, true).
         */
        private static void registerBoatRenderers() {
            // These are lambdas rather than constructor references because the extra boolean does
            // not fit the one-argument factory shape.
            EntityRenderers.m_174036_(ModEntities.MOD_BOAT.get(), pContext -> new ModBoatRenderer(pContext, false));
            EntityRenderers.m_174036_(ModEntities.MOD_CHEST_BOAT.get(), pContext -> new ModBoatRenderer(pContext, true));
            EntityRenderers.m_174036_(ModEntities.NUT_BOAT.get(), pContext -> new NutBoatRenderer(pContext, false));
            EntityRenderers.m_174036_(ModEntities.NUT_CHEST_BOAT.get(), pContext -> new NutBoatRenderer(pContext, true));
            EntityRenderers.m_174036_(ModEntities.ACAI_BOAT.get(), pContext -> new AcaiBoatRenderer(pContext, false));
            EntityRenderers.m_174036_(ModEntities.ACAI_CHEST_BOAT.get(), pContext -> new AcaiBoatRenderer(pContext, true));
            EntityRenderers.m_174036_(ModEntities.CUPUACU_BOAT.get(), pContext -> new CupuacuBoatRenderer(pContext, false));
            EntityRenderers.m_174036_(ModEntities.CUPUACU_CHEST_BOAT.get(), pContext -> new CupuacuBoatRenderer(pContext, true));
        }

        /**
         * Binds each particle type from BeParticles to its provider's constructor.
         * registerSpriteSet hands that constructor the sprite set loaded for the type, so each
         * type also needs a matching particle definition in the resources.
         */
        @SubscribeEvent
        public static void registerParticleProvider(RegisterParticleProvidersEvent event) {
            // All five providers are nested Provider classes of their particle classes.
            event.registerSpriteSet(BeParticles.CORRUPTION.get(), CorruptionParticles.Provider::new);
            event.registerSpriteSet(BeParticles.CORRUPTION_SPORE.get(), CorruptionSporeParticles.Provider::new);
            event.registerSpriteSet(BeParticles.CORRUPTION_SPORE_PURPLE.get(), CorruptionSporePurpleParticles.Provider::new);
            event.registerSpriteSet(BeParticles.CORRUPTION_SWEEP.get(), CorruptionSweep.Provider::new);
            event.registerSpriteSet(BeParticles.CORRUPTION_BOOM.get(), CorruptionBoom.Provider::new);
        }

        /**
         * Client-only setup: wood types and screens are registered directly on the event thread,
         * while render layers go into queued main-thread work.
         */
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            // Called before the queued render-layer task, so the wood types are added first.
            registerWoodTypes();
            registerScreens();
            // Only this step is deferred with enqueueWork, which runs it on the main thread after
            // the parallel setup phase.
            event.enqueueWork(ClientModEvents::registerRenderLayers);
        }

        /**
         * Adds the four ModWoodTypes (SAMUAMA, CHESTNUT, ACAI, CUPUACU) to Sheets.
         */
        private static void registerWoodTypes() {
            Sheets.addWoodType(ModWoodTypes.SAMUAMA);
            Sheets.addWoodType(ModWoodTypes.CHESTNUT);
            Sheets.addWoodType(ModWoodTypes.ACAI);
            Sheets.addWoodType(ModWoodTypes.CUPUACU);
        }

        /**
         * Pairs each menu type from ModMenus with a lambda that builds its screen from the menu,
         * the player inventory and the title. The menu type must already be registered, which
         * ModMenus.register in the constructor arranges.
         */
        private static void registerScreens() {
            // EXPLORE_TABLE_MENU opens ExplorersTableScreen; the next line binds BIODEX_MENU to
            // BioPediaScreen.
            MenuScreens.m_96206_(ModMenus.EXPLORE_TABLE_MENU.get(), (menu, inventory, title) -> new ExplorersTableScreen(menu, inventory, title));
            MenuScreens.m_96206_(ModMenus.BIODEX_MENU.get(), (menu, inventory, title) -> new BioPediaScreen(menu, inventory, title));
        }

        /**
         * Sets the render layer for each listed block. All of them get RenderType.m_110463_()
         * except IGUANA_EGG, which gets m_110466_(). Blocks not listed keep their default layer.
         */
        private static void registerRenderLayers() {
            // Plants, leaves, saplings, doors, trapdoors, vines, the crop and the roe blocks all
            // share the same layer.
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.CATTLEYA.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.MONKEY_ORCHID.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.SNAPDRAGON_FLOWER.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.PARROTS_PLANTAIN.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.FERN.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.AMAZON_SWORD.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.AMAZON_SWORD_TALL.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.CYCLODIUM.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.TORN_IMBE.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.GUARANA_BRUSH.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.SAMUAMA_LEAVES.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.SAMUAMA_SAPLING.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.CHESTNUT_TREE_LEAVES.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.BRAZIL_NUT_LEAVES.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.CUPUACU_LEAVES.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.BRAZIL_NUT_SAPLING.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.ACAI_SAPLING.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.CUPUACU_SAPLING.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.CHESTNUT_TREE_DOOR.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.CHESTNUT_TREE_TRAPDOOR.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.SAMUAMA_DOOR.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.SAMUAMA_TRAPDOOR.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.VICTORIA_AMAZONICA_SMALL.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.VICTORIA_AMAZONICA_MEDIUM.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.VICTORIA_AMAZONICA_GIANT.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.WATER_HYACINTH.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.ACAI_PALM_LOG_TOP.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.ACAI_FRUTA.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.ROTTEN_VINES.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.DEAD_LEAF_VINE.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.DEAD_LEAF_VINE_BODY.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.DRY_VINES.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.DRY_VINES_BODY.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.DEAD_ROOTS.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.DEAD_ROOTS_BODY.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.CORRUPTED_SPIKES.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.CASSAVA_CROP.get(), RenderType.m_110463_());
            // The only block in this list given m_110466_ rather than m_110463_.
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.IGUANA_EGG.get(), RenderType.m_110466_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.PIRAPUTANGA_ROE_BLOCK.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.APAIARI_ROE_BLOCK.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.TAMBAQUI_ROE_BLOCK.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.PIRANHA_ROE_BLOCK.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.PAYARA_ROE_BLOCK.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.PORAQUE_ROE_BLOCK.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.AROWANA_ROE_BLOCK.get(), RenderType.m_110463_());
        }
    }
    /**
     * Second FMLCommonSetupEvent listener, bound in the constructor next to commonSetup; its body
     * is empty.
     */
    private void setup(final FMLCommonSetupEvent event)
    {}
    /**
     * Bound on the mod bus for creative-tab content building; its body adds nothing.
     */
    private void addCreative(BuildCreativeModeTabContentsEvent event) {
    }
    /**
     * send message to server
     */
    public static <MSG> void sendMSGToServer(MSG message) {
        // MSG must be one of the two classes registered in registerPackets so the channel has an
        // encoder for it. This only makes sense where a server connection exists, that is, on the
        // client.
        NETWORK_WRAPPER.sendToServer(message);
    }

    /**
     * send message to all player
     */
    public static <MSG> void sendMSGToAll(MSG message) {
        // getCurrentServer returns null when no server is running in this process, for example on
        // a client at the main menu; in that case nothing is sent.
        if(ServerLifecycleHooks.getCurrentServer() != null) {
            // Walks the players returned by m_6846_().m_11314_() on the running server; with zero
            // players the loop sends nothing, and with three players it calls sendNonLocal three
            // times.
            for (ServerPlayer player : ServerLifecycleHooks.getCurrentServer().m_6846_().m_11314_()) {
                // Each player gets a separate send through the same helper used for single-player
                // targets.
                sendNonLocal(message, player);
            }
        }
    }

    /**
     * send packet to client
     */
    public static <MSG> void sendNonLocal(MSG msg, ServerPlayer player) {
        // SimpleChannel.sendTo takes the message, a network connection (here reached through
        // player.f_8906_.f_9742_) and a direction; PLAY_TO_CLIENT makes the matching client-side
        // handler receive it.
        NETWORK_WRAPPER.sendTo(msg, player.f_8906_.f_9742_, NetworkDirection.PLAY_TO_CLIENT);
    }
}
