/*
 * Adds a GeckoLib glow layer whose render type ignores the animatable it is given and is always
 * built from one fixed glowmask texture in the brazilian_expansion namespace, so every renderer
 * using this layer draws that same mask.
 */
package com.selnovel.brazilian_expansion.entity.render;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoRenderer;
import software.bernie.geckolib.renderer.layer.AutoGlowingGeoLayer;

public class GlowingEyes<T extends GeoAnimatable> extends AutoGlowingGeoLayer<T> {

        public GlowingEyes(GeoRenderer<T> renderer) {

            super(renderer);
        }

        protected RenderType getRenderType(T animatable) {
            ResourceLocation myGlowMaskResource = new ResourceLocation("brazilian_expansion", "textures/entity/capivara/cleiton_rasta_glowmask.png");

            return RenderType.m_110488_(myGlowMaskResource);
        }

}
