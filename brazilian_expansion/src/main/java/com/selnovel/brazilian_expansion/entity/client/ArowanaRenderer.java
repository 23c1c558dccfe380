/*
 * Draws the arowana fish through GeckoLib's GeoEntityRenderer, with ArowanaModel as its model.
 * Before the superclass draws, m_7392_ passes a size taken from the entity and clamped from below
 * to the pose stack. When m_6162_ is true it passes a second 0.3 factor. m_5478_ maps the entity's
 * variant number to one of eleven textures: six base colours and five mutation textures.
 * getTextureLocation accepts any GeoAnimatable, casts it and reuses that same mapping.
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
     * Variants 0 to 5 select these base colour textures. Variants 6 to 10 select the mutation
     * textures below, whose files sit in a mutations subfolder.
     */
    private static final ResourceLocation TEXTURE_0 = new ResourceLocation("brazilian_expansion", "textures/entity/fish/arowana/arowana_silver.png");
    private static final ResourceLocation TEXTURE_1 = new ResourceLocation("brazilian_expansion", "textures/entity/fish/arowana/arowana_gold.png");
    private static final ResourceLocation TEXTURE_2 = new ResourceLocation("brazilian_expansion", "textures/entity/fish/arowana/arowana_cereal_bar.png");
    private static final ResourceLocation TEXTURE_3 = new ResourceLocation("brazilian_expansion", "textures/entity/fish/arowana/arowana_gray.png");
    private static final ResourceLocation TEXTURE_4 = new ResourceLocation("brazilian_expansion", "textures/entity/fish/arowana/arowana_onix.png");
    private static final ResourceLocation TEXTURE_5 = new ResourceLocation("brazilian_expansion", "textures/entity/fish/arowana/arowana_black.png");
    private static final ResourceLocation ALBINO = new ResourceLocation("brazilian_expansion", "textures/entity/fish/arowana/mutations/arowana_albino.png");
    private static final ResourceLocation PIEBALDS = new ResourceLocation("brazilian_expansion", "textures/entity/fish/arowana/mutations/arowana_piebald.png");
    private static final ResourceLocation LEUCISTIC = new ResourceLocation("brazilian_expansion", "textures/entity/fish/arowana/mutations/arowana_leucistic.png");
    private static final ResourceLocation AXANTHIC = new ResourceLocation("brazilian_expansion", "textures/entity/fish/arowana/mutations/arowana_axanthic.png");
    private static final ResourceLocation XANTHOCROMATISC = new ResourceLocation("brazilian_expansion", "textures/entity/fish/arowana/mutations/arowana_xantocromatisc.png");

    public ArowanaRenderer(EntityRendererProvider.Context context) {
        super(context, new ArowanaModel<>());
        // Each renderer in this package gives the inherited f_114477_ its own value: 0.3F here,
        // 0.5F for ArrauRenderer and 1F for BotoRenderer.
        this.f_114477_ = 0.3F;
    }

    @Override
    public void m_7392_(ArowanaEntity pEntity, float pEntityYaw, float pPartialTicks, PoseStack pMatrixStack, MultiBufferSource pBuffer, int pPackedLight) {
        // Only a lower bound is applied. A getEntityScale of 0.4 renders at 0.6, while 1.3 passes
        // through as 1.3.
        float scale = pEntity.getEntityScale();
        float renderScale = Math.max(0.6F, scale);
        pMatrixStack.m_85841_(renderScale, renderScale, renderScale);

        // This 0.3 call comes after the renderScale call and before super, so both values reach
        // the pose stack before the model is drawn.
        if(pEntity.m_6162_()) {
            pMatrixStack.m_85841_(0.3f, 0.3f, 0.3f);
        }

        // The superclass draw has to come last, because anything pushed onto pMatrixStack after it
        // no longer affects this entity's model.
        super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pMatrixStack, pBuffer, pPackedLight);
    }

    @Override
    protected float getDeathMaxRotation(ArowanaEntity entityLivingBaseIn) {
        return 0.0F;
    }

    @Override
    public ResourceLocation m_5478_(ArowanaEntity entity) {
        // The switch has no default, so TEXTURE_0 is the fallback. Variant 0 and any value outside
        // 1 to 10, negatives included, fall through and stay silver.
        ResourceLocation location = TEXTURE_0;
        switch (entity.getVariant()) {
            case 1:
                location = TEXTURE_1;
                break;
            case 2:
                location = TEXTURE_2;
                break;
            case 3:
                location = TEXTURE_3;
                break;
            case 4:
                location = TEXTURE_4;
                break;
            case 5:
                location = TEXTURE_5;
                break;
            case 6:
                location = ALBINO;
                break;
            case 7:
                location = PIEBALDS;
                break;
            case 8:
                location = LEUCISTIC;
                break;
            case 9:
                location = AXANTHIC;
                break;
            case 10:
                location = XANTHOCROMATISC;
                break;
        }
        return location;
    }

    /**
     * An animatable that is not an ArowanaEntity throws ClassCastException at this cast, before
     * m_5478_ runs.
     */
    public ResourceLocation getTextureLocation(GeoAnimatable animatable) {
        return m_5478_((ArowanaEntity) animatable);
    }
}
