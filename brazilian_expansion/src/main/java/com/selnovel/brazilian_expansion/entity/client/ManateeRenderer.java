/*
 * Picks the manatee's texture from its variant number and, each frame, passes a size factor based
 * on the entity's own scale before handing off to the GeckoLib entity renderer. The constructor
 * pairs ManateeModel with a CowOutfitLayer, and getTextureLocation routes through m_5478_, so the
 * same variant switch serves both texture lookups.
 */
package com.selnovel.brazilian_expansion.entity.client;

import com.selnovel.brazilian_expansion.entity.client.layer.CowOutfitLayer;
import com.selnovel.brazilian_expansion.entity.custom.ManateeEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class ManateeRenderer extends GeoEntityRenderer<ManateeEntity> {
    private static final ResourceLocation BLACK = new ResourceLocation("brazilian_expansion",
            "textures/entity/animal/manatee/manatee_black.png");
    private static final ResourceLocation SPOTTED = new ResourceLocation("brazilian_expansion",
            "textures/entity/animal/manatee/manatee_spotted.png");
    private static final ResourceLocation ALBINO = new ResourceLocation("brazilian_expansion",
            "textures/entity/animal/manatee/mutation/manatee_albino.png");

    @Override
    public ResourceLocation m_5478_(ManateeEntity animatable) {
        // Variant 1 gives the spotted texture and variant 2 the albino one. Variant 0, 3, a
        // negative number or any other value falls to the default, which is black.
        return switch (animatable.getVariant()) {
            default -> BLACK;
            case 1 -> SPOTTED;
            case 2 -> ALBINO;
        };
    }

    public ManateeRenderer(EntityRendererProvider.Context context) {
        super(context, new ManateeModel<>());
        this.addRenderLayer(new CowOutfitLayer(this));
        this.f_114477_ = 0.9f;
    }

    @Override
    public void m_7392_(ManateeEntity entity, float entityYaw, float partialTicks, PoseStack poseStack,
                      MultiBufferSource bufferSource, int packedLight) {
        float scale = entity.getEntityScale();
        float minScale = 0.6f; // Lower bound for the render scale
        // The entity scale is clamped from below only: getEntityScale 0.4 becomes 0.6, while 1.3
        // stays 1.3.
        float actualScale = Math.max(minScale, scale);

        poseStack.m_85841_(actualScale, actualScale, actualScale);

        // The baby factor reaches m_85841_ after the clamped scale. For example, a baby at entity
        // scale 1.0 passes 1.0 and then 0.5.
        if (entity.m_6162_()) {
            poseStack.m_85841_(0.5f, 0.5f, 0.5f);
        }

        super.m_7392_(entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
    }

    @Override
    protected float getDeathMaxRotation(ManateeEntity entityLivingBaseIn) {
        return 90f;
    }

    /**
     * Callers must pass a ManateeEntity, because any other GeoAnimatable fails the cast with a
     * ClassCastException.
     */
    public ResourceLocation getTextureLocation(GeoAnimatable animatable) {
        return m_5478_((ManateeEntity) animatable);
    }
}
