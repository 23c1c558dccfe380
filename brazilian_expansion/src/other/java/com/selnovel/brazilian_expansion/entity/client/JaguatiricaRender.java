/*
 * Renders OcelotEntity through GeckoLib with JaguatiricaModel. It picks one of six textures from
 * the variant number and switches to a different RenderType while the entity reports isStealth.
 * The draw call adjusts the pose stack first when m_6162_ is true. getTextureLocation and
 * getRenderType both rely on m_5478_, so the stealth render type always uses the same texture the
 * normal path would.
 */
package com.selnovel.brazilian_expansion.entity.client;

import com.selnovel.brazilian_expansion.entity.custom.OcelotEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class JaguatiricaRender extends GeoEntityRenderer<OcelotEntity> {
    private static final ResourceLocation TEXTURE_0 = new ResourceLocation("brazilian_expansion", "textures/entity/animal/jaguatirica/jaguatirica_orange.png");
    private static final ResourceLocation TEXTURE_1 = new ResourceLocation("brazilian_expansion", "textures/entity/animal/jaguatirica/jaguatirica_brown.png");
    private static final ResourceLocation TEXTURE_2 = new ResourceLocation("brazilian_expansion", "textures/entity/animal/jaguatirica/jaguatirica_whiteback.png");
    private static final ResourceLocation ALBINO = new ResourceLocation("brazilian_expansion", "textures/entity/animal/jaguatirica/mutations/jaguatirica_albino.png");
    private static final ResourceLocation LEUCISTIC = new ResourceLocation("brazilian_expansion", "textures/entity/animal/jaguatirica/mutations/jaguatirica_leucistic.png");
    private static final ResourceLocation MELANISTIC = new ResourceLocation("brazilian_expansion", "textures/entity/animal/jaguatirica/mutations/jaguatirica_melanistic.png");

    public JaguatiricaRender(EntityRendererProvider.Context context) {
        super(context, new JaguatiricaModel<>());
        // Set after super so it overrides the base value in f_114477_; 0.35 for this entity.
        this.f_114477_ = 0.35f;
    }

    @Override
    public ResourceLocation m_5478_(OcelotEntity entity) {
        // Example: variant 4 gives LEUCISTIC and 2 gives TEXTURE_2; 0 and anything outside 0 to 5
        // give TEXTURE_0.
        switch (entity.getVariant()) {
            case 3: return ALBINO;
            case 4: return LEUCISTIC;
            case 5: return MELANISTIC;
            case 1: return TEXTURE_1;
            case 2: return TEXTURE_2;
            case 0:
            default: return TEXTURE_0;
        }
    }

    @Override
    @Nullable
    public RenderType getRenderType(OcelotEntity animatable, ResourceLocation texture, @Nullable MultiBufferSource bufferSource, float partialTick) {
        // Stealthy entities use a different render type
        if (animatable.isStealth()) {
            // The texture is worked out again from the entity, not taken from the parameter, so it
            // follows the variant even if a caller passes another texture.
            ResourceLocation resourcelocation = this.m_5478_(animatable);
            return RenderType.m_110467_(resourcelocation);
        }
        // Non-stealth entities keep GeckoLib's default render type for the given texture.
        return super.getRenderType(animatable, texture, bufferSource, partialTick);
    }

    @Override
    public void m_7392_(OcelotEntity pEntity, float pEntityYaw, float pPartialTicks, PoseStack pMatrixStack, MultiBufferSource pBuffer, int pPackedLight){
        // Applied before super so it affects what super draws; 0.5 on each axis, only when m_6162_
        // is true.
        if(pEntity.m_6162_()){
            pMatrixStack.m_85841_(0.5f, 0.5f, 0.5f);
        }
        super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pMatrixStack, pBuffer, pPackedLight);
    }

    @Override
    protected float getDeathMaxRotation(OcelotEntity entityLivingBaseIn) {
        return 90.0F;
    }

    public ResourceLocation getTextureLocation(GeoAnimatable animatable) {
        // Unchecked cast: anything other than an OcelotEntity throws ClassCastException.
        return this.m_5478_((OcelotEntity) animatable);
    }
}
