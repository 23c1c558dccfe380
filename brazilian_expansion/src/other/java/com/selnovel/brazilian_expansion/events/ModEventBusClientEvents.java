/*
 * Registers client-side rendering pieces on the mod bus. These are layer definitions for the
 * SAMUAMA and CHESTNUT boat and chest boat layers, and the stock sign and hanging sign renderers
 * for the mod's two sign block entity types.
 */
package com.selnovel.brazilian_expansion.events;

import com.selnovel.brazilian_expansion.block.entity.ModBlockEntities;
import com.selnovel.brazilian_expansion.entity.client.ModModelLayers;

import net.minecraft.client.model.BoatModel;
import net.minecraft.client.model.ChestBoatModel;
import net.minecraft.client.renderer.blockentity.HangingSignRenderer;
import net.minecraft.client.renderer.blockentity.SignRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Dist.CLIENT keeps this class from being loaded as a subscriber on a dedicated server.
 */
@Mod.EventBusSubscriber(modid = "brazilian_expansion", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)

    public class ModEventBusClientEvents {

        @SubscribeEvent
        public static void registerLayer(EntityRenderersEvent.RegisterLayerDefinitions event) {
            event.registerLayerDefinition(ModModelLayers.SAMUAMA_BOAT_LAYER, () -> BoatModel.m_246613_());
            event.registerLayerDefinition(ModModelLayers.SAMUAMA_CHEST_BOAT_LAYER, () -> ChestBoatModel.m_247175_());
            // Both plain boat layers share BoatModel's definition and both chest layers share
            // ChestBoatModel's, so the layers differ only by their layer key.
            event.registerLayerDefinition(ModModelLayers.CHESTNUT_BOAT_LAYER, () -> BoatModel.m_246613_());
            event.registerLayerDefinition(ModModelLayers.CHESTNUT_CHEST_BOAT_LAYER, () -> ChestBoatModel.m_247175_());

        }


        @SubscribeEvent
        public static void registerBER(EntityRenderersEvent.RegisterRenderers event) {
            // The constructor references serve as factories that the event calls when it builds
            // the renderers.
            event.registerBlockEntityRenderer(ModBlockEntities.MOD_SIGN.get(), SignRenderer::new);
            event.registerBlockEntityRenderer(ModBlockEntities.MOD_HANGING_SIGN.get(), HangingSignRenderer::new);
        }
    }
