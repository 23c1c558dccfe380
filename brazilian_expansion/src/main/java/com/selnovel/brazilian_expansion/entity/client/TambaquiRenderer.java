/*
 * Renders the tambaqui through GeckoLib with TambaquiModel, picking one of five textures by
 * variant number. Each draw first passes the entity's own getEntityScale value, raised to at least
 * 0.6, to the pose stack. It then adds a 0.4 call for entities where m_6162_ is true and hands off
 * to the base renderer. The death rotation is zero.
 */
package com.selnovel.brazilian_expansion.entity.client;

import com.selnovel.brazilian_expansion.entity.custom.TambaquiEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class TambaquiRenderer extends GeoEntityRenderer<TambaquiEntity> {
    private static final ResourceLocation TEXTURE_0 = new ResourceLocation("brazilian_expansion", "textures/entity/fish/tambaqui/" + "tambaqui_limon.png");
    private static final ResourceLocation TEXTURE_1 = new ResourceLocation("brazilian_expansion", "textures/entity/fish/tambaqui/" + "tambaqui_light.png");
    private static final ResourceLocation TEXTURE_2 = new ResourceLocation("brazilian_expansion", "textures/entity/fish/tambaqui/mutations/" + "tambaqui_albino.png");
    private static final ResourceLocation TEXTURE_3 = new ResourceLocation("brazilian_expansion", "textures/entity/fish/tambaqui/mutations/" + "tambaqui_leucistic.png");
    private static final ResourceLocation TEXTURE_4 = new ResourceLocation("brazilian_expansion", "textures/entity/fish/tambaqui/mutations/" + "tambaqui_melanistic.png");

    @Override
    public ResourceLocation m_5478_(TambaquiEntity tambaquiEntity) {
        // Variant 1 gives tambaqui_light.png. Variants 2, 3 and 4 give tambaqui_albino.png,
        // tambaqui_leucistic.png and tambaqui_melanistic.png from the mutations folder. Zero or
        // any other value gives tambaqui_limon.png.
        return switch (tambaquiEntity.getVariant()) {
            case 1 -> TEXTURE_1;
            case 2 -> TEXTURE_2;
            case 3 -> TEXTURE_3;
            case 4 -> TEXTURE_4;
            default -> TEXTURE_0;
        };
    }

    public TambaquiRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new TambaquiModel<>());
        this.f_114477_ = 0.4F;
    }

    @Override
    public void m_7392_(TambaquiEntity pEntity, float pEntityYaw, float pPartialTicks, PoseStack pMatrixStack, MultiBufferSource pBuffer, int pPackedLight) {
        // Ajuste a escala conforme o tamanho do Tambaqui
        float scale = pEntity.getEntityScale();
        // Math.max sets a floor, not a ceiling: getEntityScale 0.3 becomes 0.6, while 1.2 passes
        // through unchanged.
        float renderScale = Math.max(0.6F, scale);  // Garante escala mínima consistente
        pMatrixStack.m_85841_(renderScale, renderScale, renderScale);

        // This call comes after the size call, so a baby gets both values in turn, for example 0.6
        // and then 0.4.
        if (pEntity.m_6162_()) {
            pMatrixStack.m_85841_(0.4F, 0.4F, 0.4F);
        }

        super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pMatrixStack, pBuffer, pPackedLight);
    }

    @Override
    protected float getDeathMaxRotation(TambaquiEntity entityLivingBaseIn) {
        // Returning 0 rather than 90, the value the other renderers in this package return, means
        // GeckoLib turns the body through no angle on death.
        return 0.0F;
    }

    /**
     * Casts back to TambaquiEntity, so any other animatable type throws ClassCastException.
     */
    public ResourceLocation getTextureLocation(GeoAnimatable animatable) {
        return m_5478_((TambaquiEntity) animatable);
    }
}
