/*
 * Draws GarcaRealEntity with GeckoLib on top of GarcaRealModel, choosing between a normal and an
 * albino texture by variant. m_7392_ only changes the pose stack when m_6162_ is true, then hands
 * off to GeckoLib.
 */
package com.selnovel.brazilian_expansion.entity.client;

import com.selnovel.brazilian_expansion.entity.custom.GarcaRealEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class GarcaRealRender extends GeoEntityRenderer<GarcaRealEntity> {
    private static final ResourceLocation TEXTURE_0 = new ResourceLocation("brazilian_expansion", "textures/entity/bird/garca_real/garca_real_vibrant.png");
    private static final ResourceLocation ALBINO = new ResourceLocation("brazilian_expansion", "textures/entity/bird/garca_real/mutations/garca_real_albino.png");

    public GarcaRealRender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new GarcaRealModel<>());
        f_114477_ = 0.3f;
    }

    /**
     * Only variant 1 selects ALBINO; 0, 2 and every other value fall back to TEXTURE_0.
     */
    @Override
    public ResourceLocation m_5478_(GarcaRealEntity entity) {
        return switch (entity.getVariant()) {
            case 1 -> ALBINO;
            default -> TEXTURE_0;
        };
    }

    @Override
    public void m_7392_(GarcaRealEntity pEntity, float pEntityYaw, float pPartialTicks, PoseStack pMatrixStack, MultiBufferSource pBuffer, int pPackedLight) {
        // This is the only size change, so the model draws at full size unless m_6162_ is true,
        // and then at 0.5.
        if (pEntity.m_6162_()) {
            pMatrixStack.m_85841_(0.5F, 0.5F, 0.5F);
        }

        super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pMatrixStack, pBuffer, pPackedLight);
    }
    @Override
    protected float getDeathMaxRotation(GarcaRealEntity entityLivingBaseIn){
        return 90.0F;
    }
    /**
     * Routes GeckoLib's texture lookup through m_5478_; an argument that is not a GarcaRealEntity
     * makes the cast throw ClassCastException.
     */
    public ResourceLocation getTextureLocation(GeoAnimatable animatable) {
        return this.m_5478_((GarcaRealEntity) animatable);
    }
}
