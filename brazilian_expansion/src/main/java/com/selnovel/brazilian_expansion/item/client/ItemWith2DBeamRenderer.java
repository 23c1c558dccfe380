package com.selnovel.brazilian_expansion.item.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemEntityRenderer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Renderer registered for dropped items (EntityType.f_20461_) in ModEventBusClientEvents. It
 * keeps the game's dropped-item look (ItemEntityRenderer), with nothing extra drawn on top.
 */
@OnlyIn(Dist.CLIENT)
public class ItemWith2DBeamRenderer extends ItemEntityRenderer {
    public ItemWith2DBeamRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void m_7392_(ItemEntity entity, float entityYaw, float partialTicks, PoseStack poseStack,
                        MultiBufferSource buffer, int packedLight) {
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }
}
