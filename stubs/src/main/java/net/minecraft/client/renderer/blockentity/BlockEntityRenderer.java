// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.world.level.block.entity.BlockEntity;

/** Draws one kind of block entity (drawing does nothing here). */
public interface BlockEntityRenderer<T extends BlockEntity> {
}
