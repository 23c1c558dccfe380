/*
 * Adds an eye-glow pass to every ocelot. It picks one of six textures from the entity's variant
 * and re-renders the default baked model with a render type built from that texture. The pass uses
 * a white tint and a fixed light value in place of packedLight, so the eyes do not dim with the
 * light around the entity. partialTick and packedOverlay pass through unchanged.
 */
package com.selnovel.brazilian_expansion.entity.render;

import com.selnovel.brazilian_expansion.entity.custom.OcelotEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoRenderer;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public class OcelotEyeGlow extends GeoRenderLayer<OcelotEntity> {
    /**
     * One texture per variant. The field BLUE points at the leucistic texture and MELANICO at the
     * melanistic one.
     */
    private static final ResourceLocation GREEN = new ResourceLocation("brazilian_expansion", "textures/entity/animal/jaguatirica/glow/jaguatirica_green_glow.png");
    private static final ResourceLocation BROWN = new ResourceLocation("brazilian_expansion", "textures/entity/animal/jaguatirica/glow/jaguatirica_brown_glow.png");
    private static final ResourceLocation BLUE = new ResourceLocation("brazilian_expansion", "textures/entity/animal/jaguatirica/glow/jaguatirica_leucistic_glow.png");
    private static final ResourceLocation ALBINO = new ResourceLocation("brazilian_expansion", "textures/entity/animal/jaguatirica/glow/jaguatirica_albino_glow.png");
    private static final ResourceLocation MELANICO = new ResourceLocation("brazilian_expansion", "textures/entity/animal/jaguatirica/glow/jaguatirica_melanistic_glow.png");
    private static final ResourceLocation LIME = new ResourceLocation("brazilian_expansion", "textures/entity/animal/jaguatirica/glow/jaguatirica_lime_glow.png");

    public OcelotEyeGlow(GeoRenderer<OcelotEntity> entityRendererIn) {
        super(entityRendererIn);
    }

    @Override
    public void render(PoseStack poseStack, OcelotEntity animatable, BakedGeoModel bakedModel, RenderType renderType,
                       MultiBufferSource bufferSource, VertexConsumer buffer,
                       float partialTick, int packedLight, int packedOverlay) {

        // No condition applies, so every ocelot gets the glow on each render.
        ResourceLocation glowTexture = getGlowTexture(animatable);
        RenderType glowRenderType = RenderType.m_234338_(glowTexture);

        // The glow goes into the buffer that bufferSource returns for the glow render type, not
        // into the buffer passed in, and draws the same default model as the base layer.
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

    /**
     * Variant 1 uses BROWN, 2 LIME, 3 ALBINO, 4 the leucistic texture and 5 the melanistic one. 0,
     * negative values and anything above 5 fall back to GREEN, so variant 3 gives ALBINO and
     * variant 9 gives GREEN.
     */
    private ResourceLocation getGlowTexture(OcelotEntity animatable) {
        return switch (animatable.getVariant()) {
            case 1 -> BROWN;
            case 2 -> LIME;
            case 3 -> ALBINO;
            case 4 -> BLUE;
            case 5 -> MELANICO;
            default -> GREEN;
        };
    }

}
