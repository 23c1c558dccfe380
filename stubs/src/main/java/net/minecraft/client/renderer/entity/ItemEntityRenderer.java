// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.client.renderer.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.item.ItemEntity;

/** Draws dropped items: their stack's model from the block atlas, with a small shadow (drawing does nothing here). */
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
}
