// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level.levelgen.structure.templatesystem;

/** Leaves out blocks of the listed kinds when a template is placed. */
public class BlockIgnoreProcessor extends StructureProcessor {
    /** STRUCTURE_BLOCK: leaves out the template's structure blocks (data markers). */
    public static final BlockIgnoreProcessor f_74046_ = new BlockIgnoreProcessor("structure_block");

    private BlockIgnoreProcessor(String ignored) {
    }
}
