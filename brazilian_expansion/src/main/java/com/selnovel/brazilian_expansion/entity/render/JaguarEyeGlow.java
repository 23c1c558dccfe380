/*
 * Adds an eye-glow pass to every jaguar. It picks one of four textures from the entity's variant
 * and re-renders the default model with a render type built from that texture. The pass uses a
 * white tint and a fixed light value in place of packedLight.
 */
package com.selnovel.brazilian_expansion.entity.render;

import com.selnovel.brazilian_expansion.entity.custom.JaguarEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoRenderer;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public class JaguarEyeGlow extends GeoRenderLayer<JaguarEntity> {
    /**
     * Four textures serve all variants, so some variants share a texture.
     */
    private static final ResourceLocation GREEN = new ResourceLocation("brazilian_expansion", "textures/entity/animal/jaguar/glow/jaguar_glow_green.png");
    private static final ResourceLocation BROWN = new ResourceLocation("brazilian_expansion", "textures/entity/animal/jaguar/glow/jaguar_glow_brown.png");
    private static final ResourceLocation BLUE = new ResourceLocation("brazilian_expansion", "textures/entity/animal/jaguar/glow/jaguar_glow_blue.png");
    private static final ResourceLocation ORANGE = new ResourceLocation("brazilian_expansion", "textures/entity/animal/jaguar/glow/jaguar_glow_orange.png");

    public JaguarEyeGlow(GeoRenderer<JaguarEntity> entityRendererIn) {
        super(entityRendererIn);
    }

    @Override
    public void render(PoseStack poseStack, JaguarEntity animatable, BakedGeoModel bakedModel, RenderType renderType,
                       MultiBufferSource bufferSource, VertexConsumer buffer,
                       float partialTick, int packedLight, int packedOverlay) {

        // No condition applies, so every jaguar gets the glow on each render.
        ResourceLocation glowTexture = getGlowTexture(animatable);
        RenderType glowRenderType = RenderType.m_234338_(glowTexture);

        // partialTick and packedOverlay pass through unchanged, so the glow moves and tints in
        // step with the base model; only the light value is replaced.
        getRenderer().reRender(
                this.getDefaultBakedModel(animatable),
                poseStack,
                bufferSource,
                animatable,
                glowRenderType,
                bufferSource.m_6299_(glowRenderType),
                partialTick,
                15728880,
                packedOverlay,
                1f, 1f, 1f, 1f // blanco (puedes cambiar si quieres tinte especÃ­fico)
        );
    }

    private ResourceLocation getGlowTexture(JaguarEntity animatable) {
        // Variants 1 and 5 use BROWN, 2 uses GREEN, 3 uses ORANGE and 4 uses BLUE. 0 and any other
        // value fall back to GREEN, so variant 5 gives BROWN and variant 7 gives GREEN.
        return switch (animatable.getVariant()) {
            case 1, 5 -> BROWN;
            case 2 -> GREEN;
            case 3 -> ORANGE;
            case 4 -> BLUE;
            default -> GREEN;
        };
    }

}
