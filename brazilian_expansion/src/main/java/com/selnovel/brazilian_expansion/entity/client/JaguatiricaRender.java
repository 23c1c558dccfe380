/*
 * Draws OcelotEntity through GeckoLib with JaguatiricaModel, choosing one of six textures from the
 * integer variant, and adds a collar layer and an eye-glow layer. getRenderType uses
 * RenderType.m_110467_ with the variant texture while isStealth() is true, and GeckoLib's default
 * otherwise. m_7392_ makes a 0.5 pose-stack call when m_6162_ is true before drawing, and
 * getTextureLocation reuses the variant switch.
 */
package com.selnovel.brazilian_expansion.entity.client;

import com.selnovel.brazilian_expansion.entity.client.layer.OcelotCollarLayer;
import com.selnovel.brazilian_expansion.entity.custom.OcelotEntity;
import com.selnovel.brazilian_expansion.entity.render.OcelotEyeGlow;
import com.mojang.blaze3d.vertex.PoseStack;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class JaguatiricaRender extends GeoEntityRenderer<OcelotEntity> {

    /**
     * The three base coats are variants 0 to 2; the mutations/ textures are variants 3 to 5.
     */
    private static final ResourceLocation ORANGE = new ResourceLocation("brazilian_expansion", "textures/entity/animal/jaguatirica/jaguatirica_orange.png");
    private static final ResourceLocation BROWN = new ResourceLocation("brazilian_expansion", "textures/entity/animal/jaguatirica/jaguatirica_brown.png");
    private static final ResourceLocation WHITEBACK = new ResourceLocation("brazilian_expansion", "textures/entity/animal/jaguatirica/jaguatirica_whiteback.png");

    private static final ResourceLocation ALBINO = new ResourceLocation("brazilian_expansion", "textures/entity/animal/jaguatirica/mutations/jaguatirica_albino.png");
    private static final ResourceLocation LEUCISTIC = new ResourceLocation("brazilian_expansion", "textures/entity/animal/jaguatirica/mutations/jaguatirica_leucistic.png");
    private static final ResourceLocation MELANISTIC = new ResourceLocation("brazilian_expansion", "textures/entity/animal/jaguatirica/mutations/jaguatirica_melanistic.png");

    public JaguatiricaRender(EntityRendererProvider.Context ctx) {
        super(ctx, new JaguatiricaModel<>());
        // Layers are registered collar first, then eye glow, once per renderer.
        addRenderLayer(new OcelotCollarLayer(this));
        addRenderLayer(new OcelotEyeGlow(this));
        this.f_114477_ = 0.35f;
    }

    @Override
    public ResourceLocation m_5478_(OcelotEntity entity) {
        // Variant 0 and any value outside 1 to 5 give ORANGE.
        return switch (entity.getVariant()) {
            case 1 -> BROWN;
            case 2 -> WHITEBACK;
            case 3 -> ALBINO;
            case 4 -> LEUCISTIC;
            case 5 -> MELANISTIC;
            default -> ORANGE;
        };
    }

    @Nullable
    @Override
    public RenderType getRenderType(OcelotEntity animatable, ResourceLocation texture, @Nullable MultiBufferSource bufferSource, float partialTick) {
        // While stealthed, the texture is worked out again from the variant instead of being taken
        // from the texture argument, and bufferSource and partialTick go unused.
        if (animatable.isStealth()) {
            ResourceLocation resourcelocation = m_5478_(animatable);
            return RenderType.m_110467_(resourcelocation);
        } else {
            // Outside stealth, GeckoLib's default render type for the passed texture applies.
            return super.getRenderType(animatable, texture, bufferSource, partialTick);
        }
    }

    @Override
    public void m_7392_(OcelotEntity pEntity, float pEntityYaw, float pPartialTicks, PoseStack pMatrixStack,
                        MultiBufferSource pBuffer, int pPackedLight) {
        // Only when m_6162_ is true does the pose stack get the 0.5 call on all three axes before
        // super draws.
        if (pEntity.m_6162_()) pMatrixStack.m_85841_(0.5f, 0.5f, 0.5f);
        super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pMatrixStack, pBuffer, pPackedLight);
    }

    @Override
    protected float getDeathMaxRotation(OcelotEntity entityLivingBaseIn) {
        return 90.0F;
    }

    public ResourceLocation getTextureLocation(GeoAnimatable animatable) {
        // The cast is unchecked, so any animatable that is not an OcelotEntity throws
        // ClassCastException.
        return m_5478_((OcelotEntity) animatable);
    }
}
