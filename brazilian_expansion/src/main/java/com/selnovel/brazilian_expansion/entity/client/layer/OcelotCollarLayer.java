/*
 * Draws a second pass of the entity's GeckoLib model with one fixed texture, tinted by the
 * entity's collar dye colour, whenever entity.m_21824_() is true. The pass takes a new buffer from
 * bufferSource for its own render type rather than drawing into the buffer it is handed, so it
 * sits on top of the normal model.
 */
package com.selnovel.brazilian_expansion.entity.client.layer;

import com.selnovel.brazilian_expansion.entity.custom.OcelotEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.DyeColor;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoRenderer;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public class OcelotCollarLayer extends GeoRenderLayer<OcelotEntity> {
    private static final ResourceLocation LAYER =  new ResourceLocation("brazilian_expansion", "textures/entity/animal/jaguatirica/layer/jaguatirica_tissue.png");

    public OcelotCollarLayer(GeoRenderer<OcelotEntity> entityRendererIn) {
        super(entityRendererIn);
    }

    @Override
    public void render(PoseStack poseStack, OcelotEntity entity, BakedGeoModel bakedModel, RenderType renderType,
                       MultiBufferSource bufferSource, VertexConsumer buffer, float partialTicks, int packedLightIn, int packedOverlay) {
        if (entity.m_21824_()) {
            DyeColor dyeColor = entity.getCollarColor();
            float[] rgb = dyeColor.m_41068_();
            RenderType renderLayer = RenderType.m_110458_(LAYER);
            VertexConsumer coloredBuffer = bufferSource.m_6299_(renderLayer);

            // The default baked model is used in place of bakedModel, OverlayTexture.f_118083_ in
            // place of packedOverlay, and the first three entries of the dye's array become the
            // red, green and blue factors with alpha fixed at 1.
            this.getRenderer().reRender(getDefaultBakedModel(entity), poseStack, bufferSource, entity, renderLayer, coloredBuffer, partialTicks, packedLightIn, OverlayTexture.f_118083_, rgb[0], rgb[1], rgb[2], 1f);
        }
    }
}
