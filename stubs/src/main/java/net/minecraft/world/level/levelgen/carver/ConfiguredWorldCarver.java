// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level.levelgen.carver;

/** A configured cave/canyon carver; only named as the type of a registry the mod looks up. */
public class ConfiguredWorldCarver<WC> {
}
