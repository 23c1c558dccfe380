/*
 * GeckoLib renderer for ApaiariEntity. It maps the variant number to one of twenty textures: 0 to
 * 10 in the base folder and 11 to 19 under mutations. Before drawing, it scales the pose by the
 * entity's own scale. Any variant outside 1 to 19, including negative numbers, falls back to the
 * wild texture.
 */
package com.selnovel.brazilian_expansion.entity.client;

import com.selnovel.brazilian_expansion.entity.custom.ApaiariEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class ApaiariRenderer extends GeoEntityRenderer<ApaiariEntity> {

    /**
     * Index 0 is also the fallback for every unmatched variant.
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
    /**
     * From index 11 up, the files come from the mutations subfolder.
     */
    private static final ResourceLocation TEXTURE_11 = new ResourceLocation("brazilian_expansion", "textures/entity/fish/apaiari/mutations/apaiari_albino.png");
    private static final ResourceLocation TEXTURE_12 = new ResourceLocation("brazilian_expansion", "textures/entity/fish/apaiari/mutations/apaiari_black_tiger_albino.png");
    private static final ResourceLocation TEXTURE_13 = new ResourceLocation("brazilian_expansion", "textures/entity/fish/apaiari/mutations/apaiari_tiger_albino.png");
    private static final ResourceLocation TEXTURE_14 = new ResourceLocation("brazilian_expansion", "textures/entity/fish/apaiari/mutations/apaiari_bumblebee_albino.png");
    private static final ResourceLocation TEXTURE_15 = new ResourceLocation("brazilian_expansion", "textures/entity/fish/apaiari/mutations/apaiari_gold.png");
    private static final ResourceLocation TEXTURE_16 = new ResourceLocation("brazilian_expansion", "textures/entity/fish/apaiari/mutations/apaiari_silver.png");
    private static final ResourceLocation TEXTURE_17 = new ResourceLocation("brazilian_expansion", "textures/entity/fish/apaiari/mutations/apaiari_melanistic.png");
    private static final ResourceLocation TEXTURE_18 = new ResourceLocation("brazilian_expansion", "textures/entity/fish/apaiari/mutations/apaiari_extremely_red.png");
    private static final ResourceLocation TEXTURE_19 = new ResourceLocation("brazilian_expansion", "textures/entity/fish/apaiari/mutations/apaiari_white_tiger.png");

    /**
     * Variant n maps to TEXTURE_n. For example, variant 15 gives TEXTURE_15 from the mutations
     * folder, while variant 20 falls to TEXTURE_0. A new variant needs both a new constant and a
     * case here.
     */
    @Override
    public ResourceLocation m_5478_(ApaiariEntity entity) {
        // Texture chosen by variant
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

    /**
     * Textures come from m_5478_ in this class, while geometry and animation come from
     * ApaiariModel.
     */
    public ApaiariRenderer(EntityRendererProvider.Context context) {
        super(context, new ApaiariModel<>());
        this.f_114477_ = 0.3f; // Shadow radius
    }

    @Override
    public void m_7392_(ApaiariEntity pEntity, float pEntityYaw, float pPartialTicks,
                        PoseStack pMatrixStack, MultiBufferSource pBuffer, int pPackedLight) {
        // Get the scale factor from the entity
        float scale = pEntity.getEntityScale();
        // Never render smaller than half size
        float renderScale = Math.max(0.5f, scale);

        // The clamp means a getEntityScale of 0.3 renders at 0.5, while 1.4 is used as is.
        pMatrixStack.m_85841_(renderScale, renderScale, renderScale);

        // This factor multiplies with the one above. A scale of 1.0 gives 0.3 overall, and because
        // the clamp comes first, a scale of 0.2 gives 0.5 × 0.3 = 0.15.
        if (pEntity.m_6162_()) {
            pMatrixStack.m_85841_(0.3f, 0.3f, 0.3f);
        }

        // The parent draws with both scalings already on the pose stack, so the model uses the
        // combined factor.
        super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pMatrixStack, pBuffer, pPackedLight);
    }

    /**
     * Returning 0 removes the rotation that the GeckoLib renderer applies to a dying entity.
     */
    @Override
    protected float getDeathMaxRotation(ApaiariEntity entityLivingBaseIn) {
        return 0F;
    }
}
