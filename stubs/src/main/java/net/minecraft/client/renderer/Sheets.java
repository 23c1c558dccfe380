// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.client.renderer;

import java.util.LinkedHashSet;
import java.util.Set;
import net.minecraft.world.level.block.state.properties.WoodType;

/** Texture sheets; keeps the wood types whose sign materials were added. */
public class Sheets {
    private static final Set<WoodType> SIGN_WOOD_TYPES = new LinkedHashSet<>();

    public static void addWoodType(WoodType woodType) {
        SIGN_WOOD_TYPES.add(woodType);
    }

    /** Whether sign materials were added for the wood type (read by the host). */
    public static boolean hasWoodType(WoodType woodType) {
        return SIGN_WOOD_TYPES.contains(woodType);
    }
}
