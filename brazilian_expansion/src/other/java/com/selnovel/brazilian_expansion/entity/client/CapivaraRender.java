/*
 * Draws CapivaraEntity with GeckoLib using CapivaraModel, with BatmanOutfitLayer attached as an
 * extra render layer. m_5478_ picks one of six textures from the variant number, and
 * getTextureLocation sends GeckoLib's texture lookup through it. m_7392_ applies size factors to
 * the pose stack before GeckoLib draws.
 */
package com.selnovel.brazilian_expansion.entity.client;

import com.selnovel.brazilian_expansion.entity.client.layer.BatmanOutfitLayer;
import com.selnovel.brazilian_expansion.entity.custom.CapivaraEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class CapivaraRender extends GeoEntityRenderer<CapivaraEntity> {
    private static final ResourceLocation TEXTURE_0 = new ResourceLocation("brazilian_expansion","textures/entity/animal/capivara/capivara_brown.png");
    private static final ResourceLocation TEXTURE_1 = new ResourceLocation("brazilian_expansion","textures/entity/animal/capivara/capivara_red.png");
    private static final ResourceLocation TEXTURE_2 = new ResourceLocation("brazilian_expansion","textures/entity/animal/capivara/capivara_light.png");

    private static final ResourceLocation ALBINO = new ResourceLocation("brazilian_expansion","textures/entity/animal/capivara/mutations/capivara_albino.png");
    private static final ResourceLocation LEUCISTIC = new ResourceLocation("brazilian_expansion","textures/entity/animal/capivara/mutations/capivara_leucistic.png");
    private static final ResourceLocation MELANISTIC = new ResourceLocation("brazilian_expansion","textures/entity/animal/capivara/mutations/capivara_melanistic.png");

    public CapivaraRender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new CapivaraModel<>());
        // Attached once at construction, the layer is run for every CapivaraEntity this renderer
        // draws.
        this.addRenderLayer(new BatmanOutfitLayer(this));
        f_114477_ = 0.5f;
    }

    @Override
    public ResourceLocation m_5478_(CapivaraEntity entity) {
        // Variant numbers do not follow the TEXTURE_ suffixes: variant 1 gives TEXTURE_0 (brown),
        // 2 gives TEXTURE_2 (light), and the default TEXTURE_1 (red) covers 0 and any value
        // outside 1 to 5.
        return switch (entity.getVariant()) {
            case 1 -> TEXTURE_0;
            case 2 -> TEXTURE_2;
            case 3 -> ALBINO;
            case 4 -> LEUCISTIC;
            case 5 -> MELANISTIC;
            default -> TEXTURE_1;
        };
    }

    @Override
    public void m_7392_(CapivaraEntity pEntity, float pEntityYaw, float pPartialTicks, PoseStack pMatrixStack, MultiBufferSource pBuffer, int pPackedLight) {
        if (pEntity.m_6162_()) {
            pMatrixStack.m_85841_(0.5F, 0.5F, 0.5F);
        }
        // With m_6162_ true the two factors combine to 0.5 × 0.7 = 0.35 of the model size;
        // otherwise it is 0.7.
        pMatrixStack.m_85841_(0.7F, 0.7F, 0.7F); // Adjust the size of the model

        super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pMatrixStack, pBuffer, pPackedLight);
    }
    @Override
    protected float getDeathMaxRotation(CapivaraEntity entityLivingBaseIn){
        return 90.0F;
    }
    /**
     * The cast requires a CapivaraEntity; any other animatable throws ClassCastException.
     */
    public ResourceLocation getTextureLocation(GeoAnimatable animatable) {
        return this.m_5478_((CapivaraEntity) animatable);
    }
}
