// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level.levelgen.structure.templatesystem;

/**
 * A saved block template (an .nbt file of a data pack). The stand-in does not read template
 * files; a host gives the manager the templates that exist.
 */
public class StructureTemplate {
    public StructureTemplate() {
    }
}
