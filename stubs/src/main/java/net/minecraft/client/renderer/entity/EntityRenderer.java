// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/** Draws one kind of entity; answers the texture for an entity. Drawing does nothing. */
public abstract class EntityRenderer<T extends Entity> {
    /** shadowRadius */
    protected float f_114477_;

    protected EntityRenderer(EntityRendererProvider.Context context) {
    }

    /** getTextureLocation */
    public abstract ResourceLocation m_5478_(T entity);

    /** render (nothing is drawn) */
    public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack poseStack,
                        MultiBufferSource bufferSource, int packedLight) {
    }

    /** shouldRender: whether the entity's box is in view. */
    public boolean m_5523_(T entity, Frustum frustum, double camX, double camY, double camZ) {
        return frustum.m_113029_(entity.m_20191_());
    }
}
