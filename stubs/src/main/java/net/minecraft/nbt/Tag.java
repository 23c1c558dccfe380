// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.nbt;

/** An NBT value: a compound, a list, or a single value (number, string, UUID). */
public interface Tag {
}
