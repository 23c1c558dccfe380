/*
 * Renders MatamataEntity through GeckoLib with MataModel, whose custom animation step tilts the
 * body by head pitch. This renderer picks one of five textures from the variant number. It adjusts
 * the pose stack before drawing when m_6162_ is true. getTextureLocation forwards to m_5478_.
 */
package com.selnovel.brazilian_expansion.entity.client;

import com.selnovel.brazilian_expansion.entity.custom.MatamataEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.ChatFormatting;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class MataRenderer extends GeoEntityRenderer<MatamataEntity> {
    private static final ResourceLocation TEXTURE_0 = new ResourceLocation("brazilian_expansion", "textures/entity/reptile/matamata/matamata_black.png");
    private static final ResourceLocation TEXTURE_1 = new ResourceLocation("brazilian_expansion", "textures/entity/reptile/matamata/matamata_brown.png");
    private static final ResourceLocation TEXTURE_2 = new ResourceLocation("brazilian_expansion", "textures/entity/reptile/matamata/matamata_orange.png");
    private static final ResourceLocation ALBINO = new ResourceLocation("brazilian_expansion", "textures/entity/reptile/matamata/mutations/matamata_albino.png");
    private static final ResourceLocation MELANISTIC = new ResourceLocation("brazilian_expansion", "textures/entity/reptile/matamata/mutations/matamata_melanistic.png");

    @Override
    public ResourceLocation m_5478_(MatamataEntity entity) {
        String s = ChatFormatting.m_126649_(entity.m_7755_().getString());
        // Variant 0 and every unlisted value give TEXTURE_1, the brown file, while variant 1 gives
        // TEXTURE_0, the black file. Variant 2 gives orange, 3 albino and 4 melanistic.
        switch (entity.getVariant()) {
            case 3: return ALBINO;
            case 4: return MELANISTIC;
            case 2: return TEXTURE_2;
            case 1: return TEXTURE_0;
            case 0:
            default: return TEXTURE_1;
        }
    }

    public MataRenderer(EntityRendererProvider.Context context) {
        super(context, new MataModel<>());
        // Set after super so it overrides the base value in f_114477_; 0.5 here.
        this.f_114477_ = 0.5f;
    }

    @Override
    public void m_7392_(MatamataEntity pEntity, float pEntityYaw, float pPartialTicks, PoseStack pMatrixStack, MultiBufferSource pBuffer, int pPackedLight){
        // Applied before super so it affects what super draws; 0.5 on each axis, only when m_6162_
        // is true.
        if(pEntity.m_6162_()){
            pMatrixStack.m_85841_(0.5f, 0.5f, 0.5f);
        }
        super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pMatrixStack, pBuffer, pPackedLight);
    }

    @Override
    protected float getDeathMaxRotation(MatamataEntity entityLivingBaseIn) {
        // A fixed 90 for every entity, independent of variant or state.
        return 90.0F;
    }

    public ResourceLocation getTextureLocation(GeoAnimatable animatable) {
        // Unchecked cast: anything other than a MatamataEntity throws ClassCastException.
        return this.m_5478_((MatamataEntity) animatable);
    }
}
