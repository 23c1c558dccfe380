/*
 * Renders ArowanaEntity through GeckoLib with an ArowanaModel, choosing one of eleven textures
 * from the entity's variant number. Before the base rendering runs, it passes the entity's own
 * scale to the pose stack. m_5478_ holds the variant switch. getTextureLocation reaches the same
 * switch by casting its GeoAnimatable argument, so both paths always agree. The constructor fixes
 * f_114477_, and getDeathMaxRotation turns off the death tilt for this fish.
 */
package com.selnovel.brazilian_expansion.entity.client;

import com.selnovel.brazilian_expansion.entity.custom.ArowanaEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class ArowanaRenderer extends GeoEntityRenderer<ArowanaEntity> {
    /**
     * Base colour textures. SILVER is also the fallback for any variant number the switch does not
     * list.
     */
    private static final ResourceLocation SILVER = new ResourceLocation("brazilian_expansion", "textures/entity/fish/arowana/arowana_silver.png");
    private static final ResourceLocation GOLD = new ResourceLocation("brazilian_expansion", "textures/entity/fish/arowana/arowana_gold.png");
    private static final ResourceLocation CEREAL_BAR = new ResourceLocation("brazilian_expansion", "textures/entity/fish/arowana/arowana_cereal_bar.png");
    private static final ResourceLocation GRAY = new ResourceLocation("brazilian_expansion", "textures/entity/fish/arowana/arowana_gray.png");
    private static final ResourceLocation ONIX = new ResourceLocation("brazilian_expansion", "textures/entity/fish/arowana/arowana_onix.png");
    private static final ResourceLocation BLACK = new ResourceLocation("brazilian_expansion","textures/entity/fish/arowana/arowana_black.png");
    private static final ResourceLocation ALBINO = new ResourceLocation("brazilian_expansion","textures/entity/fish/arowana/mutations/arowana_albino.png");

    /**
     * Mutation textures, stored in the mutations subfolder alongside ALBINO and mapped to variants
     * 7 through 10.
     */
    private static final ResourceLocation PIEBALDS = new ResourceLocation("brazilian_expansion", "textures/entity/fish/arowana/mutations/arowana_piebald.png");
    private static final ResourceLocation LEUCISTIC = new ResourceLocation("brazilian_expansion","textures/entity/fish/arowana/mutations/arowana_leucistic.png");
    private static final ResourceLocation AXANTHIC = new ResourceLocation("brazilian_expansion","textures/entity/fish/arowana/mutations/arowana_axanthic.png");
    private static final ResourceLocation XANTHOCROMATISC = new ResourceLocation("brazilian_expansion", "textures/entity/fish/arowana/mutations/arowana_xantocromatisc.png");

    @Override
    public ResourceLocation m_5478_(ArowanaEntity entity) {
        // Variants 1 to 10 each select one texture. Zero, negatives and anything above 10 fall to
        // SILVER: variant 8 gives LEUCISTIC, variant 11 gives SILVER.
        return switch(entity.getVariant()) {
            case 1 -> GOLD;
            case 2 -> CEREAL_BAR;
            case 3 -> GRAY;
            case 4 -> ONIX;
            case 5 -> BLACK;
            case 6 -> ALBINO;
            case 7 -> PIEBALDS;
            case 8 -> LEUCISTIC;
            case 9 -> AXANTHIC;
            case 10 -> XANTHOCROMATISC;
            default -> SILVER;
        };
    }

    public ArowanaRenderer(EntityRendererProvider.Context context) {
        super(context, new ArowanaModel<>());

        // Assigned after the super call, so this value replaces anything the base constructor left
        // in f_114477_.
        this.f_114477_ = 0.3F;
    }

    @Override
    public void m_7392_(ArowanaEntity pEntity, float pEntityYaw, float pPartialTicks, PoseStack pMatrixStack, MultiBufferSource pBuffer, int pPackedLight) {
        // The scale is read from the entity on every render call and applied equally to all three
        // axes. m_85841_ runs before super, so the base renderer draws with the already-changed
        // pMatrixStack.
        float scale = pEntity.getEntityScale();
        pMatrixStack.m_85841_(scale, scale, scale);
        super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pMatrixStack, pBuffer, pPackedLight);
    }

    @Override
    protected float getDeathMaxRotation(ArowanaEntity entityLivingBaseIn) {
        // GeckoLib uses this as the most degrees the body rolls over while dying. Returning 0
        // keeps a dying arowana upright.
        return 0F;
    }

    public ResourceLocation getTextureLocation(GeoAnimatable animatable) {
        // The cast is unchecked: any GeoAnimatable that is not an ArowanaEntity throws
        // ClassCastException here.
        return m_5478_((ArowanaEntity) animatable);
    }
}
