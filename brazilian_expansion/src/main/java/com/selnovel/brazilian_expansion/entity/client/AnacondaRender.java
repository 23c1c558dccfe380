package com.selnovel.brazilian_expansion.entity.client;

import com.selnovel.brazilian_expansion.entity.custom.AnacondaEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.ChatFormatting;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * GeckoLib renderer that picks a texture by variant or name and scales the whole model.
 */
public class AnacondaRender extends GeoEntityRenderer<AnacondaEntity> {

    // Standard Variants
    public static final ResourceLocation GREEN = new ResourceLocation("brazilian_expansion", "textures/entity/reptile/anaconda/anaconda_green.png");
    public static final ResourceLocation DARK_GREEN = new ResourceLocation("brazilian_expansion", "textures/entity/reptile/anaconda/anaconda_dark_green.png");
    public static final ResourceLocation BROWN = new ResourceLocation("brazilian_expansion", "textures/entity/reptile/anaconda/anaconda_brown.png");
    public static final ResourceLocation ELDER = new ResourceLocation("brazilian_expansion", "textures/entity/reptile/anaconda/anaconda_elder.png");

    // Mutation Variants
    public static final ResourceLocation ALBINE = new ResourceLocation("brazilian_expansion", "textures/entity/reptile/anaconda/mutations/anaconda_albine.png");
    public static final ResourceLocation MELANISTIC = new ResourceLocation("brazilian_expansion", "textures/entity/reptile/anaconda/mutations/anaconda_melanistic.png");

    // Special (Nametag) Variant
    public static final ResourceLocation WARRIOR = new ResourceLocation("brazilian_expansion", "textures/entity/reptile/anaconda/nametag/anaconda_warrior.png");

    public AnacondaRender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new AnacondaModel());
    }

    @Override
    public ResourceLocation m_5478_(AnacondaEntity entity) {
        if (entity.f_19797_ % 100 == 0) {
        }
        return getAnacondaTexture(entity);
    }

    /**
     * Picks the anaconda texture based on variant and name tag
     */
    public static ResourceLocation getAnacondaTexture(AnacondaEntity entity) {
        int variant = entity.getVariant();
        // Names are compared exactly and are case-sensitive, after ChatFormatting.m_126649_.
        String name = ChatFormatting.m_126649_(entity.m_7755_().getString());

        // Priority 1: Special Nametags
        if ("Warrior".equals(name)) return WARRIOR;

        // Priority 2: Elder variant or its name tag Easter egg
        if (variant == 5 || "Vov\u00f3zona".equals(name)) return ELDER;

        // Priority 3: Standard variants and mutations
        return switch (variant) {
            // Variant 5 never gets here. Variant 0 and any other number not listed fall back to
            // GREEN. Example: a variant 3 snake named "Warrior" still gets WARRIOR.
            case 1 -> BROWN;
            case 2 -> DARK_GREEN;
            case 3 -> ALBINE;
            case 4 -> MELANISTIC;
            default -> GREEN;
        };
    }

    /**
     * The push and pop must stay paired around the super call. Otherwise the m_6134_ scale carries
     * over into later renders.
     */
    @Override
    public void m_7392_(AnacondaEntity entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        // 1. Get the scale from the entity
        float scale = entity.m_6134_();

        poseStack.m_85836_(); // Save the current matrix position
        poseStack.m_85841_(scale, scale, scale); // Scale the model up/down

        // 2. Call the original render method from the Geo library
        super.m_7392_(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);

        poseStack.m_85849_(); // Restore the matrix so other things aren't scaled by accident
    }
}
