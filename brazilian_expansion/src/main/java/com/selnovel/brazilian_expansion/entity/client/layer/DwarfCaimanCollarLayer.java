/*
 * Tints and draws a collar on a dwarf caiman when m_21824_ holds. It takes the dye colour the
 * entity reports and passes its three components as the red, green and blue factors of a second
 * render of the default baked model.
 */
package com.selnovel.brazilian_expansion.entity.client.layer;

import com.selnovel.brazilian_expansion.entity.custom.DwarfCaimanEntity;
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

public class DwarfCaimanCollarLayer extends GeoRenderLayer<DwarfCaimanEntity>
{
    private static final ResourceLocation LAYER = new ResourceLocation("brazilian_expansion", "textures/entity/reptile/dwarf_caiman/collar/dwarf_caiman_collar.png");

    public DwarfCaimanCollarLayer(GeoRenderer<DwarfCaimanEntity> entityRendererIn)
    {
        super(entityRendererIn);
    }

    @Override
    public void render(PoseStack poseStack, DwarfCaimanEntity animatable, BakedGeoModel bakedModel, RenderType renderType,
                       MultiBufferSource bufferSource, VertexConsumer buffer, float partialTicks, int packedLightIn,
                       int packedOverlay)
    {
        // When this is false the method returns without drawing, and getCollarColor is never
        // called.
        if (animatable.m_21824_())
        {
            DyeColor dyeColor = animatable.getCollarColor(); // This gets the collar color from the entity data
            float[] rgb = dyeColor.m_41068_(); // This converts DyeColor to RGB values

            // One collar texture serves every dye colour, so the colour comes only from the
            // factors passed below.
            RenderType renderLayer = RenderType.m_110458_(LAYER);
            VertexConsumer coloredBuffer = bufferSource.m_6299_(renderLayer);

            // rgb must hold at least three entries, read as red, green and blue in that order,
            // with alpha fixed at 1.0. Each factor scales its channel: 1.0 keeps the texture's own
            // value, and 0.5 halves it.
            this.getRenderer().reRender(this.getDefaultBakedModel(animatable), poseStack, bufferSource,
                    animatable, renderLayer, coloredBuffer, partialTicks, packedLightIn,
                    OverlayTexture.f_118083_, rgb[0], rgb[1], rgb[2], 1.0F); // Apply the color
        }
    }
}
