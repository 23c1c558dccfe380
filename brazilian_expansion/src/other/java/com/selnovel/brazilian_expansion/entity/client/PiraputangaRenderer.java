/*
 * Draws PirapuEntity through GeckoLib with a PiraputangaModel, choosing one of three textures from
 * the entity's variant number. getTextureLocation forwards to m_5478_, so both give the same
 * result. m_7392_ may pass a 0.5 factor to the pose stack before the superclass call.
 */
package com.selnovel.brazilian_expansion.entity.client;

import com.selnovel.brazilian_expansion.entity.custom.PirapuEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class PiraputangaRenderer extends GeoEntityRenderer<PirapuEntity> {

    private static final ResourceLocation TEXTURE_0 = new ResourceLocation("brazilian_expansion", "textures/entity/fish/piraputanga/piraputanga_vivid.png");
    private static final ResourceLocation TEXTURE_1 = new ResourceLocation("brazilian_expansion", "textures/entity/fish/piraputanga/piraputanga_lime.png");
    private static final ResourceLocation TEXTURE_2 = new ResourceLocation("brazilian_expansion", "textures/entity/fish/piraputanga/piraputanga_pale.png");

    @Override
    public ResourceLocation m_5478_(PirapuEntity entity) {
        // Only variants 1 and 2 have their own textures. Zero, negative values and anything above
        // 2, such as 5, all give TEXTURE_0.
        return switch (entity.getVariant()) {
            case 1 -> TEXTURE_1;
            case 2 -> TEXTURE_2;
            default -> TEXTURE_0;
        };
    }

    public PiraputangaRenderer(EntityRendererProvider.Context context) {
        super(context, new PiraputangaModel<>());

        // f_114477_ is set to 0.3, the same value the poraque and payara renderers use.
        this.f_114477_ = 0.3f;
    }

    @Override
    public void m_7392_(PirapuEntity pEntity, float pEntityYaw, float pPartialTicks, PoseStack pMatrixStack, MultiBufferSource pBuffer, int pPackedLight) {
        // When m_6162_ is true, the pose stack receives 0.5 on each axis through m_85841_. This
        // must happen before the superclass call, because that call draws with the stack as given.
        if (pEntity.m_6162_()) {
            pMatrixStack.m_85841_(0.5f,0.5f,0.5f);
        }
        super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pMatrixStack, pBuffer, pPackedLight);
    }

    @Override
    protected float getDeathMaxRotation(PirapuEntity entityLivingBaseIn) {
        // A zero maximum keeps GeckoLib's death rotation at zero degrees.
        return 0.0F;
    }

    public ResourceLocation getTextureLocation(GeoAnimatable animatable) {
        // The cast throws ClassCastException for any animatable that is not a PirapuEntity.
        return m_5478_((PirapuEntity) animatable);
    }
}
