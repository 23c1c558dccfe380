// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.advancements;

import net.minecraft.resources.ResourceLocation;

/** An advancement criterion trigger, known by id. */
public interface CriterionTrigger<T> {
    /** getId */
    ResourceLocation m_7295_();
}
