// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.advancements;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.advancements.critereon.BredAnimalsTrigger;
import net.minecraft.advancements.critereon.ConsumeItemTrigger;
import net.minecraft.resources.ResourceLocation;

/** The registered criterion triggers, by id. */
public class CriteriaTriggers {
    private static final Map<ResourceLocation, CriterionTrigger<?>> CRITERIA = new LinkedHashMap<>();

    /** BRED_ANIMALS */
    public static final BredAnimalsTrigger f_10581_ = m_10595_(new BredAnimalsTrigger());
    /** CONSUME_ITEM */
    public static final ConsumeItemTrigger f_10592_ = m_10595_(new ConsumeItemTrigger());

    /** register: an id may be registered once */
    public static synchronized <T extends CriterionTrigger<?>> T m_10595_(T trigger) {
        if (CRITERIA.containsKey(trigger.m_7295_())) {
            throw new IllegalArgumentException("Duplicate criterion id " + trigger.m_7295_());
        }
        CRITERIA.put(trigger.m_7295_(), trigger);
        return trigger;
    }
}
