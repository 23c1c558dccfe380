/*
 * Draws QuatiEntity through GeckoLib with a QuatiModel plus one extra RobinOutfitLayer, choosing
 * one of six textures from the entity's variant number. getTextureLocation forwards to m_5478_, so
 * both lookups agree. m_7392_ may pass a 0.7 factor to the pose stack before the superclass call.
 * A death maximum rotation of 90 degrees is reported to GeckoLib.
 */
package com.selnovel.brazilian_expansion.entity.client;

import com.selnovel.brazilian_expansion.entity.client.layer.RobinOutfitLayer;
import com.selnovel.brazilian_expansion.entity.custom.QuatiEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class QuatiRender extends GeoEntityRenderer<QuatiEntity> {

    private static final ResourceLocation MARROM = new ResourceLocation("brazilian_expansion", "textures/entity/animal/quati/brown.png");
    private static final ResourceLocation CLARO = new ResourceLocation("brazilian_expansion", "textures/entity/animal/quati/light.png");
    private static final ResourceLocation ESCURO = new ResourceLocation("brazilian_expansion", "textures/entity/animal/quati/dark.png");
    private static final ResourceLocation VERMELHO = new ResourceLocation("brazilian_expansion", "textures/entity/animal/quati/orange.png");
    private static final ResourceLocation ALBINO = new ResourceLocation("brazilian_expansion", "textures/entity/animal/quati/mutations/orange.png");
    private static final ResourceLocation XANTHOCROMATICO = new ResourceLocation("brazilian_expansion", "textures/entity/animal/quati/mutations/xanthochromatism.png");


    public QuatiRender(EntityRendererProvider.Context context) {
        super(context, new QuatiModel<>());

        // A RobinOutfitLayer is constructed with this renderer and added as a render layer, so it
        // is drawn alongside the base model for every quati.
        this.addRenderLayer(new RobinOutfitLayer(this));
        // f_114477_ is set to 0.5 here, larger than the 0.3 and 0.4 used by the fish renderers.
        this.f_114477_ = 0.5f;
    }

    @Override
    public ResourceLocation m_5478_(QuatiEntity entity) {
        // Variant 0 is not listed, so it falls to the default CLARO, as do negative values and
        // anything above 5. Variant 1 gives MARROM.
        return switch (entity.getVariant()) {
            case 1 -> MARROM;
            case 2 -> ESCURO;
            case 3 -> VERMELHO;
            case 4 -> ALBINO;
            case 5 -> XANTHOCROMATICO;
            default -> CLARO;
        };
    }

    @Override
    public void m_7392_(QuatiEntity pEntity, float pEntityYaw, float pPartialTicks, PoseStack pMatrixStack, MultiBufferSource pBuffer, int pPackedLight) {
        // When m_6162_ is true, m_85841_ receives 0.7 on all three axes before the superclass
        // call.
        if (pEntity.m_6162_()) {
            pMatrixStack.m_85841_(0.7F,0.7F,0.7F);
        }
        super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pMatrixStack, pBuffer, pPackedLight);
    }

    /**
     * GeckoLib turns the dying quati up to 90 degrees, while the fish renderers here return 0 and
     * skip that turn.
     */
    @Override
    protected float getDeathMaxRotation(QuatiEntity entityLivingBaseIn) {
        return 90.0F;
    }

    public ResourceLocation getTextureLocation(GeoAnimatable animatable) {
        // The cast throws ClassCastException if the animatable is not a QuatiEntity.
        return m_5478_((QuatiEntity) animatable);
    }
}
