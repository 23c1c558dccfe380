// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.data;

/** The folder data generators write their files into. */
public class PackOutput {
}
