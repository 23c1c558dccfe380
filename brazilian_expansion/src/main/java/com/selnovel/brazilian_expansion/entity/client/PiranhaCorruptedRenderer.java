/*
 * Renders the corrupted piranha with GeckoLib using a single texture and a PiranhaCorruptedGlow
 * layer added in the constructor. Each entity's scale is clamped from below at 0.8. No baby factor
 * is applied, and the death rotation is zero.
 */
package com.selnovel.brazilian_expansion.entity.client;

import com.selnovel.brazilian_expansion.entity.custom.PiranhaCorruptedEntity;
import com.selnovel.brazilian_expansion.entity.render.PiranhaCorruptedGlow;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class PiranhaCorruptedRenderer extends GeoEntityRenderer<PiranhaCorruptedEntity> {
    private static final ResourceLocation CORRUPTED = new ResourceLocation("brazilian_expansion",
            "textures/entity/fish/piranha/corrupted/corrupted_piranha.png");

    @Override
    public ResourceLocation m_5478_(PiranhaCorruptedEntity entity) {
        // Every variant value, including 0 and negative numbers, lands on the default arm, so the
        // variant number never changes the texture.
        return switch (entity.getVariant()) {
            default -> CORRUPTED;
        };
    }

    public PiranhaCorruptedRenderer(EntityRendererProvider.Context context) {
        super(context, new PiranhaCorruptedModel<>());
        this.addRenderLayer(new PiranhaCorruptedGlow(this));
        this.f_114477_ = 0.3f;
    }
    @Override
    public void m_7392_(PiranhaCorruptedEntity entity, float entityYaw, float partialTicks, PoseStack poseStack,
                       MultiBufferSource bufferSource, int packedLight) {
        float scale = entity.getEntityScale();
        float minScale = 0.8f; // Lower bound for the render scale
        // With the 0.8 floor, getEntityScale 0.5 renders at 0.8, while 1.1 stays at 1.1.
        float actualScale = Math.max(minScale, scale);
        poseStack.m_85841_(actualScale, actualScale, actualScale);

        super.m_7392_(entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
    }

    @Override
    protected float getDeathMaxRotation(PiranhaCorruptedEntity entityLivingBaseIn) {
        return 0f;
    }

    /**
     * Callers must pass a PiranhaCorruptedEntity, or the cast throws ClassCastException.
     */
    public ResourceLocation getTextureLocation(GeoAnimatable animatable) {
        return m_5478_((PiranhaCorruptedEntity) animatable);
    }
}
