/*
 * Draws the capybara with CapivaraModel and stacks two GeckoLib render layers on it,
 * BatmanOutfitLayer and BatmanEyeGlow. m_5478_ maps the variant to one of three coat colours or
 * three mutation textures. getTextureLocation casts any GeoAnimatable to CapivaraEntity and reuses
 * that mapping. m_7392_ passes a 0.5 factor to the pose stack when m_6162_ is true, then lets the
 * superclass draw.
 */
package com.selnovel.brazilian_expansion.entity.client;

import com.selnovel.brazilian_expansion.entity.client.layer.BatmanOutfitLayer;
import com.selnovel.brazilian_expansion.entity.custom.CapivaraEntity;
import com.selnovel.brazilian_expansion.entity.render.BatmanEyeGlow;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class CapivaraRender extends GeoEntityRenderer<CapivaraEntity> {
    private static final ResourceLocation TEXTURE_0 = new ResourceLocation("brazilian_expansion", "textures/entity/animal/capivara/capivara_brown.png");
    private static final ResourceLocation TEXTURE_1 = new ResourceLocation("brazilian_expansion", "textures/entity/animal/capivara/capivara_red.png");
    private static final ResourceLocation TEXTURE_2 = new ResourceLocation("brazilian_expansion", "textures/entity/animal/capivara/capivara_light.png");
    private static final ResourceLocation ALBINO = new ResourceLocation("brazilian_expansion", "textures/entity/animal/capivara/mutations/capivara_albino.png");
    private static final ResourceLocation LEUCISTIC = new ResourceLocation("brazilian_expansion", "textures/entity/animal/capivara/mutations/capivara_leucistic.png");
    private static final ResourceLocation MELANISTIC = new ResourceLocation("brazilian_expansion", "textures/entity/animal/capivara/mutations/capivara_melanistic.png");

    public CapivaraRender(EntityRendererProvider.Context context) {
        super(context, new CapivaraModel<>());
        // The layers are registered in this order, outfit before eye glow, and GeckoLib keeps them
        // in registration order when rendering.
        addRenderLayer(new BatmanOutfitLayer(this));
        addRenderLayer(new BatmanEyeGlow(this));
        this.f_114477_ = 0.5F;
    }

    @Override
    public ResourceLocation m_5478_(CapivaraEntity entity) {
        // Unlike the other renderers, the fallback here is TEXTURE_1 (red), while case 1 selects
        // TEXTURE_0 (brown). Variant 0 or any value outside 1 to 5 renders red, and variant 1
        // renders brown.
        ResourceLocation location = TEXTURE_1;
        switch (entity.getVariant()) {
            case 1:
                location = TEXTURE_0;
                break;
            case 2:
                location = TEXTURE_2;
                break;
            // Variants 3 to 5 select the mutation textures, whose files sit in the mutations
            // subfolder.
            case 3:
                location = ALBINO;
                break;
            case 4:
                location = LEUCISTIC;
                break;
            case 5:
                location = MELANISTIC;
                break;
        }
        return location;
    }

    @Override
    public void m_7392_(CapivaraEntity pEntity, float pEntityYaw, float pPartialTicks, PoseStack pMatrixStack, MultiBufferSource pBuffer, int pPackedLight) {
        // Only this 0.5 call is made here, so adults reach super with a pose stack this method has
        // left untouched.
        if(pEntity.m_6162_()){
            pMatrixStack.m_85841_(0.5f, 0.5f, 0.5f);
        }
        super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pMatrixStack, pBuffer, pPackedLight);
    }

    @Override
    protected float getDeathMaxRotation(CapivaraEntity entityLivingBaseIn) {
        return 90.0F; // Cambia el ángulo de rotación de la animación de muerte
    }

    /**
     * Casts without a check, so an animatable that is not a CapivaraEntity throws
     * ClassCastException.
     */
    public ResourceLocation getTextureLocation(GeoAnimatable animatable) {
        return m_5478_((CapivaraEntity) animatable);
    }
}
