/*
 * Draws PayaraEntity through GeckoLib with a PayaraModel, choosing its texture first by custom
 * name and then by variant number. m_5478_ passes the entity's m_7755_ text through
 * ChatFormatting.m_126649_ and compares the result with seven exact strings. A match returns
 * VAMPIRE whatever the variant is. m_7392_ applies the entity's own scale to the pose stack on
 * every call before the superclass runs.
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

    private static final ResourceLocation TEXTURE_0 = new ResourceLocation("brazilian_expansion", "textures/entity/fish/payara/payara_silver.png");
    private static final ResourceLocation TEXTURE_1 = new ResourceLocation("brazilian_expansion", "textures/entity/fish/payara/payara_dark.png");
    private static final ResourceLocation TEXTURE_2 = new ResourceLocation("brazilian_expansion", "textures/entity/fish/payara/payara_green.png");
    private static final ResourceLocation ALBINO = new ResourceLocation("brazilian_expansion", "textures/entity/fish/payara/mutations/payara_albino.png");
    private static final ResourceLocation MELANISTIC = new ResourceLocation("brazilian_expansion", "textures/entity/fish/payara/mutations/payara_melanistic.png");
    private static final ResourceLocation VAMPIRE = new ResourceLocation("brazilian_expansion", "textures/entity/fish/payara/skins/payara_vampire.png");

    @Override
    public ResourceLocation m_5478_(PayaraEntity entity) {
        // Vampire-themed names switch to the vampire skin
        String s = ChatFormatting.m_126649_(entity.m_7755_().getString());
        // The comparisons use String.equals, so they are exact and case-sensitive. A name such as
        // "dracula", or one with a trailing space, falls through to the variant switch. Calling
        // equals on the literal also means a null s does not throw here.
        if ("Dracula".equals(s)) {
            return VAMPIRE;
        } else if ("Drácula".equals(s)) {
            return VAMPIRE;
        } else if ("Vampire".equals(s)) {
            return VAMPIRE;
        } else if ("Vampiro".equals(s)) {
            return VAMPIRE;
        } else if ("Nosferatu".equals(s)) {
            return VAMPIRE;
        } else if ("Drack".equals(s)) {
            return VAMPIRE;
        } else if ("Drac".equals(s)) {
            return VAMPIRE;
        } else
        return switch (entity.getVariant()) {
            case 1 -> TEXTURE_1;
            case 2 -> TEXTURE_2;
            case 3 -> MELANISTIC;
            case 4 -> ALBINO;
            default -> TEXTURE_0;
        };
    }

    public PayaraRenderer(EntityRendererProvider.Context context) {
        super(context, new PayaraModel<>());

        // f_114477_ is set to 0.3 for every payara.
        this.f_114477_ = 0.3f;
    }

    @Override
    public void m_7392_(PayaraEntity pEntity, float pEntityYaw, float pPartialTicks, PoseStack pMatrixStack, MultiBufferSource pBuffer, int pPackedLight) {
        // The value from getEntityScale is passed to m_85841_ for all three axes on every call,
        // with no m_6162_ check. It must be applied before the superclass call so that the drawing
        // uses it.
        float scale = pEntity.getEntityScale();
        pMatrixStack.m_85841_(scale, scale, scale);
        super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pMatrixStack, pBuffer, pPackedLight);
    }

    @Override
    protected float getDeathMaxRotation(PayaraEntity entityLivingBaseIn) {
        return 0F;
    }

    public ResourceLocation getTextureLocation(GeoAnimatable animatable) {
        // The cast throws ClassCastException for any animatable that is not a PayaraEntity.
        return m_5478_((PayaraEntity) animatable);
    }
}
