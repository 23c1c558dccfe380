// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;

/** A single textured quad particle: its size and the sprite it shows. */
public abstract class TextureSheetParticle extends Particle {
    /** quadSize */
    protected float f_107663_ = 0.1F;

    protected TextureSheetParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
        super(level, x, y, z, xd, yd, zd);
    }

    /** setSprite */
    protected void m_108337_(TextureAtlasSprite sprite) {
    }

    /** setSpriteFromAge: the frame of the set for the particle's age over its lifetime. */
    public void m_108339_(SpriteSet sprites) {
        if (this.m_107276_()) {
            this.m_108337_(sprites.m_5819_(this.f_107224_, this.f_107225_));
        }
    }
}
