/*
 * Draws the Ariranha entity through GeckoLib. It picks one of four textures from the entity's
 * variant number, adjusts the pose stack when m_6162_ is true, and limits the death rotation to
 * 90. The texture choice lives in m_5478_, and getTextureLocation sends GeckoLib's texture lookup
 * there so the model's fixed texture is not used.
 */
package com.selnovel.brazilian_expansion.entity.client;

import com.selnovel.brazilian_expansion.entity.custom.AriranhaEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class AriranhaRender extends GeoEntityRenderer<AriranhaEntity> {
    private static final ResourceLocation TEXTURE_0 = new ResourceLocation("brazilian_expansion", "textures/entity/animal/ariranha/ariranha_brown.png");
    private static final ResourceLocation TEXTURE_1 = new ResourceLocation("brazilian_expansion", "textures/entity/animal/ariranha/ariranha_dark.png");
    private static final ResourceLocation TEXTURE_2 = new ResourceLocation("brazilian_expansion", "textures/entity/animal/ariranha/ariranha_masked.png");
    private static final ResourceLocation ALBINO = new ResourceLocation("brazilian_expansion", "textures/entity/animal/ariranha/mutations/ariranha_albino.png");

    @Override
    public ResourceLocation m_5478_(AriranhaEntity entity) {
        // Variant 1 gives the brown texture, 2 gives masked and 3 gives albino. Variant 0, and any
        // other number including negative or larger ones, falls to the dark texture.
        return switch (entity.getVariant()) {
            case 1 -> TEXTURE_0;
            case 2 -> TEXTURE_2;
            case 3 -> ALBINO;
            default -> TEXTURE_1;
        };
    }

    public AriranhaRender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new AriranhaModel<>());
        this.f_114477_ = 0.5f;
    }

    @Override
    public void m_7392_(AriranhaEntity entity, float entityYaw, float partialTicks, PoseStack matrixStack, MultiBufferSource buffer, int packedLight) {
        // The pose stack is changed before super runs, so everything the superclass draws with it
        // sees the 0.5 factor on all three axes.
        if (entity.m_6162_()) {
            matrixStack.m_85841_(0.5F, 0.5F, 0.5F);
        }

        super.m_7392_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
    }


    @Override
    protected float getDeathMaxRotation(AriranhaEntity entityLivingBaseIn) {
        // Passed to the superclass as the death rotation limit. ApaiariRenderer returns 0 here
        // instead.
        return 90.0F;
    }

    public ResourceLocation getTextureLocation(GeoAnimatable animatable) {
        // The cast requires an AriranhaEntity; any other GeoAnimatable throws ClassCastException.
        return m_5478_((AriranhaEntity) animatable);
    }
}
