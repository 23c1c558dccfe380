/*
 * Dresses a manatee in a cow hat texture when its m_7755_ text is one of three names, ignoring
 * case. The hat is drawn as a second pass of the default baked model.
 */
package com.selnovel.brazilian_expansion.entity.client.layer;

import com.selnovel.brazilian_expansion.entity.custom.ManateeEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoRenderer;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public class CowOutfitLayer extends GeoRenderLayer<ManateeEntity> {
    private static final ResourceLocation LAYER = new ResourceLocation("brazilian_expansion", "textures/entity/animal/manatee/hat/cow_hat.png");

    public CowOutfitLayer(GeoRenderer<ManateeEntity> entityRendererIn) {
        super(entityRendererIn);
    }

    @Override
    public void render(PoseStack poseStack, ManateeEntity animatable, BakedGeoModel bakedModel, RenderType renderType, MultiBufferSource bufferSource, VertexConsumer buffer, float partialTicks, int packedLightIn, int packedOverlay) {
        String name = animatable.m_7755_().getString();

        // Each name is compared whole, so "mimosa" passes and "Mimosa2" fails. An empty name fails
        // all three and nothing extra is drawn.
        if (!name.equalsIgnoreCase("Cow") && !name.equalsIgnoreCase("Mimosa") && !name.equalsIgnoreCase("Vaquinha")) {
            return;
        }

        // A RenderType and buffer are obtained on each call from the single LAYER texture, and
        // colour factors of 1.0 keep that texture untinted.
        RenderType renderLayer = RenderType.m_110458_(LAYER);
        VertexConsumer coloredBuffer = bufferSource.m_6299_(renderLayer);

        this.getRenderer().reRender(this.getDefaultBakedModel(animatable), poseStack, bufferSource,
                animatable, renderLayer, coloredBuffer, partialTicks, packedLightIn,
                OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
    }
}
