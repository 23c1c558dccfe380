/*
 * Draws the tucunare through GeckoLib with TucunareModel and picks its texture by variant. It
 * applies a 0.5 factor on all three axes through m_85841_ when m_6162_ holds, and returns zero
 * from getDeathMaxRotation.
 */
package com.selnovel.brazilian_expansion.entity.client;

import com.selnovel.brazilian_expansion.entity.custom.TucunareEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class TucunareRenderer extends GeoEntityRenderer<TucunareEntity> {

    @Override
    public ResourceLocation m_5478_(TucunareEntity tucunare) {

        // Every variant resolves to the same TUCUNARE texture, including 0 and any unlisted
        // number. A new variant needs its own case and constant here.
        switch (tucunare.getVariant()) {
            case 0 -> {
                return TUCUNARE;
            }
        }
        return TUCUNARE;
    }

    private static final ResourceLocation TUCUNARE = new ResourceLocation("brazilian_expansion", "textures/entity/fish/tucunare/tucunare.png");

    public TucunareRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new TucunareModel<>());
        this.f_114477_ = 0.3F;
    }

    @Override
    public void m_7392_(TucunareEntity entity, float entityYaw, float partialTicks, PoseStack poseStack,
                        MultiBufferSource bufferSource, int packedLight) {
        // The factor goes onto the pose stack before super.m_7392_ runs, so that draw is the one
        // it affects.
        if (entity.m_6162_()) {
            poseStack.m_85841_(0.5F, 0.5F, 0.5F);
        }
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
    }

    @Override
    protected float getDeathMaxRotation(TucunareEntity entityLivingBaseIn) {
        return 0.0F;
    }

    /**
     * Casts without a check, so it must only receive TucunareEntity instances; it returns the same
     * texture as m_5478_.
     */
    public ResourceLocation getTextureLocation(GeoAnimatable instance) {
        return m_5478_((TucunareEntity) instance);
    }
}
