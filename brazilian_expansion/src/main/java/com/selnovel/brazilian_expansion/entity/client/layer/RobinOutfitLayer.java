/*
 * Puts an outfit texture on a quati whose m_7755_ text is one of three names, case ignored. It
 * draws the default baked model a second time with that texture in its own RenderType.
 */
package com.selnovel.brazilian_expansion.entity.client.layer;

import com.selnovel.brazilian_expansion.entity.custom.QuatiEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoRenderer;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public class RobinOutfitLayer extends GeoRenderLayer<QuatiEntity> {
    private static final ResourceLocation LAYER = new ResourceLocation("brazilian_expansion", "textures/entity/animal/quati/layer/robin.png");

    public RobinOutfitLayer(GeoRenderer<QuatiEntity> entityRendererIn) {
        super(entityRendererIn);
    }

    @Override
    public void render(PoseStack poseStack, QuatiEntity animatable, BakedGeoModel bakedModel, RenderType renderType, MultiBufferSource bufferSource, VertexConsumer buffer, float partialTicks, int packedLightIn, int packedOverlay) {
        String name = animatable.m_7755_().getString();

        // Comparison is on the whole name text, so "BOB" passes while "Bobby" fails. Failing all
        // three returns early with no extra draw.
        if (!name.equalsIgnoreCase("Robin") && !name.equalsIgnoreCase("Grayson") && !name.equalsIgnoreCase("Bob")) {
            return;
        }

        RenderType renderLayer = RenderType.m_110458_(LAYER);
        VertexConsumer coloredBuffer = bufferSource.m_6299_(renderLayer);

        // The layer obtains its own buffer rather than writing into the one passed in. It draws
        // with the same light value and pose stack, and with colour factors of 1.0 so the outfit
        // keeps its painted colours.
        this.getRenderer().reRender(this.getDefaultBakedModel(animatable), poseStack, bufferSource,
                animatable, renderLayer, coloredBuffer, partialTicks, packedLightIn,
                OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
    }
}
