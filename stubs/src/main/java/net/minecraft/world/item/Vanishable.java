// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.item;

/** Marker: the item can take the curse of vanishing. */
public interface Vanishable {
}
