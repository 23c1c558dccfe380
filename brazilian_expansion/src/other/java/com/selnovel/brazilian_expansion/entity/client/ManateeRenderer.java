/*
 * Renders ManateeEntity through GeckoLib with ManateeModel and a CowOutfitLayer registered in the
 * constructor. The texture is chosen from the variant number, with the albino texture kept in a
 * mutation folder. Before drawing, every entity's pose stack gets a call with its getEntityScale
 * value. getTextureLocation forwards to m_5478_.
 */
package com.selnovel.brazilian_expansion.entity.client;

import com.selnovel.brazilian_expansion.entity.client.layer.CowOutfitLayer;
import com.selnovel.brazilian_expansion.entity.custom.ManateeEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class ManateeRenderer extends GeoEntityRenderer<ManateeEntity> {
    private static final ResourceLocation TEXTURE_0 = new ResourceLocation("brazilian_expansion", "textures/entity/animal/manatee/manatee_black.png");
    private static final ResourceLocation TEXTURE_1 = new ResourceLocation("brazilian_expansion", "textures/entity/animal/manatee/manatee_spotted.png");
    private static final ResourceLocation TEXTURE_2 = new ResourceLocation("brazilian_expansion", "textures/entity/animal/manatee/mutation/manatee_albino.png");

    @Override
    public ResourceLocation m_5478_(ManateeEntity entity) {
        // Variant 1 gives the spotted texture and 2 the albino one; 0 and every other value give
        // the black texture.
        switch (entity.getVariant()) {
            case 1: return TEXTURE_1;
            case 2: return TEXTURE_2;
            case 0:
            default: return TEXTURE_0;
        }
    }

    public ManateeRenderer(EntityRendererProvider.Context context) {
        super(context, new ManateeModel<>());
        // Registered once, so the layer is attached for every ManateeEntity this renderer draws;
        // it receives this renderer instance.
        addRenderLayer(new CowOutfitLayer(this));
        // Assigned after super so it replaces the base value in f_114477_; 0.9 here.
        this.f_114477_ = 0.9f;
    }

    @Override
    public void m_7392_(ManateeEntity pEntity, float pEntityYaw, float pPartialTicks, PoseStack pMatrixStack, MultiBufferSource pBuffer, int pPackedLight){
        // Unlike the other renderers here, there is no m_6162_ branch; only the entity's
        // getEntityScale value reaches the pose stack, read fresh on each render call.
        float scale = pEntity.getEntityScale();
        pMatrixStack.m_85841_(scale, scale, scale);
        super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pMatrixStack, pBuffer, pPackedLight);
    }

    @Override
    protected float getDeathMaxRotation(ManateeEntity entityLivingBaseIn) {
        return 90.0F;
    }

    public ResourceLocation getTextureLocation(GeoAnimatable animatable) {
        // Unchecked cast: anything other than a ManateeEntity throws ClassCastException.
        return this.m_5478_((ManateeEntity) animatable);
    }
}
