/*
 * Draws IguanaEntity through GeckoLib with IguanaModel, choosing one of eight textures from the
 * entity's integer variant, and adds a CowBoyOutfitLayer on top. The draw method m_7392_ adjusts
 * the pose stack using m_6162_ and the entity's own scale before handing off to GeckoLib.
 * getTextureLocation sends GeckoLib-style lookups to the same variant switch.
 */
package com.selnovel.brazilian_expansion.entity.client;

import com.selnovel.brazilian_expansion.entity.client.layer.CowBoyOutfitLayer;
import com.selnovel.brazilian_expansion.entity.custom.IguanaEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class IguanaRender extends GeoEntityRenderer<IguanaEntity> {

    /**
     * The base colours cover variants 0 and 1; the textures under mutations/ cover variants 2 to
     * 7.
     */
    private static final ResourceLocation GREEN = new ResourceLocation("brazilian_expansion", "textures/entity/reptile/iguana/iguana_green.png");
    private static final ResourceLocation VIBRANT = new ResourceLocation("brazilian_expansion", "textures/entity/reptile/iguana/iguana_vibrant.png");

    private static final ResourceLocation ALBINO = new ResourceLocation("brazilian_expansion", "textures/entity/reptile/iguana/mutations/iguana_albino.png");
    private static final ResourceLocation LEUCISTIC = new ResourceLocation("brazilian_expansion", "textures/entity/reptile/iguana/mutations/iguana_leucistic.png");
    private static final ResourceLocation MELANISTIC = new ResourceLocation("brazilian_expansion", "textures/entity/reptile/iguana/mutations/iguana_melanistic.png");
    private static final ResourceLocation XANTHCHROMATISM = new ResourceLocation("brazilian_expansion", "textures/entity/reptile/iguana/mutations/iguana_xanthochromatism.png");
    private static final ResourceLocation ERYTHISM = new ResourceLocation("brazilian_expansion", "textures/entity/reptile/iguana/mutations/iguana_erythrism.png");
    private static final ResourceLocation AXANTHISM = new ResourceLocation("brazilian_expansion", "textures/entity/reptile/iguana/mutations/iguana_axanthic.png");

    @Override
    public ResourceLocation m_5478_(IguanaEntity entity) {
        // Variant 0 and any value outside 1 to 7, negatives included, fall to GREEN, so an
        // unexpected variant still gets a texture.
        return switch (entity.getVariant()) {
            case 1 -> VIBRANT;
            case 2 -> ALBINO;
            case 3 -> MELANISTIC;
            case 4 -> LEUCISTIC;
            case 5 -> XANTHCHROMATISM;
            case 6 -> ERYTHISM;
            case 7 -> AXANTHISM;
            default -> GREEN;
        };
    }

    public IguanaRender(EntityRendererProvider.Context ctx) {
        super(ctx, new IguanaModel<>());
        // Registered once here, so the outfit layer is part of every iguana drawn by this
        // renderer.
        addRenderLayer(new CowBoyOutfitLayer(this));
        this.f_114477_ = 0.3f;
    }

    @Override
    public void m_7392_(IguanaEntity pEntity, float pEntityYaw, float pPartialTicks, PoseStack pMatrixStack,
                        MultiBufferSource pBuffer, int pPackedLight) {
        // When m_6162_ is true, a 0.3 call on the pose stack comes before the scale-based one, and
        // both remain in place for the super call below.
        if (pEntity.m_6162_()) pMatrixStack.m_85841_(0.3f, 0.3f, 0.3f);
        float scale = pEntity.getEntityScale();
        // The entity scale has a floor of 0.5: getEntityScale 0.2 gives 0.5 and 1.3 stays 1.3, so
        // with m_6162_ true the two calls carry 0.3 and then 0.5.
        float renderScale = Math.max(0.5f, scale);
        pMatrixStack.m_85841_(renderScale, renderScale, renderScale);
        super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pMatrixStack, pBuffer, pPackedLight);
    }

    @Override
    protected float getDeathMaxRotation(IguanaEntity entityLivingBaseIn) {
        return 90.0F;
    }

    /**
     * The cast is unchecked, so any animatable that is not an IguanaEntity throws
     * ClassCastException.
     */
    public ResourceLocation getTextureLocation(GeoAnimatable animatable) {
        return m_5478_((IguanaEntity) animatable);
    }
}
