/*
 * Renders the red piranha with GeckoLib. The variant picks one of four textures, and babies get an
 * extra 0.43 factor. Every entity then gets its own scale, clamped from below at 0.6. The model is
 * PiranhaModel with no extra layers, and getTextureLocation passes lookups to m_5478_.
 */
package com.selnovel.brazilian_expansion.entity.client;

import com.selnovel.brazilian_expansion.entity.custom.PiranhaRedEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class PiranhaRenderer extends GeoEntityRenderer<PiranhaRedEntity> {
    private static final ResourceLocation RED = new ResourceLocation("brazilian_expansion",
            "textures/entity/fish/piranha/piranha_red.png");
    private static final ResourceLocation DARK = new ResourceLocation("brazilian_expansion",
            "textures/entity/fish/piranha/piranha_dark.png");
    private static final ResourceLocation BLOOD = new ResourceLocation("brazilian_expansion",
            "textures/entity/fish/piranha/piranha_blood.png");
    private static final ResourceLocation ALBINO = new ResourceLocation("brazilian_expansion",
            "textures/entity/fish/piranha/mutation/piranha_albina.png");

    @Override
    public ResourceLocation m_5478_(PiranhaRedEntity entity) {
        // Only 1, 2 and 3 choose dark, blood and albino. Variant 0 and any other value, including
        // 4 or negative numbers, give red.
        return switch (entity.getVariant()) {
            default -> RED;
            case 1 -> DARK;
            case 2 -> BLOOD;
            case 3 -> ALBINO;
        };
    }

    public PiranhaRenderer(EntityRendererProvider.Context context) {
        super(context, new PiranhaModel<>());
        this.f_114477_ = 0.3f;
    }
    @Override
    public void m_7392_(PiranhaRedEntity entity, float entityYaw, float partialTicks, PoseStack poseStack,
                      MultiBufferSource bufferSource, int packedLight) {
        // A baby at entity scale 0.5 passes 0.43 and then 0.6, because the clamp lifts 0.5 to the
        // floor.
        if (entity.m_6162_()) {
            poseStack.m_85841_(0.43f, 0.43f, 0.43f); // Baby size
        }

        float scale = entity.getEntityScale();
        float minScale = 0.6f; // Lower bound for the render scale
        float actualScale = Math.max(minScale, scale);
        poseStack.m_85841_(actualScale, actualScale, actualScale);

        super.m_7392_(entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
    }

    @Override
    protected float getDeathMaxRotation(PiranhaRedEntity entityLivingBaseIn) {
        return 0f; // No tilt when dying
    }

    /**
     * Passing anything but a PiranhaRedEntity throws ClassCastException at the cast.
     */
    public ResourceLocation getTextureLocation(GeoAnimatable animatable) {
        return m_5478_((PiranhaRedEntity) animatable);
    }
}
