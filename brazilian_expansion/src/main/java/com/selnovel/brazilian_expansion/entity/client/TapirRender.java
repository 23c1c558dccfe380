/*
 * Renders the tapir through GeckoLib with TapirModel and sets f_114477_ to 0.5. Textures depend on
 * both the result of m_6162_ and the variant number: babies choose between two textures and adults
 * between four. Before each draw, entities for which m_6162_ is true get an extra 0.5 pose-stack
 * call. The GeoAnimatable texture lookup delegates to m_5478_, so both paths agree.
 */
package com.selnovel.brazilian_expansion.entity.client;

import com.selnovel.brazilian_expansion.entity.custom.QueixadaEntity;
import com.selnovel.brazilian_expansion.entity.custom.TapirEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class TapirRender extends GeoEntityRenderer<TapirEntity> {
    private static final ResourceLocation TEXTURE_0 = new ResourceLocation("brazilian_expansion", "textures/entity/animal/tapir/" + "tapir_brown.png");
    private static final ResourceLocation TEXTURE_1 = new ResourceLocation("brazilian_expansion", "textures/entity/animal/tapir/" + "tapir_light.png");
    private static final ResourceLocation TEXTURE_2 = new ResourceLocation("brazilian_expansion", "textures/entity/animal/tapir/" + "tapir_gray.png");
    private static final ResourceLocation ALBINO = new ResourceLocation("brazilian_expansion", "textures/entity/animal/tapir/mutations/" + "tapir_albino.png");
    private static final ResourceLocation BABY = new ResourceLocation("brazilian_expansion", "textures/entity/animal/tapir/" + "tapir_baby.png");
    private static final ResourceLocation BABY_ALBINO = new ResourceLocation("brazilian_expansion", "textures/entity/animal/tapir/mutations/" + "tapir_albino.png");
    public TapirRender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new TapirModel<>());
        this.f_114477_ = 0.5F;
    }
    @Override
    public ResourceLocation m_5478_(TapirEntity entity) {
        // m_6162_ is checked first. Babies get tapir_albino.png for variant 3 and tapir_baby.png
        // for any other value. Adults get tapir_light.png for 1, tapir_gray.png for 2,
        // tapir_albino.png for 3, and tapir_brown.png for 0 or any other value.
        if (entity.m_6162_()){
            return switch (entity.getVariant()){
                case 3 -> BABY_ALBINO;
                default -> BABY;
            };
        }else{
            return switch (entity.getVariant()){
                case 1 -> TEXTURE_1;
                case 2 -> TEXTURE_2;
                case 3 -> ALBINO;
                default -> TEXTURE_0;
            };
        }}
    @Override
    public void m_7392_(TapirEntity pEntity, float pEntityYaw, float pPartialTicks, PoseStack pMatrixStack, MultiBufferSource pBuffer, int pPackedLight) {
        // This runs before super so the base renderer draws with the 0.5 values already on the
        // pose stack.
        if (pEntity.m_6162_()) {
            pMatrixStack.m_85841_(0.5F, 0.5F, 0.5F);
        }
        super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pMatrixStack, pBuffer, pPackedLight);
    }
    protected float getDeathMaxRotation(QueixadaEntity entityLivingBaseIn) {
        return 90.0F;
    }
    /**
     * Casts back to TapirEntity, so any other animatable type throws ClassCastException.
     */
    public ResourceLocation getTextureLocation(GeoAnimatable animatable) {
        return m_5478_((TapirEntity) animatable);
    }
}
