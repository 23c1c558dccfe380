/*
 * Draws TambaquiEntity through GeckoLib with a TambaquiModel, choosing one of five textures from
 * the entity's variant number. getTextureLocation forwards to m_5478_, so both give the same
 * texture. On every call m_7392_ applies the entity's own scale to the pose stack before the
 * superclass call.
 */
package com.selnovel.brazilian_expansion.entity.client;

import com.selnovel.brazilian_expansion.entity.custom.TambaquiEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class TambaquiRenderer extends GeoEntityRenderer<TambaquiEntity> {

    private static final ResourceLocation TEXTURE_0 = new ResourceLocation("brazilian_expansion", "textures/entity/fish/tambaqui/tambaqui_limon.png");
    private static final ResourceLocation TEXTURE_1 = new ResourceLocation("brazilian_expansion", "textures/entity/fish/tambaqui/tambaqui_light.png");
    private static final ResourceLocation TEXTURE_2 = new ResourceLocation("brazilian_expansion", "textures/entity/fish/tambaqui/mutations/tambaqui_albino.png");
    private static final ResourceLocation TEXTURE_3 = new ResourceLocation("brazilian_expansion", "textures/entity/fish/tambaqui/mutations/tambaqui_leucistic.png");
    private static final ResourceLocation TEXTURE_4 = new ResourceLocation("brazilian_expansion", "textures/entity/fish/tambaqui/mutations/tambaqui_melanistic.png");

    @Override
    public ResourceLocation m_5478_(TambaquiEntity entity) {
        // Variants 2 to 4 give the mutation textures and 1 gives TEXTURE_1. Zero, negative values
        // and anything above 4 fall back to TEXTURE_0, so variant 8 uses the limon texture.
        return switch (entity.getVariant()) {
            case 1 -> TEXTURE_1;
            case 2 -> TEXTURE_2;
            case 3 -> TEXTURE_3;
            case 4 -> TEXTURE_4;
            default -> TEXTURE_0;
        };
    }

    public TambaquiRenderer(EntityRendererProvider.Context context) {
        super(context, new TambaquiModel<>());

        // f_114477_ is set to 0.4, slightly above the 0.3 used by the other fish renderers.
        this.f_114477_ = 0.4f;
    }

    @Override
    public void m_7392_(TambaquiEntity pEntity, float pEntityYaw, float pPartialTicks, PoseStack pMatrixStack, MultiBufferSource pBuffer, int pPackedLight) {
        // getEntityScale is read on every call and passed to m_85841_ for all three axes, with no
        // m_6162_ branch. A value of 2.0 doubles all three factors.
        float scale = pEntity.getEntityScale();
        pMatrixStack.m_85841_(scale, scale, scale);
        super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pMatrixStack, pBuffer, pPackedLight);
    }

    @Override
    protected float getDeathMaxRotation(TambaquiEntity entityLivingBaseIn) {
        // A zero maximum keeps GeckoLib's death rotation at zero degrees.
        return 0F;
    }

    public ResourceLocation getTextureLocation(GeoAnimatable animatable) {
        // The cast throws ClassCastException for any animatable that is not a TambaquiEntity.
        return m_5478_((TambaquiEntity) animatable);
    }
}
