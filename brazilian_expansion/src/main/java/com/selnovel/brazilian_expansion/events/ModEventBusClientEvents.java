/*
 * Client-side registrations run on the mod event bus. Layer definitions for the samuama and
 * chestnut boats reuse vanilla boat and chest-boat model factories. EntityType.f_20461_ is
 * rendered by ItemWith2DBeamRenderer, and the mod's sign block entities use vanilla sign
 * renderers.
 */
package com.selnovel.brazilian_expansion.events;

import com.selnovel.brazilian_expansion.block.entity.ModBlockEntities;
import com.selnovel.brazilian_expansion.entity.client.ModModelLayers;
import com.selnovel.brazilian_expansion.item.client.ItemWith2DBeamRenderer;

import net.minecraft.client.model.BoatModel;
import net.minecraft.client.model.ChestBoatModel;
import net.minecraft.client.renderer.blockentity.HangingSignRenderer;
import net.minecraft.client.renderer.blockentity.SignRenderer;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "brazilian_expansion", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ModEventBusClientEvents {

    @SubscribeEvent
    public static void registerLayer(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // The SAMUAMA and CHESTNUT layers share the same BoatModel and ChestBoatModel factories,
        // so only the layer location passed in separates them.
        event.registerLayerDefinition(ModModelLayers.SAMUAMA_BOAT_LAYER, BoatModel::m_246613_);
        event.registerLayerDefinition(ModModelLayers.SAMUAMA_CHEST_BOAT_LAYER, ChestBoatModel::m_247175_);
        event.registerLayerDefinition(ModModelLayers.CHESTNUT_BOAT_LAYER, BoatModel::m_246613_);
        event.registerLayerDefinition(ModModelLayers.CHESTNUT_CHEST_BOAT_LAYER, ChestBoatModel::m_247175_);
    }

    @SubscribeEvent
    public static void registerGuiOverlays(RegisterGuiOverlaysEvent event) {

    }

    @SubscribeEvent
    public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // This replaces the renderer for a vanilla entity type, not a mod entity, and applies to
        // every instance of f_20461_.
        event.registerEntityRenderer(EntityType.f_20461_, context -> new ItemWith2DBeamRenderer(context));
    }

    @SubscribeEvent
    public static void registerBER(EntityRenderersEvent.RegisterRenderers event) {
        // MOD_SIGN and MOD_HANGING_SIGN reuse the vanilla renderer constructors directly, so no
        // custom sign renderer class is needed.
        event.registerBlockEntityRenderer(ModBlockEntities.MOD_SIGN.get(), SignRenderer::new);
        event.registerBlockEntityRenderer(ModBlockEntities.MOD_HANGING_SIGN.get(), HangingSignRenderer::new);
    }
}
