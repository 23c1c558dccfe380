/*
 * Draws the Apaiari fish through GeckoLib. It chooses among twenty textures by the entity's
 * variant number and passes the entity's own scale to the pose stack before the superclass
 * renders. Constants 11 to 19 point into a mutations subfolder and the rest sit directly in the
 * apaiari folder. m_5478_ holds the variant lookup. getTextureLocation sends GeckoLib's texture
 * request to it, so ApaiariModel's fixed texture is not what gets drawn. getDeathMaxRotation
 * returns zero.
 */
package com.selnovel.brazilian_expansion.entity.client;

import com.selnovel.brazilian_expansion.entity.custom.ApaiariEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class ApaiariRenderer extends GeoEntityRenderer<ApaiariEntity> {
    /**
     * TEXTURE_0 has no case of its own. It is the fallback for variant 0 and for any number
     * without a matching case.
     */
    private static final ResourceLocation TEXTURE_0 = new ResourceLocation("brazilian_expansion", "textures/entity/fish/apaiari/apaiari_wild.png");
    private static final ResourceLocation TEXTURE_1 = new ResourceLocation("brazilian_expansion", "textures/entity/fish/apaiari/apaiari_black_tiger.png");
    private static final ResourceLocation TEXTURE_2 = new ResourceLocation("brazilian_expansion", "textures/entity/fish/apaiari/apaiari_tiger.png");
    private static final ResourceLocation TEXTURE_3 = new ResourceLocation("brazilian_expansion", "textures/entity/fish/apaiari/apaiari_bumblebee.png");
    private static final ResourceLocation TEXTURE_4 = new ResourceLocation("brazilian_expansion", "textures/entity/fish/apaiari/apaiari_copper.png");
    private static final ResourceLocation TEXTURE_5 = new ResourceLocation("brazilian_expansion", "textures/entity/fish/apaiari/apaiari_green.png");
    private static final ResourceLocation TEXTURE_6 = new ResourceLocation("brazilian_expansion", "textures/entity/fish/apaiari/apaiari_limon.png");
    private static final ResourceLocation TEXTURE_7 = new ResourceLocation("brazilian_expansion", "textures/entity/fish/apaiari/apaiari_tiger_longtail.png");
    private static final ResourceLocation TEXTURE_8 = new ResourceLocation("brazilian_expansion", "textures/entity/fish/apaiari/apaiari_black_tiger_longtail.png");
    private static final ResourceLocation TEXTURE_9 = new ResourceLocation("brazilian_expansion", "textures/entity/fish/apaiari/apaiari_red_ruby.png");
    private static final ResourceLocation TEXTURE_10 = new ResourceLocation("brazilian_expansion", "textures/entity/fish/apaiari/apaiari_red_tiger_mosaic.png");
    private static final ResourceLocation TEXTURE_11 = new ResourceLocation("brazilian_expansion", "textures/entity/fish/apaiari/mutations/apaiari_albino.png");
    private static final ResourceLocation TEXTURE_12 = new ResourceLocation("brazilian_expansion", "textures/entity/fish/apaiari/mutations/apaiari_black_tiger_albino.png");
    private static final ResourceLocation TEXTURE_13 = new ResourceLocation("brazilian_expansion", "textures/entity/fish/apaiari/mutations/apaiari_tiger_albino.png");
    private static final ResourceLocation TEXTURE_14 = new ResourceLocation("brazilian_expansion", "textures/entity/fish/apaiari/mutations/apaiari_bumblebee_albino.png");
    private static final ResourceLocation TEXTURE_15 = new ResourceLocation("brazilian_expansion", "textures/entity/fish/apaiari/mutations/apaiari_gold.png");
    private static final ResourceLocation TEXTURE_16 = new ResourceLocation("brazilian_expansion", "textures/entity/fish/apaiari/mutations/apaiari_silver.png");
    private static final ResourceLocation TEXTURE_17 = new ResourceLocation("brazilian_expansion", "textures/entity/fish/apaiari/mutations/apaiari_melanistic.png");
    private static final ResourceLocation TEXTURE_18 = new ResourceLocation("brazilian_expansion", "textures/entity/fish/apaiari/mutations/apaiari_extremely_red.png");
    private static final ResourceLocation TEXTURE_19 = new ResourceLocation("brazilian_expansion", "textures/entity/fish/apaiari/mutations/apaiari_white_tiger.png");

    @Override
    public ResourceLocation m_5478_(ApaiariEntity entity) {
        // Variants 1 to 19 map to the constant with the same suffix, so variant 7 gives the tiger
        // longtail texture and variant 15 the gold one. Variant 0, negative numbers and anything
        // above 19, such as 20, give the wild texture. A new texture therefore needs both a new
        // constant and a new case, or its variant will show as wild.
        return switch (entity.getVariant()) {
            case 1 -> TEXTURE_1;
            case 2 -> TEXTURE_2;
            case 3 -> TEXTURE_3;
            case 4 -> TEXTURE_4;
            case 5 -> TEXTURE_5;
            case 6 -> TEXTURE_6;
            case 7 -> TEXTURE_7;
            case 8 -> TEXTURE_8;
            case 9 -> TEXTURE_9;
            case 10 -> TEXTURE_10;
            case 11 -> TEXTURE_11;
            case 12 -> TEXTURE_12;
            case 13 -> TEXTURE_13;
            case 14 -> TEXTURE_14;
            case 15 -> TEXTURE_15;
            case 16 -> TEXTURE_16;
            case 17 -> TEXTURE_17;
            case 18 -> TEXTURE_18;
            case 19 -> TEXTURE_19;
            default -> TEXTURE_0;
        };
    }

    public ApaiariRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new ApaiariModel<>());
        this.f_114477_ = 0.3f;
    }

    @Override
    public void m_7392_(ApaiariEntity entity, float entityYaw, float partialTicks, PoseStack matrixStack, MultiBufferSource buffer, int packedLight) {
        // The scale is read again on every render call, so a change to getEntityScale shows up on
        // the next frame. The same value goes to all three axes, and a factor of 1 leaves the pose
        // unchanged.
        float scale = entity.getEntityScale();
        matrixStack.m_85841_(scale, scale, scale);
        // Super runs after the pose stack is changed, so the whole model and anything else the
        // superclass draws with this stack use the factor.
        super.m_7392_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
    }


    @Override
    protected float getDeathMaxRotation(ApaiariEntity entityLivingBaseIn) {
        // Zero gives no death rotation, unlike the 90 that AriranhaRender returns.
        return 0.0F;
    }

    public ResourceLocation getTextureLocation(GeoAnimatable animatable) {
        // The cast requires an ApaiariEntity; any other GeoAnimatable throws ClassCastException.
        return m_5478_((ApaiariEntity) animatable);
    }
}
