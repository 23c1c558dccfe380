/*
 * Renders IguanaEntity through GeckoLib using IguanaModel, with a CowBoyOutfitLayer registered
 * once in the constructor. The texture comes from m_5478_, which first checks for one exact name
 * and then maps the variant number to a base or mutation texture. Before drawing, the pose stack
 * gets a fixed 0.3 call when m_6162_ is true. It then gets a call with the entity's own
 * getEntityScale value. getTextureLocation forwards to m_5478_, so both paths give the same
 * texture.
 */
package com.selnovel.brazilian_expansion.entity.client;

import com.selnovel.brazilian_expansion.entity.client.layer.CowBoyOutfitLayer;
import com.selnovel.brazilian_expansion.entity.custom.IguanaEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.ChatFormatting;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class IguanaRender extends GeoEntityRenderer<IguanaEntity> {
    private static final ResourceLocation TEXTURE_0 = new ResourceLocation("brazilian_expansion", "textures/entity/reptile/iguana/iguana_vibrant.png");
    private static final ResourceLocation TEXTURE_2 = new ResourceLocation("brazilian_expansion", "textures/entity/reptile/iguana/iguana_caatinga.png");
    private static final ResourceLocation TEXTURE_3 = new ResourceLocation("brazilian_expansion", "textures/entity/reptile/iguana/iguana_cerrado.png");
    private static final ResourceLocation ALBINO = new ResourceLocation("brazilian_expansion", "textures/entity/reptile/iguana/mutations/iguana_albino.png");
    private static final ResourceLocation LEUCISTIC = new ResourceLocation("brazilian_expansion", "textures/entity/reptile/iguana/mutations/iguana_leucistic.png");
    private static final ResourceLocation MELANISTIC = new ResourceLocation("brazilian_expansion", "textures/entity/reptile/iguana/mutations/iguana_melanistic.png");
    private static final ResourceLocation XANTHCHROMATISM = new ResourceLocation("brazilian_expansion", "textures/entity/reptile/iguana/mutations/iguana_xanthochromatism.png");
    private static final ResourceLocation ERYTHISM = new ResourceLocation("brazilian_expansion", "textures/entity/reptile/iguana/mutations/iguana_erythrism.png");
    private static final ResourceLocation AXANTHISM = new ResourceLocation("brazilian_expansion", "textures/entity/reptile/iguana/mutations/iguana_axanthic.png");
    private static final ResourceLocation GREEN = new ResourceLocation("brazilian_expansion", "textures/entity/reptile/iguana/iguana_green.png");

    @Override
    public ResourceLocation m_5478_(IguanaEntity entity) {
        String s = ChatFormatting.m_126649_(entity.m_7755_().getString());
        // Only the exact, case-sensitive string "Green" matches. Because this check comes before
        // the switch, such an iguana shows GREEN whatever its variant, mutations included.
        if ("Green".equals(s)) {
            return GREEN;
        }
        // The numbers do not line up with the field names: 1 gives TEXTURE_2 and 2 gives
        // TEXTURE_3, while 3 to 8 select the six mutation textures. 0 and anything outside 0 to 8
        // fall to TEXTURE_0.
        switch (entity.getVariant()) {
            case 3: return ALBINO;
            case 4: return LEUCISTIC;
            case 5: return MELANISTIC;
            case 6: return XANTHCHROMATISM;
            case 7: return ERYTHISM;
            case 8: return AXANTHISM;
            case 1: return TEXTURE_2;
            case 2: return TEXTURE_3;
            case 0:
            default: return TEXTURE_0;
        }
    }

    public IguanaRender(EntityRendererProvider.Context context) {
        super(context, new IguanaModel<>());
        // Registered once here, so the layer is attached for every IguanaEntity this renderer
        // draws; it receives this renderer instance.
        this.addRenderLayer(new CowBoyOutfitLayer(this));
        this.f_114477_ = 0.3f;
    }

    @Override
    public void m_7392_(IguanaEntity pEntity, float pEntityYaw, float pPartialTicks, PoseStack pMatrixStack, MultiBufferSource pBuffer, int pPackedLight){
        // Both pose stack calls come before super so they affect what it draws. The 0.3 call runs
        // first and only when m_6162_ is true; the getEntityScale call runs for every entity.
        if(pEntity.m_6162_()){
            pMatrixStack.m_85841_(0.3f, 0.3f, 0.3f);
        }
        // Read from the entity on each render call, so a changed value shows on the next frame.
        float scale = pEntity.getEntityScale();
        pMatrixStack.m_85841_(scale, scale, scale);
        super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pMatrixStack, pBuffer, pPackedLight);
    }

    @Override
    protected float getDeathMaxRotation(IguanaEntity entityLivingBaseIn) {
        return 90.0F;
    }

    public ResourceLocation getTextureLocation(GeoAnimatable animatable) {
        // Unchecked cast: any animatable other than an IguanaEntity throws ClassCastException.
        return this.m_5478_((IguanaEntity) animatable);
    }

}
