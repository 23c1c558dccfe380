// Stand-in for the Forge API that the mod calls; written from the mod's own calls.
package net.minecraftforge.client.gui.overlay;

import net.minecraft.resources.ResourceLocation;

/** The game's own HUD overlays. */
public enum VanillaGuiOverlay {
    PLAYER_HEALTH("player_health"),
    ARMOR_LEVEL("armor_level");

    private final NamedGuiOverlay type;

    VanillaGuiOverlay(String id) {
        this.type = new NamedGuiOverlay(new ResourceLocation("minecraft", id));
    }

    public NamedGuiOverlay type() {
        return type;
    }
}
