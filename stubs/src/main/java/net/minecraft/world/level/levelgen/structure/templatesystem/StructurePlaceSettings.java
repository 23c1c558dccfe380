// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level.levelgen.structure.templatesystem;

/** How a template is placed (the processors added are not kept: nothing applies them). */
public class StructurePlaceSettings {
    public StructurePlaceSettings() {
    }

    /** addProcessor */
    public StructurePlaceSettings m_74383_(StructureProcessor processor) {
        return this;
    }
}
