// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.tags;

/** The entries of one tag as a tags provider builds them (handed between providers). */
public class TagBuilder {
}
