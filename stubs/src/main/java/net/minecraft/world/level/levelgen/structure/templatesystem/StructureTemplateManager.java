// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;

/** Finds structure templates by id. */
public class StructureTemplateManager {
    private final Map<ResourceLocation, StructureTemplate> templates;

    /** templates: the templates that exist, by id. */
    public StructureTemplateManager(Map<ResourceLocation, StructureTemplate> templates) {
        this.templates = Map.copyOf(templates);
    }

    /** get: the template with this id, or empty when there is none. */
    public Optional<StructureTemplate> m_230407_(ResourceLocation location) {
        return Optional.ofNullable(templates.get(location));
    }
}
