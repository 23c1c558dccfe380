/*
 * Picks a tegu texture and size for GeckoLib rendering. The texture is chosen first by a fixed
 * order of habitat checks on the entity, and only then by its variant number, so a habitat texture
 * always wins over a mutation. Drawing applies a 0.3 factor through m_85841_ when m_6162_ holds,
 * then the entity's own scale, before the superclass draws. getDeathMaxRotation returns 90.
 */
package com.selnovel.brazilian_expansion.entity.client;

import com.selnovel.brazilian_expansion.entity.custom.TeguEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class TeguRender extends GeoEntityRenderer<TeguEntity> {
    /**
     * LIGHT is the fallback for variant 0 and for any number outside 1 to 7, when no habitat check
     * holds.
     */
    private static final ResourceLocation LIGHT = new ResourceLocation("brazilian_expansion", "textures/entity/reptile/tegu/tegu_light.png");
    private static final ResourceLocation PALE = new ResourceLocation("brazilian_expansion", "textures/entity/reptile/tegu/tegu_pale.png");
    private static final ResourceLocation GREEN = new ResourceLocation("brazilian_expansion", "textures/entity/reptile/tegu/tegu_green.png");
    private static final ResourceLocation DESERT = new ResourceLocation("brazilian_expansion", "textures/entity/reptile/tegu/tegu_desert.png");
    private static final ResourceLocation BADLANDS = new ResourceLocation("brazilian_expansion", "textures/entity/reptile/tegu/tegu_badlands.png");
    private static final ResourceLocation SAVANNA = new ResourceLocation("brazilian_expansion", "textures/entity/reptile/tegu/tegu_savanna.png");
    private static final ResourceLocation WOODEDBADLANDS = new ResourceLocation("brazilian_expansion", "textures/entity/reptile/tegu/tegu_wooded_badlands.png");
    private static final ResourceLocation SWAMP = new ResourceLocation("brazilian_expansion", "textures/entity/reptile/tegu/tegu_swamp.png");
    private static final ResourceLocation ALBINO = new ResourceLocation("brazilian_expansion",  "textures/entity/reptile/tegu/mutations/tegu_albine.png");
    private static final ResourceLocation MELANISTIC = new ResourceLocation("brazilian_expansion",  "textures/entity/reptile/tegu/mutations/tegu_melanistic.png");
    private static final ResourceLocation LEUCISTIC = new ResourceLocation("brazilian_expansion",  "textures/entity/reptile/tegu/mutations/tegu_leucistic.png");
    private static final ResourceLocation ERYTHIS = new ResourceLocation("brazilian_expansion", "textures/entity/reptile/tegu/mutations/tegu_erythism.png");
    private static final ResourceLocation AXAMTHISM = new ResourceLocation("brazilian_expansion", "textures/entity/reptile/tegu/mutations/tegu_axanthic.png");




    public TeguRender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new TeguModel<>());
        this.f_114477_ = 0.4F;
    }

    @Override
    public ResourceLocation m_5478_(TeguEntity tegu) {
        // Order matters when several checks are true: a tegu that is both isDesert and isSwamp
        // gets DESERT, because the first true check returns.
        if (tegu.isDesert()) {
            return DESERT;
        } else if (tegu.isBadlands()) {
            return BADLANDS;
        } else if (tegu.isWoodedBadlands()) {
            return WOODEDBADLANDS;
        } else if (tegu.isSavanna()) {
            return SAVANNA;
        } else if (tegu.isSwamp()) {
            return SWAMP;
        } else {
            // The variant mapping is 1 PALE, 2 GREEN, 3 ALBINO, 4 LEUCISTIC, 5 MELANISTIC, 6
            // ERYTHIS and 7 AXAMTHISM. Zero, negatives and anything above 7 fall through the
            // switch to LIGHT, so a new variant needs a case here.
            switch (tegu.getVariant()) {
                case 1 ->  {
                    return PALE;
                }
                case 2 ->  {
                    return GREEN;
                }
                case 3 ->  {
                    return ALBINO;
                }
                case 4 -> {
                    return LEUCISTIC;
                }
                case 5 -> {
                    return MELANISTIC;
                }
                case 6 -> {
                    return ERYTHIS;
                }
                case 7 -> {
                    return AXAMTHISM;
                }
            }
        }
        return LIGHT;
    }

    @Override
    public void m_7392_(TeguEntity pEntity, float pEntityYaw, float pPartialTicks, PoseStack pMatrixStack, MultiBufferSource pBuffer, int pPackedLight) {
        // Both factors go onto the same pose stack one after the other, so they combine. With
        // m_6162_ true and getEntityScale 1.2, the model is drawn at 0.3 × 1.2 = 0.36 on each
        // axis; otherwise it is drawn at the entity scale alone.
        if (pEntity.m_6162_()) {
            pMatrixStack.m_85841_(0.3F, 0.3F, 0.3F);
        }
        float scale = pEntity.getEntityScale();
        // The scale is read on every draw rather than stored, so a new getEntityScale value shows
        // on the next frame.
        pMatrixStack.m_85841_(scale, scale, scale);
        super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pMatrixStack, pBuffer, pPackedLight);
    }

    @Override
    protected float getDeathMaxRotation(TeguEntity entityLivingBaseIn) {
        return 90.0F;
    }

    /**
     * Casts without a check, so it must receive a TeguEntity; it returns the same texture as
     * m_5478_.
     */
    public ResourceLocation getTextureLocation(GeoAnimatable instance) {
        return m_5478_((TeguEntity) instance);
    }

    private record isDesert() {}
}
