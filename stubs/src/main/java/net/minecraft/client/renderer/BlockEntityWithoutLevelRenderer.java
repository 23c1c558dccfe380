// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.client.renderer;

/** Renderer for items drawn like block entities (the base of item renderers). */
public class BlockEntityWithoutLevelRenderer {
}
