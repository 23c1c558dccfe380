/*
 * Renders BotoEntity through GeckoLib with a BotoModel and an extra BotoHatLayer. It picks one of
 * three textures by variant and applies a 0.5 factor on all axes when m_6162_ is true.
 * getTextureLocation casts its argument to BotoEntity and returns whatever m_5478_ chooses.
 */
package com.selnovel.brazilian_expansion.entity.client;

import com.selnovel.brazilian_expansion.entity.client.layer.BotoHatLayer;
import com.selnovel.brazilian_expansion.entity.custom.BotoEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.layers.SaddleLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Saddleable;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class BotoRenderer extends GeoEntityRenderer<BotoEntity> {
    private static final ResourceLocation PUCE = new ResourceLocation("brazilian_expansion", "textures/entity/animal/boto/boto_puce.png");
    private static final ResourceLocation PINK = new ResourceLocation("brazilian_expansion", "textures/entity/animal/boto/boto_pink.png");
    private static final ResourceLocation DUSKY = new ResourceLocation("brazilian_expansion", "textures/entity/animal/boto/boto_dusky.png");

    public BotoRenderer(EntityRendererProvider.Context context) {
        super(context, new BotoModel<>());

        // Registered at construction, so the hat layer is part of every boto this renderer draws.
        this.addRenderLayer(new BotoHatLayer(this));

        // Written after super, so this value replaces anything the base constructor stored in
        // f_114477_.
        this.f_114477_ = 1.0F;
    }

    private <T extends Entity & Saddleable, M extends EntityModel<T>>
    void addLayer(SaddleLayer<T, M> tmSaddleLayer) {
    }


    @Override
    public ResourceLocation m_5478_(BotoEntity entity) {
        // Variant 1 gives PINK and 2 gives DUSKY. Every other value, including 0, negatives and 3,
        // gives PUCE.
        return switch(entity.getVariant()) {
            case 1 -> PINK;
            case 2 -> DUSKY;
            default -> PUCE;
        };
    }

    @Override
    public void m_7392_(BotoEntity pEntity, float pEntityYaw, float pPartialTicks, PoseStack pMatrixStack, MultiBufferSource pBuffer, int pPackedLight) {
        // The 0.5 factor applies only when m_6162_ is true, and it is applied before super draws
        // the model and its layers.
        if (pEntity.m_6162_()) {
            pMatrixStack.m_85841_(0.5F, 0.5F, 0.5F);
        }
        super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pMatrixStack, pBuffer, pPackedLight);
    }

    @Override
    protected float getDeathMaxRotation(BotoEntity entityLivingBaseIn) {
        // The maximum roll in degrees that GeckoLib applies while the boto dies.
        return 90F;
    }

    public ResourceLocation getTextureLocation(GeoAnimatable animatable) {
        // Unchecked cast: any GeoAnimatable other than a BotoEntity throws ClassCastException.
        return m_5478_((BotoEntity) animatable);
    }

}
