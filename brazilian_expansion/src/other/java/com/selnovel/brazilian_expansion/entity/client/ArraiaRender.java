/*
 * Renders ArraiaEntity through GeckoLib using an ArraiaModel. It picks one of eleven textures by
 * variant number: five base colours and six mutations. Each frame it passes the entity's own scale
 * to the pose stack before handing off to the base renderer. m_5478_ holds the variant switch, and
 * getTextureLocation casts its GeoAnimatable argument and calls it, so both paths give the same
 * texture. The constructor sets f_114477_, and getDeathMaxRotation allows the full 90 degree roll
 * on death.
 */
package com.selnovel.brazilian_expansion.entity.client;

import com.selnovel.brazilian_expansion.entity.custom.ArraiaEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class ArraiaRender extends GeoEntityRenderer<ArraiaEntity> {
    /**
     * Base colours. BROWN also serves as the fallback for unlisted variants.
     */
    private static final ResourceLocation BROWN = new ResourceLocation("brazilian_expansion", "textures/entity/fish/arraiamotoro/arraiamotoro_brown.png");
    private static final ResourceLocation GREEN = new ResourceLocation("brazilian_expansion", "textures/entity/fish/arraiamotoro/arraiamotoro_green.png");
    private static final ResourceLocation TIGER_EYE = new ResourceLocation("brazilian_expansion", "textures/entity/fish/arraiamotoro/arraiamotoro_tiger_eye.png");
    private static final ResourceLocation BLACK_DRAGON = new ResourceLocation("brazilian_expansion","textures/entity/fish/arraiamotoro/arraiamotoro_black_dragon.png");
    private static final ResourceLocation GOLD = new ResourceLocation("brazilian_expansion", "textures/entity/fish/arraiamotoro/arraiamotoro_gold.png");

    /**
     * Mutation textures from the mutations subfolder, selected by variants 5 through 10.
     */
    private static final ResourceLocation ALBINO = new ResourceLocation("brazilian_expansion", "textures/entity/fish/arraiamotoro/mutations/arraiamotoro_albino.png");
    private static final ResourceLocation LEUCISTIC = new ResourceLocation("brazilian_expansion","textures/entity/fish/arraiamotoro/mutations/arraiamotoro_leucistic.png");
    private static final ResourceLocation MELANISTIC = new ResourceLocation("brazilian_expansion", "textures/entity/fish/arraiamotoro/mutations/arraiamotoro_melanistic.png");
    private static final ResourceLocation XANTHOCHROMATIC = new ResourceLocation("brazilian_expansion", "textures/entity/fish/arraiamotoro/mutations/arraiamotoro_xanthochromatism.png");
    private static final ResourceLocation AXANTHIC = new ResourceLocation("brazilian_expansion", "textures/entity/fish/arraiamotoro/mutations/arraiamotoro_axanthic.png");
    private static final ResourceLocation BLACK_WHITE = new ResourceLocation("brazilian_expansion", "textures/entity/fish/arraiamotoro/mutations/arraiamotoro_white_black.png");

    public ArraiaRender(EntityRendererProvider.Context context) {
        super(context, new ArraiaModel<>());

        // Set after super, so this value overrides whatever the base constructor stored in
        // f_114477_.
        this.f_114477_ = 0.3F;
    }


    @Override
    public ResourceLocation m_5478_(ArraiaEntity entity) {
        // Variants 1 to 10 map one-to-one onto the constants. Every other value, including 0 and
        // negatives, yields BROWN. For example, variant 3 gives BLACK_DRAGON and variant 12 gives
        // BROWN.
        return switch(entity.getVariant()) {
            case 1 -> GREEN;
            case 2 -> TIGER_EYE;
            case 3 -> BLACK_DRAGON;
            case 4 -> GOLD;
            case 5 -> ALBINO;
            case 6 -> LEUCISTIC;
            case 7 -> MELANISTIC;
            case 8 -> XANTHOCHROMATIC;
            case 9 -> AXANTHIC;
            case 10  -> BLACK_WHITE;
            default -> BROWN;

        };
    }

    @Override
    public void m_7392_(ArraiaEntity pEntity, float pEntityYaw, float pPartialTicks, PoseStack pMatrixStack, MultiBufferSource pBuffer, int pPackedLight) {
        // The scale comes from the entity on every call and is applied equally on all three axes.
        // It is applied before super, so the base renderer draws with the altered pMatrixStack.
        float scale = pEntity.getEntityScale();
        pMatrixStack.m_85841_(scale, scale, scale);
        super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pMatrixStack, pBuffer, pPackedLight);
    }

    @Override
    protected float getDeathMaxRotation(ArraiaEntity entityLivingBaseIn) {
        // GeckoLib treats this as the maximum degrees of roll while the entity dies; 90 lets a
        // dying ray tip fully onto its side.
        return 90F;
    }

    public ResourceLocation getTextureLocation(GeoAnimatable animatable) {
        // Unchecked cast: passing any GeoAnimatable other than an ArraiaEntity throws
        // ClassCastException.
        return m_5478_((ArraiaEntity) animatable);
    }
}
