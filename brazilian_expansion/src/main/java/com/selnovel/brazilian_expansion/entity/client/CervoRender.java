/*
 * Draws CervoEntity with GeckoLib, using CervoModel for geometry and animation and picking one of
 * fourteen texture files from the entity's variant number. m_5478_ maps the variant to a texture,
 * and getTextureLocation sends GeckoLib's texture lookup through that same switch. m_7392_ applies
 * size factors to the pose stack and then hands off to the GeckoLib renderer, so every factor is
 * in place before drawing begins.
 */
package com.selnovel.brazilian_expansion.entity.client;

import com.selnovel.brazilian_expansion.entity.custom.CervoEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class CervoRender extends GeoEntityRenderer<CervoEntity> {
    /**
     * Textures come in pairs: each plain name serves one odd variant and its F partner the next
     * even variant, for example MARROM for 3 and MARROMF for 4.
     */
    private static final ResourceLocation VERMELHO = new ResourceLocation("brazilian_expansion","textures/entity/animal/brocket_deer/brocket_deer_red.png");
    private static final ResourceLocation VERMELHOF = new ResourceLocation("brazilian_expansion","textures/entity/animal/brocket_deer/brocket_deer_red_f.png");

    private static final ResourceLocation MARROM = new ResourceLocation("brazilian_expansion","textures/entity/animal/brocket_deer/brocket_deer_brown.png");
    private static final ResourceLocation MARROMF = new ResourceLocation("brazilian_expansion","textures/entity/animal/brocket_deer/brocket_deer_brown_f.png");

    private static final ResourceLocation DARK = new ResourceLocation("brazilian_expansion","textures/entity/animal/brocket_deer/brocket_deer_dark.png");
    private static final ResourceLocation DARKF = new ResourceLocation("brazilian_expansion","textures/entity/animal/brocket_deer/brocket_deer_dark_f.png");

    private static final ResourceLocation PIEBALD = new ResourceLocation("brazilian_expansion","textures/entity/animal/brocket_deer/mutations/brocket_deer_piebald.png");
    private static final ResourceLocation PIEBALDF = new ResourceLocation("brazilian_expansion","textures/entity/animal/brocket_deer/mutations/brocket_deer_piebald_f.png");

    private static final ResourceLocation ALBINO = new ResourceLocation("brazilian_expansion","textures/entity/animal/brocket_deer/mutations/brocket_deer_albino.png");
    private static final ResourceLocation ALBINOF = new ResourceLocation("brazilian_expansion","textures/entity/animal/brocket_deer/mutations/brocket_deer_albino_f.png");

    private static final ResourceLocation LEUCISMO = new ResourceLocation("brazilian_expansion","textures/entity/animal/brocket_deer/mutations/brocket_deer_leucistic.png");
    private static final ResourceLocation LEUCISMOF = new ResourceLocation("brazilian_expansion","textures/entity/animal/brocket_deer/mutations/brocket_deer_leucistic_f.png");

    private static final ResourceLocation MELANISMO = new ResourceLocation("brazilian_expansion","textures/entity/animal/brocket_deer/mutations/brocket_deer_melanistic.png");
    private static final ResourceLocation MELANISMOF = new ResourceLocation("brazilian_expansion","textures/entity/animal/brocket_deer/mutations/brocket_deer_melanistic_f.png");

    public CervoRender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new CervoModel<>());
        f_114477_ = 0.5f; //shradius
    }

    /**
     * Variants 0 and 1, negatives and anything above 14 all fall to the default VERMELHO; 2
     * through 14 each select their own file, so variant 9 gives ALBINO and 10 gives ALBINOF.
     */
    @Override
    public ResourceLocation m_5478_(CervoEntity entity) {
        return switch (entity.getVariant()) {
            case 2 -> VERMELHOF;
            case 3 -> MARROM;
            case 4 -> MARROMF;
            case 5 -> DARK;
            case 6 -> DARKF;
            case 7 -> PIEBALD;
            case 8 -> PIEBALDF;
            case 9 -> ALBINO;
            case 10 -> ALBINOF;
            case 11 -> LEUCISMO;
            case 12 -> LEUCISMOF;
            case 13 -> MELANISMO;
            case 14 -> MELANISMOF;
            default -> VERMELHO;
        };
    }

    /**
     * Both m_85841_ calls act on pMatrixStack before super.m_7392_ draws, so their factors
     * combine: with m_6162_ true the model ends at 0.5 × 0.8 = 0.4 of its size, otherwise at 0.8.
     */
    @Override
    public void m_7392_(CervoEntity pEntity, float pEntityYaw, float pPartialTicks, PoseStack pMatrixStack, MultiBufferSource pBuffer, int pPackedLight) {
        if (pEntity.m_6162_()) {
            pMatrixStack.m_85841_(0.5F, 0.5F, 0.5F);
        }
        pMatrixStack.m_85841_(0.8F, 0.8F, 0.8F); // Adjust the size of the model

        super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pMatrixStack, pBuffer, pPackedLight);
    }
    /**
     * Limits the roll GeckoLib applies while the entity dies to 90 degrees.
     */
    @Override
    protected float getDeathMaxRotation(CervoEntity entityLivingBaseIn){
        return 90.0F;
    }
    /**
     * Sends GeckoLib's texture request through m_5478_ so the variant switch decides the texture
     * here too; the argument must be a CervoEntity or the cast throws ClassCastException.
     */
    public ResourceLocation getTextureLocation(GeoAnimatable animatable) {
        return this.m_5478_((CervoEntity) animatable);
    }
}
