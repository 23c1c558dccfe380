/*
 * Renders the piraputanga with GeckoLib, choosing among three textures by variant. Each frame it
 * passes a fixed 0.8 factor, with 0.4 passed first for babies. Unlike the payara and piranha
 * renderers, it never reads the entity's own scale, and the death rotation is zero.
 */
package com.selnovel.brazilian_expansion.entity.client;

import com.selnovel.brazilian_expansion.entity.custom.PirapuEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class PiraputangaRenderer extends GeoEntityRenderer<PirapuEntity> {
    private static final ResourceLocation VIVID = new ResourceLocation("brazilian_expansion",
            "textures/entity/fish/piraputanga/piraputanga_vivid.png");
    private static final ResourceLocation LIME = new ResourceLocation("brazilian_expansion",
            "textures/entity/fish/piraputanga/piraputanga_lime.png");
    private static final ResourceLocation PALE = new ResourceLocation("brazilian_expansion",
            "textures/entity/fish/piraputanga/piraputanga_pale.png");


    @Override
    public ResourceLocation m_5478_(PirapuEntity entity) {
        // Variant 1 is lime and 2 is pale. Variant 0 and every other value fall to vivid, so a
        // number outside 0 to 2 still renders.
        return switch (entity.getVariant()) {
            default -> VIVID;
            case 1 -> LIME;
            case 2 -> PALE;
        };
    }

    public PiraputangaRenderer(EntityRendererProvider.Context context) {
        super(context, new PiraputangaModel<>());
        this.f_114477_ = 0.3f;
    }

    @Override
    public void m_7392_(PirapuEntity entity, float entityYaw, float partialTicks, PoseStack poseStack,
                       MultiBufferSource bufferSource, int packedLight) {
        if (entity.m_6162_()) {
            poseStack.m_85841_(0.4f, 0.4f, 0.4f); // Baby size
        }

        // This 0.8 is passed for every entity, after the baby factor when there is one.
        poseStack.m_85841_(0.8f, 0.8f, 0.8f);

        super.m_7392_(entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
    }

    @Override
    protected float getDeathMaxRotation(PirapuEntity entityLivingBaseIn) {
        return 0f; // No tilt when dying
    }

    /**
     * Requires a PirapuEntity; any other GeoAnimatable fails the cast with ClassCastException.
     */
    public ResourceLocation getTextureLocation(GeoAnimatable animatable) {
        return m_5478_((PirapuEntity) animatable);
    }
}
