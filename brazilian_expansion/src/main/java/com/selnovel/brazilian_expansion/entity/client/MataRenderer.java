/*
 * Renders the matamata with GeckoLib. Five variant numbers map to three base textures and two
 * mutation textures. Every entity gets a fixed 0.8 factor, and babies get an extra 0.5 factor
 * first. getTextureLocation passes lookups to m_5478_, and the death rotation is 90.
 */
package com.selnovel.brazilian_expansion.entity.client;

import com.selnovel.brazilian_expansion.entity.custom.MatamataEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.ChatFormatting;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class MataRenderer extends GeoEntityRenderer<MatamataEntity> {
    private static final ResourceLocation BLACK = new ResourceLocation("brazilian_expansion",
            "textures/entity/reptile/matamata/matamata_black.png");
    private static final ResourceLocation BROWN = new ResourceLocation("brazilian_expansion",
            "textures/entity/reptile/matamata/matamata_brown.png");
    private static final ResourceLocation ORANGE = new ResourceLocation("brazilian_expansion",
            "textures/entity/reptile/matamata/matamata_orange.png");
    private static final ResourceLocation ALBINO = new ResourceLocation("brazilian_expansion",
            "textures/entity/reptile/matamata/mutations/matamata_albino.png");
    private static final ResourceLocation MELANISTIC = new ResourceLocation("brazilian_expansion",
            "textures/entity/reptile/matamata/mutations/matamata_melanistic.png");

    public MataRenderer(EntityRendererProvider.Context context) {
        super(context, new MataModel<>());
        this.f_114477_ = 0.5f;
    }

    @Override
    public ResourceLocation m_5478_(MatamataEntity entity) {
        ChatFormatting.m_126649_(entity.m_7755_().getString());

        // Variants 0 to 4 each map to one texture. Both 0 and any value outside 0 to 4 give brown,
        // so an unexpected number still renders with the brown texture.
        return switch (entity.getVariant()) {
            case 0 -> BROWN;
            case 1 -> BLACK;
            case 2 -> ORANGE;
            case 3 -> ALBINO;
            case 4 -> MELANISTIC;
            default -> BROWN; // Fallback
        };
    }


    @Override
    public void m_7392_(MatamataEntity entity, float entityYaw, float partialTicks, PoseStack poseStack,
                      MultiBufferSource bufferSource, int packedLight) {
        // For a baby, 0.5 reaches m_85841_ before the fixed 0.8, in that order. Adults only pass
        // 0.8.
        if (entity.m_6162_()) {
            poseStack.m_85841_(0.5f, 0.5f, 0.5f); // Babies are 50% size
        }

        poseStack.m_85841_(0.8f, 0.8f, 0.8f);

        super.m_7392_(entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
    }

    @Override
    protected float getDeathMaxRotation(MatamataEntity entityLivingBaseIn) {
        return 90f; // Tilt when dying
    }

    /**
     * The cast requires a MatamataEntity; passing another GeoAnimatable throws ClassCastException.
     */
    public ResourceLocation getTextureLocation(GeoAnimatable animatable) {
        return m_5478_((MatamataEntity) animatable);
    }
}
