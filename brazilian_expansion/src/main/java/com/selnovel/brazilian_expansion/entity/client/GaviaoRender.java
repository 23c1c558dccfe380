/*
 * Supplies the GeckoLib renderer for GaviaoEntity, with the model created once in the constructor
 * from GaviaoModel. The texture is chosen per entity: exact name matches are checked first, then
 * the entity's variant number. The draw call is wrapped so the pose stack can be adjusted before
 * GeckoLib draws. getTextureLocation forwards to m_5478_, so both texture paths agree.
 */
package com.selnovel.brazilian_expansion.entity.client;

import com.selnovel.brazilian_expansion.entity.custom.GaviaoEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.ChatFormatting;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class GaviaoRender extends GeoEntityRenderer<GaviaoEntity> {
    private static final ResourceLocation TEXTURE_0 = new ResourceLocation("brazilian_expansion", "textures/entity/bird/gaviao/gaviao_de_penacho_orange.png");
    private static final ResourceLocation TEXTURE_1 = new ResourceLocation("brazilian_expansion", "textures/entity/bird/gaviao/gaviao_de_penacho_brown.png");
    private static final ResourceLocation TEXTURE_2 = new ResourceLocation("brazilian_expansion", "textures/entity/bird/gaviao/gaviao_de_penacho_white.png");
    private static final ResourceLocation JET = new ResourceLocation("brazilian_expansion", "textures/entity/bird/gaviao/skins/jet.png");
    private static final ResourceLocation ANDINO = new ResourceLocation("brazilian_expansion", "textures/entity/bird/gaviao/skins/andino.png");

    @Override
    public ResourceLocation m_5478_(GaviaoEntity entity) {
        // Certain custom names select a special skin
        String s = ChatFormatting.m_126649_(entity.m_7755_().getString());
        // The compared string comes from m_7755_ passed through ChatFormatting.m_126649_, and
        // equals is case-sensitive, so "jet" or "Jet " falls through to the variant switch.
        if ("Jet".equals(s)) {
            return JET;
        }
        if ("Jet the Hawk".equals(s)) {
            return JET;
        }
        if ("Andino".equals(s)) {
            return ANDINO;
        }
        // Variants 1 and 2 pick their textures; 0 and every other value, such as 5 or -1, return
        // TEXTURE_0.
        switch (entity.getVariant()) {
            case 1: return TEXTURE_1;
            case 2: return TEXTURE_2;
            case 0:
            default: return TEXTURE_0;
        }
    }

    public GaviaoRender(EntityRendererProvider.Context context) {
        super(context, new GaviaoModel<>());
        // Assigned after super, so this value replaces whatever the base constructor stored in
        // f_114477_.
        this.f_114477_ = 0.3f;
    }

    @Override
    public void m_7392_(GaviaoEntity pEntity, float pEntityYaw, float pPartialTicks, PoseStack pMatrixStack, MultiBufferSource pBuffer, int pPackedLight){
        // The pose stack call must come before super, because super draws with the stack as it
        // stands; it runs only when m_6162_ returns true.
        if(pEntity.m_6162_()){
            pMatrixStack.m_85841_(0.5f, 0.5f, 0.5f);
        }
        super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pMatrixStack, pBuffer, pPackedLight);
    }

    @Override
    protected float getDeathMaxRotation(GaviaoEntity entityLivingBaseIn) {
        // A fixed 90 for every entity, whatever its state or variant.
        return 90.0F;
    }

    /**
     * The cast is unchecked, so passing any animatable other than a GaviaoEntity throws
     * ClassCastException.
     */
    public ResourceLocation getTextureLocation(GeoAnimatable animatable) {
        return this.m_5478_((GaviaoEntity) animatable);
    }

}
