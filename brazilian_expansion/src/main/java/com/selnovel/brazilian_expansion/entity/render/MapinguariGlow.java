/*
 * Adds a glow pass to the Mapinguari boss whose texture depends on the boss's current phase.
 * render picks the texture, builds a render type from it, and re-renders the default baked model
 * with a white tint and a fixed light value in place of packedLight.
 */
package com.selnovel.brazilian_expansion.entity.render;

import com.selnovel.brazilian_expansion.entity.custom.MapinguariEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoRenderer;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public class MapinguariGlow extends GeoRenderLayer<MapinguariEntity> {
    /**
     * Two textures: PHASE2 is the corruption glow and is shown when the phase is 1.
     */
    private static final ResourceLocation PHASE1 = new ResourceLocation("brazilian_expansion", "textures/entity/boss/mapinguari/glow/mapinguari_glow.png");
    private static final ResourceLocation PHASE2 = new ResourceLocation("brazilian_expansion", "textures/entity/boss/mapinguari/glow/mapinguari_corruption_glow.png");


    public MapinguariGlow(GeoRenderer<MapinguariEntity> entityRendererIn) {
        super(entityRendererIn);
    }

    @Override
    public void render(PoseStack poseStack, MapinguariEntity animatable, BakedGeoModel bakedModel, RenderType renderType, MultiBufferSource bufferSource, VertexConsumer buffer, float partialTick, int packedLight, int packedOverlay) {
        // The texture is chosen on every render, so a phase change swaps the glow on the next
        // frame.
        ResourceLocation glowTexture = getGlowTexture(animatable);
        // The glow is written into the buffer obtained for this render type, not into the buffer
        // passed in.
        RenderType glowRenderType = RenderType.m_234338_(glowTexture);

        // Renderizar el brillo con la malla original pero aplicando el material correcto
        getRenderer().reRender(
                this.getDefaultBakedModel(animatable),
                poseStack,
                bufferSource,
                animatable,
                glowRenderType,
                bufferSource.m_6299_(glowRenderType),
                partialTick,
                15728880,
                packedOverlay,
                1.0f, 1.0f, 1.0f, 1.0f // Color blanco (se puede cambiar si desea tinte)
        );
    }

    /**
     * Only phase 1 selects PHASE2. Phase 0 or any other value, such as 2, gets PHASE1; the variant
     * does not change the result.
     */
    private ResourceLocation getGlowTexture(MapinguariEntity animatable) {
        int variant = animatable.getVariant();
        int phase = animatable.getPhase();
        if (phase == 1){
            return PHASE2;
        }
        return PHASE1;

    }
}
