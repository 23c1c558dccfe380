/*
 * Adds the lower collar texture to a dwarf caiman when m_21824_ is true. It draws the default
 * baked model again at full white, so unlike DwarfCaimanCollarLayer it ignores the collar's dye
 * colour.
 */
package com.selnovel.brazilian_expansion.entity.client.layer;

import com.selnovel.brazilian_expansion.entity.custom.DwarfCaimanEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoRenderer;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public class DwarfCaimanCollarButtomLayer extends GeoRenderLayer<DwarfCaimanEntity> {
    private static final ResourceLocation LAYER = new ResourceLocation("brazilian_expansion", "textures/entity/reptile/dwarf_caiman/collar/dwarf_caiman_collar_buttom.png");

    public DwarfCaimanCollarButtomLayer(GeoRenderer<DwarfCaimanEntity> entityRendererIn) {
        super(entityRendererIn);
    }

    @Override
    public void render(PoseStack poseStack, DwarfCaimanEntity animatable, BakedGeoModel bakedModel,
                       RenderType renderType, MultiBufferSource bufferSource, VertexConsumer buffer, float partialTicks,
                       int packedLightIn, int packedOverlay) {
        // There is no name check here, unlike the outfit layers: m_21824_ alone decides. Every
        // caiman for which it holds gets this texture, whatever its collar colour.
        if (animatable.m_21824_()) {
            RenderType renderLayer = RenderType.m_110458_(LAYER);
            // The buffer is requested inline from m_6299_ for the layer's own RenderType, so the
            // incoming buffer and renderType go unused. The four 1F factors keep the painted
            // colours.
            this.getRenderer().reRender(this.getDefaultBakedModel(animatable), poseStack, bufferSource,
                    animatable, renderLayer, bufferSource.m_6299_(renderLayer),
                    partialTicks, packedLightIn, OverlayTexture.f_118083_,
                    1F, 1F, 1F, 1F);
        }
    }
}
