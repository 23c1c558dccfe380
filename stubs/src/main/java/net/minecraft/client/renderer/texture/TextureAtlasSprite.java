// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

/** One sprite of a texture atlas, known by its name. */
public class TextureAtlasSprite {
    private final ResourceLocation name;

    /** Harness constructor. */
    public TextureAtlasSprite(ResourceLocation name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return String.valueOf(name);
    }
}
