// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.client.particle;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;

/** The frames of a particle texture. */
public interface SpriteSet {
    /** get(age, lifetime): the frame for that point of the particle's life */
    TextureAtlasSprite m_5819_(int age, int lifetime);
}
