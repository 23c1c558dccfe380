/*
 * Renders ArrauEntity through GeckoLib with an ArrauModel. The texture comes from a name check
 * first and the variant number second. Three exact names select special skins and override the
 * variant entirely; otherwise one of four colour textures is used. Rendering applies a half-size
 * factor on all axes when m_6162_ is true and then delegates to the base renderer.
 */
package com.selnovel.brazilian_expansion.entity.client;

import com.selnovel.brazilian_expansion.entity.custom.ArrauEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.ChatFormatting;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class ArrauRenderer extends GeoEntityRenderer<ArrauEntity> {
    /**
     * Variant textures. GRAY doubles as the fallback for variant numbers outside 1 to 3.
     */
    private static final ResourceLocation GRAY = new ResourceLocation("brazilian_expansion", "textures/entity/reptile/arrau_turtle/arrau_turtle_gray.png");
    private static final ResourceLocation LIGHT = new ResourceLocation("brazilian_expansion", "textures/entity/reptile/arrau_turtle/arrau_turtle_light.png");
    private static final ResourceLocation ORANGE = new ResourceLocation("brazilian_expansion", "textures/entity/reptile/arrau_turtle/arrau_turtle_orange.png");
    private static final ResourceLocation ALBINO = new ResourceLocation("brazilian_expansion", "textures/entity/reptile/arrau_turtle/mutations/arrau_turtle_albine.png");
    /**
     * Name-selected skins, chosen only by the text check in m_5478_ and never by variant.
     */
    private static final ResourceLocation TORTUGUITA = new ResourceLocation("brazilian_expansion", "textures/entity/reptile/arrau_turtle/skins/tortuguita.png");
    private static final ResourceLocation CHOCO = new ResourceLocation("brazilian_expansion", "textures/entity/reptile/arrau_turtle/skins/choco.png");
    private static final ResourceLocation MILK = new ResourceLocation("brazilian_expansion", "textures/entity/reptile/arrau_turtle/skins/milk.png");


    @Override
    public ResourceLocation m_5478_(ArrauEntity entity) {
        // The name from m_7755_ goes through ChatFormatting.m_126649_ before comparison. The
        // comparisons are exact and case-sensitive, so "milk" does not match "Milk".
        String s = ChatFormatting.m_126649_(entity.m_7755_().getString());
        if ("Tortuguita".equals(s)) {
            return TORTUGUITA;
        } else if ("Choco".equals(s)) {
            return CHOCO;
        } else if ("Milk".equals(s)) {
            return MILK;
        } else {
            // Reached only when no special name matched. A variant-3 entity named "Milk" gets
            // MILK, while an unnamed one gets ALBINO. Variant 0 or 4 gives GRAY.
            return switch(entity.getVariant()) {
                case 1 -> LIGHT;
                case 2 -> ORANGE;
                case 3 -> ALBINO;
                default -> GRAY;
            };
        }
    }

    public ArrauRenderer(EntityRendererProvider.Context context) {
        super(context, new ArrauModel<>());

        // Written after super, so this replaces whatever the base constructor set in f_114477_.
        this.f_114477_ = 0.5F;
    }


    @Override
    public void m_7392_(ArrauEntity pEntity, float pEntityYaw, float pPartialTicks, PoseStack pMatrixStack, MultiBufferSource pBuffer, int pPackedLight) {
        // Only entities for which m_6162_ is true get the 0.5 factor on all three axes, applied
        // before super draws.
        if (pEntity.m_6162_()) {
            pMatrixStack.m_85841_(0.5F, 0.5F, 0.5F);
        }
        pMatrixStack.m_85841_(1F, 1F, 1F);
        super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pMatrixStack, pBuffer, pPackedLight);
    }


    @Override
    protected float getDeathMaxRotation(ArrauEntity entityLivingBaseIn) {
        // The maximum roll in degrees that GeckoLib applies while the turtle dies.
        return 90F;
    }

    public ResourceLocation getTextureLocation(GeoAnimatable animatable) {
        // Casts without checking; a GeoAnimatable that is not an ArrauEntity throws
        // ClassCastException.
        return m_5478_((ArrauEntity) animatable);
    }
}
