/*
 * Adds an outfit texture over a capivara whose m_7755_ text matches one of three names, ignoring
 * case. It does this by drawing the entity's default baked model a second time, with that texture
 * in a RenderType made by m_110458_ and untinted white colour.
 */
package com.selnovel.brazilian_expansion.entity.client.layer;

import com.selnovel.brazilian_expansion.entity.custom.CapivaraEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoRenderer;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public class BatmanOutfitLayer extends GeoRenderLayer<CapivaraEntity> {
    private static final ResourceLocation LAYER = new ResourceLocation("brazilian_expansion", "textures/entity/animal/capivara/layer/batman.png");

    public BatmanOutfitLayer(GeoRenderer<CapivaraEntity> entityRendererIn) {
        super(entityRendererIn);
    }

    @Override
    public void render(PoseStack poseStack, CapivaraEntity animatable, BakedGeoModel bakedModel, RenderType renderType, MultiBufferSource bufferSource, VertexConsumer buffer, float partialTicks, int packedLightIn, int packedOverlay) {
        String name = animatable.m_7755_().getString();

        // Matching is exact apart from case, so extra spaces or other text make every comparison
        // fail and the layer draws nothing. "cleiton rasta" passes, but "Cleiton  Rasta" with two
        // spaces does not.
        if (!name.equalsIgnoreCase("Cleiton Rasta") && !name.equalsIgnoreCase("Batman") && !name.equalsIgnoreCase("Bruce")) {
            return;
        }

        RenderType renderLayer = RenderType.m_110458_(LAYER);
        VertexConsumer coloredBuffer = bufferSource.m_6299_(renderLayer);

        // The incoming renderType and buffer are not used. The model goes out again through the
        // layer's own buffer with all four colour factors at 1.0, so the texture keeps its painted
        // colours.
        this.getRenderer().reRender(this.getDefaultBakedModel(animatable), poseStack, bufferSource,
                animatable, renderLayer, coloredBuffer, partialTicks, packedLightIn,
                OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
    }
}
