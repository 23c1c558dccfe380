/*
 * Picks the payara's texture and scale for GeckoLib rendering. A name check runs first: the
 * entity's display string, passed through ChatFormatting.m_126649_, is compared with seven exact
 * names. Any match returns the vampire skin whatever the variant is. Only when no name matches
 * does the variant switch choose among the silver, dark, green, melanistic and albino textures.
 * Rendering passes a baby factor first and then the entity's own scale, clamped from below at 0.7.
 */
package com.selnovel.brazilian_expansion.entity.client;

import com.selnovel.brazilian_expansion.entity.custom.PayaraEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.ChatFormatting;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class PayaraRenderer extends GeoEntityRenderer<PayaraEntity> {
    private static final ResourceLocation SILVER = new ResourceLocation("brazilian_expansion",
            "textures/entity/fish/payara/payara_silver.png");
    private static final ResourceLocation DARK = new ResourceLocation("brazilian_expansion",
            "textures/entity/fish/payara/payara_dark.png");
    private static final ResourceLocation GREEN = new ResourceLocation("brazilian_expansion",
            "textures/entity/fish/payara/payara_green.png");
    private static final ResourceLocation ALBINO = new ResourceLocation("brazilian_expansion",
            "textures/entity/fish/payara/mutations/payara_albino.png");
    private static final ResourceLocation MELANISTIC = new ResourceLocation("brazilian_expansion",
            "textures/entity/fish/payara/mutations/payara_melanistic.png");
    private static final ResourceLocation VAMPIRE = new ResourceLocation("brazilian_expansion",
            "textures/entity/fish/payara/skins/payara_vampire.png");

    @Override
    public ResourceLocation m_5478_(PayaraEntity entity) {
        // Vampire names get the vampire skin
        String displayName = ChatFormatting.m_126649_(entity.m_7755_().getString());
        // The matches use String.equals, so they are exact and case sensitive. For example,
        // "dracula", or "Dracula" with a trailing space, falls through to the variant switch. The
        // accented name is written as a Unicode escape, so it compares the same whatever encoding
        // the source file uses.
        if ("Dracula".equals(displayName)) {
            return VAMPIRE;
        }
        if ("Dr\u00e1cula".equals(displayName)) {
            return VAMPIRE;
        }
        if ("Vampire".equals(displayName)) {
            return VAMPIRE;
        }
        if ("Vampiro".equals(displayName)) {
            return VAMPIRE;
        }
        if ("Nosferatu".equals(displayName)) {
            return VAMPIRE;
        }
        if ("Drack".equals(displayName)) {
            return VAMPIRE;
        }
        if ("Drac".equals(displayName)) {
            return VAMPIRE;
        }

        // Normal variant-based textures for regular Payaras
        return switch (entity.getVariant()) {
            // Variant 3 is melanistic and 4 is albino, the opposite order to MataRenderer. Variant
            // 0 and any unlisted value give silver.
            default -> SILVER;
            case 1 -> DARK;
            case 2 -> GREEN;
            case 3 -> MELANISTIC;
            case 4 -> ALBINO;
        };
    }


    public PayaraRenderer(EntityRendererProvider.Context context) {
        super(context, new PayaraModel<>());
        this.f_114477_ = 0.3f;
    }
    @Override
    public void m_7392_(PayaraEntity entity, float entityYaw, float partialTicks, PoseStack poseStack,
                       MultiBufferSource bufferSource, int packedLight) {
        if (entity.m_6162_()) {
            poseStack.m_85841_(0.5f, 0.5f, 0.5f);
        }

        // The scale is clamped from below at 0.7: getEntityScale 0.5 becomes 0.7, while 1.2 is
        // kept. For a baby, 0.5 reaches m_85841_ before this value.
        float scale = entity.getEntityScale();
        float minScale = 0.7f; // Lower bound for the render scale
        float actualScale = Math.max(minScale, scale);
        poseStack.m_85841_(actualScale, actualScale, actualScale);

        super.m_7392_(entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
    }

    @Override
    protected float getDeathMaxRotation(PayaraEntity entityLivingBaseIn) {
        return 0f;
    }

    public ResourceLocation getTextureLocation(GeoAnimatable animatable) {
        return m_5478_((PayaraEntity) animatable);
    }
}
