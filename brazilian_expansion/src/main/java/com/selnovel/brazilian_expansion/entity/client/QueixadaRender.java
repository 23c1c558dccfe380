/*
 * Renders the queixada through GeckoLib with QueixadaModel, picking a texture from both the result
 * of m_6162_ and the variant number. Entities for which m_6162_ is true use a separate pair of
 * baby textures and get an extra 0.5 pose-stack call before drawing. Other entities choose among
 * three adult textures. The GeoAnimatable texture lookup delegates to m_5478_.
 */
package com.selnovel.brazilian_expansion.entity.client;

import com.selnovel.brazilian_expansion.entity.custom.QueixadaEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class QueixadaRender extends GeoEntityRenderer<QueixadaEntity> {
    private static final ResourceLocation TEXTURE_0 = new ResourceLocation("brazilian_expansion", "textures/entity/animal/queixada/" + "queixada_brown.png");
    private static final ResourceLocation TEXTURE_1 = new ResourceLocation("brazilian_expansion", "textures/entity/animal/queixada/" + "queixada_dark.png");
    private static final ResourceLocation ALBINO = new ResourceLocation("brazilian_expansion", "textures/entity/animal/queixada/mutations/" + "queixada_albino.png");
    private static final ResourceLocation BABY = new ResourceLocation("brazilian_expansion", "textures/entity/animal/queixada/" + "queixada_baby.png");
    private static final ResourceLocation BABY_ALBINO = new ResourceLocation("brazilian_expansion", "textures/entity/animal/queixada/mutations/" + "queixada_albino_baby.png");
    public QueixadaRender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new QueixadaModel<>());
        this.f_114477_ = 0.5F;
    }
    @Override
    public ResourceLocation m_5478_(QueixadaEntity entity) {
        // The m_6162_ branch is checked first, so a baby never gets an adult texture. For babies,
        // variant 2 gives queixada_albino_baby.png and any other value gives queixada_baby.png.
        // For adults, 1 gives queixada_brown.png, 2 gives queixada_albino.png, and any other
        // value, including 0, gives queixada_dark.png.
        if (entity.m_6162_()){
            return switch (entity.getVariant()){
                case 2 -> BABY_ALBINO;
                default -> BABY;
            };
        }else{
            return switch (entity.getVariant()){
                case 1 -> TEXTURE_0;
                case 2 -> ALBINO;
                default -> TEXTURE_1;
            };
        }}
    @Override
    public void m_7392_(QueixadaEntity pEntity, float pEntityYaw, float pPartialTicks, PoseStack pMatrixStack, MultiBufferSource pBuffer, int pPackedLight) {
        // This runs before super so the base renderer draws with the 0.5 values already on the
        // pose stack.
        if (pEntity.m_6162_()) {
            pMatrixStack.m_85841_(0.5F, 0.5F, 0.5F);
        }
        super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pMatrixStack, pBuffer, pPackedLight);
    }
    @Override
    protected float getDeathMaxRotation(QueixadaEntity entityLivingBaseIn) {
        return 90.0F;
    }
    /**
     * Casts back to QueixadaEntity, so passing any other animatable throws ClassCastException.
     */
    public ResourceLocation getTextureLocation(GeoAnimatable animatable) {
        return m_5478_((QueixadaEntity) animatable);
    }
}
