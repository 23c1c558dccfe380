// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.item;

/** How rare an item is; it colours the item name. */
public enum Rarity {
    COMMON,
    UNCOMMON,
    RARE,
    EPIC
}
