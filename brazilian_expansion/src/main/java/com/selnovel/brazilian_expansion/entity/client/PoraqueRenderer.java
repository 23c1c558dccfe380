/*
 * Draws PoraqueEntity through GeckoLib with a PoraqueModel, choosing one of seven textures from
 * the entity's variant number. getTextureLocation and the overriding m_5478_ share one lookup, so
 * both give the same texture for a given entity. m_7392_ may pass a 0.5 factor to the pose stack
 * before handing off to the superclass.
 */
package com.selnovel.brazilian_expansion.entity.client;

import com.selnovel.brazilian_expansion.entity.custom.PoraqueEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class PoraqueRenderer extends GeoEntityRenderer<PoraqueEntity> {

    private static final ResourceLocation TEXTURE_0 = new ResourceLocation("brazilian_expansion", "textures/entity/fish/poraque/poraque_brown.png");
    private static final ResourceLocation TEXTURE_1 = new ResourceLocation("brazilian_expansion", "textures/entity/fish/poraque/poraque_light.png");
    private static final ResourceLocation TEXTURE_2 = new ResourceLocation("brazilian_expansion", "textures/entity/fish/poraque/poraque_orange.png");
    private static final ResourceLocation TEXTURE_3 = new ResourceLocation("brazilian_expansion", "textures/entity/fish/poraque/poraque_dark.png");
    private static final ResourceLocation TEXTURE_4 = new ResourceLocation("brazilian_expansion", "textures/entity/fish/poraque/poraque_murky.png");
    private static final ResourceLocation ALBINO = new ResourceLocation("brazilian_expansion", "textures/entity/fish/poraque/mutations/poraque_albino.png");
    private static final ResourceLocation MELANISTIC = new ResourceLocation("brazilian_expansion", "textures/entity/fish/poraque/mutations/poraque_melanistic.png");

    public PoraqueRenderer(EntityRendererProvider.Context context) {
        super(context, new PoraqueModel<>());

        // The inherited field f_114477_ is set to 0.3 for every poraque.
        this.f_114477_ = 0.3f;
    }

    @Override
    public ResourceLocation m_5478_(PoraqueEntity entity) {
        // Variants 1 to 4 select colour textures and 5 and 6 the mutation textures. Zero, negative
        // values and anything above 6 fall through to TEXTURE_0, so variant 9 renders brown.
        return switch (entity.getVariant()) {
            case 1 -> TEXTURE_1;
            case 2 -> TEXTURE_2;
            case 3 -> TEXTURE_3;
            case 4 -> TEXTURE_4;
            case 5 -> ALBINO;
            case 6 -> MELANISTIC;
            default -> TEXTURE_0;
        };
    }

    @Override
    public void m_7392_(PoraqueEntity pEntity, float pEntityYaw, float pPartialTicks, PoseStack pMatrixStack, MultiBufferSource pBuffer, int pPackedLight) {
        // When m_6162_ is true, m_85841_ receives 0.5 on all three axes before the superclass
        // call. The order matters because the superclass draws with the stack as it stands at that
        // point.
        if (pEntity.m_6162_()) {
            pMatrixStack.m_85841_(0.5f,0.5f,0.5f);
        }
        super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pMatrixStack, pBuffer, pPackedLight);
    }

    /**
     * With a maximum of zero, the death rotation GeckoLib applies stays at zero degrees
     * throughout.
     */
    @Override
    protected float getDeathMaxRotation(PoraqueEntity entityLivingBaseIn) {
        return 0F;
    }

    /**
     * The cast throws ClassCastException if the animatable is not a PoraqueEntity.
     */
    public ResourceLocation getTextureLocation(GeoAnimatable animatable) {
        return m_5478_((PoraqueEntity) animatable);
    }
}
