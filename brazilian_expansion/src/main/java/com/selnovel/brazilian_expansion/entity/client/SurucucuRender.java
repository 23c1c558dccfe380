/*
 * Renders the surucucu through GeckoLib using SurucucuModel and a texture chosen by variant
 * number, and sets f_114477_ to 0.4. The draw override passes every argument straight to the base
 * renderer without touching the pose stack. The GeoAnimatable texture lookup delegates to m_5478_.
 */
package com.selnovel.brazilian_expansion.entity.client;

import com.selnovel.brazilian_expansion.entity.custom.GaviaoEntity;
import com.selnovel.brazilian_expansion.entity.custom.SurucucuEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class SurucucuRender extends GeoEntityRenderer<SurucucuEntity> {
    private static final ResourceLocation TEXTURE_0 = new ResourceLocation("brazilian_expansion", "textures/entity/reptile/surucucu/" + "surucucu_orange.png");
    private static final ResourceLocation TEXTURE_1 = new ResourceLocation("brazilian_expansion", "textures/entity/reptile/surucucu/" + "surucucu_brown.png");
    private static final ResourceLocation ALBINE = new ResourceLocation("brazilian_expansion", "textures/entity/reptile/surucucu/mutations/" + "surucucu_albine.png");
    public SurucucuRender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new SurucucuModel<>());
        this.f_114477_ = 0.4F;
    }
    @Override
    public ResourceLocation m_5478_(SurucucuEntity entity) {
        // Variant 1 gives surucucu_brown.png and 2 gives surucucu_albine.png from the mutations
        // folder. Zero or any other value gives surucucu_orange.png.
        return switch (entity.getVariant()){
            case 1 -> TEXTURE_1;
            case 2 -> ALBINE;
            default -> TEXTURE_0;
        };
    }
    @Override
    public void m_7392_(SurucucuEntity pEntity, float pEntityYaw, float pPartialTicks, PoseStack pMatrixStack, MultiBufferSource pBuffer, int pPackedLight) {

        super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pMatrixStack, pBuffer, pPackedLight);
    }
    protected float getDeathMaxRotation(GaviaoEntity entityLivingBaseIn) {
        return 90.0F;
    }
    /**
     * Casts back to SurucucuEntity, so a different animatable type throws ClassCastException.
     */
    public ResourceLocation getTextureLocation(GeoAnimatable animatable) {
        return m_5478_((SurucucuEntity) animatable);
    }
}
