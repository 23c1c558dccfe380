// Stand-in for the Forge API that the mod calls; written from the mod's own calls.
package net.minecraftforge.client.gui.overlay;

import net.minecraft.resources.ResourceLocation;

/** A HUD overlay (health, armor...) by id. */
public final class NamedGuiOverlay {
    private final ResourceLocation id;

    public NamedGuiOverlay(ResourceLocation id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "NamedGuiOverlay[" + id + "]";
    }
}
