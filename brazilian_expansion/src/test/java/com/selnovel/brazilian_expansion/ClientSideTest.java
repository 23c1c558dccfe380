/*
 * Checks what the mod's client setup leaves behind in a loaded mod: entity and block entity
 * renderers, model layers, particle providers, wood sheets, menu screens and render layers. It
 * then builds particles and GeckoLib item renderers directly and checks what they draw with. The
 * last two tests drive the Amazon ambient sounds by posting client tick events on the Forge event
 * bus. Those tests share the global Minecraft client, so inClientLevel swaps in a level and player
 * for the body. Afterwards it moves back to plains, ticks once, and restores the previous level
 * and player, so the next test starts outside the Amazon.
 */
package com.selnovel.brazilian_expansion;

import com.selnovel.brazilian_expansion.block.ModBlocks;
import com.selnovel.brazilian_expansion.block.entity.ModBlockEntities;
import com.selnovel.brazilian_expansion.entity.client.ModModelLayers;
import com.selnovel.brazilian_expansion.events.ModSoundEvent;
import com.selnovel.brazilian_expansion.gui.ModMenus;
import com.selnovel.brazilian_expansion.item.client.ItemWith2DBeamRenderer;
import com.selnovel.brazilian_expansion.particle.BeParticles;
import com.selnovel.brazilian_expansion.util.ModWoodTypes;
import com.selnovel.brazilian_expansion.worldgen.biome.ModBiomes;

import host.Launcher;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.sounds.AbstractSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.biome.Biome;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import org.junit.jupiter.api.Test;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.GeoRenderer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** What the client side of the mod sets up and draws with. */
class ClientSideTest {
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Test
    void clientSetupGivesEveryEntityARendererAndRegistersTheClientParts() {
        Launcher.LoadedMod mod = LoadedModHolder.mod();
        Registry<EntityType<?>> types = Registry.byKey(ResourceKey.m_135788_(new ResourceLocation("minecraft", "entity_type")));
        // Every entity type id the mod registered. Each must have a renderer provider, and that
        // renderer must give a texture for a freshly made entity.
        List<ResourceLocation> ids = mod.registries().get(new ResourceLocation("minecraft", "entity_type"));
        ServerLevel level = new ServerLevel(null);
        for (ResourceLocation id : ids) {
            EntityType type = types.get(id);
            EntityRendererProvider provider = EntityRenderers.provider(type);
            assertNotNull(provider, id.toString());
            EntityRenderer renderer = provider.create(new EntityRendererProvider.Context());
            Entity entity = type.m_20615_(level);
            assertNotNull(renderer.m_5478_(entity), id.toString());
        }
        // A vanilla entity type gets its renderer from the mod, and that renderer is an
        // ItemWith2DBeamRenderer.
        assertInstanceOf(ItemWith2DBeamRenderer.class, mod.renderers().getEntityRenderers().get(EntityType.f_20461_)
                .create(new EntityRendererProvider.Context()));
        assertTrue(mod.renderers().getBlockEntityRenderers().containsKey(ModBlockEntities.MOD_SIGN.get()));
        assertTrue(mod.renderers().getBlockEntityRenderers().containsKey(ModBlockEntities.MOD_HANGING_SIGN.get()));
        assertTrue(mod.layerDefinitions().getLayerDefinitions().keySet().containsAll(List.of(ModModelLayers.SAMUAMA_BOAT_LAYER,
                ModModelLayers.SAMUAMA_CHEST_BOAT_LAYER, ModModelLayers.CHESTNUT_BOAT_LAYER, ModModelLayers.CHESTNUT_CHEST_BOAT_LAYER)));
        // Exactly five sprite-set providers, the same five particle types the next test ticks.
        assertEquals(5, mod.particleProviders().getSpriteSets().size());
        assertTrue(List.of(ModWoodTypes.SAMUAMA, ModWoodTypes.CHESTNUT, ModWoodTypes.ACAI, ModWoodTypes.CUPUACU).stream().allMatch(Sheets::hasWoodType));
        assertTrue(MenuScreens.hasScreen(ModMenus.EXPLORE_TABLE_MENU.get()) && MenuScreens.hasScreen(ModMenus.BIODEX_MENU.get()));
        assertEquals(RenderType.m_110463_(), ItemBlockRenderTypes.renderLayer(ModBlocks.CATTLEYA.get()));
        assertEquals(RenderType.m_110466_(), ItemBlockRenderTypes.renderLayer(ModBlocks.IGUANA_EGG.get()));
    }

    /** Ticks a particle until it is removed; returns how many ticks it took. */
    private static int ticksToLive(Particle particle) {
        int ticks = 0;
        // Capped at 1000 ticks, so a particle that never dies stops the loop and then fails the
        // range check of its caller.
        while (particle.m_107276_() && ticks < 1000) {
            particle.m_5989_();
            ticks++;
        }
        return ticks;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Test
    void eachCorruptionProviderMakesAParticleThatShowsItsSpritesAndDiesAfterItsLifetime() {
        Map<ParticleType<?>, ParticleEngine.SpriteParticleRegistration<?>> providers = LoadedModHolder.mod().particleProviders().getSpriteSets();
        // Ticks until removal: the lifetime set by each particle, plus the tick that removes it.
        Map<ParticleType<?>, int[]> lives = Map.of(BeParticles.CORRUPTION.get(), new int[]{31, 42},
                BeParticles.CORRUPTION_SPORE.get(), new int[]{31, 50}, BeParticles.CORRUPTION_SPORE_PURPLE.get(), new int[]{31, 50},
                BeParticles.CORRUPTION_SWEEP.get(), new int[]{6, 6}, BeParticles.CORRUPTION_BOOM.get(), new int[]{16, 16});
        // Ranges are inclusive, so the sweep must die after exactly 6 ticks and the spore may take
        // anywhere from 31 to 50.
        for (Map.Entry<ParticleType<?>, int[]> e : lives.entrySet()) {
            List<String> frames = new ArrayList<>();
            // A fake sprite set that records every age and lifetime request, so the test can tell
            // whether the particle ever picked a sprite.
            SpriteSet sprites = (age, lifetime) -> {
                frames.add(age + "/" + lifetime);
                return new TextureAtlasSprite(new ResourceLocation("brazilian_expansion", "frame_" + age));
            };
            ParticleEngine.SpriteParticleRegistration registration = providers.get(e.getKey());
            // Each particle is made at y 64 with x and z speeds of 0.1 in a new client level.
            Particle particle = registration.create(sprites).m_6966_((ParticleOptions) e.getKey(), new ClientLevel(), 0, 64, 0, 0.1, 0, 0.1);
            int ticks = ticksToLive(particle);
            assertTrue(ticks >= e.getValue()[0] && ticks <= e.getValue()[1], e.getKey() + " lived " + ticks);
            assertTrue(!frames.isEmpty(), e.getKey() + " showed no sprite");
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Test
    void eachGeckoLibItemIsDrawnFromTheModelTextureAndAnimationOfThatItem() {
        Registry<Item> items = Registry.byKey(ResourceKey.m_135788_(new ResourceLocation("minecraft", "item")));
        ServerPlayer wearer = new ServerPlayer(new ServerLevel(null));
        List<String> drawn = new ArrayList<>();
        for (ResourceLocation id : LoadedModHolder.mod().registries().get(new ResourceLocation("minecraft", "item"))) {
            Item item = items.get(id);
            List<IClientItemExtensions> extensions = new ArrayList<>();
            // Items that register no client extension are skipped.
            item.initializeClient(extensions::add);
            if (extensions.isEmpty()) continue;
            HumanoidModel<?> vanilla = new HumanoidModel<>();
            // A custom item renderer takes precedence. Otherwise the armour model for the head
            // slot is asked for, with a plain humanoid model as the default.
            Object renderer = extensions.get(0).getCustomRenderer() != null ? extensions.get(0).getCustomRenderer()
                    : extensions.get(0).getHumanoidArmorModel(wearer, new ItemStack(item), EquipmentSlot.HEAD, vanilla);
            // Only GeckoLib renderers are counted and checked.
            if (!(renderer instanceof GeoRenderer<?> geo)) continue;
            GeoModel model = geo.getGeoModel();
            GeoAnimatable animatable = (GeoAnimatable) item;
            String texture = model.getTextureResource(animatable).toString();
            // The Mapinguari armour pieces share one texture per set; every other item has its own.
            String expected = id.m_135815_().startsWith("mapinguari_")
                    ? (id.m_135815_().endsWith("_s") ? "mapinguari_armor_corruption" : "mapinguari_armor") : id.m_135815_();
            assertTrue(texture.startsWith("brazilian_expansion:textures/") && texture.endsWith("/" + expected + ".png"), id + " -> " + texture);
            assertTrue(model.getModelResource(animatable).toString().startsWith("brazilian_expansion:geo/"), id.toString());
            assertTrue(model.getAnimationResource(animatable).toString().matches("brazilian_expansion:animations/.+\\.animation\\.json"), id.toString());
            drawn.add(id.m_135815_());
        }
        // Exactly 22 items must pass through the checks, so an item that loses its GeckoLib
        // renderer fails here.
        assertEquals(22, drawn.size(), drawn.toString());
    }

    /**
     * The mod's biome and vanilla plains, swapped into the client level to simulate entering and
     * leaving.
     */
    private static final Holder<Biome> AMAZON = new Holder.Reference<>(ModBiomes.AMAZONIA);
    private static final Holder<Biome> PLAINS = new Holder.Reference<>(ResourceKey.m_135785_(Registries.f_256952_, new ResourceLocation("minecraft", "plains")));

    /**
     * Runs the body with the client joined to a level (its player standing in it); the client
     * tick given to the body posts the end of one client tick. The player then leaves the Amazon.
     */
    private static void inClientLevel(Consumer<ClientLevel> body) {
        LoadedModHolder.mod();
        Minecraft client = Minecraft.m_91087_();
        // The global client's player and level are saved so the finally block can put them back
        // for other tests.
        Player oldPlayer = client.f_91074_;
        ClientLevel oldLevel = client.f_91073_;
        ClientLevel level = new ClientLevel();
        // Starting in plains makes the body's switch to AMAZON a real entry.
        level.setBiome(PLAINS);
        client.f_91073_ = level;
        client.f_91074_ = new ServerPlayer(new ServerLevel(null));
        try {
            body.accept(level);
        } finally {
            // Forcing plains and ticking once stops any Amazon sound before the next test.
            level.setBiome(PLAINS);
            clientTick();
            client.f_91074_ = oldPlayer;
            client.f_91073_ = oldLevel;
        }
    }

    private static void clientTick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    /** The events of the sounds that started playing after the first {@code before} ones. */
    private static List<ResourceLocation> startedSince(int before) {
        List<SoundInstance> playing = Minecraft.m_91087_().m_91106_().playing();
        // Math.min guards the case where sounds stopped after the count was taken: with before 3
        // and 2 still playing, the sublist is (2, 2) and empty.
        return playing.subList(Math.min(before, playing.size()), playing.size()).stream()
                .map(sound -> ((AbstractSoundInstance) sound).event().m_11660_()).toList();
    }

    @Test
    void theAmazonPlaysItsDayOrNightLoopWithAdditionsAndLeavingStopsBoth() {
        inClientLevel(level -> {
            // Sounds already playing are counted so that only new ones are compared.
            int before = Minecraft.m_91087_().m_91106_().playing().size();
            level.setBiome(AMAZON);
            clientTick();
            // Entering by day starts the day loop and its additions, in that order.
            assertEquals(List.of(ModSoundEvent.AMAZON_FOREST_DAY.getId(), ModSoundEvent.AMAZON_FOREST_DAY_ADDITIONS.getId()), startedSince(before));
            level.setBiome(PLAINS);
            clientTick();
            // After leaving, nothing from the Amazon is still playing past the earlier count.
            assertEquals(List.of(), startedSince(before));
            // With these time values, re-entering starts the night pair instead of the day pair.
            level.setTime(10, 13000);
            level.setBiome(AMAZON);
            clientTick();
            assertEquals(List.of(ModSoundEvent.AMAZON_FOREST_NIGHT.getId(),
                    ModSoundEvent.AMAZON_FOREST_NIGHT_ADDITIONS.getId()), startedSince(before));
        });
    }

    @Test
    void stayingInTheAmazonRestartsTheSoundsOnlyEvery400Ticks() {
        inClientLevel(level -> {
            level.setBiome(AMAZON);
            clientTick();
            // The count is taken after entry, so only restarts are seen.
            int before = Minecraft.m_91087_().m_91106_().playing().size();
            // One tick short of the interval: nothing restarts.
            level.setTime(399, 399);
            clientTick();
            assertEquals(List.of(), startedSince(before));
            // At 400 the loop and its additions both start again.
            level.setTime(400, 400);
            clientTick();
            assertEquals(2, startedSince(before).size());
        });
    }
}
