// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world;

public enum InteractionHand {
    MAIN_HAND
}
