/*
 * Draws DwarfCaimanEntity with GeckoLib using DwarfCaimanModel plus two collar render layers.
 * m_5478_ first checks the entity's name for two special skins and only then falls back to a
 * texture chosen by variant number. m_7392_ adjusts the pose stack before handing off to GeckoLib,
 * and getTextureLocation routes texture lookups through m_5478_.
 */
package com.selnovel.brazilian_expansion.entity.client;

import com.selnovel.brazilian_expansion.entity.client.layer.DwarfCaimanCollarButtomLayer;
import com.selnovel.brazilian_expansion.entity.client.layer.DwarfCaimanCollarLayer;
import com.selnovel.brazilian_expansion.entity.custom.DwarfCaimanEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.ChatFormatting;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class DwarfCaimanRenderer extends GeoEntityRenderer<DwarfCaimanEntity> {

    private static final ResourceLocation TEXTURE_0 = new ResourceLocation("brazilian_expansion","textures/entity/reptile/dwarf_caiman/dwarf_caiman_brown.png");
    private static final ResourceLocation TEXTURE_1 = new ResourceLocation("brazilian_expansion","textures/entity/reptile/dwarf_caiman/dwarf_caiman_light.png");

    private static final ResourceLocation MELANISTIC = new ResourceLocation("brazilian_expansion","textures/entity/reptile/dwarf_caiman/mutations/dwarf_caiman_melanistic.png");

    private static final ResourceLocation LOKI = new ResourceLocation("brazilian_expansion","textures/entity/reptile/dwarf_caiman/skins/dwarf_caiman_loki.png");
    private static final ResourceLocation TOTODILE = new ResourceLocation("brazilian_expansion","textures/entity/reptile/dwarf_caiman/skins/dwarf_caiman_totodile.png");

    public DwarfCaimanRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new DwarfCaimanModel<>());
        // The two collar layers are attached to this renderer in this order,
        // DwarfCaimanCollarLayer then DwarfCaimanCollarButtomLayer.
        this.addRenderLayer(new DwarfCaimanCollarLayer(this));
        this.addRenderLayer(new DwarfCaimanCollarButtomLayer(this));
        f_114477_ = 0.5f;
    }

    @Override
    public ResourceLocation m_5478_(DwarfCaimanEntity entity) {
        // Named entities get a special skin
        var collar = ChatFormatting.m_126649_(entity.m_7755_().getString());

        // The name check runs before the variant switch, so a caiman named Loki gets LOKI whatever
        // its variant; the match is exact and case-sensitive, so "loki" falls through, and calling
        // equals on the literal also tolerates a null result.
        if ("Loki".equals(collar)) return LOKI;

        if ("Totodile".equals(collar)) return TOTODILE;

        // Variant 1 gives the light texture and 3 the melanistic one; 0, 2 and any other value use
        // the brown TEXTURE_0.
        return switch (entity.getVariant()) {
            case 1 -> TEXTURE_1;
            case 3 -> MELANISTIC;
            default -> TEXTURE_0;
        };
    }

    @Override
    public void m_7392_(DwarfCaimanEntity pEntity, float pEntityYaw, float pPartialTicks, PoseStack pMatrixStack, MultiBufferSource pBuffer, int pPackedLight) {
        if (pEntity.m_6162_()) {
            pMatrixStack.m_85841_(0.5F, 0.5F, 0.5F);
        }
        // Factors of 1 leave the size unchanged, so only the 0.5 call made when m_6162_ is true
        // alters it.
        pMatrixStack.m_85841_(1F, 1F, 1F); // Adjust the size of the model

        super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pMatrixStack, pBuffer, pPackedLight);
    }
    @Override
    protected float getDeathMaxRotation(DwarfCaimanEntity entityLivingBaseIn){
        return 90.0F;
    }
    /**
     * The cast requires a DwarfCaimanEntity; any other animatable throws ClassCastException.
     */
    public ResourceLocation getTextureLocation(GeoAnimatable animatable) {
        return this.m_5478_((DwarfCaimanEntity) animatable);
    }
}
