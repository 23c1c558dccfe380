// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level.levelgen.structure.templatesystem;

/** Changes or drops template blocks as a template is placed. */
public abstract class StructureProcessor {
}
