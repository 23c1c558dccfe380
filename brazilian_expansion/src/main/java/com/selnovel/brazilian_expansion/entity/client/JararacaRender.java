/*
 * Draws JararacaEntity through GeckoLib with JararacaModel, picking one of five textures from the
 * integer variant. On every draw, m_7392_ applies 0.6 on all three pose-stack axes before GeckoLib
 * draws, with no m_6162_ check. getTextureLocation reuses the variant switch.
 */
package com.selnovel.brazilian_expansion.entity.client;

import com.selnovel.brazilian_expansion.entity.custom.GaviaoEntity;
import com.selnovel.brazilian_expansion.entity.custom.JararacaEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class JararacaRender extends GeoEntityRenderer<JararacaEntity> {

    /**
     * The base textures cover variants 0 to 3, and the single mutations/ texture is variant 4.
     */
    private static final ResourceLocation LIGHT = new ResourceLocation("brazilian_expansion", "textures/entity/reptile/jararaca/b_atrox_light.png");
    private static final ResourceLocation BROWN = new ResourceLocation("brazilian_expansion", "textures/entity/reptile/jararaca/b_atrox_brown.png");

    private static final ResourceLocation GREEN = new ResourceLocation("brazilian_expansion", "textures/entity/reptile/jararaca/b_bilineatus_green.png");
    private static final ResourceLocation AQUA = new ResourceLocation("brazilian_expansion", "textures/entity/reptile/jararaca/b_bilineatus_aqua.png");

    private static final ResourceLocation ALBINE = new ResourceLocation("brazilian_expansion", "textures/entity/reptile/jararaca/mutations/b_albine.png");

    @Override
    public ResourceLocation m_5478_(JararacaEntity entity) {
        // Variant 0 and any value outside 1 to 4 fall to LIGHT, while variant 1 gives BROWN.
        return switch (entity.getVariant()) {
            case 1 -> BROWN;
            case 2 -> GREEN;
            case 3 -> AQUA;
            case 4 -> ALBINE;
            default -> LIGHT;
        };
    }

    public JararacaRender(EntityRendererProvider.Context ctx) {
        super(ctx, new JararacaModel<>());
        this.f_114477_ = 0.2f;
    }

    @Override
    public void m_7392_(JararacaEntity pEntity, float pEntityYaw, float pPartialTicks, PoseStack pMatrixStack,
                        MultiBufferSource pBuffer, int pPackedLight) {
        // The call is unconditional, so every jararaca, whatever its state, is drawn under the 0.6
        // call.
        pMatrixStack.m_85841_(0.6f, 0.6f, 0.6f);
        super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pMatrixStack, pBuffer, pPackedLight);
    }

    protected float getDeathMaxRotation(GaviaoEntity entityLivingBaseIn) {
        return 90.0F;
    }

    public ResourceLocation getTextureLocation(GeoAnimatable animatable) {
        // The cast is unchecked, so any animatable that is not a JararacaEntity throws
        // ClassCastException.
        return m_5478_((JararacaEntity) animatable);
    }
}
