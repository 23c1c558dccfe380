// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.item.ItemEntity;

/** Draws dropped items: their stack's model from the block atlas, with a small shadow. Drawing does nothing. */
public class ItemEntityRenderer extends EntityRenderer<ItemEntity> {
    private static final ResourceLocation BLOCK_ATLAS = new ResourceLocation("minecraft", "textures/atlas/blocks.png");

    public ItemEntityRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.f_114477_ = 0.15F;
    }

    @Override
    public ResourceLocation m_5478_(ItemEntity entity) {
        return BLOCK_ATLAS;
    }

    /** render: the item's stack, then the name tag as every entity renderer (nothing is drawn) */
    @Override
    public void m_7392_(ItemEntity entity, float entityYaw, float partialTick, PoseStack poseStack,
                        MultiBufferSource bufferSource, int packedLight) {
        super.m_7392_(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
    }
}
