/*
 * Draws a hat texture over a boto only when its m_7755_ text equals one of two names regardless of
 * case. It renders the default baked model a second time through a RenderType built from
 * m_110458_.
 */
package com.selnovel.brazilian_expansion.entity.client.layer;

import com.selnovel.brazilian_expansion.entity.custom.BotoEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoRenderer;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public class BotoHatLayer extends GeoRenderLayer<BotoEntity> {
    private static final ResourceLocation LAYER = new ResourceLocation("brazilian_expansion", "textures/entity/animal/boto/hat/mysterious_fedora.png");

    public BotoHatLayer(GeoRenderer<BotoEntity> entityRendererIn) {
        super(entityRendererIn);
    }

    @Override
    public void render(PoseStack poseStack, BotoEntity animatable, BakedGeoModel bakedModel, RenderType renderType, MultiBufferSource bufferSource, VertexConsumer buffer, float partialTicks, int packedLightIn, int packedOverlay) {
        String name = animatable.m_7755_().getString();

        // Both comparisons must fail for the early return. For example "MANAUS" passes, while
        // "Manaus boto" does not, and then no second draw happens.
        if (!name.equalsIgnoreCase("Riccelli") && !name.equalsIgnoreCase("Manaus")) {
            return;
        }

        RenderType renderLayer = RenderType.m_110458_(LAYER);
        VertexConsumer coloredBuffer = bufferSource.m_6299_(renderLayer);

        // The pass writes into its own buffer from m_6299_ rather than the buffer passed in. It
        // uses the overlay OverlayTexture.f_118083_ and colour factors of 1.0, so the hat is not
        // tinted.
        this.getRenderer().reRender(this.getDefaultBakedModel(animatable), poseStack, bufferSource,
                animatable, renderLayer, coloredBuffer, partialTicks, packedLightIn,
                OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
    }
}
