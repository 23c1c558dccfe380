/*
 * Puts a cowboy hat texture on an iguana whose m_7755_ text equals one of four names, case
 * ignored. It re-renders the default baked model with that texture in its own RenderType and
 * buffer.
 */
package com.selnovel.brazilian_expansion.entity.client.layer;

import com.selnovel.brazilian_expansion.entity.custom.IguanaEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoRenderer;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public class CowBoyOutfitLayer extends GeoRenderLayer<IguanaEntity> {
    private static final ResourceLocation LAYER = new ResourceLocation("brazilian_expansion", "textures/entity/reptile/iguana/hat/cowboy.png");

    public CowBoyOutfitLayer(GeoRenderer<IguanaEntity> entityRendererIn) {
        super(entityRendererIn);
    }

    @Override
    public void render(PoseStack poseStack, IguanaEntity animatable, BakedGeoModel bakedModel, RenderType renderType, MultiBufferSource bufferSource, VertexConsumer buffer, float partialTicks, int packedLightIn, int packedOverlay) {
        String name = animatable.m_7755_().getString();

        // Any one of the four names is enough: "woody" or "MORGAN" pass. A full "Arthur Morgan"
        // matches none of them and skips the hat.
        if (!name.equalsIgnoreCase("Woody") && !name.equalsIgnoreCase("Cowboy") && !name.equalsIgnoreCase("Arthur") && !name.equalsIgnoreCase("Morgan")) {
            return;
        }

        RenderType renderLayer = RenderType.m_110458_(LAYER);
        VertexConsumer coloredBuffer = bufferSource.m_6299_(renderLayer);

        // Drawing reuses the pose stack, light value and partial ticks the layer was given, so the
        // hat lines up with the model. White colour factors leave the texture as painted.
        this.getRenderer().reRender(this.getDefaultBakedModel(animatable), poseStack, bufferSource,
                animatable, renderLayer, coloredBuffer, partialTicks, packedLightIn,
                OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
    }
}
