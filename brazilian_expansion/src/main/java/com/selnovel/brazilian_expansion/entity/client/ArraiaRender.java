/*
 * Draws the motoro stingray through GeckoLib with ArraiaModel. m_5478_ turns the entity's variant
 * into one of five colour morphs or six mutation textures. getTextureLocation casts any
 * GeoAnimatable to ArraiaEntity and reuses that mapping. m_7392_ passes a size clamped from below
 * to the pose stack, plus a 0.3 factor when m_6162_ is true, and then hands off to the superclass.
 */
package com.selnovel.brazilian_expansion.entity.client;

import com.selnovel.brazilian_expansion.entity.custom.ArraiaEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class ArraiaRender extends GeoEntityRenderer<ArraiaEntity> {
    /**
     * Variants 1 to 4 pick these colour morphs. Variants 5 to 10 pick the mutation textures below,
     * and every other value keeps TEXTURE_0.
     */
    private static final ResourceLocation TEXTURE_0 = new ResourceLocation("brazilian_expansion", "textures/entity/fish/arraiamotoro/arraiamotoro_brown.png");
    private static final ResourceLocation TEXTURE_1 = new ResourceLocation("brazilian_expansion", "textures/entity/fish/arraiamotoro/arraiamotoro_green.png");
    private static final ResourceLocation TEXTURE_2 = new ResourceLocation("brazilian_expansion", "textures/entity/fish/arraiamotoro/arraiamotoro_tiger_eye.png");
    private static final ResourceLocation TEXTURE_3 = new ResourceLocation("brazilian_expansion", "textures/entity/fish/arraiamotoro/arraiamotoro_black_dragon.png");
    private static final ResourceLocation TEXTURE_4 = new ResourceLocation("brazilian_expansion", "textures/entity/fish/arraiamotoro/arraiamotoro_gold.png");
    private static final ResourceLocation ALBINO = new ResourceLocation("brazilian_expansion", "textures/entity/fish/arraiamotoro/mutations/arraiamotoro_albino.png");
    private static final ResourceLocation LEUCISTIC = new ResourceLocation("brazilian_expansion", "textures/entity/fish/arraiamotoro/mutations/arraiamotoro_leucistic.png");
    private static final ResourceLocation MELANISTIC = new ResourceLocation("brazilian_expansion", "textures/entity/fish/arraiamotoro/mutations/arraiamotoro_melanistic.png");
    private static final ResourceLocation XANTHOCHROMATIC = new ResourceLocation("brazilian_expansion", "textures/entity/fish/arraiamotoro/mutations/arraiamotoro_xanthochromatism.png");
    private static final ResourceLocation AXANTHIC = new ResourceLocation("brazilian_expansion", "textures/entity/fish/arraiamotoro/mutations/arraiamotoro_axanthic.png");
    private static final ResourceLocation BLACK_WHITE = new ResourceLocation("brazilian_expansion", "textures/entity/fish/arraiamotoro/mutations/arraiamotoro_white_black.png");

    public ArraiaRender(EntityRendererProvider.Context context) {
        super(context, new ArraiaModel<>());
        // Set to the same 0.3F as the arowana renderer.
        this.f_114477_ = 0.3F;
    }

    @Override
    public ResourceLocation m_5478_(ArraiaEntity entity) {
        // The switch has no default, so variant 0 and anything outside 1 to 10, negatives
        // included, return the brown texture.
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
                location = ALBINO;
                break;
            case 6:
                location = LEUCISTIC;
                break;
            case 7:
                location = MELANISTIC;
                break;
            case 8:
                location = XANTHOCHROMATIC;
                break;
            case 9:
                location = AXANTHIC;
                break;
            case 10:
                location = BLACK_WHITE;
                break;
        }
        return location;
    }

    @Override
    public void m_7392_(ArraiaEntity pEntity, float pEntityYaw, float pPartialTicks, PoseStack pMatrixStack, MultiBufferSource pBuffer, int pPackedLight) {
        float scale = pEntity.getEntityScale();
        // The floor here is 0.9, higher than the arowana's 0.6. A scale of 0.5 draws at 0.9, and
        // 1.1 draws at 1.1.
        float renderScale = Math.max(0.9F, scale);
        pMatrixStack.m_85841_(renderScale, renderScale, renderScale);

        // This call comes after the renderScale call, so an entity whose m_6162_ is true sends the
        // clamped value and then 0.3 to the same pose stack before super draws.
        if(pEntity.m_6162_()){
            pMatrixStack.m_85841_(0.3f, 0.3f, 0.3f);
        }
        super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pMatrixStack, pBuffer, pPackedLight);
    }

    @Override
    protected float getDeathMaxRotation(ArraiaEntity entityLivingBaseIn) {
        return 90.0F; // Cambia el ángulo de rotación de la animación de muerte
    }

    /**
     * An animatable that is not an ArraiaEntity throws ClassCastException here.
     */
    public ResourceLocation getTextureLocation(GeoAnimatable animatable) {
        return m_5478_((ArraiaEntity) animatable);
    }
}
