/*
 * Draws JaguarEntity through GeckoLib with JaguarModel, picking one of six textures from the
 * entity's integer variant, and adds a JaguarEyeGlow layer. m_7392_ makes a 0.5 pose-stack call
 * when m_6162_ is true before GeckoLib draws. getTextureLocation sends lookups to the same variant
 * switch.
 */
package com.selnovel.brazilian_expansion.entity.client;

import com.selnovel.brazilian_expansion.entity.custom.JaguarEntity;
import com.selnovel.brazilian_expansion.entity.render.JaguarEyeGlow;
import com.mojang.blaze3d.vertex.PoseStack;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class JaguarRender  extends GeoEntityRenderer<JaguarEntity> {

    /**
     * ORANGE and LIGHT are the base variants 0 and 1; the mutations/ textures cover variants 2 to
     * 5.
     */
    private static final ResourceLocation ORANGE = new ResourceLocation("brazilian_expansion", "textures/entity/animal/jaguar/jaguar_orange.png");
    private static final ResourceLocation LIGHT = new ResourceLocation("brazilian_expansion", "textures/entity/animal/jaguar/jaguar_light.png");

    private static final ResourceLocation MELANISTIC = new ResourceLocation("brazilian_expansion", "textures/entity/animal/jaguar/mutations/jaguar_melanistic.png");
    private static final ResourceLocation MELANISTIC2 = new ResourceLocation("brazilian_expansion", "textures/entity/animal/jaguar/mutations/jaguar_melanistic2.png");
    private static final ResourceLocation LEUCISTIC = new ResourceLocation("brazilian_expansion", "textures/entity/animal/jaguar/mutations/jaguar_leucistic.png");
    private static final ResourceLocation ERYTHRISTIC = new ResourceLocation("brazilian_expansion", "textures/entity/animal/jaguar/mutations/jaguar_erythristic.png");

    public JaguarRender(EntityRendererProvider.Context ctx) {
        super(ctx, new JaguarModel<>());
        // Added once at construction, so the eye-glow layer is drawn with every jaguar.
        addRenderLayer(new JaguarEyeGlow(this));
        this.f_114477_ = 0.8f;
    }

    @Override
    public ResourceLocation m_5478_(JaguarEntity entity) {
        // Variant 0 and any value outside 1 to 5 give ORANGE.
        return switch (entity.getVariant()) {
            case 1 -> LIGHT;
            case 2 -> MELANISTIC;
            case 3 -> MELANISTIC2;
            case 4 -> LEUCISTIC;
            case 5 -> ERYTHRISTIC;
            default -> ORANGE;
        };
    }

    @Nullable
    @Override
    public RenderType getRenderType(JaguarEntity animatable, ResourceLocation texture, @Nullable MultiBufferSource bufferSource, float partialTick) {
        // Returns GeckoLib's default render type for the given texture, with no jaguar-specific
        // case.
        return super.getRenderType(animatable, texture, bufferSource, partialTick);
    }

    @Override
    public void m_7392_(JaguarEntity pEntity, float pEntityYaw, float pPartialTicks, PoseStack pMatrixStack,
                        MultiBufferSource pBuffer, int pPackedLight) {
        // The pose stack changes only when m_6162_ is true, with 0.5 on all three axes; otherwise
        // super draws with the stack as received.
        if (pEntity.m_6162_()) pMatrixStack.m_85841_(0.5f, 0.5f, 0.5f);
        super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pMatrixStack, pBuffer, pPackedLight);
    }

    @Override
    protected float getDeathMaxRotation(JaguarEntity entityLivingBaseIn) {
        return 90.0F;
    }

    public ResourceLocation getTextureLocation(GeoAnimatable animatable) {
        // The cast is unchecked, so any animatable that is not a JaguarEntity throws
        // ClassCastException.
        return m_5478_((JaguarEntity) animatable);
    }
}
