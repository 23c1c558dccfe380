/*
 * Renders the quati through GeckoLib, using QuatiModel for geometry and animation and choosing one
 * of six textures from the entity's variant number. The constructor adds a RobinOutfitLayer on top
 * of the base model. Before each draw, entities for which m_6162_ is true get an extra 0.7
 * pose-stack call. The GeoAnimatable texture lookup goes back through m_5478_, so both paths
 * return the same texture.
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
    // Texturas para cada variante
    private static final ResourceLocation MARROM = new ResourceLocation("brazilian_expansion", "textures/entity/animal/quati/" + "brown.png");
    private static final ResourceLocation CLARO = new ResourceLocation("brazilian_expansion", "textures/entity/animal/quati/" + "light.png");
    private static final ResourceLocation ESCURO = new ResourceLocation("brazilian_expansion", "textures/entity/animal/quati/" + "dark.png");
    private static final ResourceLocation VERMELHO = new ResourceLocation("brazilian_expansion", "textures/entity/animal/quati/" + "orange.png");
    private static final ResourceLocation ALBINO = new ResourceLocation("brazilian_expansion", "textures/entity/animal/quati/mutations/" + "albino.png");
    private static final ResourceLocation XANTHOCROMATICO = new ResourceLocation("brazilian_expansion", "textures/entity/animal/quati/mutations/" + "xanthochromatism.png");

    /**
     * Hands a new QuatiModel to the GeckoLib base, then attaches a RobinOutfitLayer that is given
     * this renderer, and sets the inherited f_114477_ to 0.5.
     */
    public QuatiRender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new QuatiModel<>());
        this.addRenderLayer(new RobinOutfitLayer(this));
        this.f_114477_ = 0.5F;
    }

    @Override
    public ResourceLocation m_5478_(QuatiEntity entity) {
        // Variant 1 gives brown.png, 2 dark.png, 3 orange.png, 4 albino.png and 5
        // xanthochromatism.png. Zero, any negative number and anything above 5 fall to light.png,
        // so an unset variant still renders.
        switch (entity.getVariant()) {
            case 1: return MARROM;
            case 2: return ESCURO;
            case 3: return VERMELHO;
            case 4: return ALBINO;
            case 5: return XANTHOCROMATICO;
            default: return CLARO;
        }
    }

    @Override
    public void m_7392_(QuatiEntity pEntity, float pEntityYaw, float pPartialTicks, PoseStack pMatrixStack, MultiBufferSource pBuffer, int pPackedLight) {
        // This runs before super so the 0.7 values are already on the pose stack when the base
        // renderer draws with it.
        if (pEntity.m_6162_()) {
            pMatrixStack.m_85841_(0.7F, 0.7F, 0.7F);  // filhotes renderizados menores
        }
        super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pMatrixStack, pBuffer, pPackedLight);
    }

    @Override
    protected float getDeathMaxRotation(QuatiEntity entityLivingBaseIn) {
        return 90.0F;
    }

    /**
     * Casts back to QuatiEntity, so any other animatable type throws ClassCastException.
     */
    public ResourceLocation getTextureLocation(GeoAnimatable animatable) {
        return m_5478_((QuatiEntity) animatable);
    }
}
