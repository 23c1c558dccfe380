/*
 * Draws the boto river dolphin with BotoModel and attaches BotoHatLayer as an extra GeckoLib
 * render layer. When m_6162_ is true, the texture is always BABY whatever the variant, and m_7392_
 * passes a 0.5 factor to the pose stack before the superclass draws. Otherwise the variant picks
 * one of three adult textures.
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

    private static final ResourceLocation TEXTURE_0 = new ResourceLocation("brazilian_expansion", "textures/entity/animal/boto/boto_puce.png"); // Rosado obscuro
    private static final ResourceLocation TEXTURE_1 = new ResourceLocation("brazilian_expansion", "textures/entity/animal/boto/boto_pink.png"); // Rosa
    private static final ResourceLocation TEXTURE_2 = new ResourceLocation("brazilian_expansion", "textures/entity/animal/boto/boto_dusky.png");
    private static final ResourceLocation BABY = new ResourceLocation("brazilian_expansion", "textures/entity/animal/boto/boto_baby.png"); // bebé


    public BotoRenderer(EntityRendererProvider.Context context) {
        super(context, new BotoModel<>());
        // The layer is attached once here with this renderer as its parent, so it applies to every
        // boto this renderer draws.
        addRenderLayer(new BotoHatLayer(this));
        // The largest f_114477_ value among the renderers in this package.
        this.f_114477_ = 1F;
    }

    private <T extends Entity & Saddleable, M extends EntityModel<T>> void addLayer(SaddleLayer<T, M> tmSaddleLayer) {
    }

    @Override
    public ResourceLocation m_5478_(BotoEntity entity) {
        if (entity.m_6162_()) {
            // The switch has only a default arm, so every variant maps to BABY while m_6162_
            // holds. The adult switch below is never reached for those entities.
            return switch (entity.getVariant()) {
                default -> BABY;
            };
        }
        // Variant 1 gives the pink texture and 2 the dusky one. Variant 0 or any other value gives
        // the darker puce texture.
        return switch (entity.getVariant()) {
            case 1 -> TEXTURE_1;
            case 2 -> TEXTURE_2;
            default -> TEXTURE_0;
        };
    }

    @Override
    public void m_7392_(BotoEntity pEntity, float pEntityYaw, float pPartialTicks, PoseStack pMatrixStack, MultiBufferSource pBuffer, int pPackedLight) {
        // Only entities whose m_6162_ is true get a factor here; every other boto reaches super
        // with the pose stack untouched by this method.
        if (pEntity.m_6162_()) {
            pMatrixStack.m_85841_(0.5f, 0.5f, 0.5f);
        }
        super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pMatrixStack, pBuffer, pPackedLight);
    }

    @Override
    protected float getDeathMaxRotation(BotoEntity entityLivingBaseIn) {
        return 90.0F;
    }

    /**
     * An animatable that is not a BotoEntity throws ClassCastException at this cast.
     */
    public ResourceLocation getTextureLocation(GeoAnimatable animatable) {
        return m_5478_((BotoEntity) animatable);
    }
}
