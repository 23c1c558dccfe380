package com.selnovel.brazilian_expansion.item.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Renderer registered for dropped items (EntityType.f_20461_) in ModEventBusClientEvents. It
 * keeps the plain dropped-item look: a small shadow and the block atlas as texture, with nothing
 * extra drawn on top.
 */
@OnlyIn(Dist.CLIENT)
public class ItemWith2DBeamRenderer extends EntityRenderer<ItemEntity> {
    /** The block/item atlas that dropped items are drawn from. */
    private static final ResourceLocation ATLAS = new ResourceLocation("minecraft", "textures/atlas/blocks.png");

    public ItemWith2DBeamRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.f_114477_ = 0.15F;
    }

    @Override
    public ResourceLocation m_5478_(ItemEntity entity) {
        return ATLAS;
    }

    @Override
    public void m_7392_(ItemEntity entity, float entityYaw, float partialTicks, PoseStack poseStack,
                        MultiBufferSource buffer, int packedLight) {
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }
}
