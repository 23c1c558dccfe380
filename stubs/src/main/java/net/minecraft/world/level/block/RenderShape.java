// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level.block;

/** How a block is drawn. */
public enum RenderShape {
    MODEL
}
