/*
 * Renders IraraEntity through GeckoLib using IraraModel, choosing one of four textures from the
 * entity's variant number. The draw call adjusts the pose stack first when m_6162_ is true, then
 * hands off to GeckoLib. getTextureLocation and m_5478_ return the same texture.
 */
package com.selnovel.brazilian_expansion.entity.client;

import com.selnovel.brazilian_expansion.entity.custom.IraraEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class IraraRender extends GeoEntityRenderer<IraraEntity> {
    private static final ResourceLocation BROWN = new ResourceLocation("brazilian_expansion", "textures/entity/animal/irara/irara_brown.png");
    private static final ResourceLocation DARK = new ResourceLocation("brazilian_expansion", "textures/entity/animal/irara/irara_dark.png");
    private static final ResourceLocation LIGHT = new ResourceLocation("brazilian_expansion", "textures/entity/animal/irara/irara_light.png");
    private static final ResourceLocation ALBINO = new ResourceLocation("brazilian_expansion", "textures/entity/animal/irara/mutations/irara_albino.png");
    public IraraRender(EntityRendererProvider.Context context) {
        super(context, new IraraModel<>());
        // Set after super so it overrides the base value in f_114477_; 0.5 for this entity.
        this.f_114477_ = 0.5f;
    }

    @Override
    public ResourceLocation m_5478_(IraraEntity entity) {
        // Example: variant 3 gives ALBINO and 2 gives DARK; 0 and every unlisted value, such as 4
        // or -1, give LIGHT.
        switch (entity.getVariant()) {
            case 3: return ALBINO;
            case 1: return BROWN;
            case 2: return DARK;
            case 0:
            default: return LIGHT;
        }
    }

    @Override
    public void m_7392_(IraraEntity pEntity, float pEntityYaw, float pPartialTicks, PoseStack pMatrixStack, MultiBufferSource pBuffer, int pPackedLight){
        // Applied before super so it affects what super draws; 0.7 on each axis, only when m_6162_
        // is true.
        if(pEntity.m_6162_()){
            pMatrixStack.m_85841_(0.7f, 0.7f, 0.7f);
        }

        super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pMatrixStack, pBuffer, pPackedLight);
    }

    @Override
    protected float getDeathMaxRotation(IraraEntity entityLivingBaseIn) {
        return 90.0F;
    }

    public ResourceLocation getTextureLocation(GeoAnimatable animatable) {
        // Unchecked cast: anything other than an IraraEntity throws ClassCastException.
        return this.m_5478_((IraraEntity) animatable);
    }
}
