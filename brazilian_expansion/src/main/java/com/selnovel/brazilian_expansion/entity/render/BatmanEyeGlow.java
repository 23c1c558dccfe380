/*
 * Draws an extra glow pass over a capybara's model, but only when its custom name is Bruce or
 * Batman. render checks the name, builds a render type from the glow texture, and re-renders the
 * default baked model into that type's buffer with a white tint and a fixed light value in place
 * of packedLight, so the glow does not follow the light at the entity's position.
 */
package com.selnovel.brazilian_expansion.entity.render;

import com.selnovel.brazilian_expansion.entity.custom.CapivaraEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoRenderer;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public class BatmanEyeGlow extends GeoRenderLayer<CapivaraEntity> {
    /**
     * One texture, shared by every capybara that qualifies.
     */
    private static final ResourceLocation GLOW = new ResourceLocation(
            "brazilian_expansion",
            "textures/entity/animal/capivara/layer/batman_glow.png"
    );

    public BatmanEyeGlow(GeoRenderer<CapivaraEntity> renderer) {
        super(renderer);
    }

    @Override
    public void render(PoseStack poseStack, CapivaraEntity entity, BakedGeoModel bakedModel, RenderType renderType,
                       MultiBufferSource bufferSource, VertexConsumer buffer,
                       float partialTick, int packedLight, int packedOverlay) {

        // Without a custom name, or with any other name, the layer draws nothing.
        if (!hasBatmanName(entity)) return;

        ResourceLocation glowTexture = getGlowTexture(entity);
        // The glow goes into the buffer that bufferSource returns for this render type, not into
        // the buffer passed in.
        RenderType glowRenderType = RenderType.m_234338_(glowTexture);

        getRenderer().reRender(
                this.getDefaultBakedModel(entity), // modelo base
                poseStack,
                bufferSource,
                entity,
                glowRenderType,
                bufferSource.m_6299_(glowRenderType),
                partialTick,
                15728880,
                packedOverlay,
                1f, 1f, 1f, 1f // color blanco
        );
    }

    private boolean hasBatmanName(CapivaraEntity entity) {
        if (entity.m_8077_()) {
            // The name is trimmed and compared ignoring case, so " batman " and "BRUCE" match but
            // "Batman Jr" does not.
            String name = entity.m_7770_().getString().trim();
            return name.equalsIgnoreCase("Bruce") || name.equalsIgnoreCase("Batman");
        }
        return false;
    }

    /**
     * Returns the same texture for every entity; since it is protected, a subclass can override
     * it.
     */
    protected ResourceLocation getGlowTexture(CapivaraEntity animatable) {
        return GLOW;
    }
}
