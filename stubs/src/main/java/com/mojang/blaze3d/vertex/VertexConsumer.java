// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package com.mojang.blaze3d.vertex;

/** A vertex sink; the stand-in draws nothing, so it has no members the mod calls. */
public interface VertexConsumer {
}
