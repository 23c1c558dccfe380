/*
 * Draws the arrau turtle with ArrauModel and picks its texture in two stages. m_5478_ passes the
 * entity's m_7755_ text through ChatFormatting.m_126649_ and compares the result with three fixed
 * names that select special skins. Only when none of them match does the variant choose among
 * three colours and an albino texture. m_7392_ passes an extra 0.5 factor when m_6162_ holds and a
 * 1.2 factor for every turtle, then the superclass draws.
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
    private static final ResourceLocation TEXTURE_0 = new ResourceLocation("brazilian_expansion", "textures/entity/reptile/arrau_turtle/arrau_turtle_gray.png");
    private static final ResourceLocation TEXTURE_1 = new ResourceLocation("brazilian_expansion", "textures/entity/reptile/arrau_turtle/arrau_turtle_light.png");
    private static final ResourceLocation TEXTURE_2 = new ResourceLocation("brazilian_expansion", "textures/entity/reptile/arrau_turtle/arrau_turtle_orange.png");
    private static final ResourceLocation ALBINO = new ResourceLocation("brazilian_expansion", "textures/entity/reptile/arrau_turtle/mutations/arrau_turtle_albine.png");
    private static final ResourceLocation TORTUGUITA = new ResourceLocation("brazilian_expansion", "textures/entity/reptile/arrau_turtle/skins/tortuguita.png");
    private static final ResourceLocation CHOCO = new ResourceLocation("brazilian_expansion", "textures/entity/reptile/arrau_turtle/skins/choco.png");
    private static final ResourceLocation MILK = new ResourceLocation("brazilian_expansion", "textures/entity/reptile/arrau_turtle/skins/milk.png");

    public ArrauRenderer(EntityRendererProvider.Context context) {
        super(context, new ArrauModel<>());
        this.f_114477_ = 0.5F;
    }

    @Override
    public ResourceLocation m_5478_(ArrauEntity entity) {
        // The comparisons are exact and case-sensitive. A name that differs only in case, or has
        // extra spaces, falls through to the variant switch. Calling equals on the literal also
        // makes a null result count as no match.
        String name = ChatFormatting.m_126649_(entity.m_7755_().getString());
        if ("Tortuguita".equals(name)) {
            return TORTUGUITA;
        } else if ("Choco".equals(name)) {
            return CHOCO;
        } else if ("Milk".equals(name)) {
            return MILK;
        }
        // Variant 0, and any value other than 1 to 3, keeps the gray texture.
        ResourceLocation location = TEXTURE_0;
        switch (entity.getVariant()) {
            case 1:
                location = TEXTURE_1;
                break;
            case 2:
                location = TEXTURE_2;
                break;
            case 3:
                location = ALBINO; // Texture for ALBINO variant
                break;
        }
        return location;
    }

    @Override
    public void m_7392_(ArrauEntity pEntity, float pEntityYaw, float pPartialTicks, PoseStack pMatrixStack, MultiBufferSource pBuffer, int pPackedLight) {
        // The 0.5 call comes before the 1.2 call, and both come before super. A turtle whose
        // m_6162_ is true gets both factors; any other turtle gets only 1.2.
        if (pEntity.m_6162_()) {
            pMatrixStack.m_85841_(0.5F, 0.5F, 0.5F);
        }
        pMatrixStack.m_85841_(1.2F, 1.2F, 1.2F); // Escala el modelo
        super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pMatrixStack, pBuffer, pPackedLight);
    }

    @Override
    protected float getDeathMaxRotation(ArrauEntity entityLivingBaseIn) {
        return 90.0F; // Cambia el ángulo de rotación de la animación de muerte
    }

    /**
     * Casts without a check, so an animatable that is not an ArrauEntity throws
     * ClassCastException.
     */
    public ResourceLocation getTextureLocation(GeoAnimatable animatable) {
        return m_5478_((ArrauEntity) animatable);
    }
}
