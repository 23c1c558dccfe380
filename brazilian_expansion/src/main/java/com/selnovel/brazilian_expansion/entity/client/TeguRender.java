/*
 * Renders the tegu through GeckoLib with TeguModel and picks one of six textures by variant
 * number. Each draw passes 0.3 to the pose stack for entities where m_6162_ is true, then passes
 * the entity's getEntityScale value raised to at least 0.5, and finally calls the base renderer.
 * This is the reverse of the order the tambaqui renderer uses. The GeoAnimatable texture lookup
 * delegates to m_5478_.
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
    private static final ResourceLocation TEXTURE_0 = new ResourceLocation("brazilian_expansion", "textures/entity/reptile/tegu/" + "tegu_pale.png");
    private static final ResourceLocation TEXTURE_1 = new ResourceLocation("brazilian_expansion", "textures/entity/reptile/tegu/" + "tegu_light.png");
    private static final ResourceLocation ALBINO = new ResourceLocation("brazilian_expansion", "textures/entity/reptile/tegu/mutations/" + "tegu_albine.png");
    private static final ResourceLocation MELANISTIC = new ResourceLocation("brazilian_expansion", "textures/entity/reptile/tegu/mutations/" + "tegu_melanistic.png");
    private static final ResourceLocation LEUCISTIC = new ResourceLocation("brazilian_expansion", "textures/entity/reptile/tegu/mutations/" + "tegu_leucistic.png");
    private static final ResourceLocation ERYTHIS = new ResourceLocation("brazilian_expansion", "textures/entity/reptile/tegu/mutations/" + "tegu_erythism.png");

    public TeguRender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new TeguModel<>());
        this.f_114477_ = 0.4F;
    }

    @Override
    public ResourceLocation m_5478_(TeguEntity entity) {
        // Variant 1 gives tegu_light.png. Variants 2 to 5 come from the mutations folder as
        // tegu_albine.png, tegu_leucistic.png, tegu_melanistic.png and tegu_erythism.png. Zero or
        // any other value gives tegu_pale.png.
        return switch (entity.getVariant()) {
            case 1 -> TEXTURE_1;
            case 2 -> ALBINO;
            case 3 -> LEUCISTIC;
            case 4 -> MELANISTIC;
            case 5 -> ERYTHIS;
            default -> TEXTURE_0;
        };
    }

    @Override
    public void m_7392_(TeguEntity pEntity, float pEntityYaw, float pPartialTicks, PoseStack pMatrixStack, MultiBufferSource pBuffer, int pPackedLight) {
        // This call depends only on m_6162_, so a baby gets 0.3 followed by its own size value
        // from the call below.
        if (pEntity.m_6162_()) {
            pMatrixStack.m_85841_(0.3F, 0.3F, 0.3F);
        }

        // Ajustar o tamanho do Tegu conforme o tamanho da entidade
        float scale = pEntity.getEntityScale();
        // Worked values: getEntityScale 0.2 becomes 0.5 and 0.8 stays 0.8. The floor applies to
        // adults and babies alike because it runs outside the m_6162_ check.
        float renderScale = Math.max(0.5F, scale);  // Garante escala mínima consistente
        pMatrixStack.m_85841_(renderScale, renderScale, renderScale);

        super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pMatrixStack, pBuffer, pPackedLight);
    }

    @Override
    protected float getDeathMaxRotation(TeguEntity entityLivingBaseIn) {
        return 90.0F;
    }

    /**
     * Casts back to TeguEntity, so any other animatable type throws ClassCastException.
     */
    public ResourceLocation getTextureLocation(GeoAnimatable animatable) {
        return m_5478_((TeguEntity) animatable);
    }

    private record isDesert() {}
}
