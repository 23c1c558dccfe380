/*
 * Adds a glow pass to the corrupted piranha using one fixed texture. render builds a render type
 * from that texture and re-renders the default baked model into its buffer with a white tint. A
 * fixed light value replaces packedLight, so the glow does not follow the light at the entity's
 * position.
 */
package com.selnovel.brazilian_expansion.entity.render;

import com.selnovel.brazilian_expansion.entity.custom.PiranhaCorruptedEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoRenderer;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public class PiranhaCorruptedGlow extends GeoRenderLayer<PiranhaCorruptedEntity> {
    /**
     * The single glow texture, used for every corrupted piranha.
     */
    private static final ResourceLocation GLOW = new ResourceLocation("brazilian_expansion", "textures/entity/fish/piranha/corrupted/corrupted_piranha_glow.png");


    public PiranhaCorruptedGlow(GeoRenderer<PiranhaCorruptedEntity> entityRendererIn) {
        super(entityRendererIn);
    }

    @Override
    public void render(PoseStack poseStack, PiranhaCorruptedEntity animatable, BakedGeoModel bakedModel, RenderType renderType, MultiBufferSource bufferSource, VertexConsumer buffer, float partialTick, int packedLight, int packedOverlay) {
        // The texture comes from getGlowTexture on each render, and partialTick and packedOverlay
        // pass through unchanged.
        ResourceLocation glowTexture = getGlowTexture(animatable);
        RenderType glowRenderType = RenderType.m_234338_(glowTexture);

        // Renderizar el brillo con la malla original pero aplicando el material correcto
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
                1.0f, 1.0f, 1.0f, 1.0f // Color blanco (se puede cambiar si desea tinte)
        );
    }

    /**
     * Returns the same texture whatever the entity; since it is protected, a subclass can override
     * it.
     */
    protected ResourceLocation getGlowTexture(PiranhaCorruptedEntity animatable) {
        return GLOW;
    }
}
