// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.client.renderer.texture;

/** The overlay (hurt/white flash) texture coordinates. */
public class OverlayTexture {
    /** NO_OVERLAY: packed u=0, v=10 */
    public static final int f_118083_ = 0 | 10 << 16;
}
