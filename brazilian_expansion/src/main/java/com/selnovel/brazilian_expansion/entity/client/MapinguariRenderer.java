/*
 * Renders the mapinguari boss with GeckoLib. The entity's phase switches it between a normal
 * texture and a corruption texture, and a MapinguariGlow layer is added. Each frame a fixed factor
 * of 2.0 is applied between m_85836_ and m_85849_. m_5523_ also accepts the entity when its box,
 * padded by 4, still meets the frustum.
 */
package com.selnovel.brazilian_expansion.entity.client;

import com.selnovel.brazilian_expansion.entity.custom.MapinguariEntity;
import com.selnovel.brazilian_expansion.entity.render.MapinguariGlow;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.AABB;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class MapinguariRenderer extends GeoEntityRenderer<MapinguariEntity> {
    private static final ResourceLocation PHASE1 =
            new ResourceLocation("brazilian_expansion", "textures/entity/boss/mapinguari/mapinguari.png");
    private static final ResourceLocation PHASE2 =
            new ResourceLocation("brazilian_expansion", "textures/entity/boss/mapinguari/mapinguari_corruption.png");

    @Override
    public ResourceLocation m_5478_(MapinguariEntity animatable) {
        animatable.getVariant();
        int phase = animatable.getPhase();

        // Only phase 1 selects the corruption texture. Phase 0, 2 or any other value keeps the
        // first-phase texture.
        return switch (phase) {
            case 1 -> PHASE2;
            default -> PHASE1;
        };
    }

    public MapinguariRenderer(EntityRendererProvider.Context context) {
        super(context, new MapinguariModel<>());
        this.addRenderLayer(new MapinguariGlow(this));
        this.f_114477_ = 3f;
    }

    @Override
    public void m_7392_(MapinguariEntity entity, float entityYaw, float partialTick,
                       PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        // Increase this value for more massive scale
        float scale = 2.0f;
        // Unlike the other renderers in this package, the factor here sits between m_85836_ and
        // m_85849_. The super call must stay between that pair so the pair encloses it.
        poseStack.m_85836_();
        poseStack.m_85841_(scale, scale, scale);
        super.m_7392_(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
        poseStack.m_85849_();
    }

    @Override
    public boolean m_5523_(MapinguariEntity entity, Frustum frustum, double camX, double camY, double camZ) {
        // The padded test runs only when the inherited check returns false. If either check
        // returns true, the entity is accepted.
        if (super.m_5523_(entity, frustum, camX, camY, camZ)) {
            return true;
        }
        // The padding of 4 is handed to m_82400_ on the box from m_20191_, and the frustum tests
        // the result with m_113029_.
        int padding = 4;
        AABB expandedBox = entity.m_20191_().m_82400_(padding);
        return frustum.m_113029_(expandedBox);
    }

    public ResourceLocation getTextureLocation(GeoAnimatable animatable) {
        return m_5478_((MapinguariEntity) animatable);
    }
}
